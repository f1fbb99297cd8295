package io.rong.message;

import io.rong.imlib.model.MessageContent;

/**
 * Stand-in for Rong Cloud's TextMessage: a text body.
 */
public class TextMessage extends MessageContent {
    private String content;

    public static TextMessage obtain(String text) {
        TextMessage message = new TextMessage();
        message.content = text;
        return message;
    }

    @Override
    protected String objectName() {
        return "RC:TxtMsg";
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
