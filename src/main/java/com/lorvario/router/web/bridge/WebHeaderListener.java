/*
 * Declares the same four names as the header calls of WebJsApi; how the JSON text is read is up to
 * each implementation.
 */
package com.lorvario.router.web.bridge;

/**
 * Receives the head-bar requests of an H5 page (menu buttons, header buttons, badges, state) that
 * WebJsBridge forwards. Each takes the page's JSON text as it came.
 */
public interface WebHeaderListener {
    void showMenuButtons(String params);

    void syncState(String params);

    void setHeaderButtons(String params);

    void menuButtonsWithBadge(String params);
}
