/*
 * Wraps one text string, fixed by the constructor and only readable afterwards.
 */
package com.common.base.event;

public class DocErrorEvent {
    private String text;

    public DocErrorEvent(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
