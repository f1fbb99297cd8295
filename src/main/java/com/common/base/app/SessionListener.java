/*
 * Receives the start, event and end notices that SessionStore forwards for a page.
 */
package com.common.base.app;

import android.content.Context;

/**
 * ## SessionListener
 * 会话监听
 */
public interface SessionListener {

    void onStart(Context context, String page);

    void onEvent(Context context, String page, String category, int action);

    void onEnd(Context context, String page);
}
