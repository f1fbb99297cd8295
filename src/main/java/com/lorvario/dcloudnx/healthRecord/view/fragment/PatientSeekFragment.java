/*
 * Collects a patient's help request for an inquiry and sends it through the seek presenter: a
 * symptom description, a first diagnosis, an open question, diseases picked on a search screen and
 * uploaded images. onCreate reads the inquiry id and any preset image paths from the arguments,
 * and initView hands the image view to an ImageSelector and shows those paths. onClick either
 * opens the disease search or validates and submits, and onActivityResult feeds results back into
 * the disease list and the picker. The submit button stays disabled while a request is out and is
 * re-enabled only by showError. Success posts an InquiryEvent with action type "seek" on the
 * default EventBus.
 */
package com.lorvario.dcloudnx.healthRecord.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.base.app.SessionStore;
import com.common.base.model.cases.ShowType;
import com.common.base.model.inquiry.AskSeekBody;
import com.common.base.model.inquiry.InquiriesShow;
import com.common.base.model.inquiry.InquiryEvent;
import com.common.base.model.medicalScience.Disease;
import com.common.base.util.ClickThrottle;
import com.common.base.util.StringFormatUtils;
import com.common.base.view.base.Presenter;
import com.common.base.view.widget.SelectImageView;
import com.lorvario.dcloudnx.R;
import com.lorvario.dcloudnx.healthRecord.contract.InquiryRecordContract;
import com.lorvario.dcloudnx.healthRecord.presenter.InquiryAskPresenter;
import com.lorvario.router.base.BaseMvpFragment;
import com.lorvario.router.navigation.RouterHelper;
import com.lorvario.router.image.ImageSelector;
import com.galbetra.android.lib.util.ToastUtils;
import com.example.utils.DiseaseTagHelper;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 病人求助界面
 *
 */

@Deprecated
public class PatientSeekFragment extends BaseMvpFragment implements InquiryRecordContract.SeekView {

    @BindView(R.layout.doctor_show_header_scanner)
    EditText etDoubtQuestion;
    @BindView(R.layout.case_item_symptom)
    Button btnPatientSeekSubmit;
    @BindView(R.layout.medical_science_item_disease)
    LinearLayout llMain;
    @BindView(R.layout.doctor_show_group_indicate)
    EditText etDiagnoseThink;
    @BindView(R.layout.doctor_show_fragment_simple_list)
    EditText etDiagnoseSymptoms;
    @BindView(R.layout.science_group_item_high_disease)
    SelectImageView selectImageView;
    /**
     * Created in initImagePicker; onActivityResult passes results on to it.
     */
    private ImageSelector imagePicker;
    @BindView(R.layout.health_record_health_table_pop_date_input)
    ImageView imgW1;
    /**
     * Filled only from the arguments under imagesTag, and stays null when the fragment has no
     * arguments.
     */
    private List<String> imagePaths;
    /**
     * Request codes given to the picker for its select and preview screens, kept apart from the
     * disease search's 998.
     */
    private int photoRequestCode = 708;
    private int albumRequestCode = 709;
    @BindView(com.lorvario.dcloudnx.healthRecord.R.layout.item_use_medicine)
    LinearLayout llChoseName;
    @BindView(R.id.tv_seek_disease_name)
    TextView tvSeekDiseaseName;
    private String healthInquiryId = "";
    public final String imagesTag = "IMAGES_TAG";
    /**
     * Upper bound on images, passed to the picker when it is attached.
     */
    private final int maxImageCount = 20;

    @Override
    protected Presenter createPresenter() {
        // The concrete InquiryAskPresenter returned here is what onClick later casts to
        // SeekPresenter.
        return showNextStep();
    }

    protected InquiryRecordContract.SeekPresenter showNextStep() {
        return new InquiryAskPresenter();
    }

    @Override
    protected int getLayoutId() {
        return com.lorvario.dcloudnx.healthRecord.R.layout.health_record_fragment_patient_seek;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null){
            // Bundle.getString returns null when the key is absent, so this can replace the empty
            // default with null.
            healthInquiryId = bundle.getString("healthInquiryId");
            imagePaths = bundle.getStringArrayList(imagesTag);
        }

    }

    @Override
    public void showEmpty() {

    }

    @Override
    protected void initView() {
        initImagePicker();

        selectImageView.setRightTip(SessionStore.getInstance().getString(com.lorvario.dcloudnx.healthRecord.R.string.common_add_case_to_doctor_confirm),true);
        // Shows any images that came in through the arguments.
        selectImageView.setImages(imagePaths,true);
    }

    private void initImagePicker() {
        imagePicker = new ImageSelector();
        imagePicker.setSelectRequestCode(photoRequestCode);
        imagePicker.setPreviewRequestCode(albumRequestCode);
        imagePicker.attach(getActivity(),selectImageView,maxImageCount);
    }

    @Override
    public void onInquirySuccess(InquiriesShow inquiriesShow) {
        ToastUtils.showToast(getContext(), SessionStore.getInstance().getString(com.lorvario.dcloudnx.healthRecord.R.string.common_inquire_help_success));
        // Only the success path posts this event, and the button stays disabled afterwards;
        // receivers tell this result apart by the actionType "seek".
        InquiryEvent event = new InquiryEvent();
        event.inquiriesShow = inquiriesShow;
        event.actionType = "seek";
        EventBus.getDefault().post(event);
    }

    /**
     * 相关病种
     */
    private List<String> diseaseNames = new ArrayList<>();
    private List<Disease> diseases = new ArrayList<>();

    /**
     * Both bound views route here; the branches below compare the view id against R.id values from
     * the healthRecord module.
     */
    @OnClick({2131427804, 2131427397})
    public void onClick(View view) {
        int id = view.getId();
        if (id == com.lorvario.dcloudnx.healthRecord.R.id.ll_chose_name) {
            // Sends the current selection along under "diseases" and waits for request code 998,
            // which onActivityResult handles.
            Intent intent = RouterHelper.resolveRouteIntent(getContext(), "search/diseases");
            intent.putParcelableArrayListExtra("diseases", (ArrayList<? extends Parcelable>) diseases);
            intent.putExtra("isDisease", ShowType.ALL);
            llMain.requestFocus();
            startActivityForResult(intent, 998);
        } else if (id == com.lorvario.dcloudnx.healthRecord.R.id.btn_patient_seek_submit) {
                // Drops a submit that ClickThrottle treats as too soon after the previous one, on
                // top of the binding's own debouncing.
                if (ClickThrottle.isRapidClick()){
                    return;
                }
                // Unlike the three text fields, the disease name is not trimmed, so it fails only
                // when it is empty or null.
                String diseaseName = tvSeekDiseaseName.getText().toString();
                String diagnoseThink = etDiagnoseThink.getText().toString().trim();
                String doubtQuestion = etDoubtQuestion.getText().toString().trim();
                String diagnoseSymptoms = etDiagnoseSymptoms.getText().toString().trim();
                // The checks run in this order and stop at the first failure with a single toast:
                // symptoms of at least 100 characters after trimming, a disease chosen, then a
                // diagnosis and a question of at least 20 each. For example, 99 symptom characters
                // show only the describe-limit toast, even when every other field is empty.
                if (diagnoseSymptoms.length() < 100) {
                    ToastUtils.showToast(getActivity(), SessionStore.getInstance().getString(com.lorvario.dcloudnx.healthRecord.R.string.common_disease_describe_limit));
                } else if (StringFormatUtils.isEmptyOrNull(diseaseName)) {
                    ToastUtils.showToast(getActivity(), SessionStore.getInstance().getString(com.lorvario.dcloudnx.healthRecord.R.string.common_please_select_disease));
                } else if (diagnoseThink.length() < 20) {
                    ToastUtils.showToast(getActivity(), SessionStore.getInstance().getString(com.lorvario.dcloudnx.healthRecord.R.string.common_diagnose_limit));

                } else if (doubtQuestion.length() < 20) {
                    ToastUtils.showToast(getActivity(), SessionStore.getInstance().getString(com.lorvario.dcloudnx.healthRecord.R.string.common_question_limit));
                } else {
                        // While an image upload is still running, the click does nothing and shows
                        // no message.
                        if (selectImageView.isUploadFinished()) {
                            List<String> lists = selectImageView.getList();
                            // At least two attachments are required, so a single image shows the
                            // report-limit toast and stops the submit.
                            if (lists.size() < 2){
                                ToastUtils.showToast(getActivity(), SessionStore.getInstance().getString(com.lorvario.dcloudnx.healthRecord.R.string.common_check_report_limit));
                                return;
                            }
                            AskSeekBody askSeekBody = new AskSeekBody();

                            // Rebuilt from diseases on every submit; clearing it first keeps a
                            // retry after an error from repeating names.
                            diseaseNames.clear();
                            for (Disease disease : diseases
                                 ) {
                                diseaseNames.add(disease.diseaseName);
                            }
                            askSeekBody.diseases = diseaseNames;
                            askSeekBody.doubt = doubtQuestion;
                            askSeekBody.symptoms = diagnoseSymptoms;
                            askSeekBody.firstDiagnosis = diagnoseThink;
                            askSeekBody.healthInquiryId = healthInquiryId;
                            askSeekBody.attachments = lists;
                            // Disabled before the call so a second tap cannot send the request
                            // twice; only showError turns it back on.
                            btnPatientSeekSubmit.setEnabled(false);
                            ((InquiryRecordContract.SeekPresenter) presenter).submitInquiryAsk(healthInquiryId, askSeekBody);
                        }
                }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled, so a cancelled disease search keeps the previous
        // selection.
        if (resultCode == Activity.RESULT_OK) {
                if (requestCode == 998) {
                // The returned list replaces the old selection rather than adding to it, and the
                // label shows its names joined by DiseaseTagHelper.
                diseases.clear();
                ArrayList<Disease> partList = data.getParcelableArrayListExtra("diseases");
                diseases.addAll(partList);
                String diseaseText = DiseaseTagHelper.joinDiseaseNames(diseases);
                tvSeekDiseaseName.setText(diseaseText);
            }
            // Reached for every OK result, including the disease search's 998, with the request
            // code passed along with the data.
            imagePicker.onActivityResult(requestCode, data);
        }
    }

    @Override
    public void showError(int status, String message) {
        super.showError(status, message);
        // Re-enables the submit button that onClick disabled, so the user can retry after a failed
        // request.
        btnPatientSeekSubmit.setEnabled(true);
    }
}
