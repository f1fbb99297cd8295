/*
 * Sets or clears a dark status bar icon bit in the window attributes by reflecting on fields of
 * WindowManager.LayoutParams. It returns whether the update was written back to the window.
 */
package com.common.base.util.statusbar;

import android.app.Activity;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Field;

/**
 * 说明：魅族状态栏修改
 */
public class MeizuStatusBarStyler implements StatusBarStyler {
    @Override
    public boolean setDarkStatusBar(Activity activity, boolean dark) {
        Window window = activity.getWindow();
        boolean result = false;
        if (window != null) {
            try {
                WindowManager.LayoutParams lp = window.getAttributes();
                Field darkFlag = WindowManager.LayoutParams.class
                        .getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                Field meizuFlags = WindowManager.LayoutParams.class
                        .getDeclaredField("meizuFlags");
                darkFlag.setAccessible(true);
                meizuFlags.setAccessible(true);
                // Example: with meizuFlags 0b0100 and bit 0b0010, dark gives 0b0110 and light
                // gives 0b0100 again; other bits are kept.
                int bit = darkFlag.getInt(null);
                int value = meizuFlags.getInt(lp);
                if (dark) {
                    value |= bit;
                } else {
                    value &= ~bit;
                }
                meizuFlags.setInt(lp, value);
                // The changed params only take effect once passed back to the window. Any
                // reflection failure lands in the catch, and the method returns false.
                window.setAttributes(lp);
                result = true;
            } catch (Exception e) {
                e.printStackTrace();

            }
        }

        return result;
    }
}
