/*
 * Builds an offline historic case record (age, age unit, gender, diseases, visit date, hospital,
 * symptoms, treatment and photos) and submits it through the presenter from createPresenter.
 * initView reads an optional patient user id, sets up the photo selector and the OCR camera
 * helper, and asks the presenter for personal info; showPersonalInfo uses that to prefill age,
 * unit and gender. The disease and hospital pickers run as separate screens whose results come
 * back to onActivityResult, keyed by request code. Submit validates the form, then creates a case
 * or updates one on behalf of patientUserId. onUploadSuccess opens the saved case and closes this
 * screen, while showError re-enables submit.
 */
package com.lorvario.dcloudnx.healthRecord.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.DateFormat;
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
import com.common.base.event.healthRecord.HealthRecordEvent;
import com.common.base.event.healthRecord.PathologicalSignsEvent;
import com.common.base.model.cases.CaseDetail;
import com.common.base.model.cases.ShowType;
import com.common.base.model.healthRecord.PaintCaseBody;
import com.common.base.model.healthRecord.PersonalInfo;
import com.common.base.model.healthRecord.SearchHospital;
import com.common.base.model.medicalScience.Disease;
import com.common.base.util.ClickThrottle;
import com.common.base.util.StringFormatUtils;
import com.common.base.util.TextViewUtils;
import com.common.base.view.widget.SelectImageView;
import com.common.base.view.widget.dialog.ActionCallback;
import com.common.base.view.widget.dialog.DialogHelper;
import com.lorvario.dcloudnx.healthRecord.R;
import com.lorvario.dcloudnx.healthRecord.R2;
import com.lorvario.dcloudnx.healthRecord.contract.PaintCaseContract;
import com.lorvario.dcloudnx.healthRecord.presenter.PaintCasePresenterImpl;
import com.lorvario.router.base.BaseMvpFragment;
import com.lorvario.router.navigation.OcrPhotoHelper;
import com.lorvario.router.navigation.RouterHelper;
import com.lorvario.router.image.ImageSelector;
import com.galbetra.android.lib.util.KeyboardUtils;
import com.galbetra.android.lib.util.ToastUtils;
import com.example.utils.CaseSelectorPopup;
import com.example.utils.DiseaseTagHelper;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import com.bigkoo.pickerviews.TimePickerView;

public class CreateArchivedCaseFragment extends BaseMvpFragment<PaintCaseContract.PaintCasePresenter>
        implements PaintCaseContract.PaintCaseView {

    @BindView(R2.id.select_image_view)
    SelectImageView selectImageView;
    @BindView(R2.id.ll_disease_name)
    LinearLayout llDiseaseName;
    @BindView(R2.id.case_info_m)
    ImageView caseInfoM;
    @BindView(R2.id.case_info_w)
    ImageView caseInfoW;
    @BindView(R2.id.btn_submit)
    Button btnSubmit;
    @BindView(R2.id.ll_disease_time)
    LinearLayout llDiseaseTime;
    @BindView(R2.id.et_age)
    EditText etAge;
    @BindView(R2.id.tv_diseaseName)
    TextView tvDiseaseName;
    @BindView(R2.id.tv_diseaseTime)
    TextView tvDiseaseTime;
    @BindView(R2.id.et_condition)
    EditText etCondition;
    @BindView(R2.id.et_diagnose)
    EditText etDiagnose;
    @BindView(R2.id.et_social_id_card)
    EditText etSocialIdCard;
    @BindView(R2.id.rl_main)
    RelativeLayout rlMain;
    @BindView(R2.id.rl_hospital)
    RelativeLayout rlHospital;
    @BindView(R2.id.tv_hospital)
    TextView tvHospital;
    @BindView(R2.id.iv_hospital_arrow)
    ImageView ivHospitalArrow;
    @BindView(R2.id.tv_patient_age)
    TextView tvPatientAge;
    @BindView(R2.id.tv_disease_hospital)
    TextView tvDiseaseHospital;
    @BindView(R2.id.ll_camera)
    LinearLayout llCamera;

    /**
     * onActivityResult matches the disease and hospital codes directly and passes any other
     * successful code, photoRequestCode included, to imageHelper.
     */
    private final int diseaseRequestCode = 145;
    private final int hospitalRequestCode = 146;
    private final int photoRequestCode = 147;
    private File cameraFile;
    private ImageSelector imageHelper;
    /**
     * Scratch list rebuilt from diseases on each submit; diseases holds the picker's last result
     * and is what gets sent back into the picker.
     */
    private List<String> diseaseNames = new ArrayList<>();
    private List<Disease> diseases = new ArrayList<>();
    /**
     * 1 means MALE and 2 means FEMALE; submit maps any value other than 1 to FEMALE.
     */
    private int gender = 1;
    private com.bigkoo.pickerviews.TimePickerView datePicker;
    /**
     * Captured once in initView and used as the top of the date picker's 50-year range.
     */
    private int currentYear;
    private OcrPhotoHelper imagePicker;
    /**
     * Null when the fragment was created without a userId argument; submit uses this to choose
     * between create and update.
     */
    private String patientUserId;
    /**
     * Lets onResume focus the age field only on the first resume, so returning from a picker does
     * not move focus back to age.
     */
    private boolean firstFocus = true;

    private static final String userIdArgKey = "userId";
    /**
     * Passed to imageHelper as the cap on attached photos.
     */
    private final int maxImageCount = 20;
    /**
     * Last hospital picked; handed back to the hospital search and left null if none was chosen.
     */
    private SearchHospital hospital;



    public CreateArchivedCaseFragment() {
        // Required empty public constructor
    }

    /**
     * The userId travels in the arguments Bundle so it survives fragment recreation; initView
     * reads it back with the same key.
     */
    public static CreateArchivedCaseFragment newInstance(String userId) {
        CreateArchivedCaseFragment fragment = new CreateArchivedCaseFragment();
        Bundle args = new Bundle();
        args.putString(userIdArgKey, userId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected PaintCaseContract.PaintCasePresenter createPresenter() {
        return new PaintCasePresenterImpl();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.health_record_fragment_create_archived_case;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        selectImageView.setRightTip(SessionStore.getInstance().getString(R.string.common_add_photo_limit), true);
        setTitle(SessionStore.getInstance().getString(R.string.common_add_disease_history));
        patientUserId = getArguments() != null ? getArguments().getString(userIdArgKey) : null;
        Calendar calendar = Calendar.getInstance();
        initImageSelector();
        currentYear = calendar.get(Calendar.YEAR);
        initImagePicker();
        // The presenter answers through showPersonalInfo, which overwrites the age, unit and
        // gender views.
        presenter.loadPersonalInfo();
    }

    @Override
    public void onUploadSuccess(CaseDetail caseDetail) {
        ToastUtils.showSuccessToast(this, SessionStore.getInstance().getString(R.string.common_upload_success));
        // The detail screen receives the saved case's id under the key id.
        Intent intent = RouterHelper.resolveRouteIntent(getContext(), "SaveCaseDetail");
        intent.putExtra("id", caseDetail.getId());
        // Both refresh events are posted before the new activity starts and this fragment
        // finishes, so screens listening for them reload.
        EventBus.getDefault().post(new HealthRecordEvent());
        EventBus.getDefault().post(new PathologicalSignsEvent());
        startActivity(intent);
        finishFragment();
    }

    private void initImageSelector() {
        imageHelper = new ImageSelector();
        imageHelper.attach(getActivity(), selectImageView, maxImageCount);
        imageHelper.setPreviewRequestCode(photoRequestCode);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (firstFocus) {
            firstFocus = false;
            etAge.setFocusable(true);
            etAge.requestFocus();
        }
    }

    private void initImagePicker() {
        imagePicker = new OcrPhotoHelper(this);
        // OCR flow: the helper hands back an image as base64 plus its file path,
        // requestPatientInfo forwards both to the presenter, and the recognised text returns
        // through showText to the helper.
        imagePicker.setUploadCallback(this::requestPatientInfo);
    }



    private void requestPatientInfo(String base64, String filePath) {
        presenter.loadPaintText(base64, filePath);
    }

    @Override
    public void showText(String selected) {
        imagePicker.openOcrResult(selected);
    }

    @Override
    public void showPersonalInfo(PersonalInfo data) {
        if (data != null) {
            // An age of 0 is treated as unknown and leaves the field untouched; the selection call
            // then places the cursor after whatever text is there.
            if (data.getAge() != 0) {
                TextViewUtils.setTextOrEmpty(etAge, Integer.valueOf(data.getAge()));
            }
            etAge.setSelection(etAge.getText().toString().trim().length());
            if (!StringFormatUtils.isEmptyOrNull(data.getAgeUnit())){
                TextViewUtils.setTextOrEmpty(tvPatientAge, data.getAgeUnit());
            }
            // Only the exact string MALE selects male; any other value, null included, selects
            // female.
            if (TextUtils.equals(data.getGender(), "MALE")) {
                caseInfoM.setBackgroundResource(R.drawable.common_sex_selected);
                caseInfoW.setBackgroundResource(R.drawable.common_sex_unselected);
                gender = 1;
            } else {
                caseInfoM.setBackgroundResource(R.drawable.common_sex_unselected);
                caseInfoW.setBackgroundResource(R.drawable.common_sex_selected);
                gender = 2;
            }
        }
    }

    @Override
    public void exitPage() {
        // Cancel does nothing and keeps the form; only OK leaves the screen, dropping unsent
        // input.
        DialogHelper.showDualButtonDialog(getContext(),
                SessionStore.getInstance().getString(R.string.common_back_tip),
                SessionStore.getInstance().getString(R.string.common_cancel),
                new ActionCallback() {
                    @Override
                    protected void execute(Object... object) {

                    }
                }, SessionStore.getInstance().getString(R.string.common_ok),
                new ActionCallback() {
                    @Override
                    protected void execute(Object... object) {
                        finishFragment();
                    }
                });
    }

    @OnClick({R2.id.rl_hospital, R2.id.btn_submit, R2.id.ll_disease_name, R2.id.ll_disease_time,
            R2.id.case_info_m, R2.id.case_info_w, R2.id.ll_camera, R2.id.tv_patient_age})
    public void onClick(View view) {
        // Every click first moves focus to the root layout and hides the keyboard, so the soft
        // keyboard never stays over the picker or popup that follows.
        rlMain.requestFocus();
        KeyboardUtils.hideKeyboard(etAge, getContext());
        if (view.getId() == R.id.rl_hospital) {
            RouterHelper.getRouter().startFragmentSearchHospital(this, hospital, hospitalRequestCode);
        } else if (view.getId() == R.id.tv_patient_age) {
            CaseSelectorPopup popup = new CaseSelectorPopup();
            popup.showAgeUnitPopup(getContext(), tvPatientAge, true);
        } else if (view.getId() == R.id.btn_submit) {
            // Rapid repeat taps are ignored, and the button is also disabled below until an error
            // re-enables it, so one tap sends one request.
            if (!ClickThrottle.isRapidClick()) {
                List<String> attachments = selectImageView.getList();
                String trim = etAge.getText().toString().trim();
                if (StringFormatUtils.isEmptyOrNull(trim)) {
                    ToastUtils.showToast(this, SessionStore.getInstance().getString(R.string.common_input_age));
                    return;
                }
                // Age is parsed only after the empty check; 150 passes and 151 is rejected.
                if (Integer.parseInt(etAge.getText().toString().trim()) > 150) {
                    ToastUtils.showToast(this, SessionStore.getInstance().getString(R.string.common_age_limit));
                    return;
                }
                String trim1 = tvDiseaseName.getText().toString().trim();
                if (StringFormatUtils.isEmptyOrNull(trim1)) {
                    ToastUtils.showToast(this, SessionStore.getInstance().getString(R.string.common_select_disease_name));
                    return;
                }

                PaintCaseBody paintCaseBody = new PaintCaseBody();
                paintCaseBody.patientAge = Integer.parseInt(etAge.getText().toString().trim());
                paintCaseBody.patientGender = gender == 1 ? "MALE" : "FEMALE";

                paintCaseBody.medicareCardNumber = etSocialIdCard.getText().toString().trim();
                // Visit time and age unit are sent as the text the views currently show, so an
                // unpicked date goes out as that view's existing text.
                paintCaseBody.medicalTime = tvDiseaseTime.getText().toString().trim();
                paintCaseBody.ageUnit = tvPatientAge.getText().toString().trim();

                // Hospital id and name stay unset when no hospital was chosen.
                if (hospital != null) {
                    paintCaseBody.hospitalId = hospital.getId();
                    paintCaseBody.hospitalName = hospital.getName();
                }
                paintCaseBody.attachments = attachments;
                // Cleared first so a resubmit after an error does not send the same names twice.
                diseaseNames.clear();
                for (Disease disease : diseases) {
                    diseaseNames.add(disease.diseaseName);
                }
                paintCaseBody.diseases = diseaseNames;
                paintCaseBody.symptoms = etCondition.getText().toString().trim();
                PaintCaseBody.TreatmentReportEntity treatmentReport = new PaintCaseBody.TreatmentReportEntity();
                treatmentReport.treatment = etDiagnose.getText().toString().trim();
                paintCaseBody.treatmentReport = treatmentReport;
                // A fixed classifier marks every record from this screen as an offline historic
                // case.
                paintCaseBody.classifier = "OFFLINE_HISTORIC";
                btnSubmit.setEnabled(false);
                // Without a patient id the case is created directly; with one it goes through
                // updatePaintCase carrying that id and the uploadedByAgent flag.
                if(patientUserId == null) {
                    presenter.createPaintCase(paintCaseBody);
                }
                else {
                    paintCaseBody.patientUserId = patientUserId;
                    paintCaseBody.uploadedByAgent = true;
                    presenter.updatePaintCase(paintCaseBody);
                }
            }
        } else if (view.getId() == R.id.ll_disease_name) {
            Intent intent = RouterHelper.resolveRouteIntent(getContext(), "search/diseases");
            // Current selections go to the search screen under diseases, the same key the result
            // is read back from.
            ArrayList<Disease> forIntent = (ArrayList<Disease>) diseases;
            intent.putParcelableArrayListExtra("diseases", forIntent);
            intent.putExtra("isDisease", ShowType.ALL);
            startActivityForResult(intent, diseaseRequestCode);
        } else if (view.getId() == R.id.ll_disease_time) {
            // The picker is built once and reused; title, range and start time are reset on every
            // open.
            if (datePicker == null) {
                datePicker = new TimePickerView(getContext(), TimePickerView.Type.YEAR_MONTH_DAY);
            }
            datePicker.setTitle(SessionStore.getInstance().getString(R.string.common_select_time));
            datePicker.setCyclic(false);
            // Years run from 50 before the current year up to the current year, and the picker
            // opens on today.
            datePicker.setRange(currentYear - 50, currentYear);
            datePicker.setTime(new Date());
            datePicker.show();
            // Chosen dates are written as yyyy-MM-dd, the text later sent as medicalTime.
            datePicker.setOnTimeSelectListener(date -> tvDiseaseTime.setText(DateFormat.format("yyyy-MM-dd", date).toString().trim()));
        } else if (view.getId() == R.id.case_info_m) {//男
            // Tapping the gender already selected changes nothing.
            if (gender != 1) {
                caseInfoM.setBackgroundResource(R.drawable.common_sex_selected);
                caseInfoW.setBackgroundResource(R.drawable.common_sex_unselected);
                gender = 1;
            }
        } else if (view.getId() == R.id.case_info_w) {//女
            if (gender != 2) {
                caseInfoM.setBackgroundResource(R.drawable.common_sex_unselected);
                caseInfoW.setBackgroundResource(R.drawable.common_sex_selected);
                gender = 2;
            }
        } else if (view.getId() == R.id.ll_camera) {
            imagePicker.openCamera();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results update diseases, hospital or photos; a cancelled picker leaves
        // the form as it was.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == diseaseRequestCode) {
                diseases = data.getParcelableArrayListExtra("diseases");
                if (diseases != null) {
                    // The displayed names come from DiseaseTagHelper joining the returned list.
                    String diseaseNames = DiseaseTagHelper.joinDiseaseNames(diseases);
                    tvDiseaseName.setText(diseaseNames);
                }
            } else if (requestCode == hospitalRequestCode) {
                SearchHospital result = data.getParcelableExtra("RESULT_HOSPITAL");
                // A missing hospital returns early, which also skips the OCR helper call at the
                // end of this method.
                if (result == null) {
                    return;
                }
                hospital = result;
                tvDiseaseHospital.setText(hospital.getName());
            } else {
                // Any other successful code, photo previews included, goes to the image selector.
                imageHelper.onActivityResult(requestCode, data);
            }
        }
        // Called for every request and result code, cancellations included, so the OCR helper can
        // react to its own camera requests.
        imagePicker.handleActivityResult(requestCode, resultCode, data, cameraFile, llCamera, etCondition);
    }

    @Override
    public void showError(int errCode, String errorMsg) {
        // Re-enables submit, which was disabled when the request was sent, so the user can retry.
        super.showError(errCode, errorMsg);
        btnSubmit.setEnabled(true);
    }

}
