/*
 * Serializable triple of id, targetType and targetId, all assigned together by the only
 * constructor.
 */
package com.common.base.model.cases;

import java.io.Serializable;

public class PraiseBody implements Serializable {
    public String id;
    public String targetType;
    public String targetId;

    public PraiseBody(String id, String targetType, String targetId) {
        this.id = id;
        this.targetType = targetType;
        this.targetId = targetId;
    }
}
