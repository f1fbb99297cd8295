/*
 * Toggles a dark status bar flag by reflectively reading a constant from a MIUI LayoutParams class
 * and calling the window's setExtraFlags(value, mask). It returns false if any step throws.
 */
package com.common.base.util.statusbar;

import android.app.Activity;
import android.view.Window;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * 说明：Miui状态栏修改
 */
public class MiuiStatusBarStyler implements StatusBarStyler {
    @Override
    public boolean setDarkStatusBar(Activity activity, boolean dark) {
        Window window = activity.getWindow();
        boolean result = false;
        if (window != null) {
            Class<? extends Window> clazz = window.getClass();
            try {
                Class<?> layoutParams = Class
                        .forName("android.view.MiuiWindowManager$LayoutParams");
                Field field = layoutParams
                        .getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
                // The field is static, so the object passed to getInt is ignored.
                int darkModeFlag = field.getInt(layoutParams);
                Method tearDark = clazz.getMethod("setExtraFlags", int.class,
                        int.class);
                // The flag is used as the mask in both calls, so only that bit changes: passing
                // the flag as the value sets it, and passing 0 clears it.
                if (dark) {
                    tearDark.invoke(window, darkModeFlag,
                            darkModeFlag);// 状态栏透明且黑色字体
                } else {
                    tearDark.invoke(window, 0, darkModeFlag);// 清除黑色字体
                }
                result = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }
}
