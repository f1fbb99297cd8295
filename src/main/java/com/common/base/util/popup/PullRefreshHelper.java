/*
 * Configures a FlexibleLayout for pull-to-refresh, with an ImageView showing the
 * common_pull_refresh drawable as its header. attachPullRefresh enables refreshing, caps the pull
 * at 90dp, installs the header with the listener, and sets the refresh size from getRefreshHeight.
 */
package com.common.base.util.popup;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.common.base.R;
import com.galbetra.android.lib.util.DensityUtil;
import com.gavin.view.flexible.FlexibleLayout;
import com.gavin.view.flexible.callback.OnRefreshListener;

/**
 * 下拉刷新Header
 * 配置FlexibleLayout
 */

public class PullRefreshHelper {

    public static View createRefreshHeader(Context context) {
        ImageView imageView = new ImageView(context);
        imageView.setImageResource(R.drawable.common_pull_refresh);
        return imageView;
    }

    public static int getRefreshHeight(Context context) {
        // 30dp converted to pixels for the current density, one third of the 90dp maximum pull.
        return DensityUtil.dp2px(context, 30);
    }

    public static void attachPullRefresh(Context context, FlexibleLayout parentView, OnRefreshListener refreshListener) {
        parentView.setRefreshable(true)
                .setMaxPullHeight(DensityUtil.dp2px(context, 90))
                .setRefreshView(createRefreshHeader(context), refreshListener)
                .setRefreshSize(getRefreshHeight(context));
    }
}
