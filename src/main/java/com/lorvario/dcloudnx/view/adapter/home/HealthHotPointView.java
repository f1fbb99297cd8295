/*
 * Fills a LinearLayout with one inflated row per health hot point and passes row taps to an
 * optional listener. renderPoints clears the container and adds one row per item, each built by
 * createPointView. Each row's click handler reads clickListener only at tap time, so
 * setClickListener may be called before or after rendering.
 */
package com.lorvario.dcloudnx.view.adapter.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.base.model.HealthHotPoint;
import com.common.base.util.ImageLoader2;
import com.common.base.util.TextViewUtils;
import com.lorvario.dcloudnx.R;
import com.galbetra.android.lib.util.ListUtils;

import java.util.List;

/**
 * 健康热点视图
 */
public class HealthHotPointView {
    private Context context;
    private HotPointClickListener clickListener;
    private LinearLayout container;

    public HealthHotPointView(Context context, LinearLayout container) {
        this.context = context;
        this.container = container;
    }

    public void renderPoints(List<HealthHotPoint> healthHotPoints) {
        // With no container there is nothing to render into, so the call returns at once.
        if (container == null) return;

        // Old rows are removed before the empty check, so a null or empty list leaves the
        // container blank rather than showing stale rows.
        container.removeAllViews();
        if (ListUtils.isEmpty(healthHotPoints)) return;

        for (HealthHotPoint point : healthHotPoints) {
            View pointView = createPointView(point);
            container.addView(pointView);
        }
    }


    private View createPointView(HealthHotPoint point) {
        // Because the parent is null, the row's root layout params are not taken from the
        // container.
        View view = LayoutInflater.from(context).inflate(R.layout.item_health_hot_point, null);
        ImageView ivImg = (ImageView) view.findViewById(R.id.iv_image);
        TextView tvName = (TextView) view.findViewById(R.id.tv_title);

        ImageLoader2.loadOriginal(context, point.imgUrl, ivImg);
        TextViewUtils.setTextOrEmpty(tvName, point.newsTitle);
        view.setOnClickListener((v) -> onPointClicked(point,v));
        return view;
    }

    private void onPointClicked(HealthHotPoint point,View view) {
        // A tap with no listener set is ignored.
        if (clickListener != null) {
            clickListener.onPointClick(point);
        }
    }

    public void setClickListener(HotPointClickListener listener) {
        this.clickListener = listener;
    }


    public interface HotPointClickListener {
        void onPointClick(HealthHotPoint hotPoint);
    }

}
