/*
 * Holds one public phone string, which stays null until a caller assigns it.
 */
package com.common.base.event;

public class ChangeEvent {
    public String phone;
}
