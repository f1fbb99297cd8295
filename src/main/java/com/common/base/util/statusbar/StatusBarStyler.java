package com.common.base.util.statusbar;

import android.app.Activity;

/**
 * 统一的颜色字体接口
 */

public interface StatusBarStyler {
    /**
     * 设置状态栏字体图标为深色
     *
     * @param activity
     * @param dark     是否把状态栏字体及图标颜色设置为深色
     * @return boolean 成功执行返回 true
     */
    boolean setDarkStatusBar(Activity activity, boolean dark);
}
