/*
 * Immutable id and praised flag; the one-argument constructor chains to the other with true, so
 * leaving out the flag means a praise.
 */
package com.common.base.event;

public class PraiseEvent {
    private String id;
    private boolean isPraised;//点赞还是取消

    public PraiseEvent(String id) {
        this(id, true);
    }

    public PraiseEvent(String id, boolean isPraised) {
        this.id = id;
        this.isPraised = isPraised;
    }

    public String getId() {
        return id;
    }

    public boolean isPraised() {
        return isPraised;
    }
}
