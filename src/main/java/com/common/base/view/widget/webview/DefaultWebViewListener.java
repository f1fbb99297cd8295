/*
 * Implements every WebViewListener method as a no-op, returning false or null where a value is
 * needed, so subclasses override only the callbacks they use. Setting it on DZJWebWithTitleView
 * differs from setting none: alerts are not confirmed automatically, shouldOverrideUrl answers
 * false, and interceptRequest consults the cache.
 */
package com.common.base.view.widget.webview;

import android.view.View;
import android.webkit.JsResult;

public class DefaultWebViewListener implements WebViewListener {
    public DefaultWebViewListener() {
    }

    public boolean onJsAlert(String url, String message, JsResult result) {
        return false;
    }

    public boolean shouldOverrideUrl(String url, boolean isAuto) {
        return false;
    }

    public void onLoadFinished() {
    }

    public void onReceivedError(int errorCode, String description, String failingUrl) {
    }

    public void onReceivedTitle(String url, String title) {
    }

    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
    }

    public void onPageFinished(String url) {
    }

    public void onShowCustomView(View view) {
    }

    public void onHideCustomView() {
    }

    public View getVideoLoadingView() {
        return null;
    }

    public WebResourceData interceptRequest(String url) {
        return null;
    }

    public void onProgressChanged(String url, int progress) {
    }
}
