/*
 * Text and custom flag are set by the constructor and only read afterwards, since no setters
 * exist. The no-argument form leaves text null and custom false.
 */
package com.common.base.model.healthRecord;

import java.io.Serializable;

public class SportTag implements Serializable {
    private String text;
    private boolean custom;

    public String getText() {
        return text;
    }

    public boolean isCustom() {
        return custom;
    }

    public SportTag() {
    }

    public SportTag(String text, boolean custom) {
        this.text = text;
        this.custom = custom;
    }
}
