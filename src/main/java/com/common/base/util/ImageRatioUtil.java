/*
 * Gives the height of a 16:9 image that spans the screen width, read through SessionStore's
 * context.
 */
package com.common.base.util;

import com.common.base.app.SessionStore;
import com.galbetra.android.lib.util.ScreenUtils;

/**
 * 统一管理图片比例的工具类
 */
public class ImageRatioUtil {
    
    /**
     * 图片比例：16:9
     * 宽度:高度 = 16:9
     */
    private static final float IMAGE_ASPECT_RATIO = 9f / 16f;
    
    /**
     * 根据屏幕宽度计算图片高度 (16:9)
     * 
     * @return 图片高度（像素）
     */
    public static int getImageHeight() {
        ScreenUtils.getScreenHeight(SessionStore.getInstance().getContext());
        // For a 1080-pixel-wide screen this is 1080 × 9/16 = 607.5, which the cast truncates to
        // 607.
        return (int) (ScreenUtils.getScreenWidth(SessionStore.getInstance().getContext()) * IMAGE_ASPECT_RATIO);
    }
}
