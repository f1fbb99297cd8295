package com.umeng.socialize;

import android.content.Context;

/**
 * Stand-in for Umeng Share's UMShareAPI. Sharing goes to hosts (WeChat, Weibo) that aren't here,
 * so there is nothing to hold or release.
 */
public class UMShareAPI {
    private static final UMShareAPI INSTANCE = new UMShareAPI();

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    public void release() {
    }
}
