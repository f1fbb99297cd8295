/*
 * Read-only Serializable reply holding text, a reply time and a picture list; it is the element
 * type of MyCenterFeedback's reply list.
 */
package com.common.base.model.peopleCenter;

import java.io.Serializable;
import java.util.List;

public class MyCenterFeedbackReply implements Serializable {
    private String replyContent;
    private String replyTime;
    private List<String> pics;

    public String getReplyContent() {
        return replyContent;
    }

    public String getReplyTime() {
        return replyTime;
    }

    public List<String> getPics() {
        return pics;
    }
}
