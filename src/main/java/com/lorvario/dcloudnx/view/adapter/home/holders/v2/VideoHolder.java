/*
 * Renders a short-video album card. bindVideoWidget builds a new footer in ll_bottom_space, sets
 * the media mode and wires refresh and view-all taps. bindVideoData then fills the footer, tag,
 * and the album's title, cover and video count. A refresh tap spins the footer and asks the
 * listener to replace the item at this position. refresh() stops the spin.
 */
package com.lorvario.dcloudnx.view.adapter.home.holders.v2;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.common.base.constant.H5Urls;
import com.common.base.model.HomeContentBean;
import com.lorvario.dcloudnx.R;
import com.lorvario.dcloudnx.view.adapter.home.HomeCardBase;
import com.lorvario.dcloudnx.widget.home.HomeContentFooter;
import com.lorvario.dcloudnx.widget.home.HomeContentVideoAndLiveView;
import com.lorvario.router.navigation.WebNavigator;

/**
 * 推荐页短视频 holder
 */
public class VideoHolder extends HomeCardBase<HomeContentBean> {
    private HomeContentBean content;
    private HomeContentVideoAndLiveView videoView;
    private HomeContentFooter widget;


    public VideoHolder(Context context, ViewGroup parent,Activity activity) {
        super(R.layout.item_recommend_video, parent,context,activity);
    }

    @Override
    public void bindData(HomeContentBean entity) {
        this.content = entity;
        bindVideoWidget();
        bindVideoData();
    }

    private void bindVideoWidget() {
        videoView = (HomeContentVideoAndLiveView) findView(R.id.home_video_live_content);
        widget = new HomeContentFooter();
        widget.inflateLayout(content.top, (ViewGroup) findView(R.id.ll_bottom_space), context);
        widget.applyConfig(config);

        // Only unpinned items show the group header, and the no-op listener makes it consume taps.
        if (!content.top){
            findView(R.id.ll_recommend_group).setOnClickListener(VideoHolder::noop);
        }
        setViewVisibility(R.id.ll_recommend_group, content.top? View.GONE:View.VISIBLE);
        // Pinned SIMPLE items hide the media view, and all others use the big mode.
        if (content.top){
            if ("SIMPLE".equals(content.displayType)) {
                videoView.setUiStatus(HomeContentVideoAndLiveView.UiMode.HIDDEN_MODE);
            } else {
                videoView.setUiStatus(HomeContentVideoAndLiveView.UiMode.BIG_MODE);
            }
        }else {
            videoView.setUiStatus(HomeContentVideoAndLiveView.UiMode.BIG_MODE);
        }
        widget.setListener(new HomeContentFooter.FooterListener() {
            @Override
            public void onRefreshClick() {
                // Without an album there is nothing to replace, so the tap is ignored.
                if (content.album != null) {
                    widget.setRotating(true);
                    if (null!=listener){
                        listener.replaceItemByTag(position, content.resourceTypeTag, VideoHolder.this);
                    }
                }
            }

            // Approve taps are ignored for video cards.
            @Override
            public void onApproveClick() {

            }
        });
        findView(R.id.tv_all).setOnClickListener(this::openVideoList);
    }

    private void openVideoList(View view) {
        // The ACADEMICIAN_VIDEO tag opens the academician video list. Any other or null tag opens
        // the general video list.
        if (TextUtils.equals(content.resourceTypeTag, "ACADEMICIAN_VIDEO")) {
            WebNavigator.openWeb(context, H5Urls.MiscH5Urls.ACADEMICIAN_VIDEO_LIST);
        } else {
            WebNavigator.openWeb(context, H5Urls.MiscH5Urls.VIDEO_LIST);
        }
    }



    private void bindVideoData() {
        widget.bindData(content);
        setText(R.id.tv_home_group, content.tag);
        // Without an album only the footer and tag are updated.
        if (content.album!=null){
            HomeContentVideoAndLiveView.VideoLiveData videoLiveData=new HomeContentVideoAndLiveView.VideoLiveData();
            videoLiveData.title=content.album.getAlbumName();
            videoLiveData.coverUrl=content.album.getAlbumImg();
            videoLiveData.showCount=true;
            // The count passed is the album's total number of videos, not a play count.
            videoLiveData.viewCount=content.album.getAlbumTotalVideos();
            videoView.bindData(videoLiveData);
        }
    }
    @Override
    public void refresh() {
        super.refresh();
        widget.setRotating(false);

    }

    private static void noop(View view) { }
}
