/*
 * Seventeen calls take one String from the page, and three take nothing (finishWeb, wxLogin,
 * onMedBrainReady). None returns a value, so the page gets no result from the call itself.
 * finishWeb and wxLogin match JsBridgeCallback, and the four header calls match WebHeaderListener
 * by name.
 */
package com.lorvario.router.web.bridge;

/**
 * The calls an H5 page makes on the "appJs" object. A host implements them and hands its
 * implementation to WebInterfaceDelegate, which exposes them to the page.
 */
public interface WebJsApi {
    void finishWeb();

    void wxLogin();

    void needReload(String msg);

    void checkInstalledApp(String url);

    void share(String url);

    void releaseCase(String params);

    void getDZJVersion(String params);

    void showMenuButtons(String params);

    void syncState(String params);

    void reloadData(String params);

    void redirectApp(String params);

    void pushAppUrl(String params);

    void checkDownloadedRes(String params);

    void setHeaderButtons(String params);

    void invokeHardwareFeatures(String params);

    void informNativeExecuteFunction(String params);

    void menuButtonsWithBadge(String params);

    void downLoadYsyApp(String params);

    void openDoctorCloudApp(String params);

    void onMedBrainReady();
}
