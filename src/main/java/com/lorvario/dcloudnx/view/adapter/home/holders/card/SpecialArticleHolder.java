/*
 * Binds one column-article item of the home feed into its card layout. bindData picks a pinned or
 * regular look from content.top and fills the title from the product name. It builds the
 * medical-subject tag row, applies the HomeConfig counter switches, and fills the counts, date and
 * author line from content.article. Tapping the operation area calls praise, which sends a PRODUCT
 * praise for the article's productId. On success it changes the like count and voted flag on
 * content in place. Tapping the more button opens the not-interested popup, which passes this
 * holder's position to the DislikeListener.
 */
package com.lorvario.dcloudnx.view.adapter.home.holders.card;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.common.base.app.SessionStore;
import com.common.base.constant.H5Urls;
import com.common.base.model.HomeConfig;
import com.common.base.model.HomeContentBean;
import com.common.base.model.cases.PraiseBody;
import com.common.base.net.RetrofitManager;
import com.common.base.util.DownloadUtils;
import com.common.base.util.StringFormatUtils;
import com.common.base.util.TextViewUtils;
import com.common.base.util.callback.ValueCallback2;
import com.common.base.util.support.DoctorStatusUtil;
import com.common.base.view.widget.tags.TagText;
import com.lorvario.dcloudnx.R;
import com.lorvario.dcloudnx.view.adapter.home.HomeCardBase;
import com.lorvario.dcloudnx.view.adapter.home.HomeContentAdapter;
import com.lorvario.router.navigation.WebNavigator;
import com.galbetra.android.lib.util.DateUtil;
import com.galbetra.android.lib.util.ListUtils;
import com.galbetra.android.lib.util.ScreenUtils;
import com.galbetra.android.lib.util.ToastUtils;
import com.gavin.com.smartpopupwindow.SmartPopupWindow;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

/***
 * 专栏文章
 */
public class SpecialArticleHolder extends HomeCardBase<HomeContentBean> {
    /**
     * Item from the latest bindData call; praise and bindTitle read it later, and a successful
     * praise changes likeCount and voted on it in place.
     */
    HomeContentBean content;
    private HomeContentAdapter.DislikeListener dislikeListener;
    private TagText tagText;

    /**
     * The config parameter is not assigned here; the bind code reads the config field that this
     * class uses without declaring it.
     */
    public SpecialArticleHolder(Context context, HomeContentAdapter.DislikeListener dislikeListener, Activity activity, HomeConfig config) {
        super(R.layout.item_special_article, context, activity);
        this.dislikeListener = dislikeListener;
    }

    @Override
    public void bindData(HomeContentBean content) {
        this.content = content;
        tagText = findView(R.id.tag_text);
        // Pinned cards use tag_layout and hide the summary, the tag row and the more button.
        if (this.content.top) {
            View view = LayoutInflater.from(context).inflate(R.layout.tag_layout, null);
            TextView textView = view.findViewById(R.id.tv_type);
            TextViewUtils.setTextOrEmpty(textView, content.tag + " >");
            tagText.setTagLayout(view);
            tagText.setTop(true);

            setViewVisibility(R.id.tv_desc, View.GONE);
            setViewVisibility(R.id.tag_flow_layout, View.GONE);
            setViewVisibility(R.id.iv_more, View.GONE);


        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.tag_layout_case_no_top, null);
            TextView textView = view.findViewById(R.id.tv_type);
            TextViewUtils.setTextOrEmpty(textView, content.tag + " >");
            tagText.setTagLayout(view);

            // The summary starts visible and is then hidden when articleSummary is empty; its text
            // is set either way.
            setViewVisibility(R.id.tv_desc, View.VISIBLE);
            if (!TextUtils.isEmpty(content.article.articleSummary)) {
                setViewVisibility(R.id.tv_desc, View.VISIBLE);
            } else {
                setViewVisibility(R.id.tv_desc, View.GONE);
            }
            setText(R.id.tv_desc, content.article.articleSummary);
            setViewVisibility(R.id.tag_flow_layout, View.VISIBLE);
            setViewVisibility(R.id.iv_more, View.VISIBLE);


        }

        bindTitle();
        // A tag tap opens the web page at H5Urls.MarketAcademicUrls.url.
        tagText.setTagClickListener(new TagText.OnTagClickListener() {
            @Override
            public void onTagClick() {
                WebNavigator.openWeb(context, H5Urls.MarketAcademicUrls.url);
            }
        });
        // The list holds at most one entry: the article's medicalSubject, when it is not empty.
        List<String> allTags = new ArrayList<String>();

        if (!TextUtils.isEmpty(content.article.medicalSubject)) {
            allTags.add(content.article.medicalSubject);
        }
        TagFlowLayout flowLayout = findView(R.id.tag_flow_layout);
        // This visibility overrides the one set in the top and regular branches above, so a
        // non-empty subject shows the tag row even on pinned cards.
        if (ListUtils.isEmpty(allTags)) {
            flowLayout.setVisibility(View.GONE);
        } else {
            flowLayout.setVisibility(View.VISIBLE);
            flowLayout.setAdapter(new TagAdapter<String>(allTags) {
                @Override
                public View getView(FlowLayout parent, int position, String s) {

                    // Inflating with flowLayout as parent and attachToRoot false gives the tag the
                    // parent's layout params without adding it; TagFlowLayout adds it itself.
                    View view = LayoutInflater.from(context).inflate(R.layout.common_item_case_tag, flowLayout, false);
                    TextView textView = view.findViewById(R.id.tv_tag);
                    // A null entry is shown as an empty string.
                    String name = s == null ? "" : s;
                    TextViewUtils.setTextOrEmpty(textView, name);
                    return view;
                }
            });
        }
        // When config is present, its flags set the visibility of the view count and its icon, the
        // like count and the date; without config the layout defaults stay.
        if (config != null) {
            setViewVisibility(R.id.tv_view_count, config.viewCountOn ? View.VISIBLE : View.GONE);
            setViewVisibility(R.id.iv_view_count, config.viewCountOn ? View.VISIBLE : View.GONE);
            setViewVisibility(R.id.tv_approve_count, config.voteCountOn ? View.VISIBLE : View.GONE);
            setViewVisibility(R.id.tv_time, config.date ? View.VISIBLE : View.GONE);

        }
        if (content.article != null) {
            setText(R.id.tv_view_count, StringFormatUtils.formatTenThousandCount(content.article.visitCount));
            // Likes show only when positive, for example 15000 goes through formatTenThousandCount
            // and 0 shows "".
            setText(R.id.tv_approve_count, content.article.likeCount > 0 ? StringFormatUtils.formatTenThousandCount(content.article.likeCount) : "");
            setText(R.id.tv_time, DateUtil.formatDisplayDate(content.article.onlineDate));

            // The author line is hidden only when the name, the joined creator tags and the
            // hospital are all empty; if any one is set, all three texts are written.
            if (TextUtils.isEmpty(content.article.creatorName) && TextUtils.isEmpty(DoctorStatusUtil.joinWithSeparator(content.article.creatorTags)) && TextUtils.isEmpty(content.article.hospitalName)) {
                setViewVisibility(R.id.ll_info, View.GONE);
            } else {
                setViewVisibility(R.id.ll_info, View.VISIBLE);
                setText(R.id.tv_name, content.article.creatorName);
                setText(R.id.tv_type, DoctorStatusUtil.joinWithSeparator(content.article.creatorTags));
                setText(R.id.tv_hospital, content.article.hospitalName);
            }

        }
        // Sets both the colour and the icon in either case, so the previous item's vote look never
        // carries over.
        updateApprove(content.voted);

        // A new popup is built on every bind; the cast requires that context is an Activity.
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
        // Reports the inherited position to the listener, then closes the popup.
        dislikeListener.onDislike(position);
        noInterestedPopup.dismiss();
    }

    private void onOperationClick(View view) {
        praise();
    }

    private void showMorePopup(SmartPopupWindow noInterestedPopup, View view) {
        // Anchors the popup to the tapped more button with a horizontal offset of minus 100dp in
        // pixels.
        noInterestedPopup.showAtAnchorView(view, 1, 3, -ScreenUtils.dpToPx(context, 100), 0);
    }

    /**
     * A logged-out user is sent to the login page. Otherwise a request is sent only while voted is
     * false, with the resource type fixed to "PRODUCT" and the article's productId as a string.
     */
    public void praise() {
        if (!SessionStore.getInstance().isLoggedIn()) {
            WebNavigator.openLoginWeb(activity, 0);
            return;
        }
        if (!content.voted) {
            PraiseBody body = new PraiseBody("", "PRODUCT", content.article.productId + "");
            DownloadUtils.subscribe(RetrofitManager.getInstance().getApiService().praise(body), new ValueCallback2<Object>() {
                @Override
                public void call(Object o) {
                    ToastUtils.showSuccessToast(context.getString(R.string.common_praise_success));
                    updateApprove(true);
                    // On success the like count is raised locally, so 4 becomes 5, and written as
                    // plain text; voted = true stops later taps from sending again.
                    content.article.likeCount += 1;
                    content.voted = true;
                    SpecialArticleHolder.this.setText(R.id.tv_approve_count, content.article.likeCount + "");
                }
            });
        }
    }

    /**
     * Voted cards get colour common_dd6a2d with the approve icon, and others get BBBBBB with
     * no_approve.
     */
    private void updateApprove(boolean approve) {
        if (approve) {
            this.setTextColor(R.id.tv_approve_count, context.getResources().getColor(R.color.common_dd6a2d));
            this.setImageRes(R.id.iv_approve, R.drawable.approve);
        } else {
            this.setTextColor(R.id.tv_approve_count, context.getResources().getColor(R.color.BBBBBB));
            this.setImageRes(R.id.iv_approve, R.drawable.no_approve);

        }
    }

    /**
     * The title is the product name. refreshText() is called even when content is null.
     */
    private void bindTitle() {
        if (content != null) {
            tagText.setText(content.article.productName);
        }
        tagText.refreshText();
    }


}
