/*
 * Holds one id, set by the constructor but left public and mutable.
 */
package com.common.base.event;

public class ParticipateResearchEvent {
    public String id;

    public ParticipateResearchEvent(String id) {
        this.id = id;
    }
}
