package com.common.base.view.widget.business;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.common.base.R;
import com.common.base.app.SessionStore;
import com.common.base.model.medicalScience.Live;
import com.common.base.util.TextViewUtils;
import com.common.base.view.widget.ScaleImageView;
import com.galbetra.android.lib.util.DateUtil;

public class BaseLiveShowView extends FrameLayout {
    private FrameLayout coverContainer;
    private ScaleImageView coverView;
    private TextView statusView;
    private TextView watchView;
    private View blankView;
    private TextView titleView;
    private TextView timeView;

    public BaseLiveShowView(Context context) {
        this(context, null);
    }

    public BaseLiveShowView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseLiveShowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.common_item_base_live_show, this);

        coverView = (ScaleImageView) view.findViewById(R.id.riv_live_bg);
        statusView = view.findViewById(R.id.tv_live_status);
        watchView = view.findViewById(R.id.tv_live_watch);

        coverContainer = view.findViewById(R.id.fl_live_bg);
        blankView = view.findViewById(R.id.v_blank);

        titleView = view.findViewById(R.id.tv_live_title);
        timeView = view.findViewById(R.id.tv_live_time);
    }

    public void setView(Live live) {
        coverView.loadImageDefault(live.bigImgUrl);
        TextViewUtils.setTextOrEmpty(titleView, live.title);

        String formatTimeRange = formatTimeRange(live.startTime, live.endTime);
        TextViewUtils.setTextOrEmpty(timeView, formatTimeRange);

        StatusInfo info = buildStatus(live.status, live.watchTimes);
        statusView.setBackgroundResource(info.backgroundRes);
        statusView.setText(info.text);

        watchView.setVisibility(info.visibility);
        if (info.visibility == View.VISIBLE) {
            TextViewUtils.setTextOrEmpty(watchView, info.watchText);
        }
    }

    protected StatusInfo buildStatus(String status, Long watchTimes) {
        String text = "";
        String watchText = "";
        int backgroundRes = R.drawable.common_shape_radius_2_999999;
        int visibility = View.GONE;

        String watchTimesText = "";
        if (watchTimes != null) {
            watchTimesText = watchTimes + "";
        }

        // 状态：预发布待观看，创建完待观看
        if (TextUtils.equals("ONLINE", status) || TextUtils.equals("CREATED", status)) {
            backgroundRes = R.drawable.common_shape_radius_2_27ad9a;
            text = SessionStore.getInstance().getString(R.string.common_advance);

            watchText = "";
            visibility = View.GONE;
        }
        // 状态：进入直播间：暂停和开始
        else if (TextUtils.equals("STARTED", status) || TextUtils.equals("PAUSED", status)) {
            backgroundRes = R.drawable.common_shape_radius_2_orange_f29054;
            text = SessionStore.getInstance().getString(R.string.common_on_live);

            watchText = SessionStore.getInstance().getString(R.string.common_people_online) + watchTimesText;
            visibility = View.VISIBLE;
        }
        // 状态：直播已结束
        else if (TextUtils.equals("ENDED", status)) {
            text = SessionStore.getInstance().getString(R.string.common_over);
            watchText = SessionStore.getInstance().getString(R.string.common_people_see) + watchTimesText;
            visibility = View.VISIBLE;
        }
        // 状态：回顾
        else if (TextUtils.equals("ARCHIVED", status)) {
            text = SessionStore.getInstance().getString(R.string.common_review);
            watchText = SessionStore.getInstance().getString(R.string.common_playback) + watchTimesText;
            visibility = View.VISIBLE;
        }

        return new StatusInfo(text, backgroundRes, visibility, watchText);
    }

    protected String formatTimeRange(String startTimeString, String endTimeString) {
        String startTime = DateUtil.formatDateTime(startTimeString);
        String endTime = "";
        // 同一天的结束时间，不显示完整时间
        if (DateUtil.isSameDay(DateUtil.parseDate(startTimeString), DateUtil.parseDate(endTimeString))) {
            endTime = DateUtil.format(endTimeString, DateUtil.TIME_PATTERN);
        } else {
            endTime = DateUtil.formatDateTime(endTimeString);
        }
        return startTime + SessionStore.getInstance().getString(R.string.common_to) + endTime;
    }

    /**
     * 状态相关
     */
    public class StatusInfo {
        public String text;
        public int backgroundRes;
        public int visibility;
        public String watchText;

        public StatusInfo(String text, int backgroundRes, int visibility, String watchText) {
            this.text = text;
            this.backgroundRes = backgroundRes;
            this.visibility = visibility;
            this.watchText = watchText;
        }
    }
}
