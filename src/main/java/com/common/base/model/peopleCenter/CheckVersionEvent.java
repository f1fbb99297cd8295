/*
 * Serializable event carrying one int resource id; the no-arg constructor leaves it at 0.
 */
package com.common.base.model.peopleCenter;

import java.io.Serializable;

public class CheckVersionEvent implements Serializable {
    public int resourceId;

    public CheckVersionEvent() {
    }

    public CheckVersionEvent(int resourceId) {
        this.resourceId = resourceId;
    }
}
