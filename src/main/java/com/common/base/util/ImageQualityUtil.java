/*
 * Shows a quality icon on an ImageView, mapping level "3", "2" or "1" to the good, normal or bad
 * drawable, and checks whether a string is one of those levels. Any other level, including null,
 * hides the view.
 */
package com.common.base.util;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.common.base.R;

/**
 * DES：图片质量处理工具类
 */
public class ImageQualityUtil {

    /**
     * 设置图片质量
     *
     * @param view 显示质量的图片view
     * @param level 质量判定
     */
    public static void setQualityIcon(ImageView view,String level){
        if (view == null){
            return;
        }
        // -1 stands for no match.
        int iconId = -1;
        if ("3".equalsIgnoreCase(level)) {
            iconId = R.drawable.common_case_quality_good;
        } else if ("2".equalsIgnoreCase(level)) {
            iconId = R.drawable.common_case_quality_normal;
        } else if ("1".equalsIgnoreCase(level)) {
            iconId = R.drawable.common_case_quality_bad;
        }
        if (iconId != -1) {
            view.setImageResource(iconId);
        } else {
            // Only the no-match path changes visibility; a match never sets VISIBLE, so a view
            // hidden by an earlier call stays hidden.
            view.setVisibility(View.GONE);
        }
    }

    public static boolean isQualityLevel(final String level) {
        // Only the three exact level strings pass; null, "", "0" and "4" give false.
        return !TextUtils.isEmpty(level) && ("3".equalsIgnoreCase(level) || "2".equalsIgnoreCase(level) || "1".equalsIgnoreCase(level));
    }
}
