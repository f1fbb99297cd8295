/*
 * Contract for a screen that a presenter drives: show and hide a loading indicator, report an
 * error with one of the STATE_ codes and a message, and supply a Context.
 */
package com.common.base.view.base;

import android.content.Context;

public interface BaseView {

    int STATE_LOADING = 2111;
    int STATE_EMPTY = 2112;
    int STATE_ERROR = 2113;
    int STATE_CONTENT = 2114;
    int STATE_NETWORK_ERROR = 2115;
    int STATE_TIMEOUT = 2116;

    void showLoading();

    void hideLoading();

    void showError(int state, String msg);

    Context getContext();
}
