package com.common.base.model.medicalScience;

import java.io.Serializable;

public class SelectedVideoInfo implements Serializable {
    private String path;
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
}
