/*
 * Base for dialogs whose subclass supplies only a layout id. onCreate inflates that layout, sets
 * it as content, centres the window and, unless getSizeRatio returns null, sizes the window as
 * fractions of the display. For example, a 1080x1920 display with ratio {0.8, 0.5} and a 72-pixel
 * status bar gives a window 864 wide and 960 - 72 = 888 high.
 */
package com.common.base.view.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.common.base.R;
import com.galbetra.android.lib.util.ScreenUtils;

public abstract class BaseDialog extends Dialog {

    private Context activity;
    private String tag;

    protected View contentView;

    public BaseDialog(Context context) {
        this(context, R.style.common_dialog_theme);
    }

    public BaseDialog(Context context, int theme) {
        super(context, theme);
        this.activity = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupContentView();
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }

    protected void setupContentView() {
        contentView = LayoutInflater.from(activity).inflate(getLayoutId(), null);
        setContentView(contentView);
        float[] ratio = getSizeRatio();

        Window dialogWindow = getWindow();
        // A Context that is not an Activity throws ClassCastException here, even when getSizeRatio
        // returns null.
        Activity activityRef = (Activity) activity;
        WindowManager windowManager = activityRef.getWindowManager();
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.CENTER);
        // With null the window keeps the size its theme gives, and the layout params are never
        // written back.
        if (ratio != null) {
            Display display = windowManager.getDefaultDisplay();
            layoutParams.width = (int) (display.getWidth() * ratio[0]);
            int statusBarHeight = ScreenUtils.getStatusBarHeightFromResources(getContext());
            // The status bar height is subtracted after scaling, so the default {1, 1} gives the
            // full display height minus the status bar.
            layoutParams.height = (int) (display.getHeight() * ratio[1]) - statusBarHeight;
            dialogWindow.setAttributes(layoutParams);
        }

    }

    /**
     * Index 0 scales the width and index 1 the height. Subclasses override this to resize, or
     * return null to keep the theme's size.
     */
    public float[] getSizeRatio() {
        float[] ratio = new float[]{1f, 1f};
        return ratio;
    }


    public abstract int getLayoutId();
}
