/*
 * Serializable reference tying an int originalPointId to a resource by resourceId and
 * resourceType; the fields are public, and each setter only assigns its argument, with no checks
 * or defaults.
 */
package com.common.base.model.cases;

import java.io.Serializable;

public class OriginalPointReferenceBean implements Serializable {
    public int originalPointId;
    public String resourceId;
    public String resourceType;

    public void setOriginalPointId(int originalPointId) {
        this.originalPointId = originalPointId;
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }

    public void setResourceType(String resourceType) {
        this.resourceType = resourceType;
    }
}
