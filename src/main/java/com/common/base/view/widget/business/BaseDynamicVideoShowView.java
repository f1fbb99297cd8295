/*
 * Shows a video post in one of two forms, chosen by which setView overload is called: a
 * followed-user dynamic (AttentionDynamicModel) or a treatment-center dynamic
 * (TreatmentCenterDynamic). Both fill the avatar, name, title tags, cover, duration, title and
 * time. The first wires taps on the video area and the avatar to the VideoItemClickListener. The
 * second builds a coloured title, sizes the cover to 9/16 of the available width, and shows
 * counters according to the TreatmentCenterConfig, so setCenterConfig has to be called before it
 * for any counter to appear.
 */
package com.common.base.view.widget.business;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.common.base.R;
import com.common.base.app.SessionStore;
import com.common.base.model.TreatmentCenterDynamic;
import com.common.base.model.treatmentCenter.TreatmentCenterConfig;
import com.common.base.model.user.AttentionDynamicModel;
import com.common.base.util.StringFormatUtils;
import com.common.base.util.ImageLoader2;
import com.common.base.util.TextViewUtils;
import com.common.base.view.widget.RatioImageView;
import com.galbetra.android.lib.util.DateUtil;
import com.galbetra.android.lib.util.DensityUtil;
import com.galbetra.android.lib.util.ScreenUtils;

/**
 * 显示视频动态的item
 */
public class BaseDynamicVideoShowView extends FrameLayout {
    ImageView headImgView;
    TextView userNameView;
    TextView userTypeView;
    RatioImageView coverView;
    FrameLayout videoBgLayout;
    TextView durationView;
    TextView titleView;
    TextView timeView;
    TextView visitCountView;
    TextView likeCountView;
    TextView commentCountView;
    RelativeLayout videoLayout;
    LinearLayout durationLayout;

    /**
     * Set by setCenterConfig; while it is null, all three center counters stay hidden.
     */
    private TreatmentCenterConfig centerConfig;
    /**
     * Holds the screen width minus 30dp, not a height; it is measured on the first center bind,
     * reused afterwards, and the cover height is derived from it.
     */
    private int coverHeight;
    /**
     * Optional receiver for video and avatar taps; null until setOnMyClickListener is called.
     */
    private VideoItemClickListener clickListener;

    public void setOnMyClickListener(VideoItemClickListener listener){
        clickListener = listener;
    }

    public BaseDynamicVideoShowView(@NonNull Context context) {
        this(context, null);
    }

    public BaseDynamicVideoShowView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseDynamicVideoShowView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.common_item_base_dynamic_video_show, this);
        headImgView = view.findViewById(R.id.iv_head_img);
        userNameView = view.findViewById(R.id.tv_user_name);
        userTypeView = view.findViewById(R.id.tv_user_type);
        coverView = view.findViewById(R.id.riv_video_cover);
        videoBgLayout = view.findViewById(R.id.fl_video_bg);
        durationView = view.findViewById(R.id.tv_video_duration);
        titleView = view.findViewById(R.id.tv_title);
        timeView = view.findViewById(R.id.tv_time);
        visitCountView = view.findViewById(R.id.tv_visit_count);
        likeCountView = view.findViewById(R.id.tv_like_count);
        commentCountView = view.findViewById(R.id.tv_comment_count);
        videoLayout = view.findViewById(R.id.rl_video);
        durationLayout = view.findViewById(R.id.ll_duration);
    }

    /**
     * @param dynamic
     */
    public void setView(AttentionDynamicModel dynamic) {
        // dynamic must be non-null; videoSummary may be null and is handled below.
        AttentionDynamicModel.VideoSummaryBean videoSummary = dynamic.videoSummary;
        durationLayout.setVisibility(VISIBLE);
        TextViewUtils.setTextOrEmpty(userNameView, dynamic.userName);
        TextViewUtils.applyDoctorTitle(getContext(), userTypeView, dynamic.tags);
        TextViewUtils.setTextOrHide(timeView, DateUtil.formatCreateTime(dynamic.createTime));
        TextViewUtils.setTextOrHide(visitCountView, dynamic.visitCount);
        TextViewUtils.setTextOrHide(likeCountView, dynamic.voteCount);
        // Comment counts are hidden for followed-user dynamics.
        commentCountView.setVisibility(GONE);

        ImageLoader2.loadAvatarByGender(getContext(), dynamic.userImg, headImgView);
        if (videoSummary != null) {
            ImageLoader2.load(getContext(), videoSummary.img, coverView);
            // The duration is cast to long before formatting, so any fractional part is dropped.
            TextViewUtils.setTextOrEmpty(durationView, DateUtil.formatDuration((long) videoSummary.duration));
            TextViewUtils.setTextOrEmpty(titleView, videoSummary.name);
            // Listeners are set on each bind and capture this dynamic, so a tap reports the item
            // most recently bound.
            videoLayout.setOnClickListener(v ->{
                onVideoClick(dynamic,v);
            });
            //头像点击
            headImgView.setOnClickListener(v -> {
                onHeadImageClick(dynamic, v);
            });
        } else {
            // Without a summary, the cover and texts are cleared, so nothing from an earlier bind
            // stays on screen.
            coverView.setImageDrawable(null);
            durationView.setText("");
            titleView.setText("");
            // setClickable(false) must come after setOnClickListener(null), because
            // View.setOnClickListener makes a view clickable even when it is given null.
            videoLayout.setOnClickListener(null);
            videoLayout.setClickable(false);
            headImgView.setOnClickListener(null);
            headImgView.setClickable(false);
        }
    }

    private void onVideoClick(AttentionDynamicModel dynamic, View v) {
        if(clickListener != null){
            // The receiver tells the two tap areas apart by the view argument: videoLayout here,
            // headImgView below.
            clickListener.onItemClick(videoLayout, dynamic);
        }
    }

    private void onHeadImageClick(AttentionDynamicModel dynamic, View v) {
        if(clickListener != null){
            clickListener.onItemClick(headImgView, dynamic);
        }
    }

    /**
     * 显示诊疗中心的视频动态
     *
     * @param dynamic
     */
    public void setView(TreatmentCenterDynamic dynamic) {
        ImageLoader2.loadAvatarByGender(getContext(), dynamic.getHeadImg(), headImgView);
        TextViewUtils.setTextOrEmpty(userNameView, dynamic.getCreateName());
        TextViewUtils.applyDoctorTitle(getContext(), userTypeView, dynamic.getTags());

        SpannableStringBuilder builder = new SpannableStringBuilder();
        // A null name becomes one space so the span below still covers one character.
        String name = dynamic.getVideoName()==null?" ":dynamic.getVideoName();
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#20817c"));
        String tvContent = SessionStore.getInstance().getString(R.string.common_uploaded);
        builder.append(tvContent);
        builder.append(name);
        // The colour span covers exactly the name: with a prefix of length 3 and the name "Demo",
        // it spans 3 to 7, and EXCLUSIVE_EXCLUSIVE keeps the suffix appended next uncoloured.
        builder.setSpan(foregroundColorSpan,tvContent.length(),tvContent.length()+name.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.append(SessionStore.getInstance().getString(R.string.of_video));
        titleView.setText(builder);
        String coverImg = dynamic.getVideoImg();
        ImageLoader2.load(getContext(), coverImg, coverView);

        ViewGroup.LayoutParams params = coverView.getLayoutParams();
        durationLayout.setVisibility(VISIBLE);
        // A null or empty duration leaves the duration text as it was. A non-numeric one makes
        // Double.parseDouble throw NumberFormatException. A value of "125.9" is truncated to 125
        // before formatting.
        if (!StringFormatUtils.isEmptyOrNull(dynamic.getVideoDuration())) {
            TextViewUtils.setTextOrEmpty(durationView, DateUtil.formatDuration((long) Double.parseDouble(dynamic.getVideoDuration())));
        }
        //封面高度按宽度的9/16计算
        if (coverHeight == 0) {
            // Example: on a 1080px-wide screen at density 3, 30dp is 90px, giving 1080 − 90 = 990.
            coverHeight = ScreenUtils.getScreenWidth(getContext()) - DensityUtil.dip2px(getContext(), 30.0F);
        }
        // Integer maths, multiplying before dividing: 990 × 9 / 16 = 8910 / 16, which truncates to
        // 556.
        params.height = (coverHeight * 9) / 16;
        coverView.setLayoutParams(params);

        // The create time is formatted as "yyyy-MM-dd HH:mm".
        TextViewUtils.setTextOrHide(timeView, DateUtil.formatDate(dynamic.getCreateTime(), "yyyy-MM-dd HH:mm"));
        // Each counter is shown only when a config is set and its flag is true; otherwise it is
        // set to GONE.
        if (isVisitCountShown()) {
            visitCountView.setVisibility(VISIBLE);
            TextViewUtils.setTextOrEmpty(visitCountView, Long.valueOf(dynamic.getVisitCount()));
        } else {
            visitCountView.setVisibility(GONE);
        }
        if (isLikeCountShown()) {
            likeCountView.setVisibility(VISIBLE);
            TextViewUtils.setTextOrEmpty(likeCountView, Long.valueOf(dynamic.getVoteCount()));
        } else {
            likeCountView.setVisibility(GONE);
        }
        if (isCommentCountShown()) {
            commentCountView.setVisibility(VISIBLE);
            TextViewUtils.setTextOrEmpty(commentCountView, Long.valueOf(dynamic.getCommentCount()));
        } else {
            commentCountView.setVisibility(GONE);
        }
    }

    public void setCenterConfig(TreatmentCenterConfig centerConfig) {
        this.centerConfig = centerConfig;
    }

    private boolean isVisitCountShown() {
        return centerConfig != null && centerConfig.showVisitCount;
    }

    private boolean isLikeCountShown() {
        return centerConfig != null && centerConfig.showLikeCount;
    }

    private boolean isCommentCountShown() {
        return centerConfig != null && centerConfig.showCommentCount;
    }

    /**
     * onItemClick gets the tapped area (videoLayout or headImgView) and the bound
     * AttentionDynamicModel as an Object.
     */
    public interface VideoItemClickListener{
        void onItemClick(View view,Object model);
    }
}
