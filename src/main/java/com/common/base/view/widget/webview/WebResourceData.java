/*
 * Mime type, encoding and content stream that WebViewListener.interceptRequest returns for an
 * intercepted request.
 */
package com.common.base.view.widget.webview;

import java.io.InputStream;

public class WebResourceData {
    public String mimeType;
    public String encoding;
    public InputStream data;

    public WebResourceData(String mime, String encoding, InputStream data) {
        this.mimeType = mime;
        this.encoding = encoding;
        this.data = data;
    }
}
