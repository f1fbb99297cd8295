/*
 * Shows a video or live item on the home feed as a title plus a cover, in a big layout, a small
 * layout, or without a cover. setUiStatus picks the mode and points the current cover, duration
 * and status fields at that mode's views. bindData then fills only those current views from a
 * VideoLiveData, so setUiStatus must be called before bindData for the cover and duration to be
 * drawn. Only the big layout has a status icon view.
 */
package com.lorvario.dcloudnx.widget.home;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.common.base.app.SessionStore;
import com.common.base.util.ImageLoader2;
import com.common.base.util.TextViewUtils;
import com.common.base.view.ViewUtils;
import com.common.base.view.widget.RoundAngleImageView;
import com.lorvario.dcloudnx.R;
import com.galbetra.android.lib.util.DateUtil;

public class HomeContentVideoAndLiveView extends FrameLayout {

    private View bigContainer;
    private RoundAngleImageView bigCover;
    private TextView bigDuration;
    private ImageView bigStatus;
    private View smallContainer;
    private RoundAngleImageView smallCover;
    private TextView smallDuration;
    private TextView titleView;

    //当前展示模式的元素
    private RoundAngleImageView currentCover;
    private TextView currentDuration;
    private ImageView currentStatus;

    public HomeContentVideoAndLiveView(Context context) {
        this(context, null);
    }

    public HomeContentVideoAndLiveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.home_content_video_live_view, this, true);
        bigContainer = findViewById(R.id.cl_image_big_mode);
        bigCover = findViewById(R.id.rai_video);
        bigDuration = findViewById(R.id.tv_duration);
        bigStatus = findViewById(R.id.tv_status_big);
        smallContainer = findViewById(R.id.cl_image_small_mode);
        smallCover = findViewById(R.id.iv_content_small_mode);
        smallDuration = findViewById(R.id.tv_duration_small_mode);
        titleView = findViewById(R.id.tv_title);
    }

    /**
     * Only BIG_MODE assigns currentStatus. HIDDEN_MODE hides both containers but leaves the
     * current fields as they were, and an unknown value changes nothing.
     */
    public void setUiStatus(int status) {
        switch (status) {
            case UiMode.BIG_MODE:
                ViewUtils.switchVisible(smallContainer, bigContainer);
                currentCover = bigCover;
                currentDuration = bigDuration;
                currentStatus = bigStatus;
                break;
            case UiMode.SMALL_MODE:
                ViewUtils.switchVisible(bigContainer, smallContainer);
                currentCover = smallCover;
                currentDuration = smallDuration;
                break;
            case UiMode.HIDDEN_MODE:
                bigContainer.setVisibility(GONE);
                smallContainer.setVisibility(GONE);
                break;
            default:
                break;
        }
    }

    /**
     * 数据绑定
     */
    public void bindData(VideoLiveData info) {
        // info must not be null, since its fields are read directly. The cover is loaded only
        // after a mode has set currentCover.
        if (currentCover != null) {
            ImageLoader2.loadOriginal(getContext(), info.coverUrl, currentCover);
        }
        TextViewUtils.setTextOrEmpty(titleView, info.title);
        // With a status icon, the status view gets info.statusIconRes as its background and no
        // duration text is written.
        if (info.hasStatusIcon) {
            // 大模式中的状态图标
            ViewUtils.switchVisible(currentDuration, currentStatus);
            if (currentStatus != null) {
                currentStatus.setBackgroundResource(info.statusIconRes);
            }
        } else {
            // Without a status icon, showCount chooses between the view count, formatted into the
            // video_count string, and the duration. The duration is cast to long before
            // formatting, so a fraction is dropped: 125.9 seconds is passed as 125.
            ViewUtils.switchVisible(currentStatus, currentDuration);
            // 显示观看次数或时长
            if(info.showCount){
                if(currentDuration != null){
                    TextViewUtils.setTextOrEmpty(currentDuration, String.format(SessionStore.getInstance().getString(R.string.video_count), info.viewCount));
                }
            }else{
                if (currentDuration != null) {
                    TextViewUtils.setTextOrEmpty(currentDuration, DateUtil.formatDuration((long) info.durationSeconds));
                }
            }
        }
    }

    public interface UiMode {
        /**
         * 大图模式
         */
        int BIG_MODE = 1;
        /**
         * 显示小图
         */
        int SMALL_MODE = 2;
        /**
         * 隐藏图片
         */
        int HIDDEN_MODE = 3;
    }

    /**
     * Plain holder that the caller fills before bindData; hasStatusIcon decides whether
     * statusIconRes or the count and duration fields are used.
     */
    public static class VideoLiveData {
        public String title;
        public String coverUrl;
        /**
         * 视频时长
         */
        public double durationSeconds;
        /**
         * 视频直播状态，直接使用图片显示
         */
        public int statusIconRes;
        /**
         * 是否显示状态图标
         */
        public boolean hasStatusIcon;
        /**
         * 是否使用次数统计
         */
        public boolean showCount;
        /**
         * 次数
         */
        public int viewCount;

        public String subtitle;
    }
}
