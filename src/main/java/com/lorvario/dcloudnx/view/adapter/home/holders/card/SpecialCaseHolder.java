/*
 * Binds one column-case item of the home feed into its card layout. bindData picks a pinned or
 * regular look from content.top. Regular cards also get the attachment photo strip and the
 * diagnosis-advice text. The title comes from the disease name, and the tag row lists the featured
 * reasons. Counts, date and author line are filled from content.cas. Tapping the operation area
 * calls praise, which sends the item's resourceType with the case's resourceId and, on success,
 * changes likeCount and voted on content in place. Tapping the more button opens a not-interested
 * popup, which passes this holder's position to the DislikeListener.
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
import com.common.base.model.HomeConfig;
import com.common.base.model.HomeContentBean;
import com.common.base.model.cases.PraiseBody;
import com.common.base.net.RetrofitManager;
import com.common.base.util.DownloadUtils;
import com.common.base.util.StringFormatUtils;
import com.common.base.util.TextViewUtils;
import com.common.base.util.callback.ValueCallback2;
import com.common.base.util.support.DoctorStatusUtil;
import com.common.base.view.widget.SingeLineRoundPhotoView;
import com.common.base.view.widget.tags.TagText;
import com.lorvario.dcloudnx.R;
import com.lorvario.dcloudnx.view.adapter.home.HomeCardBase;
import com.lorvario.dcloudnx.view.adapter.home.HomeContentAdapter;
import com.lorvario.router.navigation.RouterHelper;
import com.lorvario.router.navigation.WebNavigator;
import com.galbetra.android.lib.util.DateUtil;
import com.galbetra.android.lib.util.ListUtils;
import com.galbetra.android.lib.util.ScreenUtils;
import com.galbetra.android.lib.util.ToastUtils;
import com.gavin.com.smartpopupwindow.SmartPopupWindow;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

/***
 * 专栏病例
 */
public class SpecialCaseHolder extends HomeCardBase<HomeContentBean> {
    /**
     * Item from the latest bindData call; praise and bindTitle read it later, and a successful
     * praise changes cas.likeCount and voted on it.
     */
    private HomeContentBean content;
    private HomeContentAdapter.DislikeListener dislikeListener;
    private TagText tagText;


    /**
     * The config parameter is not assigned here; the bind code reads a config field that this
     * class uses without declaring it.
     */
    public SpecialCaseHolder(Context context, HomeContentAdapter.DislikeListener dislikeListener, Activity activity, HomeConfig config) {
        super(R.layout.item_special_case, context, activity);
        this.dislikeListener = dislikeListener;
    }


    @Override
    public void bindData(HomeContentBean content) {
        this.content = content;
        tagText = findView(R.id.tag_text);
        // Photo strip; pinned cards always hide it, and regular cards show it only when the case
        // has attachments.
        SingeLineRoundPhotoView singeLineRoundPhotoView = findView(R.id.single_line_photo_view);
        // Pinned cards use tag_layout and hide the photos, the advice text, the tag row and the
        // more button.
        if (this.content.top) {
            View view = LayoutInflater.from(context).inflate(R.layout.tag_layout, null);
            TextView textView = view.findViewById(R.id.tv_type);
            TextViewUtils.setTextOrEmpty(textView, content.tag + " >");
            tagText.setTagLayout(view);
            tagText.setTop(true);
            singeLineRoundPhotoView.setVisibility(View.GONE);
            setViewVisibility(R.id.tv_desc, View.GONE);
            setViewVisibility(R.id.tag_flow_layout, View.GONE);
            setViewVisibility(R.id.iv_more, View.GONE);


        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.tag_layout_case_no_top, null);
            TextView textView = view.findViewById(R.id.tv_type);
            TextViewUtils.setTextOrEmpty(textView, content.tag + " >");
            tagText.setTagLayout(view);
            // Visibility comes from whether attachments is empty, but setImageToView is still
            // given the list in both cases.
            if (ListUtils.isEmpty(this.content.cas.attachments)) {
                singeLineRoundPhotoView.setVisibility(View.GONE);
            } else {
                singeLineRoundPhotoView.setVisibility(View.VISIBLE);
            }
            singeLineRoundPhotoView.setImageToView(this.content.cas.attachments);
            setViewVisibility(R.id.tv_desc, View.VISIBLE);
            // The advice text is set first and then hidden when diagnosisAdvice is empty.
            setText(R.id.tv_desc, this.content.cas.diagnosisAdvice);
            if (!TextUtils.isEmpty(this.content.cas.diagnosisAdvice)) {
                setViewVisibility(R.id.tv_desc, View.VISIBLE);
            } else {
                setViewVisibility(R.id.tv_desc, View.GONE);
            }
            setViewVisibility(R.id.tag_flow_layout, View.VISIBLE);
            setViewVisibility(R.id.iv_more, View.VISIBLE);


        }

        bindTitle();
        tagText.setTagClickListener(new TagText.OnTagClickListener() {
            @Override
            public void onTagClick() {
                // A tag tap opens the case-tag screen through the router.
                RouterHelper.getRouter().openCaseTag(context);
            }
        });
        TagFlowLayout flowLayout = findView(R.id.tag_flow_layout);

        // The adapter is built straight from featuredReasons with no emptiness check, so the tag
        // row keeps the visibility set by the top or regular branch.
        flowLayout.setAdapter(new TagAdapter<String>(this.content.cas.featuredReasons) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {

                // Inflating with flowLayout as parent and attachToRoot false gives the tag the
                // parent's layout params; TagFlowLayout adds the view itself.
                View tvSort = LayoutInflater.from(context).inflate(R.layout.common_item_case_tag, flowLayout, false);
                TextView textView = tvSort.findViewById(R.id.tv_tag);
                // A null reason is shown as an empty string.
                String name = s == null ? "" : s;
                TextViewUtils.setTextOrEmpty(textView, name);
                return tvSort;
            }
        });
        // When config is present, its flags set the visibility of the view count and its icon, the
        // like count and the date.
        if (config != null) {
            setViewVisibility(R.id.tv_view_count, config.viewCountOn ? View.VISIBLE : View.GONE);
            setViewVisibility(R.id.iv_view_count, config.viewCountOn ? View.VISIBLE : View.GONE);
            setViewVisibility(R.id.tv_approve_count, config.voteCountOn ? View.VISIBLE : View.GONE);
            setViewVisibility(R.id.tv_time, config.date ? View.VISIBLE : View.GONE);

        }
        if (content.cas != null) {
            setText(R.id.tv_view_count, StringFormatUtils.formatTenThousandCount(content.cas.visitCount));
            // Likes show only when positive and go through formatTenThousandCount; zero shows "".
            setText(R.id.tv_approve_count, content.cas.likeCount > 0 ? StringFormatUtils.formatTenThousandCount(content.cas.likeCount) : "");
            setText(R.id.tv_time, DateUtil.formatDisplayDate(content.cas.onlineDate));

            // The author line is hidden only when the name, the joined creator tags and the
            // hospital are all empty; otherwise all three texts are written.
            if (TextUtils.isEmpty(content.cas.creatorName) && TextUtils.isEmpty(DoctorStatusUtil.joinWithSeparator(content.cas.creatorTags)) && TextUtils.isEmpty(content.cas.hospitalName)) {
                setViewVisibility(R.id.ll_info, View.GONE);
            } else {
                setViewVisibility(R.id.ll_info, View.VISIBLE);
                setText(R.id.tv_name, content.cas.creatorName);
                setText(R.id.tv_type, DoctorStatusUtil.joinWithSeparator(content.cas.creatorTags));
                setText(R.id.tv_hospital, content.cas.hospitalName);
            }

        }
        // Both branches set the colour and the icon, so each bind replaces the previous item's
        // vote look.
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
     * false, using the item's resourceType and the case's resourceId as a string.
     */
    public void praise() {
        if (!SessionStore.getInstance().isLoggedIn()) {
            WebNavigator.openLoginWeb(activity, 0);
            return;
        }
        if (!content.voted) {
            PraiseBody body = new PraiseBody("", content.resourceType, content.cas.resourceId + "");
            DownloadUtils.subscribe(RetrofitManager.getInstance().getApiService().praise(body), new ValueCallback2<Object>() {
                @Override
                public void call(Object o) {
                    ToastUtils.showSuccessToast(context.getString(R.string.common_praise_success));
                    updateApprove(true);
                    // On success the like count is raised locally, so 7 becomes 8, and written
                    // unformatted; setting voted stops later taps from sending again.
                    content.cas.likeCount += 1;
                    content.voted = true;
                    setText(R.id.tv_approve_count, content.cas.likeCount + "");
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
     * The title is the disease name. refreshText() runs even when there is no case.
     */
    private void bindTitle() {
        // Without a case the title is not set, so TagText keeps its previous text.
        if (content != null && content.cas != null) {
            tagText.setText(content.cas.diseaseName);
        }
        tagText.refreshText();
    }


}
