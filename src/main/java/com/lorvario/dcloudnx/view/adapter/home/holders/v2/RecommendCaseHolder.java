/*
 * Binds one clinical-case card in the home recommendation feed. On each bind the bean is stored,
 * initViews sets up the photo strip, a fresh footer, section visibility and the click handlers,
 * and bindData fills in the photos, title, diagnosis advice, featured-reason tags and creator
 * line. Both steps return early when the bean or its case is null, so such a card is left unbound.
 * The footer's approve button praises the case, using the bean's resourceType and the case's
 * resourceId, and on success updates likeCount and voted locally. The footer's refresh button asks
 * the adapter listener to replace the item, and "see all" opens the case list web page.
 */
package com.lorvario.dcloudnx.view.adapter.home.holders.v2;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.common.base.constant.H5Urls;
import com.common.base.model.HomeContentBean;
import com.common.base.model.cases.PraiseBody;
import com.common.base.util.DownloadUtils;
import com.common.base.util.StringFormatUtils;
import com.common.base.util.TextViewUtils;
import com.common.base.util.callback.ValueCallback2;
import com.common.base.util.support.DoctorStatusUtil;
import com.common.base.app.SessionStore;
import com.common.base.net.RetrofitManager;
import com.common.base.view.widget.SingeLineRoundPhotoView;
import com.lorvario.dcloudnx.R;
import com.lorvario.dcloudnx.view.adapter.home.HomeCardBase;
import com.lorvario.dcloudnx.widget.home.HomeContentFooter;
import com.lorvario.router.navigation.WebNavigator;
import com.galbetra.android.lib.util.ListUtils;
import com.galbetra.android.lib.util.ToastUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

public class RecommendCaseHolder extends HomeCardBase<HomeContentBean> {
    private HomeContentBean homeContent;
    /**
     * Found in initViews and reused in bindData to load the attachments, so the two steps must run
     * in that order.
     */
    private SingeLineRoundPhotoView photoView;
    private HomeContentFooter actionHelper;

    public RecommendCaseHolder(Context context, Activity activity) {
        super(R.layout.item_recommend_case, context, activity);
    }

    @Override
    public void bindData(HomeContentBean data) {
        homeContent = data;
        initViews();
        bindData();
    }

    private void initViews() {
        // initViews and bindData return on the same two checks, so when there is no case neither
        // the footer nor any text is touched.
        if (homeContent == null) return;
        if (homeContent.cas == null) return;
        photoView = (SingeLineRoundPhotoView) findView(R.id.single_line_photo_view);
        // The photo strip is shown only when the case has at least one attachment.
        if (ListUtils.isEmpty(homeContent.cas.attachments)) {
            photoView.setVisibility(View.GONE);
        } else {
            photoView.setVisibility(View.VISIBLE);
        }
        actionHelper = new HomeContentFooter();
        actionHelper.inflateLayout(homeContent.top, (ViewGroup) findView(R.id.ll_bottom_space), context);
        actionHelper.applyConfig(config);
        // Top cards hide the description, the header, the tags and the info row. tv_desc is then
        // set again from the diagnosis advice alone, and bindData may hide ll_info again.
        setViewVisibility(R.id.tv_desc, homeContent.top ? View.GONE : View.VISIBLE);
        setViewVisibility(R.id.ll_recommend_group, homeContent.top ? View.GONE : View.VISIBLE);
        setViewVisibility(R.id.tag_flow_layout, homeContent.top ? View.GONE : View.VISIBLE);
        setViewVisibility(R.id.ll_info, homeContent.top ? View.GONE : View.VISIBLE);
        if (!TextUtils.isEmpty(homeContent.cas.diagnosisAdvice)) {
            setViewVisibility(R.id.tv_desc, View.VISIBLE);
        } else {
            setViewVisibility(R.id.tv_desc, View.GONE);
        }
        if (!homeContent.top)
            findView(R.id.ll_recommend_group).setOnClickListener(RecommendCaseHolder::onCardClick);
        actionHelper.setListener(new HomeContentFooter.FooterListener() {
            @Override
            public void onApproveClick() {
                // Within this class, this listener is the only caller of onPraiseClick, and its
                // null check is what keeps that method from reading a missing case.
                if (homeContent.cas != null)
                    onPraiseClick();
            }

            @Override
            public void onRefreshClick() {
                if (homeContent.cas != null) {
                    actionHelper.setRotating(true);
                    if (listener != null)
                        listener.replaceItemByTag(RecommendCaseHolder.this.position, homeContent.resourceTypeTag, RecommendCaseHolder.this);
                }
            }
        });
        findView(R.id.tv_all).setOnClickListener(this::onMoreClick);
    }

    private void onMoreClick(View view) {
        WebNavigator.openWeb(context, H5Urls.MiscH5Urls.CASE_LIST);
    }

    private void bindData() {
        if (homeContent == null) return;
        if (homeContent.cas == null) return;
        photoView.setImageToView(homeContent.cas.attachments);
        actionHelper.bindData(homeContent);
        setText(R.id.tv_home_group, homeContent.tag);
        setText(R.id.tv_title, homeContent.cas.diseaseName);
        // When the advice is empty the text is left untouched, but initViews has already hidden
        // tv_desc in that case.
        if (!StringFormatUtils.isEmptyOrNull(homeContent.cas.diagnosisAdvice)) {
            setText(R.id.tv_desc, homeContent.cas.diagnosisAdvice);
        }
        TagFlowLayout tagFlowLayout = (TagFlowLayout) findView(R.id.tag_flow_layout);
        // The adapter is built straight on featuredReasons with no filtering. This method never
        // changes the flow's visibility, which depends only on the top flag set in initViews.
        tagFlowLayout.setAdapter(new TagAdapter<String>(homeContent.cas.featuredReasons) {
            @Override
            public View getView(FlowLayout parent, int position, String o) {
                View itemView = LayoutInflater.from(context).inflate(R.layout.common_item_case_tag, tagFlowLayout, false);
                TextView tvTag = itemView.findViewById(R.id.tv_tag);
                TextViewUtils.setTextOrEmpty(tvTag, o == null ? "" : o);
                return itemView;
            }
        });

        if (TextUtils.isEmpty(homeContent.cas.creatorName)
                && TextUtils.isEmpty(DoctorStatusUtil.joinWithSeparator(homeContent.cas.creatorTags))
                && TextUtils.isEmpty(homeContent.cas.hospitalName)) {
            setViewVisibility(R.id.ll_info, View.GONE);
        } else {
            // The info row still follows the top flag here: a top card with a creator name stays
            // hidden, while a non-top card with all three values empty is hidden too.
            setViewVisibility(R.id.ll_info, homeContent.top ? View.GONE : View.VISIBLE);
            setText(R.id.tv_name, homeContent.cas.creatorName);
            setText(R.id.tv_type, DoctorStatusUtil.joinWithSeparator(homeContent.cas.creatorTags));
            setText(R.id.tv_hospital, homeContent.cas.hospitalName);
        }
    }

    private static void onCardClick(View view) {
    }

    public void onPraiseClick() {
        if (!SessionStore.getInstance().isLoggedIn()) {
            WebNavigator.openLoginWeb(activity, 0);
            return;
        }
        if (!homeContent.voted) {
            // Unlike the article card, the praise type comes from the bean's resourceType, and the
            // id is the case's resourceId as a string.
            PraiseBody praiseBody = new PraiseBody("", homeContent.resourceType, homeContent.cas.resourceId + "");
            DownloadUtils.subscribe(RetrofitManager.getInstance().getApiService().praise(praiseBody), new ValueCallback2<Object>() {
                @Override
                public void call(Object o) {
                    ToastUtils.showSuccessToast(context.getString(R.string.common_praise_success));
                    // The local like count and the voted flag change only after the request
                    // succeeds, and the footer is then rebound to show them.
                    homeContent.cas.likeCount++;
                    homeContent.voted = true;
                    actionHelper.bindData(homeContent);
                }
            });
        }
    }

    @Override
    public void refresh() {
        super.refresh();
        // Stops the footer rotation started by onRefreshClick.
        actionHelper.setRotating(false);
    }
}
