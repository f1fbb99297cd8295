/*
 * Carries one group target id, set by the constructor and public afterwards.
 */
package com.common.base.event.im;

public class RemovedFromGroupEvent {
    public String groupImTargetId;

    public RemovedFromGroupEvent(String groupImTargetId) {
        this.groupImTargetId = groupImTargetId;
    }
}
