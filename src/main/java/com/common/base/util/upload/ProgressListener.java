/*
 * Receives bytes written so far, the total length and a completion flag.
 */
package com.common.base.util.upload;

public interface ProgressListener {
    void onProgress(long bytesWritten, long totalBytes, boolean done);
}
