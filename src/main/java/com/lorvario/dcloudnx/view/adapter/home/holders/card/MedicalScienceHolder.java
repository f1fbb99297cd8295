/*
 * Binds a video item to a card with a tagged title, cover, play count, approve count, date,
 * duration and a "more" popup. bindData chooses the top or non-top look from content.top, then
 * sets texts, config-driven visibility and click handlers again on every bind. The operation area
 * triggers praise, which sends one vote for a logged-in user and updates the shown count and
 * approve colour itself. The popup built in bindData reports the card position to dislikeListener
 * and then dismisses.
 */
package com.lorvario.dcloudnx.view.adapter.home.holders.card;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.common.base.app.SessionStore;
import com.common.base.model.HomeConfig;
import com.common.base.model.HomeContentBean;
import com.common.base.model.cases.PraiseBody;
import com.common.base.net.RetrofitManager;
import com.common.base.util.DownloadUtils;
import com.common.base.util.ImageLoader2;
import com.common.base.util.StringFormatUtils;
import com.common.base.util.TextViewUtils;
import com.common.base.util.callback.ValueCallback2;
import com.common.base.view.widget.RoundAngleImageView;
import com.common.base.view.widget.tags.TagText;
import com.lorvario.dcloudnx.R;
import com.lorvario.dcloudnx.view.adapter.home.HomeCardBase;
import com.lorvario.dcloudnx.view.adapter.home.HomeContentAdapter.DislikeListener;
import com.lorvario.router.navigation.RouterHelper;
import com.lorvario.router.navigation.WebNavigator;
import com.galbetra.android.lib.util.DateUtil;
import com.galbetra.android.lib.util.ScreenUtils;
import com.galbetra.android.lib.util.ToastUtils;
import com.gavin.com.smartpopupwindow.SmartPopupWindow;

/**
 * Video card. Top items hide the image block and more-button. Other items load the cover and use
 * the more-button to open a "not interested" popup that reports this card's position to dislikeListener.
 */
public class MedicalScienceHolder extends HomeCardBase<HomeContentBean> {

    /**
     * Called with the card position from the popup without a null check, so it must be provided.
     */
    public DislikeListener dislikeListener;
    private RoundAngleImageView videoCover;
    /**
     * Set in bindData and changed by praise, so praise depends on an earlier bind.
     */
    private HomeContentBean content;
    private TagText tagText;


    public MedicalScienceHolder(Context context, ViewGroup parent, DislikeListener dislikeListener, Activity activity, HomeConfig config) {
        super(R.layout.item_medical_science, parent, context, activity);
        this.dislikeListener = dislikeListener;
    }

    @Override
    public void bindData(HomeContentBean content) {
        this.content = content;
        tagText = (TagText) findView(R.id.tag_text);
        videoCover = (RoundAngleImageView) findView(R.id.rai_video);
        // Top items hide the whole image block and the more-button; in both branches the tag text
        // ends with " >".
        if (content.top) {
            View tagLayout = LayoutInflater.from(context).inflate(R.layout.tag_layout, null);
            TextViewUtils.setTextOrEmpty((TextView) tagLayout.findViewById(R.id.tv_type), content.tag + " >");
            tagText.setTagLayout(tagLayout);
            tagText.setTop(true);
            setViewVisibility(R.id.cl_image, View.GONE);
            setViewVisibility(R.id.iv_more, View.GONE);
        } else {
            View tagLayout = LayoutInflater.from(context).inflate(R.layout.tag_layout_case_no_top, null);
            TextViewUtils.setTextOrEmpty((TextView) tagLayout.findViewById(R.id.tv_type), content.tag + " >");
            tagText.setTagLayout(tagLayout);
            setViewVisibility(R.id.cl_image, View.VISIBLE);

            setViewVisibility(R.id.iv_more, View.VISIBLE);
            // Unlike the news card, the cover loads only for non-top items that carry a video.
            if (content.video != null) {
                ImageLoader2.loadOriginal(context, content.video.img, videoCover);
            }
        }
        bindTitle();
        // Tapping the tag opens the video list through the router.
        tagText.setTagClickListener(new TagText.OnTagClickListener() {
            @Override
            public void onTagClick() {
                RouterHelper.getRouter().openVideoList(context);
            }
        });
        // A missing config leaves the visibility of the play count group, approve count and time
        // untouched.
        if (config != null) {
            setViewVisibility(R.id.group_play_count, config.viewCountOn ? View.VISIBLE : View.GONE);
            setViewVisibility(R.id.tv_approve_count, config.voteCountOn ? View.VISIBLE : View.GONE);
            setViewVisibility(R.id.tv_time, config.date ? View.VISIBLE : View.GONE);
        }

        if (content.video != null) {
            setText(R.id.tv_play_count, StringFormatUtils.formatTenThousandCount(content.video.watchTimes));
            // Zero or negative vote counts are shown as empty text.
            setText(R.id.tv_approve_count, content.video.voteCount > 0 ? StringFormatUtils.formatTenThousandCount(content.video.voteCount) : "");
            setText(R.id.tv_time, DateUtil.formatDateTime(content.video.createTime));
            setText(R.id.tv_duration, DateUtil.formatDuration(content.video.duration));

        }

        // Reset from the bound item so a recycled holder does not show another item's vote state.
        updateApproveState(content.voted);

        View popView = LayoutInflater.from(context).inflate(R.layout.tip_no_interst, null);
        // The cast means the holder's context must be an Activity, or a ClassCastException is
        // thrown.
        SmartPopupWindow popupWindow = SmartPopupWindow.Builder
                .build((Activity) context, popView)
                .setSize(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setAlpha(0.4f)
                .createPopupWindow();
        popView.setOnClickListener(v -> onNotInterested(popupWindow, v));
        findView(R.id.ll_operation).setOnClickListener(v -> onOperationClick(v));
        ((ImageView) findView(R.id.iv_more)).setOnClickListener(v -> showMorePopup(popupWindow, v));
    }

    /**
     * Reports the position last stored on this holder, then closes the popup.
     */
    private void onNotInterested(SmartPopupWindow popupWindow, View popView) {
        dislikeListener.onDislike(position);
        popupWindow.dismiss();
    }

    private void onOperationClick(View v) {
        praise();
    }

    private void showMorePopup(SmartPopupWindow popupWindow, View v) {
        // Places the popup 100 dp to the left of the anchor, converted to pixels for the current
        // screen.
        int xoff = -ScreenUtils.dpToPx(context, 100.0F);
        int yoff = 0;
        popupWindow.showAtAnchorView(v, 1, 3, xoff, yoff);
    }

    /**
     * Guests are sent to login. Otherwise, only an unvoted item with a video sends a praise, using
     * the video id as a string.
     */
    public void praise() {
        if (!SessionStore.getInstance().isLoggedIn()) {
            WebNavigator.openLoginWeb(activity, 0);

        } else if (!content.voted && content.video != null) {
            PraiseBody praiseBody = new PraiseBody("", content.resourceType, "" + content.video.id);
            DownloadUtils.subscribe(RetrofitManager.getInstance().getApiService().praise(praiseBody), new ValueCallback2<Object>() {
                // The update is local only. For example, a voteCount of 4 becomes 5 and is written
                // as "5" without the ten-thousand formatting. Setting voted to true stops repeat
                // requests.
                @Override
                public void call(Object o) {
                    ToastUtils.showSuccessToast(context.getString(R.string.common_praise_success));
                    updateApproveState(true);
                    content.video.voteCount = content.video.voteCount + 1;
                    content.voted = true;
                    setText(R.id.tv_approve_count, content.video.voteCount + "");
                }
            });
        }
    }

    /**
     * Voted items get the highlight colour and the filled icon; other items get grey and the empty
     * icon.
     */
    private void updateApproveState(boolean isVoted) {
        if (isVoted) {
            setTextColor(R.id.tv_approve_count, context.getResources().getColor(R.color.common_dd6a2d));
            setImageRes(R.id.iv_approve, R.drawable.approve);

        } else {
            setTextColor(R.id.tv_approve_count, context.getResources().getColor(R.color.BBBBBB));
            setImageRes(R.id.iv_approve, R.drawable.no_approve);
        }
    }

    private void bindTitle() {
        // The title comes from the video name when present; refreshText runs either way so the tag
        // layout is redrawn.
        if ((this.content != null) && (this.content.video != null)) {
            tagText.setText(this.content.video.name);
        }
        tagText.refreshText();
    }
}
