/*
 * Plain holder pairing a field id with its shown flag; both fields stay public and mutable.
 */
package com.common.base;

/**
 * Whether the health table field with this id is shown.
 */
public class HealthFieldVisibility {
    public String id;
    public boolean visible;

    public HealthFieldVisibility(String id, boolean visible) {
        this.id = id;
        this.visible = visible;
    }
}
