/*
 * Renders a live-stream card in the recommendation feed. bindData inflates a new footer into
 * ll_bottom_space on every bind, choosing a pinned or unpinned layout from the item's top flag and
 * caching its child views in fields. It then applies config visibility, picks the media view mode
 * and lets bindLiveStatus fill status text, icon and counts, before pushing the collected liveData
 * into the media view. praise posts a vote and updates the cached count views. The refresh button
 * spins an icon and asks the listener to swap the item until refresh() cancels the spin.
 */
package com.lorvario.dcloudnx.view.adapter.home.holders.v2;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.base.app.SessionStore;
import com.common.base.model.HomeContentBean;
import com.common.base.model.cases.PraiseBody;
import com.common.base.net.RetrofitManager;
import com.common.base.util.DownloadUtils;
import com.common.base.util.StringFormatUtils;
import com.common.base.util.TextViewUtils;
import com.common.base.util.callback.ValueCallback2;
import com.lorvario.dcloudnx.R;
import com.lorvario.dcloudnx.view.adapter.home.HomeCardBase;
import com.lorvario.dcloudnx.widget.home.HomeContentVideoAndLiveView;
import com.lorvario.router.navigation.RouterHelper;
import com.lorvario.router.navigation.WebNavigator;
import com.galbetra.android.lib.util.AnimationUtils;
import com.galbetra.android.lib.util.DateUtil;
import com.galbetra.android.lib.util.ToastUtils;

/**
 * 推荐页直播 holder
 */
public class LiveVideoHolder extends HomeCardBase<HomeContentBean> {
    private HomeContentBean content;
    private HomeContentVideoAndLiveView liveView;

    private TextView playCountView;
    private ImageView statusView;
    private TextView durationView;
    private TextView approveCountView;
    private ImageView approveIcon;
    private LinearLayout operationLayout;
    private LinearLayout refreshLayout;
    private ImageView changeIcon;
    private ObjectAnimator rotateAnimator;
    /**
     * Recreated on each bind. bindLiveStatus writes subtitle and statusIconRes into it, so it must
     * exist before that call and is handed to liveView only afterwards.
     */
    HomeContentVideoAndLiveView.VideoLiveData liveData;

    public LiveVideoHolder(Context context, ViewGroup parent,Activity activity) {
        super(R.layout.item_recommend_live_video, parent,context,activity);
    }

    @Override
    public void bindData(HomeContentBean entity) {
        this.content = entity;
        liveData=new HomeContentVideoAndLiveView.VideoLiveData();

        liveView = (HomeContentVideoAndLiveView) findView(R.id.home_video_live_content);
        // Pinned items get the top footer layout, with its status view and ll_approve as the
        // approve target, and hide the group header.
        if (entity.top) {
            LinearLayout linearLayout = (LinearLayout) findView(R.id.ll_bottom_space);
            // Clearing the container first keeps repeated binds from stacking footers inside
            // ll_bottom_space.
            linearLayout.removeAllViews();
            View view = LayoutInflater.from(context).inflate(R.layout.item_recommend_top_bottom_live_layout, null);
            linearLayout.addView(view);
            playCountView = view.findViewById(R.id.tv_play_count);
            statusView = view.findViewById(R.id.tv_bottom_status);
            durationView = view.findViewById(R.id.tv_duration);
            approveCountView = view.findViewById(R.id.tv_approve_count);
            approveIcon = view.findViewById(R.id.iv_approve);
            operationLayout = view.findViewById(R.id.ll_approve);
            setViewVisibility(R.id.ll_recommend_group, View.GONE);
            // The bottom status view shows only for the SIMPLE display type, the same case that
            // puts the media view in hidden mode below.
            if ("SIMPLE".equals(entity.displayType)) {
                statusView.setVisibility(View.VISIBLE);
            } else {
                statusView.setVisibility(View.GONE);
            }
        } else {
            //不置顶
            LinearLayout linearLayout = (LinearLayout) findView(R.id.ll_bottom_space);
            linearLayout.removeAllViews();
            View view = LayoutInflater.from(context).inflate(R.layout.item_recommend_bottom_live_layout, null);
            linearLayout.addView(view);
            playCountView = view.findViewById(R.id.tv_play_count);
            durationView = view.findViewById(R.id.tv_duration);
            approveCountView = view.findViewById(R.id.tv_approve_count);
            approveIcon = view.findViewById(R.id.iv_approve);
            operationLayout = view.findViewById(R.id.ll_operation);
            refreshLayout = view.findViewById(R.id.ll_refresh_item);
            changeIcon = view.findViewById(R.id.iv_change);
            // 小组分类头
            setViewVisibility(R.id.ll_recommend_group, View.VISIBLE);
            // Unpinned items hide the bottom status view, but the status text still reaches the
            // card through liveData.subtitle.
            setViewVisibility(R.id.tv_bottom_status, View.GONE);
            // A no-op listener makes the group header clickable, so taps on it are consumed there
            // rather than passing to the parent view.
            findView(R.id.ll_recommend_group).setOnClickListener(LiveVideoHolder::noop);
            findView(R.id.tv_all).setOnClickListener(this::openLiveRoom);
            // The lambda captures this bind's entity, so a later tap refreshes the item that was
            // shown at bind time.
            refreshLayout.setOnClickListener(e -> onRefreshClick(entity, e));
        }
        setText(R.id.tv_home_group, entity.tag);

        // With no config the inflated layout's own visibility is kept. With a config, each counter
        // follows its switch, e.g. viewCountOn false hides the play count.
        if (config != null) {
            playCountView.setVisibility(config.viewCountOn ? View.VISIBLE : View.GONE);
            approveCountView.setVisibility(config.voteCountOn ? View.VISIBLE : View.GONE);
            setViewVisibility(R.id.tv_duration, config.date ? View.VISIBLE : View.GONE);
        }

        if (entity.top) {
            if ("SIMPLE".equals(entity.displayType)) {
             liveView.setUiStatus(HomeContentVideoAndLiveView.UiMode.HIDDEN_MODE);
            } else {
                liveView.setUiStatus(HomeContentVideoAndLiveView.UiMode.BIG_MODE);
            }
        } else {
            liveView.setUiStatus(HomeContentVideoAndLiveView.UiMode.BIG_MODE);
        }
        // The live status is bound before liveData goes to liveView, because bindLiveStatus
        // supplies its subtitle and status icon.
        if (content.liveVideo != null)
            bindLiveStatus(content.liveVideo.status, content.liveVideo.startTime, content.liveVideo.endTime, content.liveVideo.watchTimes);


        if (content.liveVideo != null) {
            // A vote count of zero or less shows empty text rather than 0. Positive counts go
            // through formatTenThousandCount.
            approveCountView.setText(content.liveVideo.voteCount > 0 ? StringFormatUtils.formatTenThousandCount(content.liveVideo.voteCount) : "");
            liveData.coverUrl=content.liveVideo.img;
            liveData.title=content.liveVideo.title;
            liveData.hasStatusIcon=true;
            liveView.bindData(liveData);
        }
        // Colors the approve count and icon from content.voted on every bind, so a reused holder
        // does not keep the previous item's highlight.
        updateApproveState(content.voted);
        operationLayout.setOnClickListener(e -> onOperationClick(e));
    }

    private void openLiveRoom(View view) {
        RouterHelper.getRouter().openVideoList(context);
    }

    private void onRefreshClick(HomeContentBean entity, View e) {
        if (null != entity.liveVideo) {
            toggleRotation(true);
            // The listener swaps the item at this position. The spin started above runs until
            // refresh() cancels it.
            listener.replaceItemByTag(position, entity.resourceTypeTag, this);
        }
    }

    private void onOperationClick(View view) {
        praise();

    }

    /**
     * Maps a live status to subtitle text, status icon and play-count display. ONLINE and CREATED
     * are previews that hide the count. PAUSED and STARTED show watchTimes capped by capAt99 plus
     * an online suffix. ENDED and ARCHIVED show the capped count plus a visit suffix. Any other
     * status gets the unknown text. The icon and text end up in liveData.
     */
    private void bindLiveStatus(String status, String liveStartDate, String liveEndDate, Long viewCount) {
        int resId = R.drawable.icon_live_playing;
        int viewCountResId;
        boolean playCountVisible = true;
        String statusTxt;
        String liveDate = formatLiveTime(liveStartDate, liveEndDate);
        // TextUtils.equals is null-safe and case-sensitive, so a null or lowercase status falls
        // through to the unknown branch.
        if (TextUtils.equals(LIVE_STATE_ONLINE, status) || TextUtils.equals("CREATED", status)) {
            statusTxt = SessionStore.getInstance().getString(R.string.common_advance);
            resId = R.drawable.icon_live_preview;
            playCountVisible = false;
            viewCountResId = R.drawable.common_base_icon_online_count;
        } else if (TextUtils.equals(LIVE_STATE_PAUSED, status) || TextUtils.equals(LIVE_STATE_STARTED, status)) {
            statusTxt = SessionStore.getInstance().getString(R.string.common_on_live);
            TextViewUtils.setTextOrEmpty(playCountView, StringFormatUtils.capAt99(content.liveVideo.watchTimes)+SessionStore.getInstance().getString(R.string.online));
            viewCountResId = -1;
        } else if (TextUtils.equals(LIVE_STATE_ENDED, status)) {
            statusTxt = SessionStore.getInstance().getString(R.string.doctor_work_finished);
            resId = R.drawable.icon_live_ending;
            TextViewUtils.setTextOrEmpty(playCountView, StringFormatUtils.capAt99(content.liveVideo.watchTimes)+SessionStore.getInstance().getString(R.string.visit_count));
            viewCountResId = -1;
        } else if (TextUtils.equals(LIVE_STATE_ARCHIVED, status)) {
            statusTxt = SessionStore.getInstance().getString(R.string.common_review);
            resId = R.drawable.icon_live_re_see;
            TextViewUtils.setTextOrEmpty(playCountView, StringFormatUtils.capAt99(content.liveVideo.watchTimes)+SessionStore.getInstance().getString(R.string.visit_count));
            viewCountResId = -1;
        } else {
            statusTxt = SessionStore.getInstance().getString(R.string.common_un_know_status);
            viewCountResId = R.drawable.common_icon_play_count;
        }

        TextViewUtils.setTextOrHide(durationView, liveDate);
        // 非置顶布局没有状态图标
        if (statusView != null) {
            statusView.setBackgroundResource(resId);
        }
        // A viewCountResId of -1 means no icon, and clears any drawable left beside the count by a
        // previous bind.
        if (viewCountResId == -1) {
            playCountView.setCompoundDrawables(null, null, null, null);
        } else {
            Drawable drawable = context.getResources().getDrawable(viewCountResId);
            // setCompoundDrawables draws nothing unless the drawable has bounds, so its intrinsic
            // size is set before it is attached on the left.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            playCountView.setCompoundDrawables(drawable, null, null, null);
        }
        // When viewCountOn is off, the config step already hid the count, and no status can show
        // it again.
        if (config.viewCountOn)
            playCountView.setVisibility(playCountVisible ? View.VISIBLE: View.GONE);
        liveData.subtitle=statusTxt;
        liveData.statusIconRes=resId;
    }

    private static final String LIVE_STATE_STARTED = "STARTED";
    private static final String LIVE_STATE_ONLINE = "ONLINE";
    private static final String LIVE_STATE_ENDED = "ENDED";
    private static final String LIVE_STATE_ARCHIVED = "ARCHIVED";
    private static final String LIVE_STATE_PAUSED = "PAUSED";

    /**
     * Builds the duration text from the formatted start, then the common_to string and the end. If
     * start and end fall on the same day the end uses TIME_PATTERN, otherwise formatDate. An empty
     * start is left out, and an empty end drops the connector too, leaving just the start.
     */
    private String formatLiveTime(String startData, String endData) {
        StringBuilder builder = new StringBuilder();
        String data = DateUtil.format(startData, DateUtil.DATE_TIME_PATTERN);
        if (!StringFormatUtils.isEmptyOrNull(data)) {
            builder.append(data);
        }
        String longTime;
        if (DateUtil.isSameDay(DateUtil.parse(startData), DateUtil.parse(endData))) {
            longTime = DateUtil.format(endData,DateUtil.TIME_PATTERN);
        } else {
            longTime = DateUtil.formatDate(endData);
        }
        if (!StringFormatUtils.isEmptyOrNull(longTime)) {
            builder.append(SessionStore.getInstance().getString(R.string.common_to));
            builder.append(longTime);
        }
        return builder.toString();
    }


    /**
     * Not logged in opens the login page. Otherwise an item already voted or without a live video
     * sends nothing. The body carries the resource type and the live id as a string.
     */
    public void praise() {
        if (!SessionStore.getInstance().isLoggedIn()) {
            WebNavigator.openLoginWeb(activity, 0);
        } else {
            if (content.voted || content.liveVideo == null) {
                return;
            }
            PraiseBody body = new PraiseBody("", content.resourceType, content.liveVideo.id + "");
            DownloadUtils.subscribe(RetrofitManager.getInstance().getApiService().praise(body), new ValueCallback2<Object>() {
                @Override
                public void call(Object o) {
                    // On success the highlight, the stored count and the voted flag are updated
                    // locally, so the card shows the vote without a rebind.
                    ToastUtils.showSuccessToast(context.getString(R.string.common_praise_success));
                    updateApproveState(true);
                    content.liveVideo.voteCount++;
                    content.voted=true;
                    approveCountView.setText(content.liveVideo.voteCount + "");
                }
            });
        }
    }

    private void updateApproveState(boolean isVoted) {
        if (isVoted) {
            approveCountView.setTextColor(context.getResources().getColor(R.color.common_dd6a2d));
            approveIcon.setImageResource(R.drawable.approve);
        } else {
            approveCountView.setTextColor(context.getResources().getColor(R.color.BBBBBB));
            approveIcon.setImageResource(R.drawable.no_approve);
        }
    }

    /**
     * Does nothing while changeIcon was never found, as when only pinned items have been bound.
     * The animator is built once and reused: 3600 degrees over 10 seconds with a linear
     * interpolator is a steady 360 degrees per second, repeated until cancelled.
     */
    private void toggleRotation(boolean start) {
        if (null == changeIcon) {
            return;
        }


        if (rotateAnimator == null) {
            rotateAnimator = AnimationUtils.rotate(changeIcon, 3600f);
            rotateAnimator.setRepeatCount(ObjectAnimator.INFINITE);
            rotateAnimator.setInterpolator(new LinearInterpolator());
            rotateAnimator.setDuration(10 * 1000L);
        }
        if (start) {
            rotateAnimator.start();
        } else {
            rotateAnimator.cancel();
        }
    }

    @Override
    public void refresh() {
        super.refresh();
        toggleRotation(false);
    }

    /**
     * Click handler that does nothing. It is used so the group header consumes taps.
     */
    private static void noop(View view) {

    }
}
