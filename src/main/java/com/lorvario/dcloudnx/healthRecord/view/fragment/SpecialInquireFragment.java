package com.lorvario.dcloudnx.healthRecord.view.fragment;

import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.base.constant.H5Urls;
import com.common.base.event.WebRefreshEvent;
import com.common.base.event.healthRecord.AppendCancelEvent;
import com.common.base.event.healthRecord.FinishWriteAndDeleteEvent;
import com.common.base.event.healthRecord.InquireAppendInfoEvent;
import com.common.base.event.healthRecord.PostEvaluateEvent;
import com.common.base.event.pay.OrderCancelEvent;
import com.common.base.event.pay.PayResultEvent;
import com.common.base.im.ModuleManager;
import com.common.base.im.SessionService;
import com.common.base.model.cases.AnswerAssessments;
import com.common.base.model.cases.BigImgBean;
import com.common.base.model.cases.CaseDetail;
import com.common.base.model.cases.PaidCaseBean;
import com.common.base.model.cases.PayCaseDetailBody;
import com.common.base.model.cases.WriteCaseV1;
import com.common.base.model.doctor.DoctorInfo;
import com.common.base.model.healthRecord.HealthInquireAppend;
import com.common.base.model.healthRecord.ImTargetDetail;
import com.common.base.model.im.ConversationDTO;
import com.common.base.model.medicalScience.Disease;
import com.common.base.app.SessionStore;
import com.common.base.util.ImageLoader2;
import com.common.base.util.StringFormatUtils;
import com.common.base.util.TextViewUtils;
import com.common.base.util.UrlUtils;
import com.common.base.util.listener.ConversationListener;
import com.common.base.util.support.CaseTagStore;
import com.common.base.view.widget.PhotoShowView;
import com.common.base.view.widget.XItemHeadLayout;
import com.common.base.view.widget.dialog.ActionCallback;
import com.common.base.view.widget.dialog.DialogHelper;
import com.lorvario.dcloudnx.healthRecord.R;
import com.lorvario.dcloudnx.healthRecord.R2;
import com.lorvario.dcloudnx.healthRecord.contract.SpecialInquireContract;
import com.lorvario.dcloudnx.healthRecord.presenter.SpecialInquirePresenter;
import com.lorvario.dcloudnx.healthRecord.view.addview.AddAppendView;
import com.lorvario.dcloudnx.healthRecord.view.addview.ExpertSmoDoctorSolveView;
import com.lorvario.dcloudnx.healthRecord.view.addview.PatientSpecialEvaluateView;
import com.lorvario.dcloudnx.healthRecord.view.widget.TitleContentView;
import com.lorvario.router.base.BaseMvpFragment;
import com.lorvario.router.navigation.DeepLinkHelper;
import com.lorvario.router.navigation.RouterHelper;
import com.lorvario.router.navigation.WebNavigator;
import com.galbetra.android.lib.util.DateUtil;
import com.galbetra.android.lib.util.ListUtils;
import com.galbetra.android.lib.util.ToastUtils;
import com.example.utils.DiseaseTagHelper;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import me.nereo.multi_image_selector.util.ImagePagerLauncher;

/**
 * desc:特殊的问诊展示页
 */
public class SpecialInquireFragment extends BaseMvpFragment<SpecialInquireContract.Presenter>
        implements ConversationListener, SpecialInquireContract.IView {
    private static final String ARG_SALES_ORDER_ID="salesOrderId";
    @BindView(R2.id.pv_case_detail)
    PhotoShowView photoShowView;
    @BindView(R2.id.iv_arrow)
    ImageView ivArrow;
    @BindView(R2.id.iv_icon)
    ImageView ivIcon;
    @BindView(R2.id.rl_health_consultant_case_wait)
    RelativeLayout rlHealthConsultantCaseWait;
    @BindView(R2.id.rl_health_consultant_case_will)
    RelativeLayout rlHealthConsultantCaseWill;
    @BindView(R2.id.tv_health_consultant_name)
    TextView tvHealthConsultantName;
    @BindView(R2.id.tv_health_consultant_name_wait)
    TextView tvHealthConsultantNameWait;
    @BindView(R2.id.tv_change_content)
    TextView tvChangeContent;
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.ll_main)
    LinearLayout llMain;
    @BindView(R2.id.tv_patient_info)
    TextView tvPatientInfo;
    @BindView(R2.id.tv_personal_profile_text)
    TextView tvPersonalProfileText;
    @BindView(R2.id.tv_submit_time)
    TextView tvSubmitTime;
    @BindView(R2.id.tv_patient_relation_photo)
    TextView tvPatientRelationPhoto;
    @BindView(R2.id.tv_patient_treatment_img)
    TextView tvPatientTreatmentImg;
    @BindView(R2.id.tv_health_record_content)
    TextView mTvHealthRecordContent;
    @BindView(R2.id.iv_health_record_content)
    ImageView mIvHealthRecordContent;
    @BindView(R2.id.ll_item_patient_upload_show)
    LinearLayout llItemPatientUploadShow;
    @BindView(R2.id.ll_paint_ask_show)
    LinearLayout llPaintAskShow;
    @BindView(R2.id.sc_paint_ask_show)
    NestedScrollView scPaintAskShow;
    @BindView(R2.id.ll_patient_evaluate)
    LinearLayout llPatientEvaluate;
    @BindView(R2.id.rl_cancel)
    RelativeLayout rlCancel;
    @BindView(R2.id.rl_first_line)
    RelativeLayout rlFirstLine;

    //加号
    @BindView(R2.id.iv_draft)
    ImageView ivDraft;

    @BindView(R2.id.view_line_disease_des)
    View lineDiseaseDes;
    @BindView(R2.id.ll_appendContent)
    LinearLayout llAppendContent;
    @BindView(R2.id.tv_appendContent)
    TextView tvAppendContent;
    @BindView(R2.id.titleContentView_patient_hospital)
    TitleContentView titleContentViewPatientHospital;
    @BindView(R2.id.ll_after)
    LinearLayout llAfter;
    @BindView(R2.id.rl_append)
    RelativeLayout rlAppend;
    @BindView(R2.id.ll_before)
    LinearLayout llBefore;

    //问诊状态控制
    public static final String STATUS_OPEN = "OPEN";
    public static final String STATUS_CANCELED = "CANCELED";
    public static final String STATUS_PROCESSING = "PROCESSING";
    public static final String STATUS_RESOLVED = "RESOLVED";
    private String status;

    @BindView(R2.id.line_problem)
    View lineProblem;
    @BindView(R2.id.view_line_treatmentattachment)
    View lineTreatment;

    @BindView(R2.id.treatment_photoShowView)
    PhotoShowView treatmentPhotoShowView;

    @BindView(R2.id.ll_solve)
    LinearLayout llSolve;

    @BindView(R2.id.tv_toHealthContent)
    TextView tvToHealthContent;

    @BindView(R2.id.iv_headCircle)
    ImageView ivHeaderCircle;

    @BindView(R2.id.tv_toPay)
    TextView tvToPay;

    @BindView(R2.id.ll_evaluate)
    LinearLayout llEvaluate;

    //患者标签
    @BindView(R2.id.tagFl_diseaseName)
    TagFlowLayout tagFlDiseaseName;

    @BindView(R2.id.tv_reportDes)
    TextView tvReportDes;

    @BindView(R2.id.tv_treatmentDes)
    TextView tvTreatmentDes;

    @BindView(R2.id.rl_contact_doctor)
    RelativeLayout rlContactDoctor;//立即沟通的-用于处理之前的灰色形状
    @BindView(R2.id.tv_contact_doctor)
    TextView tvContactDoctor;//立即沟通
    @BindView(R2.id.tv_to_evaluate)
    View tvToEvaluate;
    @BindView(R2.id.rl_contact_expert)
    RelativeLayout rlContactExpert;//联系专家
    @BindView(R2.id.tv_contact_expert)
    TextView tvContactExpert;
    @BindView(R2.id.tv_contact_count)
    TextView tvContactCount;
    @BindView(R2.id.tv_contact_doctor_count)
    TextView tvContactDoctorCount;

    private WriteCaseV1 writeCase = null;
    private PayCaseDetailBody payCaseDetail = null;
    private CaseDetail caseDetail = null;
    private PaidCaseBean paidCaseBean = new PaidCaseBean();
    private String salesOrderId;
    private String imUserId;
    private String caseId;
    private String paymentOrderId = "";
    private long unreadCount = 0;
    private String creatorId;
    private boolean evaluated;
    @BindView(R2.id.xi_head)
    XItemHeadLayout xiHead;

    public static SpecialInquireFragment newInstance(String caseId, String salesOrderId, WriteCaseV1 bean) {
        SpecialInquireFragment fragment = new SpecialInquireFragment();
        Bundle bundle = new Bundle();
        bundle.putString("caseId", caseId);
        bundle.putString(ARG_SALES_ORDER_ID, salesOrderId);
        // WriteCaseV1 travels as a Serializable argument, so it must stay serializable.
        bundle.putSerializable("bean", bean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @BindView(R2.id.titleContentView_patient_info)
    TitleContentView mTitleContentViewPatientInfo;
    @BindView(R2.id.titleContentView_patient_disease_des)
    TitleContentView titleContentViewPatientDiseaseDes;

    @BindView(R2.id.titleContentView_patient_problem)
    TitleContentView titleContentViewPatientProblem;

    private boolean isByAgent;

    @Override
    protected SpecialInquireContract.Presenter createPresenter() {
        return new SpecialInquirePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.health_record_frament_special_inquire_show;
    }

    @OnClick(
            {R2.id.rl_contact_doctor, R2.id.tv_to_evaluate})
    void onClick(View view) {
        if (view.getId() == R.id.rl_contact_doctor) {
            startConversation(imUserId);
        } else if (view.getId() == R.id.tv_to_evaluate) {
            RouterHelper.getRouter().toEvaluate(getContext(), caseId);
        }
    }

    @Override
    protected void initView() {
        // Both registrations are undone in onDestroyView. Keep them paired so events and
        // conversation changes do not reach a destroyed view.
        ModuleManager.getInstance().get(SessionService.class).addMessageListener(this);
        EventBus.getDefault().register(this);
        Bundle bundle = getArguments();
        if (bundle != null) {
            salesOrderId = bundle.getString(ARG_SALES_ORDER_ID);
            writeCase = (WriteCaseV1) bundle.getSerializable("bean");
            caseId = bundle.getString("caseId");
        }
        //如果没有caseid和kolinquirybean那就是出问题了 就直接退出
        if (StringFormatUtils.isEmptyOrNull(salesOrderId) && writeCase == null && StringFormatUtils.isEmptyOrNull(caseId)) {
            ToastUtils.showToast(getContext(), getString(R.string.case_error_case));
            finishFragment();
            return;
        }
        //传进来的是确认信息页面还是详情页面
        mTitleContentViewPatientInfo.hideLine();
        // The arguments are checked in a fixed order: salesOrderId, then writeCase, then caseId.
        // Only the first one present decides the mode, even if more are passed.
        if (!StringFormatUtils.isEmptyOrNull(salesOrderId)) {
            setTitle(getString(R.string.inquire_detail));
            presenter.getPayCaseDetail(salesOrderId);
            tvToPay.setOnClickListener(v -> openPaymentPage(v));
        } else if (writeCase != null) {
            //新建问诊记录传过来的值
            creatorId = writeCase.userId;
            isByAgent = !writeCase.isSelf;
            updateHealthRecordEntry();
            setTitle(getString(R.string.health_record_health_inquire_before));
            mTitleContentViewPatientInfo.setTitleContent(SessionStore.getInstance().getString(R.string.common_patient_info),
                    StringFormatUtils.genderAgeLabel(writeCase.getPatientGender(), writeCase.getPatientAge(), writeCase.ageUnit));
            TextViewUtils.setTextOrEmpty(tvPatientInfo, writeCase.uploadedByName);
            bindWriteCase(writeCase);
            llBefore.setVisibility(View.VISIBLE);
            TextViewUtils.setTextOrEmpty(tvChangeContent, getString(R.string.health_record_change_content));
            TextViewUtils.setTextOrEmpty(tvToPay, getString(R.string.health_record_submit_and_pay));
            tvChangeContent.setOnClickListener(v -> onChangeContentClicked(v));
            tvToPay.setOnClickListener(v -> submitAndPay(v));
        } else if (!StringFormatUtils.isEmptyOrNull(caseId)) {
            setTitle(getString(R.string.inquire_detail));
            presenter.getCaseDetail(caseId);
        }

        mTvHealthRecordContent.setOnClickListener(v -> openHealthRecordContent(v));
    }

    private void openPaymentPage(View view) {
        // The return link carries salesOrderId under the same key this fragment reads from its
        // arguments.
        String url = DeepLinkHelper.buildCloudLink("case/detail");
        Map<String, String> params = new HashMap<>();
        params.put(ARG_SALES_ORDER_ID, salesOrderId);
        RouterHelper.getRouter().toPay(getContext(),  paymentOrderId, UrlUtils.appendQueryParams(url, params), getString(R.string.health_record_leave_not_pay));
    }

    /**
     * Closing returns to the write page, where the content can be edited.
     */
    private void onChangeContentClicked(View view) {
        finishFragment();
    }

    private void submitAndPay(View view) {
        // writeCase is changed after being assigned, but it is the same object, so
        // createCaseCommand also carries patientChannel = true.
        paidCaseBean.createCaseCommand = writeCase;
        writeCase.patientChannel = true;
        // The doctor chosen on the write page (receiverId) becomes the paid case's doctor.
        paidCaseBean.doctorId = writeCase.receiverId;
        //进行提交支付
        presenter.submitPaidCase(paidCaseBean);
    }

    /**
     * 患者详情入口
     */
    private void openHealthRecordContent(View view) {
        WebNavigator.openWeb(getContext(), H5Urls.MiscH5Urls.HEALTH_RECORD_CONTENT);
    }

    /**
     * 判断现有的几个字符串拼接
     */
    private String joinNonEmpty(String... strings) {
        // Empty strings and the literal "0" are skipped. The separator is the full-width comma
        // "，". For example, ("a","b") gives "a，b" and ("0","b") gives "b". From the third argument
        // on, the last one is appended with no separator, so ("a","b","c") gives "a，bc". No
        // arguments gives "".
        int size = strings.length;
        if (size < 1)
            return "";
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < size; i++) {
            String one = strings[i];
            if (TextUtils.isEmpty(one) || one.equals("0")) {
                continue;
            }
            if (i == 0 || (i == (size - 1) && i > 1) || sb.length() == 0) {
                sb.append(one);
            } else {
                sb.append("，");
                sb.append(one);
            }
        }
        return sb.toString();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getAppendRefresh(InquireAppendInfoEvent appendRefresh) {
        //再次初始化
        presenter.getAppendInfo(caseId);
        // An append was just submitted, so the list is reloaded and the draft plus icon is hidden.
        // AppendCancelEvent shows it again.
        ivDraft.setVisibility(View.GONE);
    }

    //暂存取消，加号显示
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void appendDraftRefresh(AppendCancelEvent event) {
        ivDraft.setVisibility(View.VISIBLE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void evaluateSuccess(PostEvaluateEvent postEvaluateEvent) {
        if (postEvaluateEvent != null) {
            // A new evaluation changes the order state, so the whole page reloads through the
            // sales order.
            presenter.getPayCaseDetail(salesOrderId);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshCurrent(PayResultEvent payResultEvent) {
        // A payment result reloads the sales order so the status views move past OPEN.
        presenter.getPayCaseDetail(salesOrderId);
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        ModuleManager.getInstance().get(SessionService.class).removeMessageListener(this);
        super.onDestroyView();
    }

    /**
     * 詳情返回
     */
    @Override
    public void showCaseDetail(CaseDetail caseDetail) {
        if (caseDetail != null) {
            this.caseDetail = caseDetail;
            // ANSWER_ACCEPTED from the server is treated the same as RESOLVED. Any other case
            // status leaves status and the status views untouched.
            if ("ANSWER_ACCEPTED".equalsIgnoreCase(caseDetail.getStatus()) || STATUS_RESOLVED.equalsIgnoreCase(caseDetail.getStatus())) {
                status = STATUS_RESOLVED;
                updateStatusView();
            }
            if (this.caseDetail.v3 != null && !StringFormatUtils.isEmptyOrNull(this.caseDetail.v3.receiverId)) {
                presenter.getDoctorInfo(this.caseDetail.v3.receiverId);
            }
        }
        // Answers are requested even when caseDetail is null.
        presenter.getCaseAnswers(caseId, 2);
        if (caseDetail != null && caseDetail.v3 != null) {
            creatorId = caseDetail.getCreatedBy();
            isByAgent = caseDetail.v3.uploadedByAgent;
            updateHealthRecordEntry();
            // The IM target needs the receiver, so it is requested only when v3 exists.
            // showImTarget then reads status as it is when the reply arrives.
            presenter.getImTarget(caseDetail.v3.receiverId, caseId);
        }
        // This has to run after status is set above, because bindCaseDetail reads status to decide
        // the evaluated flag.
        bindCaseDetail(caseDetail);
    }

    private void updateHealthRecordEntry() {
        //不是自己的名字，不显示
        if (!isByAgent) {
            mTvHealthRecordContent.setVisibility(View.VISIBLE);
            mIvHealthRecordContent.setVisibility(View.VISIBLE);
        } else {
            mTvHealthRecordContent.setVisibility(View.GONE);
            mIvHealthRecordContent.setVisibility(View.GONE);
        }
    }

    private void bindCaseDetail(CaseDetail caseDetail) {
        if (caseDetail == null || caseDetail.v3 == null) {
            return;
        }
        TextViewUtils.setTextOrEmpty(tvPatientInfo, caseDetail.v3.uploadedByName);
        //时间
        if (caseDetail.getCreatedTime() != null) {
            tvSubmitTime.setVisibility(View.VISIBLE);
            TextViewUtils.setTextOrEmpty(tvSubmitTime, getString(R.string.special_submit_time) + DateUtil.format(caseDetail.getCreatedTime(), DateUtil.DATE_TIME_FORMAT));
        } else {
            tvSubmitTime.setVisibility(View.GONE);
        }
        mTitleContentViewPatientInfo.setTitleContent(SessionStore.getInstance().getString(R.string.common_patient_info),
                StringFormatUtils.genderAgeLabel(caseDetail.getGender(), caseDetail.getAge(), caseDetail.ageUnit));
        titleContentViewPatientHospital.setTitleContent(getString(R.string.common_see_disease_hospital),
                caseDetail.v3.hospitalName);
        ImageLoader2.loadAvatarByGenderString(getContext(), caseDetail.getPatientProfileImage(), ivHeaderCircle, caseDetail.getGender());
        ArrayList<String> diseaseNames = (ArrayList<String>) caseDetail.diseaseNames;
        //疾病详情填充
        List<Disease> diseasePartInfos = caseDetail.diseasePartInfos;
        // Tags are drawn from diseasePartInfos, but only when diseaseNames is non-empty.
        if (diseaseNames != null && diseaseNames.size() > 0) {
            DiseaseTagHelper.showDiseaseTags(getContext(), tagFlDiseaseName, diseasePartInfos);
        }
        titleContentViewPatientDiseaseDes.setTitleContent(getString(R.string.common_illness_describe), caseDetail
                .getSymptoms());
        List<String> attachments = caseDetail.getAttachments();
        //一个没有就隐藏该标题之后的所有东西
        if ((attachments == null || attachments.size() == 0) && (caseDetail.v3 == null || caseDetail.v3.assistantExamination == null || TextUtils.isEmpty(caseDetail.v3.assistantExamination.attachmentDescription))) {
            tvPatientRelationPhoto.setVisibility(View.GONE);
            photoShowView.setVisibility(View.GONE);
            lineDiseaseDes.setVisibility(View.GONE);
        } else {
            tvPatientRelationPhoto.setVisibility(View.VISIBLE);
            lineDiseaseDes.setVisibility(View.VISIBLE);
        }
        if (attachments != null && attachments.size() != 0) {
            photoShowView.setVisibility(View.VISIBLE);
            //患者相关图片点击放大
            photoShowView.setImageUrls(attachments).setClickCallback(bean -> previewCaseAttachment(bean));
        } else {
            photoShowView.setVisibility(View.GONE);
        }
        // The description views are only ever made visible here, never hidden. Without a
        // description they keep their layout default.
        if (caseDetail.v3.assistantExamination != null && !StringFormatUtils.isEmptyOrNull(caseDetail.v3.assistantExamination.attachmentDescription)) {
            tvReportDes.setVisibility(View.VISIBLE);
            TextViewUtils.setTextOrEmpty(tvReportDes, caseDetail.v3.assistantExamination.attachmentDescription);
        }
        //治疗现状附言
        if (!StringFormatUtils.isEmptyOrNull(caseDetail.v3.treatmentAttachmentDescription)) {
            tvTreatmentDes.setVisibility(View.VISIBLE);
            TextViewUtils.setTextOrEmpty(tvTreatmentDes, caseDetail.v3.treatmentAttachmentDescription);
        }
        //治疗现状
        List<String> treatmentAttachments = null;
        if (caseDetail.v3 != null) {
            treatmentAttachments = caseDetail.v3.getTreatmentAttachments();
        }
        // The treatment section shows when there are treatment images or a treatment description.
        // The grid may get a null list when only the description exists.
        if ((treatmentAttachments != null && treatmentAttachments.size() != 0) || (caseDetail.v3 != null && !TextUtils.isEmpty(caseDetail.v3.treatmentAttachmentDescription))) {
            tvPatientTreatmentImg.setVisibility(View.VISIBLE);
            treatmentPhotoShowView.setImageUrls(treatmentAttachments).setClickCallback(bean -> previewTreatmentAttachment(bean));
            lineTreatment.setVisibility(View.VISIBLE);
        } else {
            tvPatientTreatmentImg.setVisibility(View.GONE);
            treatmentPhotoShowView.setVisibility(View.GONE);
            lineTreatment.setVisibility(View.GONE);
        }
        //本次问诊问题
        titleContentViewPatientProblem.setTitleContent(getString(R.string.common_question),
                caseDetail.v3.doubt);
        boolean hasAssessment = !ListUtils.isEmpty(this.caseDetail.serviceAssessments) && !StringFormatUtils.isEmptyOrNull(this.caseDetail.serviceAssessments.get(0).getAssessment());

        // Patient evaluations appear only for the COST_CONFIRM_CASE classifier, and only when the
        // first assessment is non-empty.
        boolean isPatientEvaluate = "COST_CONFIRM_CASE".equals(this.caseDetail.getClassifier()) && hasAssessment;
        //患者评价展示
        if (isPatientEvaluate) {
            showPatientEvaluations(this.caseDetail.serviceAssessments);
        }
        //判断是下面是“继续沟通”还是“评价”
        if (STATUS_RESOLVED.equalsIgnoreCase(status) && "ANSWER_ACCEPTED".equalsIgnoreCase(this.caseDetail.getStatus()) && hasAssessment) {
            evaluated = true;
        } else {
            evaluated = false;
        }
        updateEvaluateView();
    }

    private void previewCaseAttachment(BigImgBean bean) {
        ImagePagerLauncher.startImagePager(getContext(), bean.absolutelyImgList, bean.position);
    }

    private void previewTreatmentAttachment(BigImgBean bean) {
        ImagePagerLauncher.startImagePager(getContext(), bean.absolutelyImgList, bean.position);
    }

    @Override
    public void showSolutions(HashMap<String, Object> data) {
        if (data != null) {
            // caseDetail must already be set by showCaseDetail; this is only guarded on v3.
            if (caseDetail.v3 != null) {
                llSolve.removeAllViews();
                DoctorInfo doctorInfo = (DoctorInfo) data.get(caseDetail.getCreatedBy());
                //解决方案集合
                ExpertSmoDoctorSolveView.addSolveViews(getContext(), llSolve, data, caseDetail);
            }
        }
    }

    @Override
    public void showPayCaseDetail(PayCaseDetailBody body) {
        if (body != null) {
            payCaseDetail = body;
        }
        // Everything else on the page depends on this order: caseId, paymentOrderId and status all
        // come from the sales order. The case detail and append list are requested with that
        // caseId.
        if (body != null && body.paidServiceSalesOrderDTO != null) {
            presenter.getCaseDetail(body.paidServiceSalesOrderDTO.getCaseId());
            caseId = body.paidServiceSalesOrderDTO.getCaseId();
            //接受补充
            presenter.getAppendInfo(caseId);
            paymentOrderId = body.paidServiceSalesOrderDTO.getPaymentOrderId();
            // salesOrderId is replaced with the server's value. Later refresh events then reload
            // using it.
            salesOrderId = String.valueOf(body.paidServiceSalesOrderDTO.getSalesOrderId());
            status = body.paidServiceSalesOrderDTO.getStatus();
            updateStatusView();
        }
    }

    private void updateStatusView() {
        // status must be non-null here, since a switch on a null String throws; callers set it
        // just before calling. Values other than the four constants leave every view as it was.
        switch (status) {
            case STATUS_OPEN:
                llBefore.setVisibility(View.VISIBLE);
                llAfter.setVisibility(View.GONE);
                TextViewUtils.setTextOrEmpty(tvChangeContent, getString(R.string.common_cancel_inquire));
                TextViewUtils.setTextOrEmpty(tvToPay, getString(R.string.pay_immediately));
                // In OPEN, the left button becomes "cancel inquiry". This replaces the "change
                // content" handler set in initView.
                tvChangeContent.setOnClickListener(v -> onCancelInquireClicked(v));
                rlHealthConsultantCaseWill.setVisibility(View.VISIBLE);
                if (writeCase != null) {
                    TextViewUtils.setTextOrEmpty(tvHealthConsultantName, writeCase.doctorShow);
                }
                //不显示评价按钮和立即沟通
                break;
            case STATUS_CANCELED:
                rlCancel.setVisibility(View.VISIBLE);
                tvHealthConsultantName.setTextColor(getResources().getColor(R.color.common_text_black_999));
                break;
            case STATUS_PROCESSING:
                // In PROCESSING, the pre-payment bar is swapped for the append bar, and the draft
                // icon reflects any saved append.
                llBefore.setVisibility(View.GONE);
                llAfter.setVisibility(View.VISIBLE);
                //补充内容
                updateAppendDraft();
                tvAppendContent.setOnClickListener(v -> onAppendContentClicked(v));
                break;
            case STATUS_RESOLVED:
                // A resolved case cannot take appends, and the bottom bar collapses if both
                // actions are hidden.
                rlAppend.setVisibility(View.GONE);
                llBefore.setVisibility(View.GONE);
                llEvaluate.setVisibility(View.VISIBLE);
                hideEvaluateBarIfEmpty();
                break;
        }
    }

    private void onCancelInquireClicked(View view) {
        showCancelOrderDialog();
    }

    private void onAppendContentClicked(View view) {
        RouterHelper.getRouter().openBackLogs(getContext(), (List) null, caseId, "SMO");
    }

    private void updateEvaluateView() {
        // Evaluated: the evaluate button is hidden and "continue contact" gets the main colour and
        // white icon. Otherwise the button stays white with the evaluate button visible.
        if (evaluated) {
            //评价按钮和虚线隐藏
            tvToEvaluate.setVisibility(View.GONE);
            //继续沟通的图片
            rlContactDoctor.setSelected(true);
            tvContactDoctor.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.common_contact_expert_white), null, null, null);
            rlContactDoctor.setBackgroundColor(getContext().getResources().getColor(R.color.main));
        } else {
            //置灰
            rlContactDoctor.setSelected(false);
            tvToEvaluate.setVisibility(View.VISIBLE);
            rlContactDoctor.setBackgroundColor(getContext().getResources().getColor(R.color.white));
        }
        hideEvaluateBarIfEmpty();
    }

    // 沟通和评价都隐藏时隐藏整个底栏
    private void hideEvaluateBarIfEmpty() {
        // This only ever hides the bar. Nothing here shows it again once both children are GONE.
        if (rlContactDoctor.getVisibility() == View.GONE && tvToEvaluate.getVisibility() == View.GONE) {
            llEvaluate.setVisibility(View.GONE);
        }
    }

    //补单是否有暂存
    private void updateAppendDraft() {
        // Append drafts are stored per case under this key. A non-empty value shows the plus icon
        // so the user can resume.
        String appendDraft = CaseTagStore.getValue("CASE_SMO_APPEND_" + caseId);
        if (!StringFormatUtils.isEmptyOrNull(appendDraft)) {
            ivDraft.setVisibility(View.VISIBLE);
        } else {
            ivDraft.setVisibility(View.GONE);
        }
    }

    /**
     * 取消订单的alert
     */
    private void showCancelOrderDialog() {
        // With no sales order there is nothing to cancel, so no dialog is shown. The second button
        // only closes the dialog.
        if (salesOrderId != null) {
            DialogHelper.showDualButtonDialog(getContext(), SessionStore.getInstance().getString(R.string.cancel_second_treatment_order_hint),
                    getString(R.string.health_record_sure_cancel), new ActionCallback() {
                        @Override
                        protected void execute(Object... objects) {
                            presenter.cancelOrder(salesOrderId);
                        }
                    }, getString(R.string.health_record_let_me_think), new ActionCallback() {
                        @Override
                        protected void execute(Object... objects) {

                        }
                    });
        }
    }

    @Override
    public void showAppendInfo(List<HealthInquireAppend> bean) {
        // The old rows are cleared first, so repeated refreshes do not stack duplicate append
        // views.
        llAppendContent.removeAllViews();
        AddAppendView.addAppendViews(getContext(), bean, llAppendContent);
    }

    public void showPatientEvaluations(List<AnswerAssessments> serviceAssessments) {
        llPatientEvaluate.removeAllViews();
        for (AnswerAssessments serviceAssessment : serviceAssessments) {
            // Null assessments are skipped; the rest are added in list order.
            if (serviceAssessment != null) {
                PatientSpecialEvaluateView.addEvaluateContent(getContext(), serviceAssessment.getAssessment(), llPatientEvaluate);
            }
        }
    }

    @Override
    public void onCancelOrderSuccess() {
        // Listeners are told about the cancellation before this page closes.
        EventBus.getDefault().post(new OrderCancelEvent(salesOrderId));
        EventBus.getDefault().post(new WebRefreshEvent());
        ToastUtils.showToast(SessionStore.getInstance().getString(R.string.common_cancel_order_success));
        finishFragment();
    }

    /**
     * 进入到支付页面
     */
    @Override
    public void onSubmitSuccess(PayCaseDetailBody payCaseDetailBody) {
        if (payCaseDetailBody != null && payCaseDetailBody.paidServiceSalesOrderDTO != null) {
            // The pay page gets a return link that carries the new salesOrderId. After payment,
            // the detail page then opens in salesOrderId mode.
            String url = DeepLinkHelper.buildAppLink("case/detail");
            Map<String, String> params = new HashMap<>();
            params.put(ARG_SALES_ORDER_ID, String.valueOf(payCaseDetailBody.paidServiceSalesOrderDTO.getSalesOrderId()));
            RouterHelper.getRouter().toPay(getContext(), payCaseDetailBody.paidServiceSalesOrderDTO.getPaymentOrderId(),UrlUtils.appendQueryParams(url, params), getString(R.string.health_record_leave_not_pay));
            //关闭页面
            finishFragment();
            //问诊页面关闭
            EventBus.getDefault().post(new FinishWriteAndDeleteEvent());
        }
    }

    @Override
    public void showUnreadCount(long counts) {
        unreadCount = counts;
    }

    @Override
    public void showImTarget(ImTargetDetail imTargetDetail) {
        if (imTargetDetail == null) {
            rlContactDoctor.setVisibility(View.GONE);
            return;
        }
        imUserId = imTargetDetail.getImUserId();
        //是否关闭
        if (!StringFormatUtils.isEmptyOrNull(status) && status.equalsIgnoreCase(STATUS_RESOLVED) && StringFormatUtils.isEmptyOrNull(imUserId)) {
            rlContactExpert.setVisibility(View.GONE);
            rlContactDoctor.setVisibility(View.GONE);
        } else if (!StringFormatUtils.isEmptyOrNull(status) && (status.equalsIgnoreCase(STATUS_PROCESSING) || status.equalsIgnoreCase(STATUS_RESOLVED))) {
            rlContactExpert.setVisibility(status.equalsIgnoreCase(STATUS_PROCESSING) ? View.VISIBLE : View.GONE);
            rlContactDoctor.setVisibility(status.equalsIgnoreCase(STATUS_RESOLVED) ? View.VISIBLE : View.GONE);
            // The per-user unread count is fetched only for PROCESSING or RESOLVED. A failure
            // hides both badges.
            ModuleManager.getInstance().get(SessionService.class).uploadFile(imUserId, "PRIVATE", integer -> updateContactCount(integer), () -> clearContactCount());
            rlContactExpert.setOnClickListener(view -> onContactExpertClicked(view));
        }
    }

    private void updateContactCount(Integer integer) {
        // A null count is treated as 0. A positive count only sets the text; it does not change
        // the badges' visibility.
        int count = integer != null ? integer : 0;
        if (count > 0) {
            TextViewUtils.setTextOrEmpty(tvContactCount, StringFormatUtils.capAt99(count));
            TextViewUtils.setTextOrEmpty(tvContactDoctorCount, StringFormatUtils.capAt99(count));
        } else {
            tvContactCount.setVisibility(View.GONE);
            tvContactDoctorCount.setVisibility(View.GONE);
        }
    }

    private void clearContactCount() {
        tvContactCount.setVisibility(View.GONE);
        tvContactDoctorCount.setVisibility(View.GONE);
    }

    private void onContactExpertClicked(View view) {
        startConversation(imUserId);
        //清除所有角标
        tvContactCount.setVisibility(View.GONE);
        tvContactDoctorCount.setVisibility(View.GONE);
    }

    private void startConversation(String imUserId) {
        // Before showImTarget has run, imUserId is null and clicks do nothing.
        if (StringFormatUtils.isEmptyOrNull(imUserId)) {
            return;
        }
        ModuleManager.getInstance().get(SessionService.class).login(getContext(), imUserId, "PRIVATE", null);
    }

    @Override
    public void showDoctor(DoctorInfo doctorInfo) {
        showDoctorInfo(doctorInfo, status);
    }

    public void showDoctorInfo(DoctorInfo doctorInfo, String status) {
        // A resolved case never changes the consultant rows. OPEN and CANCELED show the "will"
        // row; PROCESSING shows the "wait" row.
        if (doctorInfo != null && !TextUtils.equals(status, STATUS_RESOLVED)) {
            boolean willShow = TextUtils.equals(status, STATUS_OPEN) || TextUtils.equals(status, STATUS_CANCELED);
            rlHealthConsultantCaseWill.setVisibility(willShow ? View.VISIBLE : View.GONE);

            if (TextUtils.equals(status, STATUS_CANCELED)) {
                tvHealthConsultantName.setTextColor(getResources().getColor(R.color.common_text_black_999));
            }
            rlHealthConsultantCaseWait.setVisibility(TextUtils.equals(status, STATUS_PROCESSING) ? View.VISIBLE : View.GONE);
            // The same name and job title text fills both rows, so whichever row is visible shows
            // it.
            String name = StringFormatUtils.defaultEmpty(doctorInfo.getName()) + " " + doctorInfo.getJobTitle();
            TextViewUtils.setTextOrEmpty(tvHealthConsultantName, name);
            TextViewUtils.setTextOrEmpty(tvHealthConsultantNameWait, name);
        }
    }

    //展示开始进入页面的相关值
    public void bindWriteCase(WriteCaseV1 writeCase) {
        // There is no uploaded image yet, so the avatar falls back to the gender default.
        ImageLoader2.loadAvatarByGenderString(getContext(), null, ivHeaderCircle, writeCase.getPatientGender());

        titleContentViewPatientHospital.setTitleContent(getString(R.string.common_see_disease_hospital),
                writeCase.hospitalName);
        //疾病详情填充
        List<Disease> diseasePartInfos = writeCase.diseasePartInfos;
        if (writeCase.diseases != null && writeCase.diseases.size() > 0) {
            DiseaseTagHelper.showDiseaseTags(getContext(), tagFlDiseaseName, diseasePartInfos);
        }
        titleContentViewPatientDiseaseDes.setTitleContent(getString(R.string.common_illness_describe), writeCase
                .symptoms);
        // When assistantExamination is present, getAttachments() must not return null, or size()
        // throws here.
        if ((writeCase.assistantExamination != null && writeCase.assistantExamination.getAttachments().size() != 0) || (writeCase.assistantExamination != null && !TextUtils.isEmpty(writeCase.assistantExamination.attachmentDescription))) {
            photoShowView.setImageUrls(writeCase.assistantExamination.getAttachments()).setClickCallback(bean -> previewWriteAttachment(bean));
            tvPatientRelationPhoto.setVisibility(View.VISIBLE);
            lineDiseaseDes.setVisibility(View.VISIBLE);
        } else {
            tvPatientRelationPhoto.setVisibility(View.GONE);
            photoShowView.setVisibility(View.GONE);
            lineDiseaseDes.setVisibility(View.GONE);
        }
        if (writeCase.assistantExamination != null && !StringFormatUtils.isEmptyOrNull(writeCase.assistantExamination.attachmentDescription)) {
            tvReportDes.setVisibility(View.VISIBLE);
            TextViewUtils.setTextOrEmpty(tvReportDes, writeCase.assistantExamination.attachmentDescription);
        }
        //治疗现状附言
        if (!StringFormatUtils.isEmptyOrNull(writeCase.treatmentAttachmentDescription)) {
            tvTreatmentDes.setVisibility(View.VISIBLE);
            TextViewUtils.setTextOrEmpty(tvTreatmentDes, writeCase.treatmentAttachmentDescription);
        }
        //治疗现状
        List<String> treatmentAttachments = writeCase != null? writeCase.treatmentAttachments : null;
        if ((treatmentAttachments != null && treatmentAttachments.size() != 0) || (writeCase != null && !TextUtils.isEmpty(writeCase.treatmentAttachmentDescription))) {
            tvPatientTreatmentImg.setVisibility(View.VISIBLE);
            treatmentPhotoShowView.setImageUrls(treatmentAttachments).setClickCallback(bean -> previewWriteTreatmentAttachment(bean));
            lineTreatment.setVisibility(View.VISIBLE);
        } else {
            tvPatientTreatmentImg.setVisibility(View.GONE);
            treatmentPhotoShowView.setVisibility(View.GONE);
            lineTreatment.setVisibility(View.GONE);
        }
        //本次问诊问题
        titleContentViewPatientProblem.setTitleContent(getString(R.string.common_question),
                writeCase.doubt);
        // In preview mode, the chosen doctor is always shown in the "will" row.
        rlHealthConsultantCaseWill.setVisibility(View.VISIBLE);
        TextViewUtils.setTextOrEmpty(tvHealthConsultantName, writeCase.doctorShow);
    }

    private void previewWriteAttachment(BigImgBean bean) {
        ImagePagerLauncher.startImagePager(getContext(), bean.absolutelyImgList, bean.position);
    }

    private void previewWriteTreatmentAttachment(BigImgBean bean) {
        ImagePagerLauncher.startImagePager(getContext(), bean.absolutelyImgList, bean.position);
    }

    private void refreshContactCount() {
        // This uses the total unread count across all conversations, not the count for imUserId
        // alone.
        int unreadCount = ModuleManager.getInstance().get(SessionService.class).getTotalUnreadCount();
        if (unreadCount > 0) {
            tvContactCount.setVisibility(View.VISIBLE);
            tvContactDoctorCount.setVisibility(View.VISIBLE);
            TextViewUtils.setTextOrEmpty(tvContactCount, StringFormatUtils.capAt99(unreadCount));
            TextViewUtils.setTextOrEmpty(tvContactDoctorCount, StringFormatUtils.capAt99(unreadCount));
        } else {
            tvContactCount.setVisibility(View.GONE);
            tvContactDoctorCount.setVisibility(View.GONE);
        }
    }


    @Override
    public void onConversationChanged(ConversationDTO conversationDTO, int conversationType) {
        // The callback may come from a non-UI thread, so it posts to the UI thread. It is skipped
        // once the fragment is detached.
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> refreshContactCount());
        }
    }
}
