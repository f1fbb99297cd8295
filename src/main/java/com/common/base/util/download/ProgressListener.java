/*
 * Callback contract for byte-count progress and read errors of a response stream.
 */
package com.common.base.util.download;

public interface ProgressListener {
    void onProgress(long current, long total, boolean done);


    void onError();
}
