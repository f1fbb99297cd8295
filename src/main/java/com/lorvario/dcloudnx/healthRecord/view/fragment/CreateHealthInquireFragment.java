/*
 * Builds a health-inquiry form where the user picks a patient, a hospital and diseases, describes
 * symptoms, attaches report and treatment images and asks a question, then hands off to a separate
 * submit screen. On start it reads a JSON draft from CaseTagStore under a per-user key and refills
 * the form. The presenter reports whether the user is an agent and, if not, supplies the user's
 * own profile. Picker screens return through onActivityResult keyed by the request-code fields,
 * and OCR captures flow from OcrPhotoHelper through the presenter back into the EditText held in
 * etInputTarget. showEmpty gathers the form into inquiresPatient, which saveDraft serialises;
 * submit validates, saves the draft and routes onward, and an EventBus event clears the draft once
 * submission finishes.
 */
package com.lorvario.dcloudnx.healthRecord.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.base.app.SessionStore;
import com.common.base.event.FinishEvent;
import com.common.base.event.healthRecord.HealthRecordEvent;
import com.common.base.event.healthRecord.PathologicalSignsEvent;
import com.common.base.event.healthRecord.PatientInfoEvent;
import com.common.base.event.healthRecord.SubmitHealthInquireEvent;
import com.common.base.model.cases.ShowType;
import com.common.base.model.healthRecord.InquiresPatient;
import com.common.base.model.healthRecord.PersonalInfo;
import com.common.base.model.healthRecord.RealNameInfo;
import com.common.base.model.healthRecord.RelationTypeBean;
import com.common.base.model.healthRecord.SearchHospital;
import com.common.base.model.inquiry.InquiriesShow;
import com.common.base.model.medicalScience.Disease;
import com.common.base.model.user.HomeDoctor;
import com.common.base.util.RxSchedulers;
import com.common.base.util.SpannableUtil;
import com.common.base.util.StringFormatUtils;
import com.common.base.util.TextViewUtils;
import com.common.base.util.session.UserInfoManager;
import com.common.base.util.support.CaseTagStore;
import com.common.base.view.base.Presenter;
import com.lorvario.dcloudnx.healthRecord.R;
import com.lorvario.dcloudnx.healthRecord.R2;
import com.lorvario.dcloudnx.healthRecord.contract.InquiryRecordContract;
import com.lorvario.dcloudnx.healthRecord.presenter.InquiryPresenter;
import com.lorvario.dcloudnx.healthRecord.view.widget.CaseSelectImageView;
import com.lorvario.router.base.BaseMvpFragment;
import com.lorvario.router.navigation.OcrPhotoHelper;
import com.lorvario.router.navigation.RouterHelper;
import com.galbetra.android.lib.config.LibConfig;
import com.galbetra.android.lib.util.KeyboardUtils;
import com.galbetra.android.lib.util.ListUtils;
import com.galbetra.android.lib.util.ToastUtils;
import com.example.utils.DiseaseTagHelper;
import com.google.gson.Gson;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the HealthRecordView contract so InquiryPresenter can call back with personal info,
 * agent status, OCR results and submit results; it is registered on EventBus only between initView
 * and onDestroyView.
 */
public class CreateHealthInquireFragment extends BaseMvpFragment implements InquiryRecordContract.HealthRecordView {

    /**
     * Argument keys written by newInstance and read back in initView; if they differ, initView
     * reads null for both values.
     */
    private final static String counselorSpmKey = "KEY_COUNSELOR_SPM";
    private final static String counselorIdKey = "KEY_COUNSELOR_ID";

    @BindView(R2.id.tv_patient_info_show)
    TextView tvPatientInfoShow;
    @BindView(R2.id.tv_case_name_text)
    TextView tvCaseNameText;
    @BindView(R2.id.tv_case_name)
    TextView tvCaseName;
    @BindView(R2.id.tv_hospital_text)
    TextView tvHospitalText;
    @BindView(R2.id.tv_select_hospital)
    TextView tvSelectHospital;
    @BindView(R2.id.ll_hospital)
    LinearLayout llHospital;
    @BindView(R2.id.rl_hospital)
    RelativeLayout rlHospital;
    @BindView(R2.id.tv_diseaseHospital)
    TextView tvDiseaseHospital;
    @BindView(R2.id.et_streetName)
    EditText etStreet;
    @BindView(R2.id.tv_health_consultant_name)
    TextView tvHealthConsultantName;
    @BindView(R2.id.rl_patient_info)
    RelativeLayout rlPatientInfo;
    @BindView(R2.id.x_tv_age_text)
    TextView tvAgeText;
    @BindView(R2.id.x_et_age)
    EditText etAge;
    @BindView(R2.id.ll_camera)
    LinearLayout llCamera;
    @BindView(R2.id.et_condition_description)
    EditText etConditionDescription;
    @BindView(R2.id.select_image_view_report)
    CaseSelectImageView selectImageViewReport;
    @BindView(R2.id.select_image_view_treatment)
    CaseSelectImageView selectImageViewTreatment;
    @BindView(R2.id.et_tell_doctor_what_you_will_ask)
    EditText etQuestion;
    @BindView(R2.id.common_image_man)
    ImageView caseInfoM;
    @BindView(R2.id.common_image_woman)
    ImageView caseInfoW;
    @BindView(R2.id.rl_main)
    RelativeLayout rlMain;


    /**
     * Doctor id taken from the arguments and copied into the inquiry model by showEmpty; it is
     * null when no id was passed.
     */
    private String receiverId;

    /**
     * Taken from the arguments and forwarded unchanged to the submit route.
     */
    private String counselorSpm;
    /**
     * Request codes for the picker screens; onActivityResult matches them by their literal values
     * 145 to 152, so any change here must be repeated in its case labels.
     */
    private final int requestCodeDisease = 145;
    private final int requestCodeHospital = 146;
    private final int requestCodeUnused = 147;
    private final int requestCodeRealName = 148;
    private final int requestCodeReportImage = 149;
    private final int requestCodeReportAdd = 151;
    private final int requestCodeTreatmentImage = 150;
    private final int requestCodeTreatmentAdd = 152;

    /**
     * Upper bound on images passed to each of the two image pickers.
     */
    private final int maxImageCount = 20;


    /**
     * Set to false by fillRealNameInfo once a relative's data is present and back to true by a
     * self PatientInfoEvent; it decides which summary submit validates and whether showEmpty fills
     * the agent fields.
     */
    private boolean isSelf = true;            //  是否本人  默认选中本人
    /**
     * Set from the presenter's showNeedPersonalInfo answer and passed on to the patient-info
     * screen.
     */
    private boolean isAgent = false;            //  是否代理  默认否

    /**
     * Starts with no receiver and empty strings; initView later overwrites these from the
     * arguments and the user id.
     */
    public CreateHealthInquireFragment() {
        this.receiverId = null;
        this.counselorSpm = "";
        this.draftKey = "";
    }

    /**
     * Stores both values in the argument bundle so they are available again when initView reads
     * them.
     */
    public static CreateHealthInquireFragment newInstance(String counselorSpm, String doctorId) {
        CreateHealthInquireFragment createHealthInquireFragment = new CreateHealthInquireFragment();


        // Set arguments
        Bundle args = new Bundle();
        args.putString(counselorSpmKey, counselorSpm);
        args.putString(counselorIdKey, doctorId);
        createHealthInquireFragment.setArguments(args);
        return createHealthInquireFragment;
    }


    @Override
    protected Presenter createPresenter() {
        return showNextStep();
    }

    /**
     * Presenter factory that createPresenter delegates to, so a subclass can override it to supply
     * another HealthRecordPresenter.
     */
    protected InquiryRecordContract.HealthRecordPresenter showNextStep() {
        return new InquiryPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.health_record_fragment_create_health_inquire;
    }

    /**
     * Order matters here: the arguments and draftKey must be set before loadDraft reads the store,
     * and the image views and OCR helper must exist before a draft refills them.
     * loadNeedPersonalInfo is called at the end whether or not a draft exists.
     */
    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        this.counselorSpm = getArguments().getString(counselorSpmKey);
        this.receiverId = getArguments().getString(counselorIdKey);
        //设置标题
        setTitle(SessionStore.getInstance().getString(R.string.common_write_case_inquire));
        // Drafts are keyed per user when doctor info is present; otherwise all such sessions share
        // the bare prefix key.
        if (UserInfoManager.getInstance().getDoctorInfo() != null) {
            draftKey = "HEALTH_INQUIRE_" + UserInfoManager.getInstance().getUserId();
        } else {
            draftKey = "HEALTH_INQUIRE_";
        }
        initImageViews();
        //  OCR回调
        initPhotoPicker();
        loadDraft();
        initDebugFill();
        ((InquiryRecordContract.HealthRecordPresenter) presenter).loadNeedPersonalInfo();
    }

    //  调试环境下长按标题填充测试数据
    private void initDebugFill() {
        // Test data can only be filled in debug builds, by a long press on the title.
        if (LibConfig.isDebug) {
            headLayout.findViewById(R.id.item_head_tv_title).setOnLongClickListener(this::fillSampleForm);
        }
    }

    /**
     * Parses a fixed JSON sample into inquiresPatient and fills the form the same way a loaded
     * draft is filled; returning false leaves the long click unconsumed.
     */
    private boolean fillSampleForm(View v) {
        inquiresPatient = new Gson().fromJson("{\"agent\":false,\"content\":\"头晕眼花，四肢无力，目眩头晕眼花，四肢无力，目眩头晕眼花，四肢无力，目眩\",\"diseasePartInfos\":[{\"diseaseName\":\"非那根中毒\",\"id\":46887,\"isCreate\":false,\"isCustomerDisease\":false,\"medicalSubjectNames\":[\"急诊医学\"]}],\"doubt\":\"头晕眼花，四肢无力，目眩头晕眼花，四肢无力，目眩\",\"hospitalId\":\"e85662f7-cdd3-4804-8daf-38a824b03495\",\"hospitalName\":\"元江县那诺乡卫生院\",\"inquiryDiseases\":[\"非那根中毒\"],\"isSelf\":true,\"patientAge\":25,\"patientAgeUnit\":\"岁\",\"patientDistrict\":0,\"patientGender\":\"MALE\",\"patientName\":\"李四\",\"patientUserId\":\"5940af45e4b07f9a69e04e9b\",\"pictures\":[\"2019/04/12/5cb028cce4b00e77fb32e76a.jpg\",\"2019/04/12/5cb028cce4b00e77fb32e76b.jpg\"],\"picturesDescription\":\"头晕眼花，四肢无力，目眩头晕眼花，四肢无力，目眩\",\"searchHospital\":{\"address\":\"云南省玉溪市元江哈尼族彝族傣族自治县\",\"alias\":\"\",\"city\":\"玉溪市\",\"cityCode\":530400,\"content\":\" \",\"createTime\":\"2017-07-03T02:24:12.000Z\",\"districtCode\":0,\"grade\":3,\"id\":\"e85662f7-cdd3-4804-8daf-38a824b03495\",\"isActive\":true,\"level\":\"一级甲等\",\"name\":\"元江县那诺乡卫生院\",\"phone\":\"\",\"position\":\"23.60500299910128,102.01115013144293\",\"province\":\"云南\",\"provinceCode\":530000,\"updateTime\":\"2018-12-12T10:55:44.000Z\",\"version\":0},\"treatmentDescription\":\"头晕眼花，四肢无力，目眩头晕眼花，四肢无力，目眩\",\"treatmentImg\":[\"2019/04/12/5cb028d8e4b00e77fb32e775.jpg\",\"2019/04/12/5cb028d8e4b00e77fb32e774.jpg\"]}", InquiresPatient.class);
        isSelf = inquiresPatient.isSelf;
        if (!isSelf) {
            realNameInfo = inquiresPatient.realNameInfo;
            relationTypeBean = inquiresPatient.relationTypeBean;
            fillRealNameInfo();
        }
        fillFromPatient(inquiresPatient);
        return false;
    }

    /**
     * Joins the non-empty parts with a full-width comma, for example (name, gender, "25", unit)
     * gives name，gender，25unit.
     */
    private String joinNonEmpty(String... data) {
        int size = data.length;

        if (size < 1) {
            return "";
        }

        StringBuilder sb = new StringBuilder();

        for (int i = 0; i < size; i++) {

            String d = data[i];

            // Empty values and "0" are dropped, so an age of 0 disappears from the summary;
            // callers pass an empty unit in that case, so the unit disappears too.
            if (TextUtils.isEmpty(d) || d.equals("0")) {
                continue;
            }

            // The first element is written without a separator, and so is the last one when there
            // are three or more elements, which attaches the age unit directly to the number.
            if (i == 0 || (i == size - 1 && i > 1)) {
                sb.append(d);
            } else {
                sb.append("，");
                sb.append(d);
            }
        }

        return sb.toString();
    }

    /**
     * 初始化图片选择界面
     */
    private void initImageViews() {
        selectImageViewReport.setRequestCode(requestCodeReportImage);
        selectImageViewReport.showOcrEntry();
        selectImageViewReport.setOnOcrClick(new CaseSelectImageView.OcrClickListener() {
            @Override
            public void onClick() {
                // Records which EditText should receive the recognised text before the camera
                // opens; onActivityResult later hands etInputTarget to the OCR helper.
                etInputTarget = selectImageViewReport.getEtInput();
                photoPicker.openCamera();
            }
        });
        selectImageViewReport.setAddImageRequestCode(requestCodeReportAdd);
        selectImageViewReport.openImagePicker(getActivity(), maxImageCount);
        selectImageViewReport.setEditTextHint(SessionStore.getInstance().getString(R.string.case_input_inspection_report_instructions));
        selectImageViewReport.setListener(show -> {
            if (show) {
                showReportExplain();
            } else {
                showReportHint();
            }
        });


        selectImageViewTreatment.setRequestCode(requestCodeTreatmentImage);
        selectImageViewTreatment.showOcrEntry();
        selectImageViewTreatment.setOnOcrClick(() -> {
            etInputTarget = selectImageViewTreatment.getEtInput();
            photoPicker.openCamera();
        });
        selectImageViewTreatment.setAddImageRequestCode(requestCodeTreatmentAdd);
        selectImageViewTreatment.openImagePicker(getActivity(), maxImageCount);
        selectImageViewTreatment.setEditTextHint(SessionStore.getInstance().getString(R.string.case_input_treatment_method_optional));
        selectImageViewTreatment.setListener(show -> {
            if (show) {
                showTreatmentExplain();
            } else {
                showTreatmentHint();
            }
        });

        // Both sections start with the grey hint; images from a draft or a picker switch them to
        // the explanation later.
        showReportHint();
        showTreatmentHint();


    }

    //  医学影像解释前面的
    private void showReportExplain() {
        String AlertReport = getResources().getString(R.string.case_photo_explain);
        // The last 6 characters are coloured green, and the click span below covers the same range.
        SpannableString spanReport = SpannableUtil.colorRangeGreen(getContext(), AlertReport, AlertReport.length() - 6, AlertReport.length());
        // The span removes the default underline, and a tap opens the example image in the picture
        // preview.
        ClickableSpan span = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View widget) {
                openPicturePreview("http://images.example/case/case_report_example.jpeg", widget);
            }
        };
        spanReport.setSpan(span, AlertReport.length() - 6, AlertReport.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        selectImageViewReport.getTvAlertReport().setTextColor(getResources().getColor(R.color.common_text_work_big));
        // Without LinkMovementMethod on the TextView the ClickableSpan would not receive taps.
        selectImageViewReport.getTvAlertReport().setMovementMethod(LinkMovementMethod.getInstance());
        selectImageViewReport.getTvAlertReport().setText(spanReport);
    }

    //  治疗方法解释前面的
    private void showTreatmentExplain() {
        String AlertReport = getResources().getString(R.string.case_photo_explain);
        // The same ranges as showReportExplain.
        SpannableString spanReport = SpannableUtil.colorRangeGreen(getContext(), AlertReport, AlertReport.length() - 6, AlertReport.length());
        ClickableSpan span = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View widget) {
                openPicturePreview("http://images.example/case/case_report_example.jpeg", widget);
            }
        };
        spanReport.setSpan(span, AlertReport.length() - 6, AlertReport.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Only the target view differs from showReportExplain; both open the same example image.
        selectImageViewTreatment.getTvAlertReport().setTextColor(getResources().getColor(R.color.common_text_work_big));
        selectImageViewTreatment.getTvAlertReport().setMovementMethod(LinkMovementMethod.getInstance());
        selectImageViewTreatment.getTvAlertReport().setText(spanReport);
    }

    //    医学影像说明
    private void showReportHint() {
        // Restores the plain grey hint text used while the section has no images.
        selectImageViewReport.getTvAlertReport().setText(getResources().getString(R.string.case_report_hint));
        selectImageViewReport.getTvAlertReport().setTextColor(getResources().getColor(R.color.common_text_hint_bbb));
    }

    //    治疗方法说明
    private void showTreatmentHint() {
        selectImageViewTreatment.getTvAlertReport().setText(getResources().getString(R.string.case_treatment_hint));
        selectImageViewTreatment.getTvAlertReport().setTextColor(getResources().getColor(R.color.common_text_hint_bbb));
    }


    /**
     * Opens the preview route with the image URL as an extra, using a shared-element transition
     * named "picture" anchored on the tapped text; if that start throws IllegalArgumentException,
     * it falls back to a plain startActivity.
     */
    private void openPicturePreview(String url, View widget) {
        Intent intent = RouterHelper.resolveRouteIntent(getContext(), "personalCenter/picture");
        intent.putExtra("EXTRA_IMAGE_URL", url);
        if (getContext() == null) {
            return;
        }
        ActivityOptionsCompat optionsCompat =
                ActivityOptionsCompat.makeSceneTransitionAnimation((Activity) getContext(), widget, "picture");
        try {
            ActivityCompat.startActivity(getContext(), intent, optionsCompat.toBundle());
        } catch (IllegalArgumentException illegalArgumentException) {
            illegalArgumentException.printStackTrace();
            startActivity(intent);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    //  初始化拍照识别
    private void initPhotoPicker() {
        // Each uploaded photo is forwarded to the presenter for text recognition, and the
        // presenter answers through showText.
        photoPicker = new OcrPhotoHelper(this);
        photoPicker.setUploadCallback((path, url) -> onPhotoPicked(path, url));
    }

    private void onPhotoPicked(String filePath, String url) {
        //  处理上传图片
        ((InquiryRecordContract.HealthRecordPresenter) presenter).loadInquiryText(filePath, url);
    }


    private RealNameInfo realNameInfo;
    private RelationTypeBean relationTypeBean;
    private String patientInfoText;

    /**
     * One handler for all bound views; it branches on the clicked view's id. The patient-info
     * screen receives the relative's data only when the patient is not the user.
     */
    @OnClick({2131428589, 2131427799, 2131428334, 2131427420, 2131427421, 2131427403, 2131428084})
    public void onClick(View view) {
        if (view.getId() == R.id.rl_patient_info) {
            KeyboardUtils.hideKeyboard(this);
            RouterHelper.getRouter().goPatientInfo(getActivity(), isSelf ? null : realNameInfo, isSelf ? null : relationTypeBean, isSelf, isAgent, requestCodeRealName);
        } else if (view.getId() == R.id.tv_select_hospital) {
            KeyboardUtils.hideKeyboard(this);
            // Passes the current selection to the search screen; the chosen hospital comes back
            // under requestCodeHospital.
            RouterHelper.getRouter().startFragmentSearchHospital(this, searchHospital, requestCodeHospital);
        } else if (view.getId() == R.id.ll_camera) {
            // The symptom description box is the OCR target for the main camera button.
            etInputTarget = etConditionDescription;
            photoPicker.openCamera();
        } else if (view.getId() == R.id.tv_case_name) {
            Intent intent = RouterHelper.resolveRouteIntent(getContext(), "search/diseases");
            // The current disease list goes to the search screen, and the edited list returns
            // under requestCodeDisease.
            intent.putParcelableArrayListExtra("diseases", (ArrayList<? extends Parcelable>) diseases);
            intent.putExtra("isDisease", ShowType.ALL);
            // Moves focus to the root layout so no text field keeps it while the search screen is
            // open.
            rlMain.requestFocus();
            startActivityForResult(intent, requestCodeDisease);
        } else if (view.getId() == R.id.btn_submit) {
            submit();
        }
    }

    /**
     * Patient fields shared by the self and relative paths: showPersonalInfo, fillRealNameInfo and
     * fillFromPatient write them, and submit and showEmpty read them.
     */
    private SearchHospital searchHospital;
    private String patientGender;
    private String patientName;
    private int patientAge;
    private String patientAgeUnit;
    /**
     * Summary of the user's own data; submit checks it only when the patient is the user.
     */
    private String patientInfoSummary;
    private InquiresPatient inquiresPatient;
    /**
     * Reused list that showEmpty clears and refills with disease names on each call.
     */
    private List<String> inquiryDiseaseNames = new ArrayList<>();
    private List<Disease> diseases = new ArrayList<>();

    /**
     * Builds a new inquiresPatient from the current form state on every call, so saveDraft and
     * submit both serialise what is on screen.
     */
    @Override
    public void showEmpty() {
        inquiresPatient = new InquiresPatient();
        inquiresPatient.setPatientName(patientName);
        inquiresPatient.setPatientGender(patientGender);
        inquiresPatient.setPatientAge(patientAge);
        inquiresPatient.setPatientAgeUnit(patientAgeUnit);
        inquiresPatient.setReceiverId(receiverId);
        // The assignment copies isSelf into the model and then branches on it. A relative's
        // inquiry is marked as an agent inquiry and takes its id card, relation and user id from
        // the real-name data, which must be non-null on this path.
        if (inquiresPatient.isSelf = isSelf) {
            inquiresPatient.setAgent(false);
            inquiresPatient.patientUserId = UserInfoManager.getInstance().getUserId();
        } else {
            inquiresPatient.setAgent(true);
            inquiresPatient.setPatientIdCardNumber(realNameInfo.getIdCardNo());
            inquiresPatient.setRelationType(relationTypeBean.getValue());
            inquiresPatient.relationTypeBean = relationTypeBean;
            inquiresPatient.patientUserId = realNameInfo.getUserId();
            inquiresPatient.realNameInfo = realNameInfo;
        }
        if (searchHospital != null) {
            inquiresPatient.hospitalId = searchHospital.getId();
            inquiresPatient.hospitalName = searchHospital.getName();
            inquiresPatient.searchHospital = searchHospital;
        }
        // With no selected diseases, the disease fields of the new model keep their defaults.
        if (diseases != null && diseases.size() > 0) {
            inquiryDiseaseNames.clear();
            for (Disease disease : diseases)
                inquiryDiseaseNames.add(disease.diseaseName);
            inquiresPatient.inquiryDiseases = inquiryDiseaseNames;
            inquiresPatient.diseasePartInfos = diseases;
        }
        String content = etConditionDescription.getText().toString().trim();

        List<String> reportImages = selectImageViewReport.getList();
        List<String> treatmentImages = selectImageViewTreatment.getList();

        // Empty image lists are left unset rather than stored as empty lists.
        if (treatmentImages != null && treatmentImages.size() != 0) {
            inquiresPatient.setTreatmentImg(treatmentImages);
        }
        if (reportImages != null && reportImages.size() != 0) {
            inquiresPatient.setPictures(reportImages);
        }
        inquiresPatient.setPicturesDescription(selectImageViewReport.getEtInput().getText().toString().trim());
        inquiresPatient.setTreatmentDescription(selectImageViewTreatment.getEtInput().getText().toString().trim());
        inquiresPatient.setDoubt(etQuestion.getText().toString().trim());

        //  疾病症状信息
        if (!StringFormatUtils.isEmptyOrNull(content)) {
            // Symptom text is stored only when non-empty after trimming.
            inquiresPatient.setContent(content);
        }
    }


    /**
     * Checks, in order, the hospital, both image sections, the diseases, the symptom text and the
     * patient basics, and stops at the first failure with a toast. It does not send the inquiry
     * itself; it saves the form as the draft and opens the submit screen with draftKey.
     */
    @Override
    public void submit() {
        String content = etConditionDescription.getText().toString().trim();
        if (searchHospital == null) {
            ToastUtils.showToast(CreateHealthInquireFragment.this, SessionStore.getInstance().getString(R.string.common_select_hospital));
            return;
        }
        // applyImageFilter reports its own message through the callback, and a false result stops
        // submission.
        if (!selectImageViewReport.applyImageFilter(msg -> showReportError(msg))) {
            return;
        }
        if (!selectImageViewTreatment.applyImageFilter(msg -> showTreatmentError(msg))) {
            return;
        }
        if (diseases == null || diseases.size() == 0) {
            ToastUtils.showToast(getContext(), SessionStore.getInstance().getString(R.string.common_select_diagnose_disease));
            return;
        }

        if (StringFormatUtils.isEmptyOrNull(content)) {
            ToastUtils.showToast(getContext(), SessionStore.getInstance().getString(R.string.common_input_symptoms));
            return;
        }
        String baseStr = joinNonEmpty(patientName, StringFormatUtils.genderToLabel(patientGender),
                patientAge + "", (patientAge > 0 ? patientAgeUnit : ""));
        // && binds tighter than ||: a relative needs a non-empty summary built from the current
        // patient fields, while the user needs patientInfoSummary from their profile or draft.
        boolean needBaseInfo = !isSelf && StringFormatUtils.isEmptyOrNull(baseStr) || isSelf && StringFormatUtils.isEmptyOrNull(patientInfoSummary);
        if (needBaseInfo) {
            ToastUtils.showToast(getContext(), SessionStore.getInstance().getString(R.string.please_write_basic_info));
            return;
        }

        showEmpty();
        // The draft is stored without a toast; the submit screen receives only the key and
        // counselorSpm.
        saveDraft(false);
        RouterHelper.getRouter().openHealthInquireSubmit(getContext(), draftKey, counselorSpm);
    }

    private void showReportError(String msg) {
        ToastUtils.showToast(getContext(), msg);
    }

    private void showTreatmentError(String msg) {
        ToastUtils.showToast(getContext(), msg);
    }


    @Override
    public void showError(int code, String message) {
        super.showError(code, message);
    }

    /**
     * Presenter callback after a successful upload: it posts refresh events, opens the detail page
     * for the new inquiry, then posts FinishEvent and closes this fragment.
     */
    @Override
    public void onSubmitSuccess(InquiriesShow inquiriesShow) {
        ToastUtils.showSuccessToast(getContext(), SessionStore.getInstance().getString(R.string.common_upload_success));
        EventBus.getDefault().post(new HealthRecordEvent());
        EventBus.getDefault().post(new PathologicalSignsEvent());
        RouterHelper.getRouter().openHealthyInquireDetail(getContext(), inquiriesShow.getHealthInquiryId(), "Noslipping");
        EventBus.getDefault().post(new FinishEvent());
        finishFragment();
    }

    private String draftKey;
    private OcrPhotoHelper photoPicker;

    /**
     * Hands the path from the presenter's OCR result back to the helper.
     */
    @Override
    public void showText(String path) {
        photoPicker.openOcrResult(path);
    }

    /**
     * Ignored when a relative is selected, so a late profile response cannot overwrite the
     * relative's data; otherwise it also sets patientInfoSummary, which submit checks in the self
     * case.
     */
    @Override
    public void showPersonalInfo(PersonalInfo info) {    //  显示本人信息
        if (isSelf) {
            if (info != null) {
                patientName = info.getName();
                patientGender = info.getGender();
                patientAge = info.getAge();
                patientAgeUnit = info.getAgeUnit();
                patientInfoSummary = joinNonEmpty(patientName, StringFormatUtils.genderToLabel(patientGender),
                        patientAge + "", (patientAge > 0 ? patientAgeUnit : ""));
                TextViewUtils.setTextOrEmpty(tvPatientInfoShow, patientInfoSummary);
            }

        }
    }

    @Override
    public void showNeedPersonalInfo(boolean isAgent) {
        // Profile fields are requested only when the user is not an agent; the flag itself is
        // stored either way for the patient-info screen.
        if (!isAgent) {                   //  非代理
            ((InquiryRecordContract.HealthRecordPresenter) presenter).loadPersonalInfoFields();     //  调用本人接口 展示本人信息
        }
        this.isAgent = isAgent;
    }


    /**
     * Only RESULT_OK results update the form fields; after the switch, the OCR helper gets the
     * result with etInputTarget as the box to fill.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 145:
                    // The disease list is replaced in place; if no list comes back it stays empty
                    // and the label keeps its old text.
                    ArrayList<Disease> tempDiseases = data.getParcelableArrayListExtra("diseases");
                    if (diseases != null) {
                        diseases.clear();
                    } else {
                        diseases = new ArrayList<>();
                    }
                    if (tempDiseases != null) {
                        diseases.addAll(tempDiseases);
                        String name = DiseaseTagHelper.joinDiseaseNames(diseases);
                        tvCaseName.setText(name);
                    }
                    break;
                case 146:
                    SearchHospital searchHospital = data.getParcelableExtra("RESULT_HOSPITAL");
                    // A missing hospital leaves the previous selection in place.
                    if (searchHospital == null) {
                        return;
                    }
                    this.searchHospital = searchHospital;
                    tvSelectHospital.setText(searchHospital.getName());
                    break;
                case 148:
                    // A relative's real-name and relation data come back from the patient-info
                    // screen and are applied by fillRealNameInfo.
                    realNameInfo = data.getParcelableExtra("REALNAMEINFO");
                    relationTypeBean = data.getParcelableExtra("RELATIONTYPE");
                    fillRealNameInfo();
                    break;
                case 149:
                // Viewing and adding share one branch; the section switches to its explanation
                // only while it holds images.
                case 151:
                    selectImageViewReport.onActivityResult(requestCode, data);
                    if (selectImageViewReport.getImageCount() != 0) {
                        showReportExplain();
                    }
                    break;
                case 150:
                case 152:
                    selectImageViewTreatment.onActivityResult(requestCode, data);
                    if (selectImageViewTreatment.getImageCount() != 0) {
                        showTreatmentExplain();
                    }
                    break;
            }
        }
        photoPicker.handleActivityResult(requestCode, resultCode, data, null, llCamera, etInputTarget);
    }

    /**
     * Applies a relative's data only when both the real-name and relation objects are present: it
     * shows their summary, copies them into the shared patient fields and marks the inquiry as not
     * for the user.
     */
    private void fillRealNameInfo() {
        if (realNameInfo != null && relationTypeBean != null) {
            patientInfoText = joinNonEmpty(realNameInfo.getName(), realNameInfo.getGenderLabel(),
                    realNameInfo.getAge() + "", (realNameInfo.getAge() > 0 ? realNameInfo.getAgeUnit() : ""));
            TextViewUtils.setTextOrEmpty(tvPatientInfoShow, patientInfoText);
            patientGender = realNameInfo.getGender();
            patientName = realNameInfo.getName();
            patientAge = realNameInfo.getAge();
            patientAgeUnit = realNameInfo.getAgeUnit();
            isSelf = false;
        }
    }

    /**
     * EditText that receives the next OCR result; the camera buttons set it before calling
     * photoPicker.openCamera.
     */
    private EditText etInputTarget;

    /**
     * Only the switch back to the user is handled here: it reloads the profile and clears the
     * agent flag.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PatientInfoEvent event) {
        if (event.getSelf()) {
            ((InquiryRecordContract.HealthRecordPresenter) presenter).loadPersonalInfoFields();     //  调用本人接口 展示本人信息
            isSelf = event.getSelf();
            isAgent = false;
        }
    }

    /**
     * Once the inquiry has been submitted, the stored draft is removed so the next visit starts
     * empty, and this page closes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFinishEvent(SubmitHealthInquireEvent event) {
        clearDraft();
        finishFragment();
    }

    @Override
    public void onDestroyView() {
        // Matches the register call in initView, so events stop arriving once the view is gone.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void showHomeDoctors(List<HomeDoctor> doctors) {
    }

    /**
     * Leaving the page saves the form as a draft, with a toast, before closing.
     */
    @Override
    public void exitPage() {
        KeyboardUtils.hideKeyboard(this);
        saveDraft(true);
        finishFragment();
    }

    /**
     * Reads the draft on the schedulers set by RxSchedulers and applies it in onNext. If the read
     * throws or yields null, which RxJava 2's map rejects, onError asks the presenter for personal
     * info instead.
     */
    public void loadDraft() {
        Observable.just(1).map(input -> readDraft(input))
                .compose(RxSchedulers.observableSchedulers())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Object aLong) {
                        handlePatient((InquiresPatient) aLong);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ((InquiryRecordContract.HealthRecordPresenter) presenter).loadNeedPersonalInfo();
                    }

                    @Override
                    public void onComplete() {
                    }

                    public void handlePatient(InquiresPatient e) {
                        // Restores the real-name data for a non-self draft, before the shared
                        // fields are filled.
                        isSelf = inquiresPatient.isSelf;
                        if (!isSelf) {
                            realNameInfo = inquiresPatient.realNameInfo;
                            relationTypeBean = inquiresPatient.relationTypeBean;
                            fillRealNameInfo();
                        }
                        fillFromPatient(e);
                    }
                });
    }

    /**
     * Stores the parsed draft in inquiresPatient as well as returning it; handlePatient reads that
     * field for isSelf and the real-name data.
     */
    private InquiresPatient readDraft(Integer input) throws Exception {
        inquiresPatient = new Gson().fromJson(CaseTagStore.getValue(draftKey), InquiresPatient.class);
        return inquiresPatient;
    }


    /**
     * Copies a saved inquiry back into the fields and views; a null patient triggers
     * loadNeedPersonalInfo instead.
     */
    private void fillFromPatient(InquiresPatient patient) {
        if (patient != null) {
            this.patientName = patient.patientName;
            this.patientGender = patient.patientGender;
            this.patientAge = patient.patientAge;
            this.patientAgeUnit = patient.patientAgeUnit;
            isSelf = patient.isSelf;

            // The summary is rebuilt the same way as in showPersonalInfo and joinNonEmpty, so a
            // restored age of 0 drops out together with its unit.
            patientInfoSummary = joinNonEmpty(patientName, StringFormatUtils.genderToLabel(patientGender),
                    patientAge + "", (patientAge > 0 ? patientAgeUnit : ""));
            TextViewUtils.setTextOrEmpty(tvPatientInfoShow, patientInfoSummary);
            diseases = patient.diseasePartInfos;
            searchHospital = patient.searchHospital;
            // A draft with only a hospital id and name gets a minimal SearchHospital, so the
            // hospital check in submit still passes.
            if (patient.hospitalId != null && searchHospital == null) {
                searchHospital = new SearchHospital();
                searchHospital.setId(patient.hospitalId);
                searchHospital.setName(patient.hospitalName);
            }
            TextViewUtils.setTextOrEmpty(tvSelectHospital, patient.hospitalName);
            // When full disease objects are missing, name-only Disease objects are rebuilt from
            // inquiryDiseases, so the disease check and the search screen still have a list.
            if (ListUtils.isEmpty(diseases) && !ListUtils.isEmpty(patient.inquiryDiseases)) {
                diseases = new ArrayList<>();
                for (String d : patient.inquiryDiseases) {
                    Disease disease = new Disease();
                    disease.diseaseName = d;
                    diseases.add(disease);
                }
            }
            TextViewUtils.setTextOrEmpty(tvCaseName, StringFormatUtils.joinWithComma(patient.inquiryDiseases));
            TextViewUtils.setTextOrEmpty(etConditionDescription, patient.getContent());
            //  医学影像
            if (patient.getPictures() != null && patient.getPictures().size() != 0) {
                showReportExplain();
                selectImageViewReport.setImageList(patient.getPictures(), true);
            }
            //  治疗方法
            if (patient.getTreatmentImg() != null && patient.getTreatmentImg().size() != 0) {
                showTreatmentExplain();
                selectImageViewTreatment.setImageList(patient.getTreatmentImg(), true);
            }
            TextViewUtils.setTextOrEmpty(selectImageViewReport.getEtInput(), patient.getPicturesDescription());
            TextViewUtils.setTextOrEmpty(selectImageViewTreatment.getEtInput(), patient.getTreatmentDescription());
            TextViewUtils.setTextOrEmpty(etQuestion, patient.getDoubt());
        } else {
            ((InquiryRecordContract.HealthRecordPresenter) presenter).loadNeedPersonalInfo();
        }
    }

    /**
     * Rebuilds inquiresPatient from the form, then replaces the stored JSON under draftKey;
     * clearing first leaves only the latest copy.
     */
    public void saveDraft(boolean showToast) {
        showEmpty();
        CaseTagStore.clearFile(draftKey);
        CaseTagStore.putValue(draftKey, new Gson().toJson(inquiresPatient));
        if (showToast) {
            ToastUtils.showSuccessToast(getContext(), getString(R.string.case_save_draft_success));
        }

    }

    private void clearDraft() {
        // Removes the stored draft for this key; loadDraft then finds nothing on the next visit.
        CaseTagStore.clearFile(draftKey);
    }
}
