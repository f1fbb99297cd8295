/*
 * Serializable body naming a target by id and type; no setters exist, so the fields are filled
 * only through the two-argument constructor.
 */
package com.common.base.model.medicalScience;

import java.io.Serializable;

public class CollectionBody implements Serializable {
    private String targetId;
    private String targetType;

    public CollectionBody() {
    }

    public CollectionBody(String targetId, String targetType) {
        this.targetId = targetId;
        this.targetType = targetType;
    }
}
