/*
 * Mutable Serializable description of one chosen video, holding path, title, duration and size,
 * each with a plain getter and setter.
 */
package com.common.base.model.medicalScience;

import java.io.Serializable;

public class SelectedVideoInfo implements Serializable {
    private String path;
    /**
     * Primitive longs default to 0, so an unset duration or size reads 0 rather than null.
     */
    private long duration;
    private long size;
    private String title;

    public String getPath() {
        return path;
    }

    public long getDuration() {
        return duration;
    }

    public long getSize() {
        return size;
    }

    public String getTitle() {
        return title;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
