/*
 * Fills a given LinearLayout with up to four square thumbnails from a list of image URLs. Tapping
 * one opens a full-screen pager over the whole list at that image's index. The thumbnail size is
 * worked out once per helper instance and reused on later calls.
 */
package com.lorvario.dcloudnx.peoplecenter.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.common.base.util.ImageLoader2;
import com.lorvario.dcloudnx.peoplecenter.R;
import com.galbetra.android.lib.util.DensityUtil;
import com.galbetra.android.lib.util.ScreenUtils;

import java.util.List;

import me.nereo.multi_image_selector.util.ImagePagerLauncher;

public class ImageGridHelper {

    private int screenWidth;
    private int itemWidth;


    /**
     * 显示图片
     */
    public void showImages(Context context, LinearLayout parent, List<String> imgs) {
        // Null or empty input returns before removeAllViews, so the parent keeps whatever it
        // showed before.
        if (imgs == null || imgs.size() == 0) {
            return;
        }

        if (screenWidth == 0 || itemWidth == 0) {
            screenWidth = ScreenUtils.getScreenWidth(context);
            // The screen width less 70dp is split four ways. For example, a 1080px screen at
            // density 3 gives (1080 - 210) / 4 = 217px with integer division.
            itemWidth = (screenWidth - DensityUtil.dip2px(context, 70f)) / 4;
        }

        parent.removeAllViews();
        int index = 0;
        for (String s : imgs) {
            View view = LayoutInflater.from(context).inflate(R.layout.people_center_layout_feedback_image, null);
            ImageView iv = view.findViewById(R.id.iv);

            // The cast requires the image view's parent in that layout to be a LinearLayout.
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) iv.getLayoutParams();
            lp.width = itemWidth;
            lp.height = itemWidth;

            iv.setLayoutParams(lp);
            ImageLoader2.load(context, s, iv);
            // Copied so the lambda captures this image's index rather than the changing loop
            // counter.
            int position = index;
            iv.setOnClickListener(v -> previewImages(context, imgs, position, v));

            parent.addView(view);
            index++;

            // Only the first four images get thumbnails, but the preview still pages through the
            // full list.
            if (index >= 4) {
                break;
            }
        }

    }


    /**
     * 预览图片 启动预览界面
     */
    private static void previewImages(Context context, List<String> urls, int index, View view) {
        ImagePagerLauncher.startImagePager(context, urls, index);
    }
}
