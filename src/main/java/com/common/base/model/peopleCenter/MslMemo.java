/*
 * Public, mutable memo content with createdTime, mslId and operatorId strings.
 */
package com.common.base.model.peopleCenter;

import java.io.Serializable;

public class MslMemo implements Serializable {
    public String createdTime;
    public String content;
    public String mslId;
    public String operatorId;
}
