package com.common.base.view.widget.business;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.common.base.R;
import com.common.base.app.SessionStore;
import com.common.base.model.unifiedModel.UnifiedVideo;
import com.common.base.util.HtmlUtils;
import com.common.base.util.StringFormatUtils;
import com.common.base.util.TextViewUtils;
import com.common.base.view.widget.ScaleImageView;
import com.galbetra.android.lib.util.DateUtil;

public class BaseVideoShowView extends FrameLayout {
    ScaleImageView coverView;
    TextView durationView;
    FrameLayout coverContainer;

    TextView titleView;
    TextView statusView;

    TextView createTimeView;
    TextView watchTimesView;
    TextView voteCountView;

    TextView ownerNameView;
    TextView ownerTypeView;
    TextView ownerHospitalView;

    RelativeLayout haveLayout;
    TextView liveTimeView;
    TextView liveStatusView;
    TextView liveWatchTimesView;
    RelativeLayout liveLayout;
    RelativeLayout contentLayout;
    TextView liveOnlineCountView;

    private OnMyClickListener clickListener;

    public void setOnMyClickListener(OnMyClickListener listener) {
        clickListener = listener;
    }

    public BaseVideoShowView(Context context) {
        this(context, null);
    }

    public BaseVideoShowView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseVideoShowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.common_item_base_video_show, this);

        coverView = view.findViewById(R.id.iv_video_cover);
        durationView = view.findViewById(R.id.tv_video_duration);
        coverContainer = view.findViewById(R.id.fl_video_bg);

        titleView = view.findViewById(R.id.tv_title);
        statusView = view.findViewById(R.id.tv_status);

        createTimeView = view.findViewById(R.id.tv_video_create_time);
        watchTimesView = view.findViewById(R.id.tv_video_watch_times);
        voteCountView = view.findViewById(R.id.tv_video_vote_count);

        ownerNameView = view.findViewById(R.id.tv_video_owner_name);
        ownerTypeView = view.findViewById(R.id.tv_video_owner_type);
        ownerHospitalView = view.findViewById(R.id.tv_video_owner_hospital);

        haveLayout = view.findViewById(R.id.rl_video_have);
        liveTimeView = view.findViewById(R.id.tv_live_time);
        liveStatusView = view.findViewById(R.id.tv_live_status);
        liveWatchTimesView = view.findViewById(R.id.tv_live_watch_times);
        liveLayout = view.findViewById(R.id.rl_live_have);
        liveOnlineCountView = view.findViewById(R.id.tv_live_online_count);
        contentLayout = view.findViewById(R.id.rl_content);

    }

    public void setView(UnifiedVideo video) {
        if (video == null) {
            return;
        }
        String type = video.type;
        if ("liveVideo".equals(type)) {
            durationView.setVisibility(View.GONE);
            liveLayout.setVisibility(View.GONE);
            haveLayout.setVisibility(View.GONE);
            contentLayout.setOnClickListener(v -> notifyLiveClick(video, v));
            String liveStatus = video.liveStatus;
            updateLiveState(liveStatus, video.startTime, video.endTime, video.liveWatchTimes);
        } else {
            durationView.setVisibility(View.VISIBLE);
            liveLayout.setVisibility(View.GONE);
            haveLayout.setVisibility(View.GONE);
            if ("teachVideo".equals(type)) {
                contentLayout.setOnClickListener(v -> notifyTeachClick(video, v));
            } else {
                contentLayout.setOnClickListener(null);
                contentLayout.setClickable(false);
            }
            TextViewUtils.setTextOrHide(liveWatchTimesView, video.liveWatchTimes);
            TextViewUtils.setTextOrHide(liveOnlineCountView, video.liveWatchTimes);
        }
        // 图片
        coverView.loadImage(video.videoBg, true);

        // 标题
        if (!StringFormatUtils.isEmptyOrNull(video.titleHighLight)) {
            titleView.setText(HtmlUtils.fromHtml(video.titleHighLight));
        } else {
            TextViewUtils.setTextOrEmpty(titleView, video.title);
        }

        // 时间
        TextViewUtils.setTextOrHide(createTimeView, DateUtil.format(video.createTime, DateUtil.DATE_PATTERN));

        // 观看次数
        TextViewUtils.setTextOrHide(watchTimesView, video.watchTimes);

        // 点赞数
        TextViewUtils.setTextOrHide(voteCountView, video.voteCount);

        // 视频时长
        TextViewUtils.setTextOrEmpty(durationView, DateUtil.formatDuration((long) video.videoDuration));

        TextViewUtils.setTextOrHide(ownerTypeView, video.ownerType);

        if (!StringFormatUtils.isEmptyOrNull(video.ownerNameHighLight)) {
            ownerNameView.setText(Html.fromHtml(video.ownerNameHighLight));
        } else {
            TextViewUtils.setTextOrHide(ownerNameView, video.ownerName);
        }

        TextViewUtils.setTextOrHide(ownerHospitalView, video.ownerHospital);

        // 添加状态判断
        if (video.isMyVideo) {
            switch (video.videoStatus) {
                case "CREATED":
                    statusView.setText(R.string.review_in);
                    watchTimesView.setVisibility(View.GONE);
                    break;
                case "REJECTED":
                    statusView.setText(R.string.un_through);
                    watchTimesView.setVisibility(View.GONE);
                    break;
                default:
                    statusView.setText("");
                    watchTimesView.setVisibility(View.VISIBLE);
            }
        } else {
            statusView.setText("");
            watchTimesView.setVisibility(View.VISIBLE);
        }

        // 具体控制显示那部分内容
        if (!video.showVoteCount) {
            voteCountView.setVisibility(View.GONE);
        }
        if (!video.showWatchTimes) {
            watchTimesView.setVisibility(View.GONE);
        }
        if (!video.showLiveWatchTimes) {
            liveOnlineCountView.setVisibility(View.GONE);
            liveWatchTimesView.setVisibility(View.GONE);
        }
        if (!video.showLiveTime) {
            liveTimeView.setVisibility(View.GONE);
        }
        if (!video.showVideoTime) {
            createTimeView.setVisibility(View.GONE);
        }

        // 相册数量
        if (video.isAlbum) {
            durationView.setVisibility(View.VISIBLE);
            durationView.setText(String.format(getResources().getString(R.string.video_count), video.albumCount + ""));
        }
    }

    private void notifyLiveClick(UnifiedVideo video, View v) {
        if (clickListener != null) {
            clickListener.onClick(v, video);
        }
    }

    private void notifyTeachClick(UnifiedVideo video, View v) {
        if (clickListener != null) {
            clickListener.onClick(v, video);
        }
    }

    private void updateLiveState(String status, String startTimeString, String endTimeString, Long watchTimes) {
        String time = buildTimeRange(startTimeString, endTimeString);
        String statusString = "";
        int backgroundRes = 0;
        liveWatchTimesView.setVisibility(View.GONE);
        liveOnlineCountView.setVisibility(View.GONE);
        // 状态：预发布待观看，创建完待观看
        if (TextUtils.equals("ONLINE", status) || TextUtils.equals("CREATED", status)) {
            statusString = SessionStore.getInstance().getString(R.string.common_advance);
            TextViewUtils.setTextOrHide(liveTimeView, time);
            backgroundRes = R.drawable.common_shape_radius_2_27ad9a;
        }
        // 状态：进入直播间：暂停和开始
        else if (TextUtils.equals("STARTED", status) || TextUtils.equals("PAUSED", status)) {
            liveOnlineCountView.setVisibility(View.VISIBLE);
            statusString = SessionStore.getInstance().getString(R.string.common_on_live);
            TextViewUtils.setTextOrHide(liveOnlineCountView, watchTimes);
            TextViewUtils.setTextOrHide(liveTimeView, time);
            backgroundRes = R.drawable.common_shape_radius_2_orange_f29054;
        }
        // 状态：直播已结束
        else if (TextUtils.equals("ENDED", status)) {
            liveOnlineCountView.setVisibility(View.VISIBLE);
            TextViewUtils.setTextOrHide(liveOnlineCountView, watchTimes);
            statusString = SessionStore.getInstance().getString(R.string.common_over);
            backgroundRes = R.drawable.common_shape_radius_2_999999;
        }
        // 状态：回顾
        else if (TextUtils.equals("ARCHIVED", status)) {
            statusString = SessionStore.getInstance().getString(R.string.common_review);
            liveWatchTimesView.setVisibility(View.VISIBLE);
            TextViewUtils.setTextOrHide(liveWatchTimesView, watchTimes);
            backgroundRes = R.drawable.common_shape_radius_2_999999;
        } else {
            statusString = SessionStore.getInstance().getString(R.string.common_un_know_status);
            backgroundRes = R.drawable.common_shape_radius_2_999999;
        }
        liveStatusView.setText(statusString);
        liveStatusView.setBackgroundResource(backgroundRes);
    }

    private String buildTimeRange(String startTimeString, String endTimeString) {
        StringBuilder builder = new StringBuilder();

        String startTime = DateUtil.format(startTimeString, DateUtil.DATE_TIME_PATTERN);
        if (!StringFormatUtils.isEmptyOrNull(startTime)) {
            builder.append(startTime);
            builder.append(SessionStore.getInstance().getString(R.string.common_to));
        }

        String endTime = DateUtil.format(endTimeString, DateUtil.TIME_PATTERN);
        if (!StringFormatUtils.isEmptyOrNull(endTime)) {
            builder.append(endTime);
        }

        return builder.toString();
    }

    public void hideLiveLayout() {
        liveLayout.setVisibility(GONE);
    }

    public interface OnMyClickListener {
        void onClick(View v, Object data);
    }
}
