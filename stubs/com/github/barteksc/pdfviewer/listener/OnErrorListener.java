package com.github.barteksc.pdfviewer.listener;

/**
 * Stand-in for AndroidPdfViewer's OnErrorListener: told an error loading the document.
 */
public interface OnErrorListener {
    void onError(Throwable t);
}
