/*
 * A fragment where the user writes a case for an expert inquiry: patient details, hospital,
 * diagnosed diseases, a symptom description, report and treatment photos with OCR text capture,
 * and a question. Picker screens are launched with request codes and their results come back
 * through onActivityResult, which writes them into shared fields (patient data, isSelf,
 * searchHospital, diseases). Presenter callbacks such as showPersonalInfo, showDoctorInfo and
 * setNeedPersonalInfo write into the same fields. submit validates those fields, then showEmpty
 * copies them into writeCase before routing to the confirmation page. A JSON draft of writeCase is
 * read back asynchronously when the view is set up and written out on exit, under a key that
 * includes the counselor id.
 */
package com.lorvario.dcloudnx.healthRecord.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.base.app.SessionStore;
import com.common.base.event.healthRecord.FinishWriteAndDeleteEvent;
import com.common.base.event.healthRecord.PatientInfoEvent;
import com.common.base.model.cases.AssistantExamination;
import com.common.base.model.cases.CaseSimpleDetail;
import com.common.base.model.cases.ShowType;
import com.common.base.model.cases.SmoCaseBean;
import com.common.base.model.cases.WriteCaseV1;
import com.common.base.model.doctor.DoctorInfo;
import com.common.base.model.healthRecord.PersonalInfo;
import com.common.base.model.healthRecord.RealNameInfo;
import com.common.base.model.healthRecord.RelationTypeBean;
import com.common.base.model.healthRecord.SearchHospital;
import com.common.base.model.medicalScience.Disease;
import com.common.base.model.user.HomeDoctor;
import com.common.base.util.RxSchedulers;
import com.common.base.util.SpannableUtil;
import com.common.base.util.StringFormatUtils;
import com.common.base.util.TextViewUtils;
import com.common.base.util.support.CaseTagStore;
import com.common.base.util.session.UserInfoManager;
import com.common.base.view.base.Presenter;
import com.lorvario.dcloudnx.R;
import com.lorvario.dcloudnx.healthRecord.contract.InquiryContract;
import com.lorvario.dcloudnx.healthRecord.presenter.HealthRecordInfoPresenter;
import com.lorvario.dcloudnx.healthRecord.view.widget.CaseSelectImageView;
import com.lorvario.router.base.BaseMvpFragment;
import com.lorvario.router.navigation.OcrPhotoHelper;
import com.lorvario.router.navigation.RouterHelper;
import com.galbetra.android.lib.util.KeyboardUtils;
import com.galbetra.android.lib.util.ToastUtils;
import com.example.utils.DiseaseTagHelper;
import com.google.gson.Gson;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The view side of the inquiry contract; every presenter call casts the base presenter field to
 * InquiryContract.CasePresenter, which works because createPresenter returns a
 * HealthRecordInfoPresenter from showNextStep.
 */
public class CreateSpecialExpertFragment extends BaseMvpFragment implements InquiryContract.CaseView {

    /**
     * Argument keys shared by newInstance, which writes them, and initView, which reads them back.
     */
    private static final String counselorIdKey = "KEY_COUNSELOR_ID";
    private static final String counselorSpmKey = "KEY_COUNSELOR_SPM";
    @BindView(R.layout.doctor_show_item_patient_base_info)
    EditText etStreet;
    @BindView(R.layout.item_special_article)
    LinearLayout llCamera;
    @BindView(R.layout.science_group_item_one_minute)
    CaseSelectImageView selectImageViewReport;
    @BindView(R.layout.case_item_write_case_editable)
    Button btnSubmit;
    @BindView(R.layout.science_disease_item)
    CaseSelectImageView selectImageViewTreatment;
    @BindView(R.layout.rc_item_system_conversation)
    RelativeLayout rlMain;
    @BindView(R.layout.rc_item_public_service_list)
    RelativeLayout rlHospital;
    @BindView(R.layout.rc_item_public_service_input_menu_item)
    RelativeLayout rlHealthConsultantCaseWill;
    @BindView(R.layout.rc_mention_list_item)
    RelativeLayout rlPatientInfo;
    @BindView(R.layout.doctor_show_item_book)
    EditText etQuestion;
    @BindView(2131428589)
    TextView tvSelectHospital;
    @BindView(2131428528)
    TextView tvPatientInfoShow;
    @BindView(R.layout.medical_science_fragment_healthy_education_push)
    LinearLayout llHospital;
    /**
     * The request codes must stay distinct, and stay final with constant initializers, because
     * onActivityResult uses them as switch labels, which Java only accepts for constant
     * expressions.
     */
    private final int diseaseRequestCode = 145;
    private final int hospitalRequestCode = 146;
    private final int relationRequestCode = 147;
    private final int patientInfoRequestCode = 148;
    private final int reportRequestCode = 149;
    private final int reportAddImageRequestCode = 151;

    private final int treatmentRequestCode = 150;
    private final int treatmentAddImageRequestCode = 152;
    /**
     * Passed to both image pickers in initReportImages as the image limit each one may hold.
     */
    private final int maxImageCount = 20;
    @BindView(2131428432)
    TextView tvHospitalText;
    @BindView(2131428334)
    TextView tvCaseName;
    @BindView(2131428335)
    TextView tvCaseNameText;
    @BindView(R.layout.doctor_show_activity_submit_doctor_info)
    EditText etConditionDescription;
    @BindView(2131428379)
    TextView tvDiseaseHospital;
    @BindView(com.lorvario.dcloudnx.healthRecord.R.layout.common_image)
    ImageView caseInfoW;
    @BindView(R.layout.doctor_show_activity_concerns_list)
    EditText etAge;
    @BindView(2131428295)
    TextView tvAgeText;
    @BindView(com.lorvario.dcloudnx.healthRecord.R.layout.common_fl_add_photo)
    ImageView caseInfoM;
    @BindView(2131428419)
    TextView tvHealthConsultantName;
    private SearchHospital searchHospital;

    private HomeDoctor homeDoctor;
    private OcrPhotoHelper ocrHelper;

    private RelationTypeBean relationType;
    /**
     * The edit text that should receive OCR text; set just before the camera opens (condition
     * description, report note or treatment note) and handed to ocrHelper on every activity
     * result.
     */
    private EditText inputEditText;
    private RealNameInfo realNameInfo;
    private File photoFile;


    /**
     * True while the case is for the logged-in user; set false only when the patient screen
     * returns both a RealNameInfo and a RelationTypeBean, or when a draft saved in agent mode is
     * restored.
     */
    private boolean isSelf = true;
    /**
     * Holds the flag passed to setNeedPersonalInfo, reset by a self PatientInfoEvent, and
     * forwarded to the patient info screen.
     */
    private boolean isAgentConfirmed = false;

    /**
     * Built lazily by showEmpty, or replaced by the object parsed in readDraft; the same instance
     * is sent to the confirmation page and serialized as the draft.
     */
    private WriteCaseV1 writeCase;
    private List<String> diseaseNames;
    private List<Disease> diseases;


    //患者基础信息
    private String patientName;
    private String patientGender;
    private int patientAge;
    private String ageUnit;
    /**
     * Text shown for a patient picked on the patient info screen; patientInfoShown holds the text
     * for the self case and for a restored draft.
     */
    private String patientInfoText;

    private String counselorSpm = "";
    private String counselorId;
    /**
     * Storage key for the draft; it ends in the counselor id when one is given, so each counselor
     * keeps a separate draft.
     */
    private String draftKey = "";

    /**
     * Only this value is checked by submit in self mode, so a self case passes validation only
     * after personal info or a draft has filled it.
     */
    private String patientInfoShown;

    private SmoCaseBean smoCase;
    private DoctorInfo doctorInfo;

    public CreateSpecialExpertFragment() {
        diseaseNames = new ArrayList<>();
        diseases = new ArrayList<>();
    }

    @Override
    protected int getLayoutId() {
        return com.lorvario.dcloudnx.healthRecord.R.layout.health_record_fragment_create_special_expert;
    }


    @Override
    protected Presenter createPresenter() {
        return showNextStep();
    }

    /**
     * Factory for the presenter used by createPresenter; a subclass can override it to supply
     * another CasePresenter.
     */
    protected InquiryContract.CasePresenter showNextStep() {
        return new HealthRecordInfoPresenter();
    }


    /**
     * The only shown way to set the arguments; initView reads getArguments() without a null check,
     * so creating the fragment another way fails there.
     */
    public static CreateSpecialExpertFragment newInstance(String counselorSpm, String counselorId) {
        CreateSpecialExpertFragment fragment = new CreateSpecialExpertFragment();
        Bundle bundle = new Bundle();
        bundle.putString(counselorSpmKey, counselorSpm);
        bundle.putString(counselorIdKey, counselorId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Registers for EventBus first so PatientInfoEvent and FinishWriteAndDeleteEvent are received;
     * unregistered in onDestroyView. Doctor info is loaded only with a counselor id, otherwise the
     * draft key has no id suffix. The agent status load here can be repeated by loadDraft when no
     * draft exists.
     */
    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        counselorSpm = getArguments().getString(counselorSpmKey);
        counselorId = getArguments().getString(counselorIdKey);
        setTitle(getString(com.lorvario.dcloudnx.healthRecord.R.string.health_record_write_special_inquire));

        if (counselorId != null) {
            draftKey = "CASE_SMO_NAME_" + counselorId;
            ((InquiryContract.CasePresenter) presenter).loadDoctorInfo(counselorId);
        } else {
            draftKey = "CASE_SMO_NAME_";
        }
        ((InquiryContract.CasePresenter) presenter).loadAgentStatus();
        initReportImages();
        initOcrHelper();
        //得到草稿
        loadDraft();
    }

    /**
     * Joins the patient summary parts, skipping any empty part or the literal "0", so an age of
     * zero disappears. The first element is appended bare and every later one gets a full-width
     * comma, except the last of three or more, which is glued on. For ("Li", "Male", "30",
     * "years") the result is "Li，Male，30years"; for age 0 the callers pass "" as unit, giving
     * "Li，Male".
     */
    private String joinNonEmpty(String... args) {
        int len = args.length;
        if (len < 1) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        String str;
        for (int i = 0; i < len; i++) {
            str = args[i];
            if (TextUtils.isEmpty(str) || str.equals("0")) {
                continue;
            }
            if (i == 0 || (i == len - 1 && i > 1)) {
                sb.append(str);
            } else {
                sb.append("，").append(str);
            }
        }
        return sb.toString();
    }


    /**
     * Configures the report and treatment pickers the same way; their separate request codes let
     * onActivityResult route each result to the right picker. Each OCR entry first records its own
     * input field as inputEditText so the recognised text lands in that picker's note. The final
     * resets show the plain hints until images are added.
     */
    private void initReportImages() {
        selectImageViewReport.setRequestCode(reportRequestCode);
        selectImageViewReport.setAddImageRequestCode(reportAddImageRequestCode);
        selectImageViewReport.openImagePicker(getActivity(), maxImageCount);
        selectImageViewReport.setEditTextHint(SessionStore.getInstance().getString(com.lorvario.dcloudnx.healthRecord.R.string.case_input_inspection_report_instructions));
        selectImageViewReport.showOcrEntry();
        selectImageViewReport.setOnOcrClick(new CaseSelectImageView.OcrClickListener() {
            @Override
            public void onClick() {
                inputEditText = selectImageViewReport.getEtInput();
                ocrHelper.openCamera();
            }
        });
        // The listener reports whether images are present and swaps between the clickable example
        // hint and the plain hint.
        selectImageViewReport.setListener(this::onReportImageChanged);

        selectImageViewTreatment.setRequestCode(treatmentRequestCode);
        selectImageViewTreatment.setAddImageRequestCode(treatmentAddImageRequestCode);
        selectImageViewTreatment.openImagePicker(getActivity(), maxImageCount);
        selectImageViewTreatment.setEditTextHint(SessionStore.getInstance().getString(com.lorvario.dcloudnx.healthRecord.R.string.case_input_treatment_method_optional));
        selectImageViewTreatment.showOcrEntry();
        selectImageViewTreatment.setOnOcrClick(new CaseSelectImageView.OcrClickListener() {
            @Override
            public void onClick() {
                inputEditText = selectImageViewTreatment.getEtInput();
                ocrHelper.openCamera();
            }
        });
        selectImageViewTreatment.setListener(this::onTreatmentImageChanged);
        resetReportHint();
        resetTreatmentHint();

    }

    /**
     * isLoaded true shows the explanation with the example link; false restores the grey hint.
     */
    private void onReportImageChanged(boolean isLoaded) {
        if (isLoaded) {
            initReportPhotoExplain();
        } else {
            resetReportHint();
        }
    }

    private void onTreatmentImageChanged(boolean isLoaded) {
        if (isLoaded) {
            initTreatmentPhotoExplain();
        } else {
            resetTreatmentHint();
        }
    }

    /**
     * Turns the explanation text into a link to the example report image, so it is used only once
     * images exist (from the picker listener, from onActivityResult, or when a draft has
     * attachments).
     */
    private void initReportPhotoExplain() {
        String hint = getResources().getString(com.lorvario.dcloudnx.healthRecord.R.string.case_photo_explain);
        // The green range and the clickable range below are both the last six characters.
        SpannableString spannableCheck = SpannableUtil.colorRangeGreen(getContext(), hint, hint.length() - 6, hint.length());
        // The underline is removed so the green range looks like coloured text rather than a
        // standard link.
        spannableCheck.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View view) {
                openImagePreview("http://images.example/case/case_report_example.jpeg", view);
            }
        }, hint.length() - 6, hint.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        selectImageViewReport.getTvAlertReport().setTextColor(getResources().getColor(com.lorvario.dcloudnx.healthRecord.R.color.common_text_work_big));
        // Without LinkMovementMethod the TextView would not deliver touches to the ClickableSpan.
        selectImageViewReport.getTvAlertReport().setMovementMethod(LinkMovementMethod.getInstance());
        selectImageViewReport.getTvAlertReport().setText(spannableCheck);
    }

    /**
     * Same link as initReportPhotoExplain, applied to the treatment picker's alert text; it opens
     * the same example image.
     */
    private void initTreatmentPhotoExplain() {
        String title = getResources().getString(com.lorvario.dcloudnx.healthRecord.R.string.case_photo_explain);
        // The same last-six-characters ranges as the report hint.
        SpannableString spannableCheck = SpannableUtil.colorRangeGreen(getContext(), title, title.length() - 6, title.length());
        spannableCheck.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View view) {
                openImagePreview("http://images.example/case/case_report_example.jpeg", view);
            }
        }, title.length() - 6, title.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        selectImageViewTreatment.getTvAlertReport().setTextColor(getResources().getColor(com.lorvario.dcloudnx.healthRecord.R.color.common_text_work_big));
        selectImageViewTreatment.getTvAlertReport().setMovementMethod(LinkMovementMethod.getInstance());
        selectImageViewTreatment.getTvAlertReport().setText(spannableCheck);
    }


    /**
     * Restores the resource hint and grey colour; the movement method set by the explain methods
     * is left in place.
     */
    private void resetReportHint() {
        selectImageViewReport.getTvAlertReport().setText(getResources().getString(com.lorvario.dcloudnx.healthRecord.R.string.case_report_hint));
        selectImageViewReport.getTvAlertReport().setTextColor(getResources().getColor(com.lorvario.dcloudnx.healthRecord.R.color.common_text_hint_bbb));
    }

    private void resetTreatmentHint() {
        selectImageViewTreatment.getTvAlertReport().setText(getResources().getString(com.lorvario.dcloudnx.healthRecord.R.string.case_treatment_hint));
        selectImageViewTreatment.getTvAlertReport().setTextColor(getResources().getColor(com.lorvario.dcloudnx.healthRecord.R.color.common_text_hint_bbb));
    }


    /**
     * Opens the picture route with the image URL. The shared-element transition is named "picture"
     * and needs getContext() to be an Activity. The null check comes after the intent is built, so
     * resolveRouteIntent is called even with no context. If the transition options are rejected
     * with IllegalArgumentException, the screen is opened without animation.
     */
    private void openImagePreview(String url, View view) {
        Intent intent = RouterHelper.resolveRouteIntent(getContext(), "personalCenter/picture");
        intent.putExtra("EXTRA_IMAGE_URL", url);
        if (getContext() == null) return;
        ActivityOptionsCompat compat = ActivityOptionsCompat.makeSceneTransitionAnimation((Activity) getContext(), view, "picture");
        try {
            ActivityCompat.startActivity(getContext(), intent, compat.toBundle());
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            startActivity(intent);
        }
    }


    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * The helper is created with this fragment, so camera results come back through this
     * fragment's onActivityResult, which forwards every result to ocrHelper.handleActivityResult.
     */
    private void initOcrHelper() {
        ocrHelper = new OcrPhotoHelper(this);
        ocrHelper.setUploadCallback((url, text) -> onOcrResult(url, text));
    }

    /**
     * Sends the uploaded image URL and its text to the presenter; a recognized result string
     * arrives in showCaseText and is passed back to the helper.
     */
    private void onOcrResult(String imageUrl, String ocrText) {
        ((InquiryContract.CasePresenter) presenter).recognizeImage(imageUrl, ocrText);
    }

    /**
     * One handler for the bound views, dispatched by view id; ids without a branch here do
     * nothing.
     */
    @OnClick({2131428589, 2131427799, 2131428334, 2131427420, 2131427421, 2131427403, 2131428084})
    public void onClick(View view) {
        // Missing either the real-name info or the relation type forces self mode, so the patient
        // screen opens with nulls instead of a half-filled agent patient.
        if (view.getId() == com.lorvario.dcloudnx.healthRecord.R.id.rl_patient_info) {
            if (realNameInfo == null || relationType == null) {
                isSelf = true;
            }
            KeyboardUtils.hideKeyboard(this);
            RouterHelper.getRouter().goPatientInfo(getActivity(), isSelf ? null : realNameInfo, isSelf ? null : relationType,
                    isSelf, isAgentConfirmed, patientInfoRequestCode);

        } else if (view.getId() == com.lorvario.dcloudnx.healthRecord.R.id.tv_select_hospital) {
            KeyboardUtils.hideKeyboard(this);
            // The current hospital is passed so the search screen can start from it; the choice
            // returns under hospitalRequestCode with extra "RESULT_HOSPITAL".
            RouterHelper.getRouter().startFragmentSearchHospital(this, searchHospital, hospitalRequestCode);

        } else if (view.getId() == com.lorvario.dcloudnx.healthRecord.R.id.ll_camera) {
            // OCR text from this camera shot goes into the condition description.
            inputEditText = etConditionDescription;
            ocrHelper.openCamera();

        } else if (view.getId() == com.lorvario.dcloudnx.healthRecord.R.id.tv_case_name) {
            Intent intent = RouterHelper.resolveRouteIntent(getContext(), "search/diseases");
            // Current diseases are sent so the search screen starts from the existing selection.
            // Moving focus to rlMain takes it away from any edit text before leaving.
            intent.putParcelableArrayListExtra("diseases", (ArrayList) diseases);
            intent.putExtra("isDisease", ShowType.ALL);
            rlMain.requestFocus();
            startActivityForResult(intent, diseaseRequestCode);

        } else if (view.getId() == com.lorvario.dcloudnx.healthRecord.R.id.btn_submit) {
            submit();

        }
    }


    /**
     * Copies the form state into writeCase, reusing the existing object, possibly the draft loaded
     * by readDraft. Fields that are only set when present (receiver, hospital, diseases, treatment
     * images, symptoms) keep their older values when the current state is empty. The report
     * examination is replaced with a new object on every call. Called by submit before routing and
     * by saveDraft before serializing.
     */
    @Override
    public void showEmpty() {
        //根据填写内容生成病例
        if (writeCase == null) {
            writeCase = new WriteCaseV1();
        }
        writeCase.patientName = patientName;
        writeCase.patientGender = patientGender;
        writeCase.patientAge = patientAge;
        writeCase.ageUnit = ageUnit;
        // Read without a null check, so the logged-in doctor info must be present.
        writeCase.uploadedByName = UserInfoManager.getInstance().getDoctorInfo().name;
        if (doctorInfo != null) {
            writeCase.receiverId = doctorInfo.userId;
            writeCase.doctorShow = doctorInfo.name + " " + doctorInfo.jobTitle;
        }
        if (isSelf) {
            writeCase.uploadedByAgent = false;
            // In self mode both the user id and the patient id are the logged-in user.
            writeCase.userId = writeCase.patientUserId = UserInfoManager.getInstance().getUserId();
        } else {
            writeCase.uploadedByAgent = true;
            if (realNameInfo != null) {
                writeCase.userId = writeCase.patientUserId = realNameInfo.getUserId();
                writeCase.idCardNo = realNameInfo.getIdCardNo();

            }
            if (relationType != null) {
                writeCase.relationType = relationType.getValue();
                writeCase.relationLable = relationType.getLabel();
            }
        }

        writeCase.isSelf = isSelf;

        if (searchHospital != null) {
            writeCase.hospitalId = searchHospital.getId();
            writeCase.hospitalName = searchHospital.getName();
        }

        // The name list is rebuilt from the Disease objects so writeCase.diseases and
        // diseasePartInfos stay in the same order.
        if (diseases != null && diseases.size() > 0) {
            diseaseNames.clear();
            for (Disease disease : diseases) {
                diseaseNames.add(disease.diseaseName);
            }
            writeCase.diseasePartInfos = diseases;
            writeCase.diseases = diseaseNames;
        }
        String symptoms = etConditionDescription.getText().toString().trim();
        List<String> reportImages = selectImageViewReport.getList();
        List<String> treatmentImages = selectImageViewTreatment.getList();
        writeCase.doubt = etQuestion.getText().toString().trim();
        if (!(treatmentImages == null || treatmentImages.size() == 0)) {
            writeCase.treatmentAttachments = treatmentImages;
        }

        AssistantExamination assistantExamination = new AssistantExamination();
        writeCase.assistantExamination = assistantExamination;
        if (!(reportImages == null || reportImages.size() == 0)) {
            assistantExamination.setAttachments(reportImages);
        }
        writeCase.assistantExamination.attachmentDescription = selectImageViewReport.getEtInput().getText().toString().trim();
        writeCase.treatmentAttachmentDescription = selectImageViewTreatment.getEtInput().getText().toString().trim();
        if (!StringFormatUtils.isEmptyOrNull(symptoms)) {
            writeCase.symptoms = symptoms;
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure with a toast: hospital, symptoms,
     * report images, treatment images, diseases, then patient info. Agent mode tests the summary
     * built from the patient fields; self mode tests patientInfoShown. Only after all pass is
     * writeCase built and sent to the confirmation page.
     */
    @Override
    public void submit() {
        String symptomText = etConditionDescription.getText().toString().trim();
        if (searchHospital == null) {
            ToastUtils.showToast(this, SessionStore.getInstance().getString(com.lorvario.dcloudnx.healthRecord.R.string.common_select_hospital));
            return;
        }
        if (StringFormatUtils.isEmptyOrNull(symptomText)) {
            ToastUtils.showToast(getContext(), SessionStore.getInstance().getString(com.lorvario.dcloudnx.healthRecord.R.string.common_input_symptoms));
            return;
        }
        // applyImageFilter returns false to block submission and reports its message through the
        // given toast callback.
        if (!selectImageViewReport.applyImageFilter(this::toastReportMessage)) {
            return;
        }
        if (!selectImageViewTreatment.applyImageFilter(this::toastTreatmentMessage)) {
            return;
        }
        if (diseases == null || diseases.size() == 0) {
            ToastUtils.showToast(getContext(), SessionStore.getInstance().getString(com.lorvario.dcloudnx.healthRecord.R.string.common_select_diagnose_disease));
            return;
        }
        String caseInput = joinNonEmpty(patientName,
                StringFormatUtils.genderToLabel(patientGender),
                patientAge + "",
                (patientAge > 0) ? ageUnit : ""
        );

        boolean isEmptyPatientInfo = (!isSelf && StringFormatUtils.isEmptyOrNull(caseInput)) ||
                (isSelf && StringFormatUtils.isEmptyOrNull(patientInfoShown));
        if (isEmptyPatientInfo) {
            ToastUtils.showToast(getContext(), SessionStore.getInstance().getString(com.lorvario.dcloudnx.healthRecord.R.string.please_write_basic_info));
            return;
        }
        showEmpty();
        RouterHelper.getRouter().goConfirmCase(getContext(), writeCase);
    }

    private void toastReportMessage(String message) {
        ToastUtils.showToast(getContext(), message);
    }

    private void toastTreatmentMessage(String message) {
        ToastUtils.showToast(getContext(), message);
    }

    /**
     * Re-enables the submit button after the base error handling.
     */
    @Override
    public void showError(int code, String msg) {
        super.showError(code, msg);
        btnSubmit.setEnabled(true);
    }

    /**
     * Hands the OCR result string back to the helper, which started the recognition in
     * onOcrResult.
     */
    @Override
    public void showCaseText(String result) {
        ocrHelper.openOcrResult(result);
    }

    /**
     * Ignored in agent mode so personal info arriving late cannot overwrite a chosen patient.
     * patientInfoShown is never null because joinNonEmpty always returns a string.
     */
    @Override
    public void showPersonalInfo(PersonalInfo personalInfo) {
        if (isSelf && personalInfo != null) {
            patientName = personalInfo.getName();
            patientGender = personalInfo.getGender();
            patientAge = personalInfo.getAge();
            ageUnit = personalInfo.getAgeUnit();
            patientInfoShown = joinNonEmpty(patientName, StringFormatUtils.genderToLabel(patientGender),
                    patientAge + "", (patientAge > 0) ? ageUnit : "");
            if (patientInfoShown != null) {
                TextViewUtils.setTextOrEmpty(tvPatientInfoShow, patientInfoShown);
            }
        }
    }

    /**
     * The parameter hides the field of the same name. When it is false, personal info is
     * requested; the value itself is kept as isAgentConfirmed for the patient info screen.
     */
    @Override
    public void setNeedPersonalInfo(boolean isSelf) {
        if (!isSelf) {
            ((InquiryContract.CasePresenter) presenter).loadPersonalInfo();
        }
        isAgentConfirmed = isSelf;
    }

    /**
     * Keeps the doctor so showEmpty can set receiverId and doctorShow, and reveals the consultant
     * row.
     */
    @Override
    public void showDoctorInfo(DoctorInfo doctorInfo) {
        if (doctorInfo != null) {
            this.doctorInfo = doctorInfo;
            rlHealthConsultantCaseWill.setVisibility(View.VISIBLE);
            TextViewUtils.setTextOrEmpty(tvHealthConsultantName, doctorInfo.name + " " + doctorInfo.jobTitle);
        }
    }

    /**
     * Only RESULT_OK results update the form. The hospital branch returns early when no hospital
     * comes back, skipping the OCR forwarding below. Every other result, including cancelled ones,
     * is still passed to ocrHelper with the current inputEditText.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);


        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case diseaseRequestCode:
                    ArrayList<Disease> results = intent.getParcelableArrayListExtra("diseases");
                    // diseases can be null after a draft without disease data, so a new list is
                    // created in that case.
                    if (diseases != null) {
                        diseases.clear();
                    } else {
                        diseases = new ArrayList<>();
                    }
                    if (results != null) {
                        diseases.addAll(results);
                        String caseName = DiseaseTagHelper.joinDiseaseNames(diseases);
                        tvCaseName.setText(caseName);
                    }
                    break;
                case hospitalRequestCode:
                    SearchHospital hospital = intent.getParcelableExtra("RESULT_HOSPITAL");
                    if (hospital == null) {
                        return;
                    }
                    searchHospital = hospital;
                    tvSelectHospital.setText(searchHospital.getName());
                    break;
                case patientInfoRequestCode:
                    realNameInfo = intent.getParcelableExtra("REALNAMEINFO");
                    relationType = intent.getParcelableExtra("RELATIONTYPE");
                    // Agent mode is entered only when both parcelables come back; otherwise the
                    // fields are overwritten with whatever came back but isSelf stays unchanged.
                    if (realNameInfo != null && relationType != null) {
                        patientInfoText = joinNonEmpty(realNameInfo.getName(),
                                realNameInfo.getGenderLabel(),
                                realNameInfo.getAge() + "",
                                (realNameInfo.getAge() > 0) ? realNameInfo.getAgeUnit() : "");
                        TextViewUtils.setTextOrEmpty(tvPatientInfoShow, patientInfoText);
                        patientGender = realNameInfo.getGender();
                        patientName = realNameInfo.getName();
                        patientAge = realNameInfo.getAge();
                        ageUnit = realNameInfo.getAgeUnit();
                        isSelf = false;
                    }
                    break;
                // Both picker codes for a picker go to that picker, which tells the two apart by
                // the code; the explanation hint is shown once it holds any images.
                case reportRequestCode:
                case reportAddImageRequestCode:
                    selectImageViewReport.onActivityResult(requestCode, intent);
                    if (selectImageViewReport.getImageCount() != 0) {
                        initReportPhotoExplain();
                    }
                    break;
                case treatmentRequestCode:
                case treatmentAddImageRequestCode:
                    selectImageViewTreatment.onActivityResult(requestCode, intent);
                    if (selectImageViewTreatment.getImageCount() != 0) {
                        initTreatmentPhotoExplain();
                    }
                    break;
            }
        }
        ocrHelper.handleActivityResult(requestCode, resultCode, intent, photoFile, llCamera, inputEditText);

    }

    /**
     * Only a switch to self mode is handled: personal info is reloaded and the agent confirmation
     * flag is cleared.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PatientInfoEvent event) {
        if (event.getSelf()) {
            ((InquiryContract.CasePresenter) presenter).loadPersonalInfo();
            isSelf = event.getSelf();
            isAgentConfirmed = false;
        }
    }

    /**
     * Closes the page and deletes this counselor's draft, so the next visit starts from an empty
     * form.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FinishWriteAndDeleteEvent event) {
//        删除草稿
        {
            finishFragment();
            CaseTagStore.clearFile(draftKey);
        }

    }

    /**
     * Unregistering here pairs with the registration in initView; EventBus rejects a second
     * registration of the same subscriber when the view is recreated.
     */
    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }


    /**
     * Leaving the page always goes through saveDraft, which finishes the fragment after the write
     * succeeds or fails.
     */
    @Override
    public void exitPage() {
        KeyboardUtils.hideKeyboard(this);
        saveDraft();
    }


    /**
     * Reads the stored draft JSON through the scheduler setup from RxSchedulers and fills the form
     * in onNext. If no draft is stored, Gson returns null for a null input and RxJava 2 rejects a
     * null from map, so the onError branch runs and loads the agent status instead.
     */
    public void loadDraft() {
        //先读草稿
        Observable.just(1)
                .map(integer -> readDraft(integer))
                .compose(RxSchedulers.observableSchedulers())
                .subscribe(new Observer() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Object o) {
                        fillFromCase((WriteCaseV1) o);
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        //没有草稿则直接初始化
                        ((InquiryContract.CasePresenter) presenter).loadAgentStatus();
                    }

                    // Restores the form from a draft. A hospital already chosen is not replaced.
                    // diseases takes the draft's list itself, which may be null. relationType and
                    // realNameInfo are rebuilt only in agent mode with the needed data.
                    // Explanation hints are applied before the images are put back.
                    public void fillFromCase(WriteCaseV1 draft) {
                        if (draft != null) {
                            if (searchHospital == null) {
                                searchHospital = new SearchHospital();
                                searchHospital.setName(draft.hospitalName);
                                searchHospital.setId(draft.hospitalId);
                            }
                            diseases = draft.diseasePartInfos;
                            patientName = draft.patientName;
                            patientAge = draft.patientAge;
                            patientGender = draft.patientGender;
                            ageUnit = draft.ageUnit;
                            if (draft.relationType != null && draft.relationLable != null) {
                                relationType = new RelationTypeBean();
                                relationType.setLabel(draft.relationLable);
                                relationType.setValue(draft.relationType);
                            }
                            isSelf = draft.isSelf;
                            if (!isSelf && draft.userId != null) {
                                realNameInfo = new RealNameInfo();
                                realNameInfo.setIdCardNo(draft.idCardNo);
                                realNameInfo.setUserId(draft.userId);
                                realNameInfo.setName(draft.patientName);
                                realNameInfo.setAge(draft.patientAge);
                                realNameInfo.setGender(draft.patientGender);
                                realNameInfo.setAgeUnit(draft.ageUnit);
                            }
                            patientInfoShown = joinNonEmpty(patientName, StringFormatUtils.genderToLabel(patientGender),
                                    patientAge + "", (patientAge > 0) ? ageUnit : "");
                            TextViewUtils.setTextOrEmpty(tvPatientInfoShow, patientInfoShown);
                            TextViewUtils.setTextOrEmpty(tvSelectHospital, draft.hospitalName);
                            TextViewUtils.setTextOrEmpty(tvCaseName, StringFormatUtils.joinWithComma(draft.diseases));
                            TextViewUtils.setTextOrEmpty(etConditionDescription, draft.symptoms);
                            if (draft.assistantExamination != null) {
                                TextViewUtils.setTextOrEmpty(selectImageViewReport.getEtInput(),
                                        draft.assistantExamination.attachmentDescription);
                            }
                            TextViewUtils.setTextOrEmpty(selectImageViewTreatment.getEtInput(),
                                    draft.treatmentAttachmentDescription);
                            if (draft.assistantExamination != null && draft.assistantExamination.getAttachments() != null
                                    && draft.assistantExamination.getAttachments().size() != 0) {
                                initReportPhotoExplain();
                                selectImageViewReport.setImageList(draft.assistantExamination.getAttachments(), true);
                            }
                            if (draft.treatmentAttachments != null && draft.treatmentAttachments.size() != 0) {
                                initTreatmentPhotoExplain();
                                selectImageViewTreatment.setImageList(draft.treatmentAttachments, true);
                            }
                            TextViewUtils.setTextOrEmpty(etQuestion, draft.doubt);
                        } else {
                            ((InquiryContract.CasePresenter) presenter).loadAgentStatus();
                        }
                    }
                });
    }

    /**
     * Also stores the parsed draft in writeCase, so a later showEmpty updates the draft object in
     * place.
     */
    private WriteCaseV1 readDraft(Integer integer) throws Exception {
        writeCase = new Gson().fromJson(CaseTagStore.getValue(draftKey), WriteCaseV1.class);
        return writeCase;
    }

    /**
     * showEmpty runs first so the JSON reflects what is on screen; a success toast appears only
     * when the store reports true. The fragment is finished on completion or error if still
     * attached.
     */
    public void saveDraft() {
        showEmpty();
        Observable.just(1)
                .map(integer -> writeDraft(integer))
                .compose(RxSchedulers.observableSchedulers())
                .subscribe(new Observer() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Object o) {
                        showSaveResult((Boolean) o);
                    }

                    @Override
                    public void onComplete() {
                        if (getActivity() != null) {
                            finishFragment();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (getActivity() != null) {
                            finishFragment();
                        }
                    }

                    public void showSaveResult(Boolean result) {
                        if (result) {
                            ToastUtils.showSuccessToast(getContext(), getString(com.lorvario.dcloudnx.healthRecord.R.string.case_save_draft_success));
                        }
                    }

                });
    }

    /**
     * The old value is cleared before the new JSON is stored; the returned flag is the store's
     * result and feeds the success toast.
     */
    private Boolean writeDraft(Integer v) throws Exception {
        CaseTagStore.clearFile(draftKey);
        return CaseTagStore.putValue(draftKey, new Gson().toJson(writeCase));
    }


    @Override
    public void showCaseDetail(CaseSimpleDetail observal) {

    }


}
