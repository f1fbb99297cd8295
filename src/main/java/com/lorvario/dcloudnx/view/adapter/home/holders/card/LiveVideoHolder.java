/*
 * Binds one live-video item of the home feed into its card layout. bindData picks a pinned ("top")
 * or regular look from content.top, applies the HomeConfig counter switches, and then fills the
 * title, live status, vote count and click handlers. updateStatus turns the live status string
 * into one label, badge background and play-count icon, and shares them between the inline and
 * bottom status views. Tapping the operation area calls praise. For a logged-in user who has not
 * voted, praise sends a request and, on success, updates content in place and repaints the vote
 * views. Tapping the more button opens the not-interested popup, which reports this holder's
 * position to the DislikeListener.
 */
package com.lorvario.dcloudnx.view.adapter.home.holders.card;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.lorvario.dcloudnx.view.adapter.home.HomeContentAdapter;
import com.lorvario.router.navigation.RouterHelper;
import com.lorvario.router.navigation.WebNavigator;
import com.galbetra.android.lib.util.DateUtil;
import com.galbetra.android.lib.util.ScreenUtils;
import com.galbetra.android.lib.util.ToastUtils;
import com.gavin.com.smartpopupwindow.SmartPopupWindow;

public class LiveVideoHolder extends HomeCardBase<HomeContentBean> {
    /**
     * Item from the latest bindData call; updateStatus, praise and bindTitle read it afterwards,
     * and a successful praise changes its voteCount and voted fields in place.
     */
    private HomeContentBean content;
    public HomeContentAdapter.DislikeListener dislikeListener;
    private TagText tagText;
    /**
     * Looked up again on every bind; updateStatus writes through statusView, bottomStatusView,
     * durationView, playCountView and timeView, so they must be assigned before it runs.
     */
    private TextView statusView, bottomStatusView, durationView, playCountView, approveCountView, timeView;
    private RoundAngleImageView videoImage;


    /**
     * The base class inflates item_live_video into parent; the listener is kept for the
     * not-interested action.
     */
    public LiveVideoHolder(Context context, ViewGroup parent, HomeContentAdapter.DislikeListener dislikeListener, Activity activity, HomeConfig config) {
        super(R.layout.item_live_video, parent, context, activity);
        this.dislikeListener = dislikeListener;
    }


    @Override
    public void bindData(HomeContentBean content) {
        // Stored first because bindTitle, updateStatus and the click handlers read this.content
        // rather than the parameter.
        this.content = content;
        tagText = findView(R.id.tag_text);
        videoImage = findView(R.id.rai_video);
        // Pinned cards use tag_layout, mark the TagText as top, and swap the inline live block and
        // more button for the bottom status label.
        if (this.content.top) {
            View view = LayoutInflater.from(context).inflate(R.layout.tag_layout, null);
            TextView textView = view.findViewById(R.id.tv_type);
            // The tag label is content.tag followed by " >", so a tag "Live" shows "Live >"; a
            // null tag becomes "null >" through Java string concatenation.
            TextViewUtils.setTextOrEmpty(textView, content.tag + " >");
            tagText.setTagLayout(view);
            tagText.setTop(true);

            setViewVisibility(R.id.cl_live, View.GONE);
            setViewVisibility(R.id.tv_bottom_status, View.VISIBLE);
            setViewVisibility(R.id.iv_more, View.GONE);


        } else {
            // Regular cards use the no-top tag layout, show the live block with its thumbnail and
            // the more button, and hide the bottom status label.
            View view = LayoutInflater.from(context).inflate(R.layout.tag_layout_case_no_top, null);
            TextView textView = view.findViewById(R.id.tv_type);
            TextViewUtils.setTextOrEmpty(textView, content.tag + " >");
            tagText.setTagLayout(view);

            setViewVisibility(R.id.cl_live, View.VISIBLE);

            ImageLoader2.loadOriginal(context, this.content.liveVideo.smallImgUrl, videoImage);
            setViewVisibility(R.id.tv_bottom_status, View.GONE);
            setViewVisibility(R.id.iv_more, View.VISIBLE);

        }

        // When config is present, its flags override the layout's visibility for the play count,
        // the approve count and the duration (time range) view; with no config the layout defaults
        // stay.
        if (config != null) {
            setViewVisibility(R.id.tv_play_count, config.viewCountOn ? View.VISIBLE : View.GONE);
            setViewVisibility(R.id.tv_approve_count, config.voteCountOn ? View.VISIBLE : View.GONE);
            setViewVisibility(R.id.tv_duration, config.date ? View.VISIBLE : View.GONE);
        }
        bindTitle();
        // These lookups must come before updateStatus below, which writes to these fields.
        statusView = (TextView) findView(R.id.tv_status);
        bottomStatusView = (TextView) findView(R.id.tv_bottom_status);
        durationView = (TextView) findView(R.id.tv_duration);
        playCountView = (TextView) findView(R.id.tv_play_count);
        timeView = (TextView) findView(R.id.tv_time);
        // This reads the liveVideo fields directly, so it runs only when the content carries a liveVideo.
        if (this.content.liveVideo != null) {
            // The passed watchTime argument is not read inside updateStatus; the counts there come
            // from this.content.liveVideo.watchTimes directly.
            updateStatus(this.content.liveVideo.status, this.content.liveVideo.startTime, this.content.liveVideo.endTime, this.content.liveVideo.watchTimes);
        }
        tagText.setTagClickListener(new TagText.OnTagClickListener() {
            @Override
            public void onTagClick() {
                RouterHelper.getRouter().openVideoList(context);
            }
        });
        // A zero or negative vote count shows an empty string; a positive one goes through
        // formatTenThousandCount.
        if (content.liveVideo != null) {
            setText(R.id.tv_approve_count, content.liveVideo.voteCount > 0 ? StringFormatUtils.formatTenThousandCount(content.liveVideo.voteCount) : "");
        }
        approveCountView = (TextView) findView(R.id.tv_approve_count);
        // Both branches of updateApprove set the text colour and the icon, so each bind fully
        // replaces the previous item's vote look.
        updateApprove(content.voted);

        // A new popup is built on every bind; the cast requires that context is an Activity,
        // otherwise it throws ClassCastException.
        View noInterestedView = LayoutInflater.from(context).inflate(R.layout.tip_no_interst, null);
        SmartPopupWindow noInterestedPopup =
                SmartPopupWindow.Builder.build((Activity) context, noInterestedView)
                        .setSize(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                        .setAlpha(0.4f)
                        .createPopupWindow();
        noInterestedView.setOnClickListener(view -> onNotInterestedClick(noInterestedPopup, view));
        findView(R.id.ll_operation).setOnClickListener(this::onOperationClick);
        findView(R.id.iv_more).setOnClickListener(view -> showMorePopup(noInterestedPopup, view));
    }

    private void onNotInterestedClick(SmartPopupWindow noInterestedPopup, View view) {
        // position is inherited from the base class and identifies this card to the listener,
        // which handles the removal; the popup is then closed.
        dislikeListener.onDislike(position);
        noInterestedPopup.dismiss();
    }

    private void onOperationClick(View view) {
        praise();
    }

    private void showMorePopup(SmartPopupWindow noInterestedPopup, View view) {
        // Anchors the popup to the tapped more button, with a horizontal offset of minus 100dp
        // converted to pixels for this screen.
        noInterestedPopup.showAtAnchorView(view, 1, 3, -ScreenUtils.dpToPx(context, 100), 0);
    }

    /**
     * Starts from the defaults: grey badge, play count shown, online-count icon. ONLINE/CREATED
     * gives the advance label on the 27ad9a badge and hides the count. STARTED/PAUSED gives the
     * on-live label on orange with the grouped count. ENDED keeps grey with the grouped count.
     * ARCHIVED uses the ten-thousand format and the play icon. Any other status gets the unknown
     * label and play icon and leaves the count text as it was.
     */
    private void updateStatus(String status, String startTime, String endTime, Long watchTime) {
        String timeStr = formatTimeRange(startTime, endTime);
        // timeView is always hidden; the formatted time range is shown through durationView
        // instead.
        timeView.setVisibility(View.GONE);
        String statusDesc = "";
        int background = R.drawable.common_shape_radius_2_999999;
        boolean isShowPlayCount = true;
        int rightRes = R.drawable.common_base_icon_online_count;
        if (TextUtils.equals("ONLINE", status) || TextUtils.equals("CREATED", status)) {
            statusDesc = SessionStore.getInstance().getString(R.string.common_advance);
            background = R.drawable.common_shape_radius_2_27ad9a;
            isShowPlayCount = false;
        } else if (TextUtils.equals("STARTED", status) || TextUtils.equals("PAUSED", status)) {
            statusDesc = SessionStore.getInstance().getString(R.string.common_on_live);
            background = R.drawable.common_shape_radius_2_orange_f29054;
            setText(R.id.tv_play_count, StringFormatUtils.formatGrouped(this.content.liveVideo.watchTimes));
        } else if (TextUtils.equals("ENDED", status)) {
            statusDesc = SessionStore.getInstance().getString(R.string.doctor_work_finished);
            setText(R.id.tv_play_count, StringFormatUtils.formatGrouped(this.content.liveVideo.watchTimes));
        } else if (TextUtils.equals("ARCHIVED", status)) {
            statusDesc = SessionStore.getInstance().getString(R.string.common_review);
            setText(R.id.tv_play_count, StringFormatUtils.formatTenThousandCount(this.content.liveVideo.watchTimes));
            rightRes = R.drawable.common_icon_play_count;
        } else {
            statusDesc = SessionStore.getInstance().getString(R.string.common_un_know_status);
            rightRes = R.drawable.common_icon_play_count;
        }
        TextViewUtils.setTextOrHide(durationView, timeStr);
        this.statusView.setText(statusDesc);
        this.statusView.setBackgroundResource(background);
        bottomStatusView.setText(statusDesc);
        bottomStatusView.setBackgroundResource(background);
        // setCompoundDrawables does not size the drawable itself, so the bounds are set to its
        // intrinsic size first; otherwise the icon would draw with empty bounds.
        Drawable drawable = context.getResources().getDrawable(rightRes);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        playCountView.setCompoundDrawables(drawable, null, null, null);
        // The status-driven show or hide is applied only while viewCountOn is set, so a config
        // that turns the count off is never overridden here.
        if (config.viewCountOn) {
            playCountView.setVisibility(isShowPlayCount ? View.VISIBLE : View.GONE);
        }
    }


    /**
     * Builds "start + separator + end". If the start does not format, only the end is kept, with
     * no separator. If neither formats, the result is the empty string, which durationView
     * receives.
     */
    private String formatTimeRange(String startTime, String endTime) {
        StringBuilder timeRangeBuilder = new StringBuilder();
        String startTimeStr = DateUtil.formatDate(startTime, DateUtil.START_TIME_PATTERN);
        if (!StringFormatUtils.isEmptyOrNull(startTimeStr)) {
            timeRangeBuilder.append(startTimeStr);
            timeRangeBuilder.append(SessionStore.getInstance().getString(R.string.common_to));
        }

        String endTimeStr = DateUtil.formatDate(endTime, DateUtil.END_TIME_PATTERN);
        if (!StringFormatUtils.isEmptyOrNull(endTimeStr)) {
            timeRangeBuilder.append(endTimeStr);
        }
        return timeRangeBuilder.toString();
    }

    /**
     * A logged-out user is sent to the login web page and no request is made.
     */
    public void praise() {
        if (!SessionStore.getInstance().isLoggedIn()) {
            WebNavigator.openLoginWeb(activity, 0);
            return;
        }
        // Nothing is sent once voted is true or when there is no liveVideo to take an id from.
        if (!content.voted && content.liveVideo != null) {
            PraiseBody body = new PraiseBody("", content.resourceType, content.liveVideo.id + "");
            DownloadUtils.subscribe(RetrofitManager.getInstance().getApiService().praise(body), new ValueCallback2<Object>() {
                @Override
                public void call(Object o) {
                    ToastUtils.showSuccessToast(context.getString(R.string.common_praise_success));
                    updateApprove(true);
                    // The count is raised locally instead of being re-read, so 9 becomes 10. It is
                    // written as plain text without formatTenThousandCount, and setting voted
                    // stops later taps from sending again.
                    content.liveVideo.voteCount += 1;
                    content.voted = true;
                    LiveVideoHolder.this.setText(R.id.tv_approve_count, content.liveVideo.voteCount + "");
                }
            });
        }
    }

    /**
     * Voted cards use colour common_dd6a2d with the approve icon, and others use BBBBBB with
     * no_approve.
     */
    private void updateApprove(boolean approve) {
        if (approve) {
            this.setTextColor(R.id.tv_approve_count, context.getResources().getColor(R.color.common_dd6a2d));
            this.setImageRes(R.id.iv_approve, R.drawable.approve);
        } else {
            this.setImageRes(R.id.iv_approve, R.drawable.no_approve);
            this.setTextColor(R.id.tv_approve_count, context.getResources().getColor(R.color.BBBBBB));
        }
    }

    /**
     * refreshText() runs even without a liveVideo, so the tag layout set in bind is still applied.
     */
    private void bindTitle() {
        // Without a liveVideo the title is not set here, so TagText keeps whatever text it held
        // before.
        if (content != null && content.liveVideo != null) {
            tagText.setText(content.liveVideo.title);
        }
        tagText.refreshText();
    }

}
