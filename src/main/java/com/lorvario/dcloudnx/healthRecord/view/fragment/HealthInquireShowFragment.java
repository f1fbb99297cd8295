/*
 * Shows the detail of one health inquiry and drives its bottom action bar. onCreate reads the
 * inquiry id, draft name, scroll mode and tracking value from the arguments. initView registers
 * for EventBus and asks the presenter for the detail and the appended records. Results come back
 * through the view-contract callbacks: showInquiry stores the inquiry, its status code and the
 * viewer's role, then fills the page sections in a fixed order; showAppends and showSubmitted
 * handle the rest. Status and role, shared as fields, decide which sections, child fragment and
 * bottom bar appear, and EventBus events later patch the stored inquiry and rerun showInquiry.
 */
package com.lorvario.dcloudnx.healthRecord.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.base.app.SessionStore;
import com.common.base.constant.H5Urls;
import com.common.base.event.ScrollEvent;
import com.common.base.event.healthRecord.InquireAppendInfoEvent;
import com.common.base.event.healthRecord.SubmitHealthInquireEvent;
import com.common.base.im.ModuleManager;
import com.common.base.im.SessionService;
import com.common.base.model.cases.BigImgBean;
import com.common.base.model.cases.StageBean;
import com.common.base.model.healthRecord.InquireAppendBean;
import com.common.base.model.inquiry.InquiriesShow;
import com.common.base.model.inquiry.InquiryEvent;
import com.common.base.model.inquiry.Medicine;
import com.common.base.model.medicalScience.Disease;
import com.common.base.util.ImageLoader2;
import com.common.base.util.StringFormatUtils;
import com.common.base.util.TextViewUtils;
import com.common.base.util.analyse.AnalyseTracker;
import com.common.base.util.callback.ValueCallback2;
import com.common.base.util.session.UserInfoManager;
import com.common.base.util.support.CaseTagStore;
import com.common.base.view.base.Presenter;
import com.common.base.view.widget.PhotoShowView;
import com.lorvario.dcloudnx.healthRecord.R;
import com.lorvario.dcloudnx.healthRecord.R2;
import com.lorvario.dcloudnx.healthRecord.contract.InquiryRecordContract;
import com.lorvario.dcloudnx.healthRecord.presenter.InquiryDetailPresenter;
import com.lorvario.dcloudnx.healthRecord.view.addview.AddAppendView;
import com.lorvario.dcloudnx.healthRecord.view.addview.InquiryStateView;
import com.lorvario.dcloudnx.healthRecord.view.widget.HealthInquireSolveShowView;
import com.lorvario.dcloudnx.healthRecord.view.widget.InquireBottomViewHolder;
import com.lorvario.dcloudnx.healthRecord.view.widget.TitleContentView;
import com.lorvario.router.base.BaseMvpFragment;
import com.lorvario.router.navigation.RouterHelper;
import com.lorvario.router.navigation.WebNavigator;
import com.galbetra.android.lib.util.DateUtil;
import com.galbetra.android.lib.util.DensityUtil;
import com.galbetra.android.lib.util.ListUtils;
import com.galbetra.android.lib.util.MmkvStore;
import com.galbetra.android.lib.util.ToastUtils;
import com.example.utils.DiseaseTagHelper;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import lorvario.firsttips.FirstTips;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import me.nereo.multi_image_selector.util.ImagePagerLauncher;

/**
 * 健康问询详情 展示页
 */
public class HealthInquireShowFragment extends BaseMvpFragment implements InquiryRecordContract.InquiryView {

    /**
     * These values are stored in status and compared as numbers; 4 is not used.
     */
    public static final int STATUS_DRAFT = -2; // 草稿
    public static final int STATUS_NEW = -1;
    public static final int STATUS_INITIAL = 0; // 初始咨询
    public static final int STATUS_SEEK = 1; // 已求助
    public static final int STATUS_FOLLOW_UP = 2;
    public static final int STATUS_SOLVE = 3; // 已解决
    public static final int STATUS_FEEDBACK = 5;
    /**
     * Argument keys read in onCreate; a missing EXTRA_SLIPPING gives "Noslipping", and the other
     * three default to an empty string.
     */
    public static final String EXTRA_SLIPPING = "slipping";
    public static final String EXTRA_HEALTH_INQUIRY_ID = "healthInquiryId";
    public static final String EXTRA_DRAFT_NAME = "draftName";
    public static final String EXTRA_SPM = "spm";

    private final int initialStatus = STATUS_FEEDBACK;
    @BindView(R2.id.title_content_patient)
    TitleContentView mTitleContentViewPatientInfo;
    @BindView(R2.id.iv_arrow)
    ImageView ivArrow;
    @BindView(R2.id.iv_header_circle)
    ImageView ivHeaderCircle;
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.tv_patient_info)
    TextView tvPatientInfo;
    @BindView(R2.id.tv_disease_name)
    TagFlowLayout tagFlDiseaseName;
    @BindView(R2.id.title_content_hospital)
    TitleContentView titleContentViewPatientHospital;
    @BindView(R2.id.title_content_disease_des)
    TitleContentView titleContentViewPatientDiseaseDes;
    @BindView(R2.id.title_content_problem)
    TitleContentView titleContentViewPatientProblem;
    @BindView(R2.id.tv_patient_relation_photo)
    TextView tvPatientRelationPhoto;
    @BindView(R2.id.tv_patient_treatment_img)
    TextView tvPatientTreatmentImg;
    @BindView(R2.id.health_inquire_solve_show)
    HealthInquireSolveShowView healthInquireSolveShowView;
    @BindView(R2.id.iv_health_inquire_seek_help)
    ImageView ivSeekHelp;
    @BindView(R2.id.tv_submit_time)
    TextView tvSubmitTime;
    @BindView(R2.id.tv_to_health_content)
    TextView tvToHealthContent;
    @BindView(R2.id.fragment_inquire_draft_append)
    LinearLayout llAppendContent;
    @BindView(R2.id.line_disease_des)
    View lineDiseaseDes;
    @BindView(R2.id.line_treatment)
    View lineTreatment;
    @BindView(R2.id.rl_seek_help)
    RelativeLayout rlSeekHelp;
    /**
     * Rebuilt by showEmpty from the case disease names, each given id -1, and handed to whichever
     * child fragment showSolutionFragment creates.
     */
    private List<Disease> diseases = new ArrayList<>();
    /**
     * Replaced by showEmpty with the case prescriptions; only the first entry is read, for the
     * stage passed to the child fragment.
     */
    private List<Medicine> medicines = new ArrayList<>();
    @BindView(R2.id.view_inquire_no_doctor_message)
    View viewInquireNoDoctorMessage;
    @BindView(R2.id.tv_health_record_content)
    TextView mTvHealthRecordContent;
    @BindView(R2.id.iv_health_record_content)
    ImageView mIvHealthRecordContent;
    @BindView(R2.id.frag_layout)
    FrameLayout fragLayout;
    @BindView(R2.id.treatment_photoShowView)
    PhotoShowView treatmentPhotoShowView;
    @BindView(R2.id.ll_doctor_create_state)
    LinearLayout llDoctorCreateState;
    @BindView(R2.id.ll_system_message_log)
    LinearLayout llSystemMessageLog;
    @BindView(R2.id.patient_feedback)
    LinearLayout llPatientFeedback;
    @BindView(R2.id.ll_item_patient_upload_show)
    LinearLayout llItemPatientUploadShow;
    @BindView(R2.id.ll_item_photo_show)
    PhotoShowView photoShowView;
    @BindView(R2.id.ll_pain_ask_show)
    LinearLayout llPaintAskShow;
    @BindView(R2.id.sc_pain_ask_show)
    NestedScrollView scPaintAskShow;
    @BindView(R2.id.ll_main)
    LinearLayout llMain;
    @BindView(R2.id.inc_bottom)
    View mBottom;
    @BindView(R2.id.tv_report_description)
    TextView tvReportDes;
    // 治疗情况描述
    @BindView(R2.id.tv_treatment_description)
    TextView tvTreatmentDes;
    /**
     * Scroll mode from the arguments; scrollToSolution moves to the solution area only when this
     * equals "slipping", ignoring case.
     */
    private String slippingType;
    /**
     * 问询id
     */
    private String healthInquiryId;
    private String draftName;
    private String spm;

    /**
     * Numeric status code, one of the STATUS_ constants, set only by showInquiry; it stays 0 until
     * the first inquiry arrives.
     */
    private int status;

    /**
     * 当前用户的角色（区分医患）
     */
    private String role;

    /**
     * Each child fragment is created on first need and reused whenever showSolutionFragment runs
     * again, so later data changes do not rebuild it.
     */
    private PatientSolveWriteFragment writeFragment;
    private PatientSolveFragment solveFragment;

    /**
     * Taken from the inquiry in showInquiry; patient is replaced by an empty bean when absent, so
     * showEmpty and onClick read it without a null check.
     */
    InquiriesShow.PatientBean patient;
    InquiriesShow.Creator creator;
    InquiriesShow.DoctorBean doctor;
    InquiriesShow.SolutionBean solution;
    private InquiriesShow inquiriesShow;
    // current logged-in user id
    private String currentUserId;
    /**
     * User id of the inquiry creator, compared with currentUserId to decide whether the viewer
     * gets bottom actions; it keeps its previous value if a later inquiry has no creator.
     */
    private String creatorUserId;

    /**
     * Wraps the included bottom bar; built in initView before the first load, because
     * updateBottomBar and the show*BottomBar methods write through it.
     */
    private InquireBottomViewHolder bottomViewHolder;

    @Override
    protected Presenter createPresenter() {
        return openSettings();
    }

    /**
     * Hook that builds the presenter; createPresenter returns it, and the rest of the class casts
     * presenter to InquiryPresenter.
     */
    protected InquiryRecordContract.InquiryPresenter openSettings() {
        return new InquiryDetailPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.health_record_frament_health_inquire_show;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments all four fields stay null; reloadInquiry then passes null to the
        // presenter and skips loading appends.
        if (getArguments() != null) {
            slippingType = getArguments().getString(EXTRA_SLIPPING, "Noslipping");
            healthInquiryId = getArguments().getString(EXTRA_HEALTH_INQUIRY_ID, "");
            draftName = getArguments().getString(EXTRA_DRAFT_NAME, "");
            spm = getArguments().getString(EXTRA_SPM, "");
        }
    }

    @Override
    protected void initView() {
        // The user id is captured before the first load because showInquiry and updateBottomBar
        // compare it with the doctor and creator ids.
        currentUserId = UserInfoManager.getInstance().getUserId();
        // Paired with the unregister call in onDestroyView, so the subscriber methods below
        // receive events only while the view exists.
        EventBus.getDefault().register(this);
        setTitle(SessionStore.getInstance().getString(R.string.inquire_detail));
        bottomViewHolder = new InquireBottomViewHolder(mBottom);
        reloadInquiry();
    }

    /**
     * Requests the inquiry detail by id and draft name; appended records need a non-empty id, so a
     * draft opened without one loads only the detail.
     */
    private void reloadInquiry() {
        ((InquiryRecordContract.InquiryPresenter) presenter).loadInquiryDetail(healthInquiryId, draftName);
        if (!TextUtils.isEmpty(healthInquiryId)) {
            ((InquiryRecordContract.InquiryPresenter) presenter).loadInquiryAppends(healthInquiryId);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // The bar is rebuilt on every resume, so the draft marks read from storage and the unread
        // counts are read again when the user returns to this page.
        updateBottomBar();
    }

    // Joins the non-empty strings with a full-width comma
    private String joinNonEmpty(String... strings) {
        int len;
        // With no arguments the result is an empty string.
        if ((len = strings.length) < 1) {
            return "";
        }
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < len; i++) {
            String temp = strings[i];
            if (!TextUtils.isEmpty(temp)) {
                // A comma is added only when something is already in the builder, so leading empty
                // entries leave no stray comma: ("", "A", null, "B") appends "A" at index 1, skips
                // index 2, then adds "，B", giving "A，B".
                if (i != 0 && !StringFormatUtils.isEmptyOrNull(stringBuilder.toString())) {
                    stringBuilder.append("，");
                    stringBuilder.append(temp);
                } else {
                    stringBuilder.append(temp);
                }
            }
        }
        return stringBuilder.toString();
    }

    @Override
    public void showEmpty() {
        // Fills the read-only sections from the stored inquiry. showInquiry calls it first because
        // the diseases and medicines it sets here are read later by showSolutionFragment.
        List<String> caseDiseaseNames = inquiriesShow.getCaseDiseaseNames();
        diseases.clear();
        if (caseDiseaseNames != null) {
            for (String diseaseName : caseDiseaseNames) {
                Disease disease = new Disease();
                disease.diseaseName = diseaseName;
                disease.id = -1l;
                diseases.add(disease);
            }
        }
        medicines = inquiriesShow.getCasePrescriptions();
        solution = inquiriesShow.getSolution();
        // 健康档案按钮校验
        if (patient != null && creator != null && TextUtils.equals(patient.getPatientId(), creator.getUserId())) {
            if (isDoctorRole()) {
                mTvHealthRecordContent.setVisibility(View.VISIBLE);
                mIvHealthRecordContent.setVisibility(View.VISIBLE);
            } else if (patient != null && TextUtils.equals(patient.getPatientId(), UserInfoManager.getInstance().getUserId())) {
                mTvHealthRecordContent.setVisibility(View.VISIBLE);
                mIvHealthRecordContent.setVisibility(View.VISIBLE);
            }
        } else {
            mTvHealthRecordContent.setVisibility(View.GONE);
            mIvHealthRecordContent.setVisibility(View.GONE);
        }

        // The submit-time label is prefixed to the time formatted with the pattern; without a
        // created time the row keeps the visibility it had.
        if (inquiriesShow.getCreatedTime() != null) {
            String timeStr = DateUtil.formatDate(inquiriesShow.getCreatedTime(), "yyyy-MM-dd HH:mm");
            TextViewUtils.setTextOrEmpty(tvSubmitTime, getString(R.string.special_submit_time) + timeStr);
            tvSubmitTime.setVisibility(View.VISIBLE);
        }
        // patient cannot be null here because showInquiry substitutes an empty bean when the
        // inquiry has none.
        ImageLoader2.loadAvatarByGenderString(getContext(), patient.getProfileImage(), ivHeaderCircle, patient.getPatientGender());
        if (inquiriesShow.getCreator() != null) {
            TextViewUtils.setTextOrEmpty(tvPatientInfo, inquiriesShow.getCreator().getName());
        }
        List<Disease> diseasePartInfos = inquiriesShow.diseasePartInfos;
        DiseaseTagHelper.showDiseaseTags(getContext(), tagFlDiseaseName, diseasePartInfos);

        String infoStatus = StringFormatUtils.genderToLabel(patient.getPatientGender()) + "  "
                + StringFormatUtils.ageText(patient.getPatientAge(), patient.getAgeUnit());
        StringBuffer addressBuffer = new StringBuffer();

        if (!StringFormatUtils.isEmptyOrNull(patient.getPatientProvince())) {
            addressBuffer.append(patient.getPatientProvince());
        }
        if (!StringFormatUtils.isEmptyOrNull(patient.getPatientCity())) {
            addressBuffer.append(patient.getPatientCity());
        }
        if (!StringFormatUtils.isEmptyOrNull(patient.getPatientDistrict())) {
            addressBuffer.append(patient.getPatientDistrict());
        }
        if (!StringFormatUtils.isEmptyOrNull(patient.getStreet())) {
            addressBuffer.append(patient.getStreet());
        }

        mTitleContentViewPatientInfo.setTitleContent(SessionStore.getInstance().getString(R.string.common_patient_info), StringFormatUtils.genderAgeLabel(patient.getPatientGender(),  patient.getPatientAge(), patient.getAgeUnit()));
        titleContentViewPatientHospital.setTitleContent(SessionStore.getInstance().getString(R.string.common_see_disease_hospital), inquiriesShow.getHospitalName());
        titleContentViewPatientDiseaseDes.setTitleContent(SessionStore.getInstance().getString(R.string.common_illness_describe), inquiriesShow.getContent());

        List<String> imgList = inquiriesShow.getPictures();
        // The photo heading and divider need pictures or a picture description, while the photo
        // grid needs at least one picture; a description alone shows the heading and text with no
        // grid.
        if ((imgList != null && imgList.size() != 0) || !StringFormatUtils.isEmptyOrNull(inquiriesShow.getPicturesDescription())) {
            tvPatientRelationPhoto.setVisibility(View.VISIBLE);
            lineDiseaseDes.setVisibility(View.VISIBLE);
        } else {
            tvPatientRelationPhoto.setVisibility(View.GONE);
            lineDiseaseDes.setVisibility(View.GONE);
        }

        if (imgList == null || imgList.size() == 0) {
            photoShowView.setVisibility(View.GONE);
        } else {
            photoShowView.setVisibility(View.VISIBLE);
            photoShowView.setImageUrls(imgList).setClickCallback((bigImgBean -> previewPictures(bigImgBean)));
        }
        //病患治疗照片
        List<String> treatmentImg = inquiriesShow.getTreatmentImg();
        // Same rule for treatment photos: heading and divider for images or a description, the
        // grid only for images.
        if ((treatmentImg != null && treatmentImg.size() != 0) || !StringFormatUtils.isEmptyOrNull(inquiriesShow.getTreatmentDescription())) {
            lineTreatment.setVisibility(View.VISIBLE);
            tvPatientTreatmentImg.setVisibility(View.VISIBLE);
        } else {
            lineTreatment.setVisibility(View.GONE);
            tvPatientTreatmentImg.setVisibility(View.GONE);
        }
        if (!ListUtils.isEmpty(treatmentImg)) {
            // Tapping a thumbnail hands back a bean with the full image list and the tapped
            // position, which the preview methods pass to the pager.
            treatmentPhotoShowView.setImageUrls(treatmentImg).setClickCallback(bigImgBean2 -> previewTreatmentImages(bigImgBean2));
            treatmentPhotoShowView.setVisibility(View.VISIBLE);
        } else {
            treatmentPhotoShowView.setVisibility(View.GONE);
        }

        if (!StringFormatUtils.isEmptyOrNull(inquiriesShow.getPicturesDescription())) {
            TextViewUtils.setTextOrEmpty(tvReportDes, inquiriesShow.getPicturesDescription());
            tvReportDes.setVisibility(View.VISIBLE);
        } else {
            tvReportDes.setVisibility(View.GONE);
        }
        if (!StringFormatUtils.isEmptyOrNull(inquiriesShow.getTreatmentDescription())) {
            tvTreatmentDes.setVisibility(View.VISIBLE);
            TextViewUtils.setTextOrEmpty(tvTreatmentDes, inquiriesShow.getTreatmentDescription());
        } else {
            tvTreatmentDes.setVisibility(View.GONE);
        }
        titleContentViewPatientProblem.setTitleContent(getString(R.string.common_question), inquiriesShow.getDoubt());

    }

    /**
     * Opens the full-screen pager over the bean's image list, starting at its position;
     * previewTreatmentImages does the same for treatment photos.
     */
    private void previewPictures(BigImgBean bigImgBean) {
        ImagePagerLauncher.startImagePager(getContext(), bigImgBean.absolutelyImgList, bigImgBean.position);
    }

    private void previewTreatmentImages(BigImgBean bigImgBean) {
        ImagePagerLauncher.startImagePager(getContext(), bigImgBean.absolutelyImgList, bigImgBean.position);
    }

    @Override
    public void showDoctorCreateState() {
        // Creation history shows for statuses 1, 2, 3 and 5; draft, new and initial inquiries hide
        // it.
        if (status == STATUS_SEEK || status == STATUS_FOLLOW_UP || status == STATUS_SOLVE || status == STATUS_FEEDBACK) {
            llDoctorCreateState.setVisibility(View.VISIBLE);
            InquiryStateView.getInstance().addCaseCreateState(getContext(), llDoctorCreateState, role, inquiriesShow);
        } else {
            llDoctorCreateState.setVisibility(View.GONE);
        }
    }

    @Override
    public void showSolveView() {
        // The solution panel needs a solved or feedback status, and it is bound only when an
        // inquiry is stored.
        if (status == STATUS_SOLVE || status == STATUS_FEEDBACK) {
            healthInquireSolveShowView.setVisibility(View.VISIBLE);
            if (inquiriesShow != null) healthInquireSolveShowView.bind(inquiriesShow.getInvolvedDoctors(), inquiriesShow.getDoctor(), inquiriesShow.getSolution());
        } else {
            healthInquireSolveShowView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showNextStep() {
        // The patient feedback section appears only in the feedback status.
        if (status == STATUS_FEEDBACK) {
            llPatientFeedback.setVisibility(View.VISIBLE);
            InquiryStateView.getInstance().addPatientFeedback(getContext(), llPatientFeedback, role, inquiriesShow);
        } else {
            llPatientFeedback.setVisibility(View.GONE);
        }
    }

    @Override
    public void showSystemMessageLog() {
        // The waiting-for-doctor log covers the open statuses 0, 1 and 2.
        if (status == STATUS_INITIAL || status == STATUS_SEEK || status == STATUS_FOLLOW_UP) {
            llSystemMessageLog.setVisibility(View.VISIBLE);
            InquiryStateView.getInstance().addWaitDoctorState(getContext(), llSystemMessageLog, role, inquiriesShow);
        } else {
            llSystemMessageLog.setVisibility(View.GONE);
        }
    }

    @Override
    public void showSolutionFragment() {
        // Both the fragment container and the seek-help button start hidden, so only the branches
        // below can show them again.
        fragLayout.setVisibility(View.GONE);
        rlSeekHelp.setVisibility(View.GONE);
        // 目前该功能只有医生端才可以操作
        if (status == STATUS_INITIAL || status == STATUS_FOLLOW_UP) {
            if (isDoctorRole()) {
                // A doctor viewer gets the write fragment for an initial inquiry, or for a
                // follow-up whose case status is REJECTED, and the solve fragment for any other
                // follow-up. Seek-help shows only with the write fragment, and only when the case
                // is not REJECTED.
                if (status == STATUS_INITIAL || (inquiriesShow.getCaseStatus() != null && inquiriesShow.getCaseStatus().equalsIgnoreCase("REJECTED"))) {
                    if (inquiriesShow.getCaseStatus() == null || !inquiriesShow.getCaseStatus().equalsIgnoreCase("REJECTED")) {
                        rlSeekHelp.setVisibility(View.VISIBLE);
                    }
                    fragLayout.setVisibility(View.VISIBLE);
                    if (writeFragment == null) {
                        // The stage comes from the first prescription if there is one; otherwise
                        // it stays null.
                        StageBean stageBean = null;
                        if (medicines != null && medicines.size() > 0) {
                            Medicine medicine = medicines.get(0);
                            if (medicine != null) {
                                stageBean = medicine.stage;
                            }
                        }
                        writeFragment = PatientSolveWriteFragment.newInstance(stageBean, diseases, healthInquiryId, inquiriesShow.getCaseTreatmentAdvice());
                    }
                    // replace keeps a single child in the container, and commitAllowingStateLoss
                    // lets the swap go through even when showInquiry runs from an event after the
                    // state is saved.
                    getChildFragmentManager().beginTransaction().replace(R.id.frag_layout, writeFragment).commitAllowingStateLoss();
                } else {
                    fragLayout.setVisibility(View.VISIBLE);
                    if (solveFragment == null) {
                        StageBean stageBean = null;
                        if (medicines != null && medicines.size() > 0) {
                            Medicine medicine = medicines.get(0);
                            if (medicine != null) {
                                stageBean = medicine.stage;
                            }
                        }
                        solveFragment = PatientSolveFragment.newInstance(stageBean, diseases, healthInquiryId, inquiriesShow.getCaseTreatmentAdvice());
                    }
                    getChildFragmentManager().beginTransaction().replace(R.id.frag_layout, solveFragment).commitAllowingStateLoss();
                }
            }

            // The scroll waits 200 ms, which gives the newly shown container and child fragment
            // time to lay out before their position is read; it also runs for patient viewers.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    scrollToSolution(inquiriesShow);
                }
            }, 200L);
        }
    }

    @Override
    public void updateNoDoctorMessage() {
        // The banner ends up visible when the status is new, or when an inquiry that is not
        // resolved, feedback or draft has no doctor, or a doctor with neither name nor job title.
        // The final if always sets the visibility, so it alone decides the result.
        boolean noDoctor = false;
        if (!"RESOLVED".equalsIgnoreCase(inquiriesShow.getStatus())
                && !"FEEDBACK".equalsIgnoreCase(inquiriesShow.getStatus())
                && status != HealthInquireShowFragment.STATUS_DRAFT) {
            if (inquiriesShow.getDoctor() == null ||
                    (inquiriesShow.getDoctor() != null && StringFormatUtils.isEmptyOrNull(inquiriesShow.getDoctor().getName()) && StringFormatUtils.isEmptyOrNull(inquiriesShow.getDoctor().getJobTitle()))) {
                viewInquireNoDoctorMessage.setVisibility(View.VISIBLE);
                noDoctor = true;
            }
        } else {
            viewInquireNoDoctorMessage.setVisibility(View.GONE);
        }
        if (status == STATUS_NEW || noDoctor) {
            viewInquireNoDoctorMessage.setVisibility(View.VISIBLE);
        } else {
            viewInquireNoDoctorMessage.setVisibility(View.GONE);

        }
    }

    @Override
    public void showInquiry(int status, InquiriesShow inquiriesShow) {
        // A null result only shows a toast and leaves the page and the stored state unchanged.
        if (inquiriesShow == null) {
            ToastUtils.showMessage("get inquire show, result is null");
        } else {
            this.inquiriesShow = inquiriesShow;
            this.status = status;
            this.creator = inquiriesShow.getCreator();
            this.patient = inquiriesShow.getPatient();
            this.doctor = inquiriesShow.getDoctor();
            // The creator's IM target and name feed the doctor's header chat button.
            String imTargetIdId = null;
            String name = null;
            if (creator != null) {
                imTargetIdId = creator.getImTargetId();
                name = creator.getName();
                creatorUserId = creator.getUserId();
            }
            if (patient == null) {
                patient = new InquiriesShow.PatientBean();
            }
            String doctorUserId = null;
            if (doctor != null) {
                doctorUserId = doctor.getUserId();
            }
            // The viewer is treated as the doctor when their id matches the assigned doctor's;
            // everyone else, including the creator, gets the Patient role.
            if (TextUtils.equals(currentUserId, doctorUserId)) {
                this.role = "Doctor";
                // if current user is doctor
                // bind top-right IM button
                if (!TextUtils.isEmpty(imTargetIdId)) {
                    String imTargetId = imTargetIdId;
                    String imName = name;
                    // Final copies let the lambda capture them; the header button opens a private
                    // chat with the creator, and without a creator IM target the header's right
                    // side is hidden.
                    headLayout.setRightIconClick(R.drawable.common_conmunicate, view -> openImFromDetail(imTargetId, imName, view));
                } else {
                    headLayout.setRightLayoutShow(false);
                }
                // current user is the doctor: hide bottom bar
                hideBottomBar();
            } else {
                this.role = "Patient";
                updateBottomBar();
            }

            // Order matters: showEmpty rebuilds diseases and medicines before showSolutionFragment
            // reads them, and every step reads the status and role set above.
            showEmpty();
            updateNoDoctorMessage();
            showSystemMessageLog();
            showDoctorCreateState();
            showSolveView();
            showNextStep();
            showSolutionFragment();
        }
    }

    private void openImFromDetail(String imTargetId, String imName, View view) {
        // Logs a chat event for this detail page, then opens a private session with the target; it
        // is only wired up when the target is non-empty.
        AnalyseTracker.getInstance().trackResourceChat("113003", "IM", imTargetId, "HEALTHY_INQUIRE_DETAIL");
        ModuleManager.getInstance().get(SessionService.class).login(getContext(), imTargetId, "PRIVATE", imName);
    }

    private boolean isDoctorRole() {
        // Case-insensitive comparison against the role set in showInquiry; it is false before any
        // inquiry is shown, while role is still null.
        return "Doctor".equalsIgnoreCase(role);
    }

    @Override
    public void showSubmitted(boolean success, InquiriesShow data) {
        // On success the returned id replaces the current one, so the reload can also fetch
        // appends for what was a draft without an id; the event tells other subscribers that an
        // inquiry was submitted.
        if (success) {
            if (data != null) {
                ToastUtils.showToast(SessionStore.getInstance().getString(R.string.submit_success));
                this.healthInquiryId = data.getHealthInquiryId();
                reloadInquiry();
                EventBus.getDefault().post(new SubmitHealthInquireEvent());
            } else {
                ToastUtils.showMessage("submit result is null");
            }
        } else {
            ToastUtils.showToast(SessionStore.getInstance().getString(R.string.follow_up_submit_fail));
        }
    }


    @Override
    public void showAppends(List<InquireAppendBean> list) {
        // Old rows are removed first, so a reload such as the one from refreshAppend replaces the
        // list instead of duplicating it.
        llAppendContent.removeAllViews();
        AddAppendView.addInquireAppendViews(getContext(), list, llAppendContent);
    }

    /**
     * update bottom status by the inquiry status;
     * only the inquiry creator sees actions, except for a draft
     */
    private void updateBottomBar() {
        // A draft shows submit actions to any viewer, and this is checked before the creator test.
        // Before showInquiry has run, status is 0 and creatorUserId is null, so the bar is hidden
        // unless currentUserId is also null.
        if (STATUS_DRAFT == status) {
            showDraftBottomBar();
        } else if (TextUtils.equals(currentUserId, creatorUserId)) {
            String doctorImTargetID = null;
            String doctorName = null;
            if (doctor != null) {
                doctorImTargetID = doctor.getImTargetId();
                doctorName = doctor.getName();
            }
            // Without an assigned doctor the creator can still append information, but the contact
            // button is disabled and the unread count is taken as 0.
            if (doctor == null) {
                showAppendBottomBar(null, null, false);
            } else {
                switch (status) {
                    // STATUS_NEW gets the same bar as the open statuses.
                    case STATUS_NEW:
                    // New inquiries share the append bar with the open statuses, with contact
                    // enabled because a doctor is assigned.
                    case STATUS_INITIAL:
                    case STATUS_SEEK:
                    case STATUS_FOLLOW_UP:
                        showAppendBottomBar(doctorImTargetID, doctorName, true);
                        break;

                    // Once solved, the creator can contact the doctor or write feedback.
                    case STATUS_SOLVE:
                        showFeedbackBottomBar(doctorImTargetID, doctorName);
                        break;
                    case STATUS_FEEDBACK:
                        showContactBottomBar(doctorImTargetID, doctorName);
                        break;
                    // Any other code, such as 4, hides the bar.
                    default:
                        hideBottomBar();
                        break;
                }
            }
        } else {
            hideBottomBar();
        }
    }

    private void hideBottomBar() {
        mBottom.setVisibility(View.GONE);
    }

    private void showDraftBottomBar() {
        mBottom.setVisibility(View.VISIBLE);
        // The left action leaves the page to edit; the right one asks the presenter to submit the
        // draft with the spm value.
        bottomViewHolder.setBottomLeftAction(
                0,
                SessionStore.getInstance().getString(R.string.back_and_edit),
                this::onBackAndEditClick);
        bottomViewHolder.setBottomRightAction(
                0,
                SessionStore.getInstance().getString(R.string.submit_to_doctor),
                this::submitForm);
    }

    private void onBackAndEditClick(View v) {
        exitPage();
    }

    private void submitForm(View v) {
        ((InquiryRecordContract.InquiryPresenter) presenter).submitInquiryForm(spm);
    }

    /**
     * show bottom bar:
     * - left: append case info, draft mark if a draft exists
     * - right: contact doctor, available only if canContact, unread count
     */
    private void showAppendBottomBar(String doctorIMId, String doctorName, boolean canContact) {
        mBottom.setVisibility(View.VISIBLE);
        bottomViewHolder.setBottomLeftAction(
                0,
                SessionStore.getInstance().getString(R.string.append_case_info),
                v -> openBackLogs(v));
        // An append draft is flagged when CaseTagStore holds a non-empty value under the prefix
        // plus this inquiry id.
        boolean hasDraft = !TextUtils.isEmpty(CaseTagStore.getValue("CASE_SMO_APPEND_" + healthInquiryId));
        bottomViewHolder.setBottomLeftDraft(hasDraft ? R.drawable.common_append_draft : 0, null);
        // canContact only changes the color here; onContactDoctorClick ignores taps when it is
        // false.
        bottomViewHolder.setBottomRightColor(getContext(), canContact);
        bottomViewHolder.setBottomRightAction(
                R.drawable.common_contact_expert_white,
                SessionStore.getInstance().getString(R.string.contact_doctor),
                v -> onContactDoctorClick(canContact, doctorIMId, doctorName, v));

        // The unread count is shown on the right button, next to contact.
        loadUnreadCount(doctorIMId, this::updateAppendBadge);
    }

    private void openBackLogs(View v) {
        // Opens the append page for this inquiry with no preset list.
        RouterHelper.getRouter().openBackLogs(getContext(), (List) null, healthInquiryId, "");
    }

    private void onContactDoctorClick(boolean canContact, String doctorIMId, String doctorName, View v) {
        if (canContact) {
            openIm(doctorIMId, doctorName);
        }
    }

    private void updateAppendBadge(Integer count) {
        String badge = null;
        // A positive count becomes text on the orange badge, so 3 shows "3"; null, 0 or a negative
        // count clears the badge with resource 0 and no text.
        if (count != null && count > 0) {
            badge = String.valueOf(count);
        }
        int badgeResId = 0;
        if (count != null && count > 0) {
            badgeResId = R.drawable.common_shape_radius_10_orange_e27a42;
        }
        bottomViewHolder.setBottomRightDraft(badgeResId, badge);
    }

    private void loadUnreadCount(String doctorImTargetID, ValueCallback2<Integer> consumer) {
        // A null target skips the session service and reports 0, which clears the badge.
        if (doctorImTargetID == null) {
            dispatchCount(consumer, 0);
        } else {
            SessionService imService = ModuleManager.getInstance().get(SessionService.class);
            // Whatever value the session service calls back with is forwarded to the consumer
            // unchanged.
            imService.uploadFile(doctorImTargetID, "PRIVATE", unreadCount -> {
                dispatchCount(consumer, unreadCount);
            }, null);
        }
    }

    private static void dispatchCount(ValueCallback2<Integer> callback, Integer result) {
        // A null callback is ignored.
        if (callback != null) {
            callback.call(result);
        }
    }

    /**
     * show bottom bar:
     * - left: contact doctor
     * - right: write feedback
     * - right status: feedback draft
     */
    private void showFeedbackBottomBar(String doctorIMId, String doctorName) {
        mBottom.setVisibility(View.VISIBLE);
        bottomViewHolder.setBottomLeftAction(
                R.drawable.common_contact_expert_gray,
                SessionStore.getInstance().getString(R.string.contact_doctor),
                v -> onFeedbackContactClick(doctorIMId, doctorName, v));
        // In this bar the unread count goes on the left contact button.
        loadUnreadCount(doctorIMId, this::updateFeedbackBadge);
        bottomViewHolder.setBottomRightAction(
                0,
                SessionStore.getInstance().getString(R.string.common_write_feedback),
                this::openFeedback
        );
        // Feedback drafts are read from MmkvStore under a different key prefix from the append
        // drafts.
        boolean hasDraft = !TextUtils.isEmpty(MmkvStore.getString("STORAGE_KEY_FEEDBACK" + healthInquiryId));
        bottomViewHolder.setBottomRightDraft(hasDraft ? R.drawable.common_append_draft : 0, null);
    }

    private void onFeedbackContactClick(String doctorIMId, String doctorName, View v) {
        openIm(doctorIMId, doctorName);
    }

    /**
     * Same rule as updateAppendBadge, but on the left slot, because the feedback bar puts contact
     * on the left.
     */
    private void updateFeedbackBadge(Integer count) {
        String badge = null;
        if (count != null && count > 0) {
            badge = String.valueOf(count);
        }
        int badgeResId = 0;
        if (count != null && count > 0) {
            badgeResId = R.drawable.common_shape_radius_10_orange_e27a42;
        }
        bottomViewHolder.setBottomLeftDraft(badgeResId, badge);
    }

    private void openFeedback(View v) {
        // STATUS_FEEDBACK is passed along with the inquiry id to the feedback page.
        RouterHelper.getRouter().openWriteInquiryFeedback(getActivity(), healthInquiryId, STATUS_FEEDBACK);
    }

    /**
     * show bottom bar:
     * right bottom: contact doctor
     */
    private void showContactBottomBar(String doctorIMId, String doctorName) {
        mBottom.setVisibility(View.VISIBLE);
        // Only the right contact action remains once feedback has been given.
        bottomViewHolder.setBottomLeftVisibility(View.GONE);
        bottomViewHolder.setBottomRightAction(R.drawable.common_contact_expert_white,
                SessionStore.getInstance().getString(R.string.contact_doctor),
                v -> onContactClick(doctorIMId, doctorName, v));
        loadUnreadCount(doctorIMId, this::updateContactBadge);
    }

    private void onContactClick(String doctorIMId, String doctorName, View v) {
        openIm(doctorIMId, doctorName);
    }

    /**
     * Same rule as the other badge methods, on the right slot that holds contact in this bar.
     */
    private void updateContactBadge(Integer count) {
        String badge = null;
        if (count != null && count > 0) {
            badge = String.valueOf(count);
        }
        int badgeResId = 0;
        if (count != null && count > 0) {
            badgeResId = R.drawable.common_shape_radius_10_orange_e27a42;
        }
        bottomViewHolder.setBottomRightDraft(badgeResId, badge);
    }

    private void openIm(String imTargetID, String name) {
        // A doctor with no IM target produces only a toast, with no tracking and no chat.
        if (imTargetID == null) {
            ToastUtils.showMessage("imTargetId is null");
        } else {
            AnalyseTracker.getInstance().trackResourceChat("113003", "IM", imTargetID, "HEALTHY_INQUIRE_DETAIL");
            ModuleManager.getInstance().get(SessionService.class).login(getContext(), imTargetID, "PRIVATE", name);
        }
    }

    private void scrollToSolution(InquiriesShow data) {
        // It scrolls to the child fragment container only when the page was opened in "slipping"
        // mode and the inquiry is PROCESSING; otherwise the scroll view is reset to the top.
        if ("slipping".equalsIgnoreCase(slippingType) && data.getStatus().equalsIgnoreCase("PROCESSING")) {
            scPaintAskShow.post(new Runnable() {
                @Override
                public void run() {
                    int[] location = new int[2];
                    // The container's on-screen y is used directly as the smooth-scroll offset.
                    fragLayout.getLocationOnScreen(location);
                    int height = llPaintAskShow.getHeight();
                    int y = location[1];
                    scPaintAskShow.smoothScrollTo(0, location[1]);
                }
            });
        } else {
            scPaintAskShow.post(new Runnable() {
                @Override
                public void run() {
                    scPaintAskShow.scrollTo(0, 0);
                }
            });
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ScrollEventBus(ScrollEvent event) {
        // The tip and auto-scroll run only while the long-click tip flag is set; the flag is
        // cleared at the end, so this happens at most once until it is set again.
        if (SessionStore.getInstance().isLongClickTipEnabled()){
            scPaintAskShow.postDelayed(new Runnable() {
                @Override
                public void run() {

                    int[] location = new int[2];
                    event.getView().getLocationOnScreen(location);
                    // The view's on-screen y plus the current scroll, minus the view height and
                    // the pixel value for 44, clamped at 0. For example y 900, scroll 300, height
                    // 100 and 132 px give 1200 - 100 - 132 = 968.
                    int y = location[1] + scPaintAskShow.getScrollY();
                    int scrollTo = y - event.getView().getMeasuredHeight() - DensityUtil.dip2px(getContext(), 44f);
                    if (scrollTo < 0) {
                        scrollTo = 0;
                    }
                    scPaintAskShow.smoothScrollTo(0, scrollTo);
                }
            }, 100);


            new FirstTips(getContext(), 0).addTarget(event.getView(), 1, 0).show(200);
            SessionStore.getInstance().disableLongClickTip();
        }

    }

    /**
     * Only the appended records are reloaded; the detail already shown stays as it is.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshAppend(InquireAppendInfoEvent event) {
        ((InquiryRecordContract.InquiryPresenter) presenter).loadInquiryAppends(healthInquiryId);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void InquiryEventBus(InquiryEvent event) {
        // A null event reloads the detail through the presenter instead of using any stored data.
        if (event != null) {

            // A full inquiry in the event replaces the stored one; otherwise only its non-empty
            // case time, id and status are copied into the stored inquiry.
            if (event.inquiriesShow != null) {
                inquiriesShow = event.inquiriesShow;
            } else {
                if (!StringFormatUtils.isEmptyOrNull(event.caseCreatedTime)) {
                    inquiriesShow.setCaseCreatedTime(event.caseCreatedTime);
                }
                if (!StringFormatUtils.isEmptyOrNull(event.caseId)) {
                    inquiriesShow.setCaseId(event.caseId);
                }
                if (!StringFormatUtils.isEmptyOrNull(event.caseStatus)) {
                    inquiriesShow.setCaseStatus(event.caseStatus);
                }
            }

            // Each known action type reruns showInquiry with its matching status; any other action
            // type keeps the patched data without redrawing.
            if ("solve".equals(event.actionType)) {
                showInquiry(STATUS_SOLVE, inquiriesShow);
            } else if ("seek".equals(event.actionType)) {
                showInquiry(STATUS_SEEK, inquiriesShow);
            } else if ("feedBack".equals(event.actionType)) {
                showInquiry(STATUS_FEEDBACK, inquiriesShow);
            }
        } else {
            ((InquiryRecordContract.InquiryPresenter) presenter).loadInquiryDetail(healthInquiryId, draftName);
        }
    }

    /**
     * Seek-help opens the new-help page for this inquiry; the record link opens a web page for the
     * patient, which showInquiry guarantees is non-null.
     */
    @OnClick(value = {R2.id.rl_seek_help, R2.id.tv_health_record_content})
    public void onClick(View view) {
        if (view.getId() == R.id.rl_seek_help) {
            // 跳转到新增求助页面
            RouterHelper.getRouter().openSeekHelp(getContext(), healthInquiryId);

        }else if (view.getId() == R.id.tv_health_record_content) {
            // The record page URL template is filled with the patient's id.
            WebNavigator.openWeb(getContext(), String.format(H5Urls.MiscH5Urls.PATIENT_INFO_DETAIL, patient.getPatientId()));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded only to the write fragment; the solve fragment receives none.
        if (writeFragment != null) {
            writeFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onDestroyView() {
        // Paired with the register call in initView, so no subscriber method runs after the view
        // is destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }


}
