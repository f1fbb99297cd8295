/*
 * Holds one public content string, which stays null until a caller sets it.
 */
package com.common.base.event;

public class JsonToWebStringEvent {
    public String content;
}
