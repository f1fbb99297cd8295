package com.github.barteksc.pdfviewer.scroll;

/**
 * Stand-in for AndroidPdfViewer's ScrollHandle: the handle that scrolls a PDFView.
 */
public interface ScrollHandle {
}
