package com.github.barteksc.pdfviewer.listener;

/**
 * Stand-in for AndroidPdfViewer's OnPageErrorListener: told a page that fails to render.
 */
public interface OnPageErrorListener {
    void onPageError(int page, Throwable t);
}
