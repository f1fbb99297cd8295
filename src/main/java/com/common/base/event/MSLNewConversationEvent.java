/*
 * Pairs an mslId with a time string; the constructor sets both.
 */
package com.common.base.event;

public class MSLNewConversationEvent {
    public String mslId;
    public String time;

    public MSLNewConversationEvent(String mslId, String time) {
        this.mslId = mslId;
        this.time = time;
    }
}
