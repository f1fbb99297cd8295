package com.youzan.androidsdk.event;

import android.content.Context;

import com.youzan.androidsdk.model.goods.GoodsShareModel;

/**
 * Stand-in for the Youzan SDK's AbsShareEvent: called when a shop page asks to share goods.
 */
public abstract class AbsShareEvent {
    public abstract void call(Context context, GoodsShareModel data);
}
