/*
 * Chat line holding the content text, speakTime as a String, and speakerId.
 */
package com.common.base.model.healthRecord;

import java.io.Serializable;

public class ChatContent implements Serializable {
    public String content;
    public String speakTime;
    public String speakerId;
}
