/*
 * Binds a news item to a card with a tagged title, cover, view and approve counts, date and a
 * "more" popup. bindData rebuilds the tag layout, visibility, texts and click handlers on every
 * bind, choosing the top or non-top look from content.top. Taps on the operation area go to
 * praise, which needs a logged-in user, sends one vote and then updates the count and colour in
 * place. The popup is created again on each bind; it passes the holder's position to
 * dislikeListener and then closes.
 */
package com.lorvario.dcloudnx.view.adapter.home.holders.card;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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
import com.lorvario.dcloudnx.view.activity.NewsListActivity;
import com.lorvario.dcloudnx.view.adapter.home.HomeCardBase;
import com.lorvario.dcloudnx.view.adapter.home.HomeContentAdapter.DislikeListener;
import com.lorvario.router.navigation.WebNavigator;
import com.galbetra.android.lib.util.DateUtil;
import com.galbetra.android.lib.util.ScreenUtils;
import com.galbetra.android.lib.util.ToastUtils;
import com.gavin.com.smartpopupwindow.SmartPopupWindow;

/**
 * News card. Top items show the tag layout without the cover or more-button. Other items show
 * both, and the more-button opens a "not interested" popup that reports this card's position to
 * dislikeListener.
 */
public class HotNewsHolder extends HomeCardBase<HomeContentBean> {

    /**
     * Receives the card position when the user picks "not interested"; it is called without a null
     * check, so it must be set.
     */
    public DislikeListener dislikeListener;
    private RoundAngleImageView cover;
    /**
     * The item last bound; praise reads and updates it, so praise relies on bindData having run
     * first.
     */
    private HomeContentBean content;
    private TagText tagText;


    public HotNewsHolder(Context context, DislikeListener dislikeListener, Activity activity, HomeConfig config) {
        super(R.layout.item_hot_news, context, activity);
        this.dislikeListener = dislikeListener;
    }
    @Override
    public void bindData(HomeContentBean content) {
        this.content = content;
        tagText = (TagText) findView(R.id.tag_text);
        cover = (RoundAngleImageView) findView(R.id.iv_content);
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) cover.getLayoutParams();
        // Top items use tag_layout and call setTop(true), while non-top items use
        // tag_layout_case_no_top. Both append " >" to the tag text.
        if (content.top) {
            View tagLayout = LayoutInflater.from(context).inflate(R.layout.tag_layout, null);
            TextViewUtils.setTextOrEmpty((TextView) tagLayout.findViewById(R.id.tv_type), content.tag + " >");
            tagText.setTagLayout(tagLayout);
            tagText.setTop(true);
            cover.setVisibility(View.GONE);
            setViewVisibility(R.id.iv_more, View.GONE);
        } else {
            View tagLayout = LayoutInflater.from(context).inflate(R.layout.tag_layout_case_no_top, null);
            TextViewUtils.setTextOrEmpty((TextView) tagLayout.findViewById(R.id.tv_type), content.tag + " >");
            tagText.setTagLayout(tagLayout);
            cover.setVisibility(View.VISIBLE);
            setViewVisibility(R.id.iv_more, View.VISIBLE);
        }
        // The cover loads whenever news is present, including for top items, whose cover is
        // hidden.
        if (content.news != null) {
            ImageLoader2.loadOriginal(context, content.news.imgUrl, cover);
        }
        bindTitle();
        // Tapping the tag opens the news list screen.
        tagText.setTagClickListener(new TagText.OnTagClickListener() {
            @Override
            public void onTagClick() {
                Intent intent = new Intent(context, NewsListActivity.class);
                context.startActivity(intent);
            }
        });

        View popView = LayoutInflater.from(context).inflate(R.layout.tip_no_interst, null);
        // The cast requires the holder's context to be an Activity; any other context throws a
        // ClassCastException here.
        SmartPopupWindow popupWindow = SmartPopupWindow.Builder
                .build((Activity) context, popView)
                .setSize(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setAlpha(0.4f)
                .createPopupWindow();
        popView.setOnClickListener(v -> onNotInterested(popupWindow, v));
        // With no config, the count and time views keep whatever visibility they already had.
        if (config != null) {
            setViewVisibility(R.id.tv_view_count, config.viewCountOn ? View.VISIBLE : View.GONE);
            setViewVisibility(R.id.iv_view_count, config.viewCountOn ? View.VISIBLE : View.GONE);
            setViewVisibility(R.id.tv_approve_count, config.voteCountOn ? View.VISIBLE : View.GONE);
            setViewVisibility(R.id.tv_time, config.date ? View.VISIBLE : View.GONE);
        }

        if (content.news != null) {
            setText(R.id.tv_view_count, StringFormatUtils.formatTenThousandCount(content.news.visitCount));
            // A zero or negative approve count is shown as empty text rather than 0.
            setText(R.id.tv_approve_count, content.news.count > 0 ? StringFormatUtils.formatTenThousandCount(content.news.count) : "");
            setText(R.id.tv_time, DateUtil.formatDateTime(content.news.createdTime));

        }

        // The approve colour and icon follow the bound item's voted flag, so a recycled card does
        // not keep the previous item's state.
        updateApproveState(content.voted);
        findView(R.id.ll_operation).setOnClickListener(v -> onOperationClick(v));
        ((ImageView) findView(R.id.iv_more)).setOnClickListener(v -> showMorePopup(popupWindow, v));
    }
    /**
     * Reports the holder's position field, which is the index last set on this holder.
     */
    private void onNotInterested(SmartPopupWindow popupWindow, View popView) {
        dislikeListener.onDislike(position);
        popupWindow.dismiss();
    }

    private void onOperationClick(View v) {
        praise();
    }
    private void showMorePopup(SmartPopupWindow popupWindow, View v) {
        // Shifts the popup 100 dp to the left of the anchor, converted to pixels for the current
        // screen.
        int xoff = -ScreenUtils.dpToPx(context, 100.0F);
        int yoff = 0;
        popupWindow.showAtAnchorView(v, 1, 3, xoff, yoff);
    }
    /**
     * Guests are sent to the login page instead. For a logged-in user who has not voted, a praise
     * request goes out with the news id as a string; a card without news does nothing.
     */
    public void praise() {
        if (!SessionStore.getInstance().isLoggedIn()) {
            WebNavigator.openLoginWeb(activity, 0);

        } else if (!content.voted && content.news != null) {
            PraiseBody praiseBody = new PraiseBody("", content.resourceType, "" + content.news.newsId);
            DownloadUtils.subscribe(RetrofitManager.getInstance().getApiService().praise(praiseBody), new ValueCallback2<Object>() {
                // On success, only the local count and voted flag change. For example, a count of
                // 0 shown as empty becomes 1 and is written as the plain text "1". Because voted
                // becomes true, later taps send nothing.
                @Override
                public void call(Object o) {
                    ToastUtils.showSuccessToast(context.getString(R.string.common_praise_success));
                    updateApproveState(true);
                    content.news.count = content.news.count + 1;
                    content.voted = true;
                    setText(R.id.tv_approve_count, content.news.count + "");
                }
            });
        }
    }
    /**
     * Voted items get the highlight colour and the filled approve icon; other items get the grey
     * colour and the empty icon.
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
        // Without news the title text is left as it was, but refreshText still runs so the tag
        // layout is redrawn.
        if ((this.content != null) && (this.content.news != null)) {
            tagText.setText(this.content.news.newsTitle);
        }
        tagText.refreshText();
    }
}
