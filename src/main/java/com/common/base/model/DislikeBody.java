/*
 * A resource type and id, filled through setters after the default constructor; both stay null
 * until set.
 */
package com.common.base.model;

import java.io.Serializable;

public class DislikeBody implements Serializable {
    public String resourceType;
    public String resourceId;

    public void setResourceType(String resourceType) {
        this.resourceType = resourceType;
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }
}
