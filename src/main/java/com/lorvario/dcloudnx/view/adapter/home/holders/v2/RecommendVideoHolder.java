/*
 * Binds one video card in the home recommendation feed through a HomeContentVideoAndLiveView plus
 * a shared footer. On each bind, initViews builds a fresh footer, wires the clicks and picks the
 * video view's display mode from the top flag and displayType. bindData then copies the video's
 * name, cover and duration into a new VideoLiveData. "See all" opens either the academician video
 * list or the general video list, depending on the resourceTypeTag. Approving posts a praise and,
 * on success, raises voteCount and sets voted; refresh asks the adapter listener to replace the
 * item, and refresh() stops the footer rotation.
 */
package com.lorvario.dcloudnx.view.adapter.home.holders.v2;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.common.base.constant.H5Urls;
import com.common.base.model.HomeContentBean;
import com.common.base.model.cases.PraiseBody;
import com.common.base.util.DownloadUtils;
import com.common.base.util.callback.ValueCallback2;
import com.common.base.app.SessionStore;
import com.common.base.net.RetrofitManager;
import com.common.base.view.widget.RoundAngleImageView;
import com.lorvario.dcloudnx.R;
import com.lorvario.dcloudnx.view.adapter.home.HomeCardBase;
import com.lorvario.dcloudnx.widget.home.HomeContentFooter;
import com.lorvario.dcloudnx.widget.home.HomeContentVideoAndLiveView;
import com.lorvario.router.navigation.WebNavigator;
import com.galbetra.android.lib.util.ToastUtils;

public class RecommendVideoHolder extends HomeCardBase<HomeContentBean> {
    private HomeContentBean homeContent;
    private HomeContentVideoAndLiveView videoLiveView;
    private TextView titleView;
    private RoundAngleImageView coverImage;
    private HomeContentFooter actionHelper;

    /**
     * Unlike the other two cards, this one also passes the parent ViewGroup to the base class.
     */
    public RecommendVideoHolder(Context context, ViewGroup parent, Activity activity) {
        super(R.layout.item_recommend_video, parent, context, activity);
    }

    @Override
    public void bindData(HomeContentBean data) {
        homeContent = data;
        initViews();
        bindData();
    }

    private void initViews() {
        videoLiveView = (HomeContentVideoAndLiveView) findView(R.id.home_video_live_content);
        actionHelper = new HomeContentFooter();
        actionHelper.inflateLayout(homeContent.top, (ViewGroup) findView(R.id.ll_bottom_space), context);
        actionHelper.applyConfig(config);
        if (!homeContent.top) {
            findView(R.id.ll_recommend_group).setOnClickListener(RecommendVideoHolder::onCardClick);
        }
        setViewVisibility(R.id.ll_recommend_group, homeContent.top ? View.GONE : View.VISIBLE);
        // A non-top card always uses BIG_MODE. A top card uses HIDDEN_MODE only when displayType
        // is exactly "SIMPLE"; any other value, including null, gives BIG_MODE.
        if (!homeContent.top) {
            videoLiveView.setUiStatus(HomeContentVideoAndLiveView.UiMode.BIG_MODE);
        } else {
            if ("SIMPLE".equals(homeContent.displayType)) {
                videoLiveView.setUiStatus(HomeContentVideoAndLiveView.UiMode.HIDDEN_MODE);
            } else {
                videoLiveView.setUiStatus(HomeContentVideoAndLiveView.UiMode.BIG_MODE);
            }
        }
        actionHelper.setListener(new HomeContentFooter.FooterListener() {
            @Override
            public void onApproveClick() {
                onPraiseClick();
            }

            @Override
            public void onRefreshClick() {
                if (homeContent.video != null) {
                    actionHelper.setRotating(true);
                    if (listener != null)
                        listener.replaceItemByTag(RecommendVideoHolder.this.position, homeContent.resourceTypeTag, RecommendVideoHolder.this);
                }
            }
        });

        findView(R.id.tv_all).setOnClickListener(this::onMoreClick);
    }
    private void onMoreClick(View view) {
        // TextUtils.equals accepts null, so a missing tag simply falls through to the general
        // video list.
        if (TextUtils.equals(homeContent.resourceTypeTag, "ACADEMICIAN_VIDEO")) {
            WebNavigator.openWeb(context, H5Urls.MiscH5Urls.ACADEMICIAN_VIDEO_LIST);
        } else {
            WebNavigator.openWeb(context, H5Urls.MiscH5Urls.VIDEO_LIST);
        }
    }

    private void bindData() {
        // The footer and group tag are bound even without a video. When video is null the video
        // view is not rebound here.
        actionHelper.bindData(homeContent);
        setText(R.id.tv_home_group, homeContent.tag);
        if (homeContent.video != null) {
            // A new VideoLiveData is built on each bind, with the duration copied unchanged into
            // durationSeconds.
            HomeContentVideoAndLiveView.VideoLiveData data = new HomeContentVideoAndLiveView.VideoLiveData();
            data.title = homeContent.video.name;
            data.coverUrl = homeContent.video.img;
            data.durationSeconds = homeContent.video.duration;
            videoLiveView.bindData(data);
        }
    }

    private static void onCardClick(View view) {
    }

    public void onPraiseClick() {
        if (!SessionStore.getInstance().isLoggedIn()) {
            WebNavigator.openLoginWeb(activity, 0);
            return;
        }
        // The video null check lives here because the approve listener calls this method without
        // checking.
        if (!homeContent.voted && homeContent.video != null) {
            PraiseBody praiseBody = new PraiseBody("", homeContent.resourceType, homeContent.video.id + "");
            DownloadUtils.subscribe(RetrofitManager.getInstance().getApiService().praise(praiseBody), new ValueCallback2<Object>() {
                @Override
                public void call(Object o) {
                    ToastUtils.showSuccessToast(context.getString(R.string.common_praise_success));
                    // Videos count praise in voteCount rather than likeCount. The footer is
                    // rebound so the new total shows.
                    homeContent.video.voteCount++;
                    homeContent.voted = true;
                    actionHelper.bindData(homeContent);
                }
            });
        }
    }

    @Override
    public void refresh() {
        super.refresh();
        actionHelper.setRotating(false);
    }
}
