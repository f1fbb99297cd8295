package io.rong.message;

import android.net.Uri;

import io.rong.imlib.model.MessageContent;

import java.io.File;

/**
 * Stand-in for Rong Cloud's FileMessage: a local file with its name, size and type, and once
 * uploaded its remote address. obtain gives null for a file that does not exist.
 */
public class FileMessage extends MessageContent {
    private Uri localPath;
    private Uri mediaUrl;
    private String name;
    private long size;
    private String type;

    public static FileMessage obtain(Uri localUrl) {
        if (localUrl == null || localUrl.getPath() == null) {
            return null;
        }
        File file = new File(localUrl.getPath());
        if (!file.exists()) {
            return null;
        }
        FileMessage message = new FileMessage();
        message.localPath = localUrl;
        message.name = file.getName();
        message.size = file.length();
        return message;
    }

    @Override
    protected String objectName() {
        return "RC:FileMsg";
    }

    public Uri getLocalPath() {
        return localPath;
    }

    public Uri getMediaUrl() {
        return mediaUrl;
    }

    public void setMediaUrl(Uri mediaUrl) {
        this.mediaUrl = mediaUrl;
    }

    public String getName() {
        return name;
    }

    public void setType(String type) {
        this.type = type;
    }
}
