/*
 * Serializable notification with public id, title, content and creation-time strings, all mutable.
 */
package com.common.base.model.message;

import java.io.Serializable;

public class NotificationDetail implements Serializable {
    public String id;
    public String title;
    public String content;
    public String createdTime;
}
