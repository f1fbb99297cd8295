/*
 * Read-only Serializable feedback entry holding a picture list, content, create time and a list of
 * MyCenterFeedbackReply items.
 */
package com.common.base.model.peopleCenter;

import java.io.Serializable;
import java.util.List;

public class MyCenterFeedback implements Serializable {
    private List<String> pics;
    private String content;
    private String createTime;
    private List<MyCenterFeedbackReply> reply;

    public List<String> getPics() {
        return pics;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    /**
     * Returns the stored reply list itself, which may be null.
     */
    public List<MyCenterFeedbackReply> getReply() {
        return reply;
    }
}
