/*
 * Page events an IWebView reports to the listener given in setWebViewCallBack. DZJWebWithTitleView
 * implements it in its delegate and forwards most events to a caller's instance;
 * DefaultWebViewListener gives no-op defaults.
 */
package com.common.base.view.widget.webview;

import android.view.View;
import android.webkit.JsResult;

public interface WebViewListener {
    boolean onJsAlert(String url, String message, JsResult result);

    boolean shouldOverrideUrl(String url, boolean isAuto);

    void onLoadFinished();

    void onReceivedError(int errorCode, String description, String failingUrl);

    void onReceivedTitle(String url, String title);

    void onProgressChanged(String url, int progress);

    void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength);

    void onPageFinished(String url);

    void onShowCustomView(View view);

    void onHideCustomView();

    View getVideoLoadingView();

    WebResourceData interceptRequest(String url);
}
