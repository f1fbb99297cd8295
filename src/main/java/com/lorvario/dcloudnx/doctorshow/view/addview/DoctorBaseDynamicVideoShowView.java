/*
 * Shows one video entry in a feed card, filled from either of two models. The
 * AttentionDynamicModel setView fills the cover, title, duration and counts straight from the
 * model and routes card taps to onVideoClickListener. The TreatmentCenterDynamic setView builds a
 * colored title, sizes the cover to 16:9 of the screen width and shows each count only when
 * centerConfig allows it. setCenterConfig has to run before that second setView, or all three
 * counts hide.
 */
package com.lorvario.dcloudnx.doctorshow.view.addview;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.common.base.app.SessionStore;
import com.common.base.model.TreatmentCenterDynamic;
import com.common.base.model.treatmentCenter.TreatmentCenterConfig;
import com.common.base.model.user.AttentionDynamicModel;
import com.common.base.util.ImageLoader2;
import com.common.base.util.StringFormatUtils;
import com.common.base.util.TextViewUtils;
import com.common.base.view.widget.RatioImageView;
import com.lorvario.dcloudnx.doctorshow.R;
import com.galbetra.android.lib.util.DateUtil;
import com.galbetra.android.lib.util.DensityUtil;
import com.galbetra.android.lib.util.ScreenUtils;

public class DoctorBaseDynamicVideoShowView extends FrameLayout {

    RatioImageView coverView;
    FrameLayout coverBgLayout;
    TextView durationView;
    TextView titleView;
    TextView timeView;
    TextView visitCountView;
    TextView likeCountView;
    TextView commentCountView;
    RelativeLayout videoLayout;
    LinearLayout durationLayout;

    /**
     * Cover width in pixels, computed on the first TreatmentCenterDynamic bind and reused after;
     * zero means not yet computed.
     */
    private int cachedWidth;

    public DoctorBaseDynamicVideoShowView(Context context) {
        this(context, null);
    }

    public DoctorBaseDynamicVideoShowView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DoctorBaseDynamicVideoShowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.doctor_show_item_base_dynamic_video_show, this);
        coverView = rootView.findViewById(R.id.riv_video_cover);
        coverBgLayout = rootView.findViewById(R.id.fl_video_bg);

        durationView = rootView.findViewById(R.id.tv_video_duration);
        titleView = rootView.findViewById(R.id.tv_title);
        timeView = rootView.findViewById(R.id.tv_time);
        visitCountView = rootView.findViewById(R.id.tv_visit_count);
        likeCountView = rootView.findViewById(R.id.tv_like_count);
        commentCountView = rootView.findViewById(R.id.tv_comment_count);
        videoLayout = rootView.findViewById(R.id.rl_video);
        durationLayout = rootView.findViewById(R.id.ll_duration);

    }

    /**
     * The comment count is always hidden here. Without a video summary, the cover, title, duration
     * and click handler are cleared.
     */
    public void setView(AttentionDynamicModel data) {
        AttentionDynamicModel.VideoSummaryBean summary = data.videoSummary;
        durationLayout.setVisibility(VISIBLE);
        // Time, visit and vote values go through setTextOrHide, which decides those views'
        // visibility itself.
        TextViewUtils.setTextOrHide(timeView, DateUtil.formatTime(data.createTime));
        TextViewUtils.setTextOrHide(visitCountView, data.visitCount);
        TextViewUtils.setTextOrHide(likeCountView, data.voteCount);
        commentCountView.setVisibility(GONE);

        if (summary != null) {
            ImageLoader2.load(getContext(), summary.img, coverView);
            TextViewUtils.setTextOrEmpty(durationView, DateUtil.formatDuration((long) summary.duration));
            TextViewUtils.setTextOrEmpty(titleView, summary.name);
            // The lambda captures this call's data, so a reused view reports the most recently
            // bound item.
            videoLayout.setOnClickListener(v -> {
                onVideoClick(data, v);
            });
        } else {
            videoLayout.setOnClickListener(null);
            // setOnClickListener marks a view clickable even when given null, so clickable is
            // turned off afterwards.
            videoLayout.setClickable(false);
            coverView.setImageDrawable(null);
            durationView.setText("");
            titleView.setText("");
        }
    }

    private void onVideoClick(AttentionDynamicModel data, View v) {
        if (onVideoClickListener != null) {
            // Passes videoLayout rather than the tapped view argument, together with the bound
            // model.
            onVideoClickListener.onClick(videoLayout, data);
        }
    }

    //点击事件
    private DoctorBaseDynamicVideoShowView.OnVideoClickListener onVideoClickListener;


    //设置点击事件
    public void setOnMyClickListener(OnVideoClickListener listener) {
        this.onVideoClickListener = listener;
    }

    //点击事件回调
    public interface OnVideoClickListener {
        //点击事件
        void onClick(View view, Object data);

    }

    public void setView(TreatmentCenterDynamic data) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        String videoName;
        // A null name becomes a single space, so the color span below covers one character instead
        // of none.
        if (data.getVideoName() == null) {
            videoName = " ";
        } else {
            videoName = data.getVideoName();
        }
        ForegroundColorSpan buttonColor = new ForegroundColorSpan(Color.parseColor("#20817c"));
        String uploadString = SessionStore.getInstance().getString(R.string.common_uploaded);
        builder.append(uploadString);
        builder.append(videoName);
        // Colors only the video name, from the end of the upload prefix to the end of the name;
        // with a prefix length of 3 and a name length of 5, characters 3 through 7 are colored.
        builder.setSpan(buttonColor, uploadString.length(), uploadString.length() + videoName.length(), SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.append(SessionStore.getInstance().getString(R.string.of_video));
        titleView.setText(builder);
        String videoImg = data.getVideoImg();
        ImageLoader2.load(getContext(), videoImg, coverView);

        //调整封面大小
        ViewGroup.LayoutParams params = coverView.getLayoutParams();
        durationLayout.setVisibility(VISIBLE);
        // The duration string is parsed as a double and truncated to long before formatting; a
        // null or empty value leaves the previous text in place.
        if (!StringFormatUtils.isEmptyOrNull(data.getVideoDuration())) {
            TextViewUtils.setTextOrEmpty(durationView, DateUtil.formatDuration((long) Double.parseDouble(data.getVideoDuration())));
        }
        if (cachedWidth == 0) {
            // Screen width minus 30dp; for example a 1080px screen at density 3 gives 1080 - 90 =
            // 990.
            cachedWidth = ScreenUtils.getScreenWidth(getContext()) - DensityUtil.dp2px(getContext(), 30.0F);
        }
        // Integer 16:9 height: 990 * 9 / 16 = 556, with the fraction of 556.875 dropped.
        params.height = cachedWidth * 9 / 16;
        coverView.setLayoutParams(params);


        //时间
        TextViewUtils.setTextOrHide(timeView, DateUtil.formatDate(data.getCreateTime(), "yyyy-MM-dd HH:mm"));
        //根据配置显示数量
        if (isVisitCountShown()) {
            visitCountView.setVisibility(VISIBLE);
            TextViewUtils.setTextOrEmpty(visitCountView, Long.valueOf(data.getVisitCount()));
        } else {
            visitCountView.setVisibility(GONE);
        }

        if (isLikeCountShown()) {
            likeCountView.setVisibility(VISIBLE);
            TextViewUtils.setTextOrEmpty(likeCountView, Long.valueOf(data.getVoteCount()));
        } else {
            likeCountView.setVisibility(GONE);
        }

        if (isCommentCountShown()) {
            commentCountView.setVisibility(VISIBLE);
            TextViewUtils.setTextOrEmpty(commentCountView, Long.valueOf(data.getCommentCount()));
        } else {
            commentCountView.setVisibility(GONE);
        }
    }

    //视图配置类
    private TreatmentCenterConfig centerConfig;

    //配置类
    public void setCenterConfig(TreatmentCenterConfig config) {
        this.centerConfig = config;
    }

    //是否显示访问数量
    private boolean isVisitCountShown() {
        return centerConfig != null && centerConfig.showVisitCount;
    }

    //是否显示点赞数量
    private boolean isLikeCountShown() {
        return centerConfig != null && centerConfig.showLikeCount;
    }

    //是否显示评论数量
    private boolean isCommentCountShown() {
        return centerConfig != null && centerConfig.showCommentCount;
    }
}
