/*
 * Shows a recommendation-feed banner card. bindData stores the content item, builds a fresh
 * HomeContentFooter inside ll_bottom_space from the item's top flag and the shared config, then
 * fills the footer, the large-screen image, the playing-status icon and the title. bindBannerData
 * needs the footer created just before it. refresh stops the footer's rotation, so it relies on an
 * earlier bindData.
 */
package com.lorvario.dcloudnx.view.adapter.home.holders.v2;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.common.base.model.HomeContentBean;
import com.common.base.util.StringFormatUtils;
import com.common.base.view.widget.ScaleAndRoundImageView;
import com.lorvario.dcloudnx.R;
import com.lorvario.dcloudnx.view.adapter.home.HomeCardBase;
import com.lorvario.dcloudnx.widget.home.HomeContentFooter;

/**
 * 推荐页的banner  holder
 */
public class BannerHolder extends HomeCardBase<HomeContentBean> {
    private HomeContentBean content;
    private HomeContentFooter bannerWidget;
    /**
     * Compared case-insensitively with the banner status. A null status never matches, so it hides
     * the status icon.
     */
    private String playingStatus = "STARTED";

    public BannerHolder(Context context, Activity activity) {
        super(R.layout.item_recommend_banner, context, activity);
    }


    @Override
    public void bindData(HomeContentBean content) {
        this.content = content;
        bindBannerWidget();
        bindBannerData();

    }

    private void bindBannerWidget() {
        bannerWidget = new HomeContentFooter();
        bannerWidget.inflateLayout(content.top, (ViewGroup) findView(R.id.ll_bottom_space), context);
        bannerWidget.applyConfig(config);
    }

    private void bindBannerData() {
        bannerWidget.bindData(content);
        // Without a banner only the footer is bound, and the image, status icon and title are left
        // untouched.
        if (content.banner != null) {
            ((ScaleAndRoundImageView) findView(R.id.iv_content))
                    .loadImageDefault(content.banner.getLargeScreen());

            if (playingStatus.equalsIgnoreCase(content.banner.getStatus())) {
                setViewVisibility(R.id.iv_status, View.VISIBLE);
            } else {
                setViewVisibility(R.id.iv_status, View.GONE);
            }

            // An empty or null title hides the title view. A non-empty title sets the text and
            // makes the view visible again.
            if (StringFormatUtils.isEmptyOrNull(content.banner.getTitle())){
                findView(R.id.tv_title).setVisibility(View.GONE);
            }else {
                setViewVisibility(R.id.tv_title, View.VISIBLE);
                setText(R.id.tv_title, content.banner.getTitle());
            }
        }
    }

    @Override
    public void refresh() {
        super.refresh();
        bannerWidget.setRotating(false);
    }
}
