/*
 * Switches status bar icons between dark and light by toggling one flag in the decor view's system
 * UI visibility and reports whether it could.
 */
package com.common.base.util.statusbar;

import android.app.Activity;
import android.os.Build;
import android.view.View;

/**
 * 说明：系统(6.0 及以上)状态栏修改，保留其他标志位
 */
public class DefaultStatusBarStyler implements StatusBarStyler {
    @Override
    public boolean setDarkStatusBar(Activity activity, boolean dark) {
        // Returns false below API 23, where the light status bar flag does not exist, or when
        // there is no window.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || activity.getWindow() == null) {
            return false;
        }
        View decorView = activity.getWindow().getDecorView();
        int flags = decorView.getSystemUiVisibility();
        if (dark) {
            // Setting the light status bar flag draws dark icons; clearing it draws light ones.
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decorView.setSystemUiVisibility(flags);
        return true;
    }
}
