package io.rong.imkit.model;

import java.io.Serializable;

/**
 * Stand-in for Rong Cloud IMKit's FileInfo: a file picked to send, with its path and suffix.
 */
public class FileInfo implements Serializable {
    private String filePath;
    private String suffix;

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getSuffix() {
        return suffix;
    }

    public void setSuffix(String suffix) {
        this.suffix = suffix;
    }
}
