package com.common.base.model.medicalScience;

import java.io.Serializable;

public class SelectedVideoInfo implements Serializable {
    private String path;
    private String duration;
    private String size;
    private String title;

    public String getPath() {
        return path;
    }

    public String getDuration() {
        return duration;
    }

    public String getSize() {
        return size;
    }

    public String getTitle() {
        return title;
    }
}
