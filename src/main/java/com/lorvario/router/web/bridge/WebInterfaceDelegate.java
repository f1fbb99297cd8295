/*
 * Passes each page-callable bridge method straight to a wrapped WebJsApi, with the same arguments
 * and nothing added. Only methods marked @JavascriptInterface can be reached from page script, so
 * this class exposes exactly the WebJsApi methods and nothing else the delegate may have. WebView
 * runs these calls on its own background bridge thread, so any switch to the main thread is left
 * to the delegate.
 */
package com.lorvario.router.web.bridge;

import android.webkit.JavascriptInterface;

import javax.annotation.Nonnull;

public class WebInterfaceDelegate implements WebJsApi {

    private WebJsApi delegate;

    public WebInterfaceDelegate(@Nonnull WebJsApi delegate) {
        this.delegate = delegate;
    }

    @Override
    @JavascriptInterface
    public void finishWeb() {
        delegate.finishWeb();
    }

    @Override
    @JavascriptInterface
    public void wxLogin() {
        delegate.wxLogin();
    }

    @Override
    @JavascriptInterface
    public void needReload(String msg) {
        delegate.needReload(msg);
    }

    @Override
    @JavascriptInterface
    public void checkInstalledApp(String url) {
        delegate.checkInstalledApp(url);
    }

    @Override
    @JavascriptInterface
    public void share(String url) {
        delegate.share(url);
    }

    @Override
    @JavascriptInterface
    public void releaseCase(String params) {
        delegate.releaseCase(params);
    }

    @Override
    @JavascriptInterface
    public void getDZJVersion(String params) {
        // The name is kept as the interface declares it, because the page calls it by that exact
        // name.
        delegate.getDZJVersion(params);
    }

    @Override
    @JavascriptInterface
    public void showMenuButtons(String params) {
        delegate.showMenuButtons(params);
    }

    @Override
    @JavascriptInterface
    public void syncState(String params) {
        delegate.syncState(params);
    }

    @Override
    @JavascriptInterface
    public void reloadData(String params) {
        delegate.reloadData(params);
    }

    @Override
    @JavascriptInterface
    public void redirectApp(String params) {
        delegate.redirectApp(params);
    }

    @Override
    @JavascriptInterface
    public void pushAppUrl(String params) {
        delegate.pushAppUrl(params);
    }

    @Override
    @JavascriptInterface
    public void checkDownloadedRes(String params) {
        delegate.checkDownloadedRes(params);
    }

    @Override
    @JavascriptInterface
    public void setHeaderButtons(String params) {
        delegate.setHeaderButtons(params);
    }

    @Override
    @JavascriptInterface
    public void invokeHardwareFeatures(String params) {
        delegate.invokeHardwareFeatures(params);
    }

    @Override
    @JavascriptInterface
    public void informNativeExecuteFunction(String params) {
        delegate.informNativeExecuteFunction(params);
    }

    @Override
    @JavascriptInterface
    public void menuButtonsWithBadge(String params) {
        delegate.menuButtonsWithBadge(params);
    }

    @Override
    @JavascriptInterface
    public void downLoadYsyApp(String params) {
        delegate.downLoadYsyApp(params);
    }

    @Override
    @JavascriptInterface
    public void openDoctorCloudApp(String params) {
        delegate.openDoctorCloudApp(params);
    }

    @Override
    @JavascriptInterface
    public void onMedBrainReady() {
        // Passes on a no-argument notification; whatever happens next is up to the delegate.
        delegate.onMedBrainReady();
    }
}
