/*
 * Chooses a status bar styler on API 19 and above and stops at the first one that reports success.
 * It tries the MIUI styler on MIUI, then the Meizu one on Meizu, then DefaultStatusBarStyler.
 * Below API 19 nothing changes and false is returned. The two apply methods differ only in how the
 * MIUI branch writes the decor view's system UI visibility.
 */
package com.common.base.util.statusbar;

import android.app.Activity;
import android.os.Build;

import com.galbetra.android.lib.util.RomUtils;

/**
 * <pre>
 * 说明：设置状态栏字体图标颜色，系统大于 4.4(api19) 时生效，
 * 依次尝试 Miui、魅族及默认的实现。
 * </pre>
 *
 */
public class StatusBarUtil {
    /**
     * 设置状态栏字体图标为深色
     *
     * @param activity
     */
    public static boolean setDarkStatusBar(Activity activity) {
        return applyDarkStatusBar(activity, true);
    }

    /**
     * 清除状态栏字体图标为深色，恢复成原来
     *
     * @param activity
     */
    public static boolean clearDarkStatusBar(Activity activity) {
        return applyDarkStatusBar(activity, false);
    }

    /**
     * 设置状态栏字体图标颜色
     *
     * @param activity
     * @param dark     是否为深色
     * @return 设置成功与否
     */
    public static boolean applyDarkStatusBar(Activity activity, boolean dark) {
        boolean result = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (RomUtils.isMiui()) {
                // The flag is written whether dark is true or false.
                activity.getWindow().getDecorView().setSystemUiVisibility(
                        0x00002000);// 原先的visibility会被覆盖
                result = new MiuiStatusBarStyler().setDarkStatusBar(activity, dark);
            }
            // Each later styler runs only if every earlier one failed or was skipped, so a
            // successful MIUI call skips both of the others.
            if (!result && RomUtils.isMeizu()) {
                result = new MeizuStatusBarStyler().setDarkStatusBar(activity,
                        dark);
            }
            if (!result) {
                result = new DefaultStatusBarStyler().setDarkStatusBar(activity,
                        dark);
            }
        }
        return result;

    }

    /**
     * 设置状态栏字体图标颜色,保留原有的其他标志位
     *
     * @param activity
     * @param dark     是否为黑色
     * @return 设置成功与否
     */
    public static boolean applyDarkStatusBarKeepFlags(Activity activity, boolean dark) {
        boolean result = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (RomUtils.isMiui()) {
                // Combines 0x00002000 with the current visibility by OR, so previously set flags
                // survive; as above, it is written regardless of dark.
                activity.getWindow().getDecorView().setSystemUiVisibility(
                        0x00002000 | activity.getWindow().getDecorView().getSystemUiVisibility());

                result = new MiuiStatusBarStyler().setDarkStatusBar(activity, dark);
            }
            if (!result && RomUtils.isMeizu()) {
                result = new MeizuStatusBarStyler().setDarkStatusBar(activity,
                        dark);
            }
            if (!result) {
                result = new DefaultStatusBarStyler().setDarkStatusBar(activity,
                        dark);
            }
        }
        return result;

    }
}
