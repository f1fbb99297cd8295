/*
 * Fills a LinearLayout container with one inquiry status panel: the case-creation state, the
 * waiting-for-doctor state, or the patient's feedback on a solution. Each add method first clears
 * the container, inflates its own layout with no parent, sets texts and visibility from an
 * InquiriesShow, and appends the view, so calling another add method replaces the earlier panel.
 * Tapping a feedback image opens a full-screen pager through previewImages.
 */
package com.lorvario.dcloudnx.healthRecord.view.addview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.base.app.SessionStore;
import com.common.base.model.cases.BigImgBean;
import com.common.base.model.inquiry.FeedbackBean;
import com.common.base.model.inquiry.InquiriesShow;
import com.common.base.util.ApproveStatusUtil;
import com.common.base.util.StringFormatUtils;
import com.common.base.util.TextViewUtils;
import com.common.base.view.widget.PhotoShowView;
import com.lorvario.dcloudnx.healthRecord.R;
import com.lorvario.router.navigation.RouterHelper;
import com.galbetra.android.lib.util.DateUtil;
import com.galbetra.android.lib.util.DensityUtil;

import java.util.Collections;
import java.util.List;
import me.nereo.multi_image_selector.util.ImagePagerLauncher;

/**
 * desc   : 问诊解决方案的状态展示
 */

public class InquiryStateView {

    /**
     * Nothing in the class assigns this field, so getInstance yields a new object on each call;
     * the class keeps no per-object state.
     */
    private static InquiryStateView instance;

    public static InquiryStateView getInstance() {
        return instance == null ? new InquiryStateView() : instance;
    }

    /**
     * Shows the case creation time and current status to doctors; an empty or null role is treated
     * the same as "Doctor", and any other role hides the whole container.
     */
    public void addCaseCreateState(Context context, LinearLayout linearLayout, String role, InquiriesShow inquiriesShow) {
        linearLayout.removeAllViews();
        String formatCreateTime = "";

        if (inquiriesShow.getCaseCreatedTime() != null) {
            // The creation time is rendered with the pattern yyyy-MM-dd HH:mm; when it is null,
            // the string stays empty and hides the detail row below.
            formatCreateTime = DateUtil.formatDate(inquiriesShow.getCaseCreatedTime(), "yyyy-MM-dd HH:mm");
        }


        View view = LayoutInflater.from(context).inflate(R.layout.health_record_item_doctor_create_state, null);
        // The 14dp left, right and bottom margins are converted to pixels and set on the container
        // itself, replacing whatever layout params it had, not on the inflated child.
        LinearLayout.LayoutParams parmas = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        parmas.setMargins(DensityUtil.dpToPx(context, 14), 0, DensityUtil.dpToPx(context, 14), DensityUtil.dpToPx(context, 14));
        linearLayout.setLayoutParams(parmas);
        TextView mTvCreateTime = (TextView) view.findViewById(R.id.tv_doctor_create_time_content);
        TextView mTvDetail = (TextView) view.findViewById(R.id.tv_see_case_detail);
        TextView mTvState = (TextView) view.findViewById(R.id.tv_doctor_create_state);
        LinearLayout mRlSeeDetail = (LinearLayout) view.findViewById(R.id.rl_doctor_see_case_detail);


        if (TextUtils.isEmpty(role) || "Doctor".equals(role)) {
            linearLayout.setVisibility(View.VISIBLE);
            // The detail row, including the creation time, appears only when a formatted time
            // exists.
            if (!StringFormatUtils.isEmptyOrNull(formatCreateTime)) {
                mRlSeeDetail.setVisibility(View.VISIBLE);
                TextViewUtils.setTextOrEmpty(mTvCreateTime, String.format(SessionStore.getInstance().getString(R.string.common_create_case_time), formatCreateTime));
            } else {
                mRlSeeDetail.setVisibility(View.GONE);
            }

            // A null status leaves the status line as the layout defines it; otherwise it shows a
            // fixed prefix followed by the status text from ApproveStatusUtil.
            if (inquiriesShow.getCaseStatus() != null) {
                mTvState.setVisibility(View.VISIBLE);
                TextViewUtils.setTextOrEmpty(mTvState, SessionStore.getInstance().getString(R.string.common_current_status) +
                        ApproveStatusUtil.getStatusText(inquiriesShow.getCaseStatus()));
            }
        } else {
            linearLayout.setVisibility(View.GONE);
        }

        // The click handler is attached for every role and opens the case detail for this case id
        // with the type "solve".
        mTvDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RouterHelper.getRouter().openCaseDetailWithType(context, inquiriesShow.getCaseId(), "solve");
            }
        });

        linearLayout.addView(view);
    }


    /**
     * Shows the assigned doctor's name followed by the job title; a null doctor leaves both as
     * empty strings, so the line shows nothing.
     */
    public void addWaitDoctorState(Context context, LinearLayout linearLayout, String role, InquiriesShow inquiriesShow) {
        linearLayout.removeAllViews();
        String doctorName = "";
        String doctorTemp = "";
        InquiriesShow.DoctorBean doctorBean = inquiriesShow.getDoctor();
        if (doctorBean != null) {
            doctorName = doctorBean.getName();
            doctorTemp = doctorBean.getJobTitle();
        }
        View view = LayoutInflater.from(context).inflate(R.layout.health_record_item_system_message_log, null);

        // The waiting row is forced visible, whatever its default in the layout.
        View mRlConsultantWait = view.findViewById(R.id.rl_health_consultant_case_wait);
        mRlConsultantWait.setVisibility(View.VISIBLE);
        TextView mTvName = (TextView) view.findViewById(R.id.tv_health_consultant_name_wait);
        String title = "";
        // Two spaces are added only before a non-empty title, so a name N with title T reads "N
        // T" and a name with no title reads just "N".
        if (!TextUtils.isEmpty(doctorTemp)) {
            title = "  " + doctorTemp;
        }
        TextViewUtils.setTextOrEmpty(mTvName, StringFormatUtils.defaultEmpty(doctorName) + StringFormatUtils.defaultEmpty(title));

        linearLayout.addView(view);
    }


    /**
     * Builds the feedback panel; the inflated view is added before any data check, so with no
     * feedback the panel still shows its layout defaults.
     */
    public void addPatientFeedback(Context context, LinearLayout linearLayout,
                                   String role, InquiriesShow inquiriesShow) {
        linearLayout.removeAllViews();

        InquiriesShow.SolutionBean solutionBean = inquiriesShow.getSolution();
        FeedbackBean feedback = null;
        if (solutionBean != null) {
            feedback = solutionBean.getFeedback();
        }

        View view = LayoutInflater.from(context).inflate(R.layout.health_record_item_patient_feedback, null);
        linearLayout.addView(view);
        // Replacing the container params with match-parent and wrap-content removes any margins
        // that addCaseCreateState set on the same container.
        linearLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        View mLinePhoto = view.findViewById(R.id.horizontal_line);
        TextView mTvTime = (TextView) view.findViewById(R.id.tv_paint_commit_time_no_feedback_show);
        TextView mTvEffective = (TextView) view.findViewById(R.id.tv_patient_feedback_effective);  //病情反馈时效

        TextView mTvFeedbackContent = (TextView) view.findViewById(R.id.tv_feedback_content_text);
        View mViewLine = view.findViewById(R.id.feedback_line);
        TextView mTvFeedbackNo = (TextView) view.findViewById(R.id.tv_feedback_no_reason_show);
        TextView mTvPatientPhoto = (TextView) view.findViewById(R.id.tv_patient_feedback_photo_text); //病情的图片
        PhotoShowView mShowView = (PhotoShowView) view.findViewById(R.id.photo_show_view);         //图片

        LinearLayout mLlPatientFeedbackShow = (LinearLayout) view.findViewById(R.id.ll_patient_no_feedback_show);   //病情反馈时效整个布局信息


        // The effectiveness section is shown only when a feedback exists, with its label chosen by
        // isEffective.
        if (solutionBean != null && solutionBean.getFeedback() != null) {
            mLlPatientFeedbackShow.setVisibility(View.VISIBLE);
            if (solutionBean.getFeedback().isEffective()) {
                mTvEffective.setText(SessionStore.getInstance().getString(R.string.common_effective));
            } else {
                mTvEffective.setText(SessionStore.getInstance().getString(R.string.common_invalid));
            }
        }

        // Without a feedback, the method stops here, leaving the time, reaction and photo parts as
        // inflated.
        if (feedback == null) return;
        mTvTime.setText(DateUtil.formatDate(feedback.getCreatedTime(), "yyyy-MM-dd HH:mm"));

        // A non-empty reaction is shown under a fixed heading; an empty one hides the heading, the
        // divider and the reaction text together.
        if (!TextUtils.isEmpty(feedback.getReaction())) {
            mTvFeedbackContent.setText(SessionStore.getInstance().getString(R.string.health_record_other_response));
            TextViewUtils.setTextOrEmpty(mTvFeedbackNo, feedback.getReaction());
        } else {
            mTvFeedbackContent.setVisibility(View.GONE);
            mViewLine.setVisibility(View.GONE);
            mTvFeedbackNo.setVisibility(View.GONE);
        }

        List<String> srcList = feedback.getHealthReviewReports();

        // The image list is passed on even when null or empty; each tap hands its BigImgBean to
        // previewImages.
        mShowView.setImageUrls(srcList).setClickCallback((BigImgBean bean) -> {
            previewImages(context, bean);
        });

        // The photo heading and its divider line are visible only when there is at least one
        // image.
        if (srcList == null || srcList.size() == 0) {
            mTvPatientPhoto.setVisibility(View.GONE);
            mLinePhoto.setVisibility(View.GONE);
        } else {
            mTvPatientPhoto.setVisibility(View.VISIBLE);
            mLinePhoto.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Opens the pager over the bean's absolute image list, starting at the tapped image's
     * position.
     */
    private static void previewImages(Context context, BigImgBean bean) {
        ImagePagerLauncher.startImagePager(context, bean.absolutelyImgList, bean.position);
    }

    /**
     * Changes the caller's list in place: it is reversed and then its first element is removed, so
     * [a, b, c] becomes [c, b, a] and then [b, a]; an empty list makes remove(0) throw
     * IndexOutOfBoundsException.
     */
    private void setupInvolvedDoctors(RecyclerView mRecyclerInvolvedDoctors, Context context, List<InquiriesShow.InvolvedDoctorsBean> list) {
        Collections.reverse(list);
        list.remove(0);

        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerInvolvedDoctors.setLayoutManager(manager);
    }
}
