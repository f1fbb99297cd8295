/*
 * Binds one article card in the home recommendation feed from a HomeContentBean. Each bindData
 * call stores the bean, then runs initViews to build a fresh footer, set visibility and wire the
 * listeners, and then fills in the texts, the subject tag and the creator line. The footer's
 * approve button calls onPraiseClick, which posts a praise for the article's product id; on
 * success it raises likeCount, sets voted and rebinds the footer. The footer's refresh button
 * starts the footer rotating and asks the adapter listener to replace this position by the bean's
 * resourceTypeTag; refresh() stops the rotation again.
 */
package com.lorvario.dcloudnx.view.adapter.home.holders.v2;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.common.base.model.HomeContentBean;
import com.common.base.model.cases.PraiseBody;
import com.common.base.util.DownloadUtils;
import com.common.base.util.TextViewUtils;
import com.common.base.util.callback.ValueCallback2;
import com.common.base.util.support.DoctorStatusUtil;
import com.common.base.app.SessionStore;
import com.common.base.net.RetrofitManager;
import com.lorvario.dcloudnx.R;
import com.lorvario.dcloudnx.view.adapter.home.HomeCardBase;
import com.lorvario.dcloudnx.widget.home.HomeContentFooter;
import com.lorvario.router.navigation.WebNavigator;
import com.galbetra.android.lib.util.ListUtils;
import com.galbetra.android.lib.util.ToastUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class RecommendArticleHolder extends HomeCardBase<HomeContentBean> {
    /**
     * The bean is replaced on every bind, and the footer callbacks read this field rather than a
     * captured copy, so they always act on the latest bound bean.
     */
    private HomeContentBean homeContent;
    /**
     * A new footer is created in each initViews call, and refresh() dereferences it, so at least
     * one bind must come before refresh().
     */
    private HomeContentFooter actionHelper;

    public RecommendArticleHolder(Context context, Activity activity) {
        super(R.layout.item_recommend_article, context, activity);
    }

    @Override
    public void bindData(HomeContentBean data) {
        homeContent = data;
        // initViews must run first because the private bindData uses the actionHelper that
        // initViews creates.
        initViews();
        bindData();
    }

    private void initViews() {
        actionHelper = new HomeContentFooter();
        actionHelper.inflateLayout(homeContent.top, (ViewGroup) findView(R.id.ll_bottom_space), context);
        actionHelper.applyConfig(config);
        // Top cards hide the group header, the description and the tags. The description is
        // decided again just below, from the summary alone, so a top card with a non-empty summary
        // still shows tv_desc.
        setViewVisibility(R.id.ll_recommend_group, homeContent.top ? View.GONE : View.VISIBLE);
        setViewVisibility(R.id.tv_desc, homeContent.top ? View.GONE : View.VISIBLE);
        setViewVisibility(R.id.tag_flow_layout, homeContent.top ? View.GONE : View.VISIBLE);
        if (homeContent.article != null && !TextUtils.isEmpty(homeContent.article.articleSummary)) {
            setViewVisibility(R.id.tv_desc, View.VISIBLE);
        } else {
            setViewVisibility(R.id.tv_desc, View.GONE);
        }
        if (!homeContent.top)
            findView(R.id.ll_recommend_group).setOnClickListener(RecommendArticleHolder::onCardClick);
        actionHelper.setListener(new HomeContentFooter.FooterListener() {
            @Override
            public void onApproveClick() {
                onPraiseClick();
            }
            @Override
            public void onRefreshClick() {
                // Nothing happens when there is no article. If no listener is set, the footer
                // keeps rotating until refresh() is called.
                if (homeContent.article != null) {
                    actionHelper.setRotating(true);
                    if (listener != null)
                        listener.replaceItemByTag(RecommendArticleHolder.this.position, homeContent.resourceTypeTag, RecommendArticleHolder.this);
                }
            }
        });
        findView(R.id.tv_all).setOnClickListener(RecommendArticleHolder::onMoreClick);
    }

    private static void onMoreClick(View view) {
    }

    private void bindData() {
        setText(R.id.tv_home_group, homeContent.tag);
        actionHelper.bindData(homeContent);
        // The group tag and the footer are bound even when there is no article. Without one, the
        // title, description, tags and creator line are not set here.
        if (homeContent.article == null) return;
        setText(R.id.tv_desc, homeContent.article.articleSummary);
        setText(R.id.tv_title, homeContent.article.productName);
        // The list holds at most one entry, the medical subject. When it is empty, the tag flow is
        // hidden.
        List<String> tagList = new ArrayList();
        if (!TextUtils.isEmpty(homeContent.article.medicalSubject)) {
            tagList.add(homeContent.article.medicalSubject);
        }
        TagFlowLayout tagFlowLayout = (TagFlowLayout) findView(R.id.tag_flow_layout);
        if (ListUtils.isEmpty(tagList)) {
            tagFlowLayout.setVisibility(View.GONE);
        } else {
            tagFlowLayout.setVisibility(View.VISIBLE);
            tagFlowLayout.setAdapter(new TagAdapter<String>(tagList) {
                @Override
                public View getView(FlowLayout parent, int position, String o) {
                    // The tag view is inflated with the flow layout as parent but is not attached,
                    // so TagFlowLayout adds it itself with the right layout params.
                    View itemView = LayoutInflater.from(context).inflate(R.layout.common_item_case_tag, tagFlowLayout, false);
                    TextView tvTag = itemView.findViewById(R.id.tv_tag);
                    TextViewUtils.setTextOrEmpty(tvTag, o == null ? "" : o);
                    return itemView;
                }
            });
        }

        // The creator line is hidden only when all three values are empty; if any one is present,
        // all three are written.
        if (TextUtils.isEmpty(homeContent.article.creatorName)
                && TextUtils.isEmpty(DoctorStatusUtil.joinWithSeparator(homeContent.article.creatorTags))
                && TextUtils.isEmpty(homeContent.article.hospitalName)) {
            setViewVisibility(R.id.ll_info, View.GONE);
        } else {
            setViewVisibility(R.id.ll_info, View.VISIBLE);
            setText(R.id.tv_name, homeContent.article.creatorName);
            setText(R.id.tv_type, DoctorStatusUtil.joinWithSeparator(homeContent.article.creatorTags));
            setText(R.id.tv_hospital, homeContent.article.hospitalName);
        }
    }

    private static void onCardClick(View view) {
    }

    public void onPraiseClick() {
        // A signed-out user is sent to the login page and no request is made.
        if (!SessionStore.getInstance().isLoggedIn()) {
            WebNavigator.openLoginWeb(activity, 0);
            return;
        }
        if (!homeContent.voted && homeContent.article != null) {
            // The target type is fixed to PRODUCT here, and the product id is turned into a string
            // by concatenation.
            PraiseBody praiseBody = new PraiseBody("", "PRODUCT", homeContent.article.productId + "");
            DownloadUtils.subscribe(RetrofitManager.getInstance().getApiService().praise(praiseBody), new ValueCallback2<Object>() {
                @Override
                public void call(Object o) {
                    ToastUtils.showSuccessToast(context.getString(R.string.common_praise_success));
                    // The count is updated locally, for example from 4 to 5, and the footer is
                    // rebound so it shows the new count without a reload.
                    homeContent.article.likeCount++;
                    homeContent.voted = true;
                    actionHelper.bindData(homeContent);
                }
            });
        }
    }

    @Override
    public void refresh() {
        super.refresh();
        // Stops the footer rotation that onRefreshClick started.
        actionHelper.setRotating(false);
    }
}
