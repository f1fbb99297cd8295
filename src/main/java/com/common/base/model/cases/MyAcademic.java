/*
 * Serializable article entry of id, title, summary and update-time strings.
 */
package com.common.base.model.cases;

import java.io.Serializable;

public class MyAcademic implements Serializable {
    public String articleId;
    public String title;
    public String summary;
    public String updateTime;
}
