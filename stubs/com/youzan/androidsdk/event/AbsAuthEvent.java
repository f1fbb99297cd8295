package com.youzan.androidsdk.event;

import android.content.Context;

/**
 * Stand-in for the Youzan SDK's AbsAuthEvent: called when a shop page asks the app to sign in.
 */
public abstract class AbsAuthEvent {
    public abstract void call(Context context, boolean needLogin);
}
