/*
 * Passes a toast request straight to the library's ToastUtils, adding no checks or handling of its
 * own.
 */
package com.common.base.view.widget.dialog;

import android.content.Context;

import com.galbetra.android.lib.util.ToastUtils;

public class ToastHelper
{
    /**
     * @param context
     * @param text
     * @brief toast方法.
     */
    public static void show(Context context, String text)
    {
        ToastUtils.showToast(context,text);
    }

}
