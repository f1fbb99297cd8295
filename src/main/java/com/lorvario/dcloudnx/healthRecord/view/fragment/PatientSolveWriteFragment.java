/*
 * A form where the user picks diseases and writes health advice to answer one health inquiry, then
 * submits the answer through the presenter. newInstance packs the stage, diseases, inquiry id and
 * advice into arguments, and onCreate unpacks them. Before any click handling, initView shows the
 * starting disease names. Picking diseases goes through an activity result that replaces the
 * shared selection list in place and, when the first disease changes, resets the chosen original
 * point and reloads its count. Submitting validates the input, disables the button and calls the
 * presenter. showSubmitted handles success, and showError re-enables the button.
 */
package com.lorvario.dcloudnx.healthRecord.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.base.app.SessionStore;
import com.common.base.model.cases.OriginalPointBean;
import com.common.base.model.cases.OriginalPointReferenceBean;
import com.common.base.model.cases.ShowType;
import com.common.base.model.cases.StageBean;
import com.common.base.model.cases.StagesV2Bean;
import com.common.base.model.inquiry.AskSolveBody;
import com.common.base.model.inquiry.InquiriesShow;
import com.common.base.model.inquiry.InquiryEvent;
import com.common.base.model.medicalScience.Disease;
import com.common.base.util.ClickThrottle;
import com.common.base.util.StringFormatUtils;
import com.common.base.util.TextViewUtils;
import com.common.base.util.support.CaseTagStore;
import com.common.base.util.support.EventPoster;
import com.common.base.view.base.Presenter;
import com.lorvario.dcloudnx.healthRecord.R;
import com.lorvario.dcloudnx.healthRecord.contract.InquiryRecordContract;
import com.lorvario.dcloudnx.healthRecord.presenter.InquirySolvePresenter;
import com.lorvario.router.base.BaseMvpFragment;
import com.lorvario.router.navigation.RouterHelper;
import com.galbetra.android.lib.util.ToastUtils;
import com.example.utils.DiseaseTagHelper;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class PatientSolveWriteFragment extends BaseMvpFragment implements InquiryRecordContract.SolveView {

    /**
     * Request code matched in onActivityResult to read back a chosen original point.
     */
    public final static int REQUEST_ORIGINAL_POINT = 188;
    @BindView(R.id.tv_disease_name_text)
    TextView tvDiseaseNameText;
    @BindView(R.id.tv_patient_disease_name)
    TextView tvPatientDiseaseName;
    @BindView(R.id.rl_chose_name)
    RelativeLayout rlChoseName;
    @BindView(R.id.et_life_advice)
    EditText etLifeAdvice;
    @BindView(R.id.btn_patient_solve_submit)
    Button btnPatientSolveSubmit;
    @BindView(R.id.ll_main)
    LinearLayout llMain;
    @BindView(R.id.tv_treatment_content)
    TextView tvTreatmentContent;
    /**
     * Scratch list of names that is rebuilt from diseases on each submit and sent in AskSolveBody.
     */
    private ArrayList<String> diseaseNames = new ArrayList<>();
    private ArrayList<Disease> diseases = new ArrayList<>();//疾病部位集合
    private String healthInquiryId = "";
    private StagesV2Bean stagesV2Bean;
    private String caseTreatmentAdvice;
    /**
     * Copy of the selection taken just before a picker result replaces it, used to tell whether
     * the first disease changed.
     */
    private List<Disease> previousDiseases = new ArrayList<>();
    /**
     * Id of the chosen original point. 0 means none; submit saves a reference only when it is
     * nonzero.
     */
    private int originalPointId;
    private StageBean stageBean;

    @Override
    protected Presenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.health_record_fragment_patient_solve_write;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment is built without newInstance, and the fields then
        // keep their defaults.
        Bundle bundle = getArguments();
        if (bundle != null) {
            caseTreatmentAdvice = bundle.getString("caseTreatmentAdvice");
            diseases = bundle.getParcelableArrayList("diseasePartInfoList");
            // Keeps diseases non-null so that the loops, the size checks and the addAll calls
            // later need no null guard.
            if (diseases == null) {
                diseases = new ArrayList<>();
            }
            healthInquiryId = bundle.getString("healthInquiryId");
            stageBean = (StageBean) bundle.getSerializable("stageBean");
        }
    }

    /**
     * The cast needs the caller to pass an ArrayList: any other List type throws
     * ClassCastException here.
     */
    public static PatientSolveWriteFragment newInstance(StageBean stageBean, List<Disease> diseases, String healthInquiryId, String caseTreatmentAdvice) {
        PatientSolveWriteFragment fragment = new PatientSolveWriteFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("stageBean", stageBean);
        bundle.putString("healthInquiryId", healthInquiryId);
        bundle.putParcelableArrayList("diseasePartInfoList", (ArrayList<? extends Parcelable>) diseases);
        bundle.putString("caseTreatmentAdvice", caseTreatmentAdvice);
        fragment.setArguments(bundle);
        return fragment;
    }

    protected InquiryRecordContract.SolvePresenter newPresenter() {
        return new InquirySolvePresenter();
    }

    @Override
    protected void initView() {
        showDiseaseNames();
    }

    /**
     * Presenter callback for a successful submit. It clears the cached tag file keyed by this
     * inquiry id, shows a toast and posts an InquiryEvent with actionType "solve". The submit
     * button stays disabled.
     */
    @Override
    public void showSubmitted(InquiriesShow inquiriesShow) {
        EventPoster.postResolvePending(healthInquiryId);
        CaseTagStore.clearFile("CASE_CLINICAL_INQUIRE_NAME_" + healthInquiryId);
        ToastUtils.showToast(getContext(), SessionStore.getInstance().getString(R.string.common_inquire_answer_success));
        InquiryEvent event = new InquiryEvent();
        event.inquiriesShow = inquiriesShow;
        event.actionType = "solve";
        EventBus.getDefault().post(event);
    }

    /**
     * Any value other than exactly "0", null included, shows the link. For example, "3" is
     * formatted into case_treatment_show; "0" hides the view.
     */
    @Override
    public void showOriginalPointCount(String originalPointCount) {
        if (!TextUtils.equals(originalPointCount, "0")) {
            tvTreatmentContent.setVisibility(View.VISIBLE);
            TextViewUtils.setTextOrEmpty(tvTreatmentContent, String.format(getString(R.string.case_treatment_show), originalPointCount));
        } else {
            tvTreatmentContent.setVisibility(View.GONE);
        }
    }

    private void showDiseaseNames() {
        // With an empty selection the text view keeps its layout text.
        if (diseases != null && diseases.size() > 0) TextViewUtils.setTextOrEmpty(tvPatientDiseaseName, DiseaseTagHelper.joinDiseaseNames(diseases));
    }
    @OnClick({R.id.rl_chose_name, R.id.btn_patient_solve_submit, R.id.tv_treatment_content})
    public void onClick(View view) {
        int id = view.getId();
        // Opens the disease search with the current selection. Moving focus to llMain takes it off
        // the advice field. The result comes back with request code 998.
        if (id == R.id.rl_chose_name) {
            Intent intent = RouterHelper.resolveRouteIntent(getContext(), "search/diseases");
            intent.putParcelableArrayListExtra("diseases", diseases);
            intent.putExtra("isDisease",ShowType.DISEASE);
            llMain.requestFocus();
            startActivityForResult(intent, 998);
        } else if (id == R.id.btn_patient_solve_submit) {
            // Returns early when ClickThrottle reports a rapid click; this check adds to the
            // binding's own debounce.
            if (ClickThrottle.isRapidClick()) return;
            String solveDiseaseName = tvPatientDiseaseName.getText().toString();
            String lifeAdvice = etLifeAdvice.getText().toString().trim();
            // Validation reads the shown disease text, not the diseases list.
            if (StringFormatUtils.isEmptyOrNull(solveDiseaseName)) {
                ToastUtils.showToast(getActivity(), SessionStore.getInstance().getString(R.string.common_select_disease_name));
                return;
            }
            // The advice was trimmed above, so advice made only of whitespace fails here.
            if (lifeAdvice.length() < 1) {
                ToastUtils.showToast(getActivity(), SessionStore.getInstance().getString(R.string.common_health_advice_not_empty));
                return;
            }

            AskSolveBody askSolveBody = new AskSolveBody();
            askSolveBody.healthAdvice = lifeAdvice;
            askSolveBody.healthInquiryId = healthInquiryId;
            // Cleared first so that repeated submits, after showError re-enables the button, do
            // not pile up duplicate names.
            diseaseNames.clear();
            for (Disease disease : diseases) {
                diseaseNames.add(disease.diseaseName);
            }
            askSolveBody.diseases = diseaseNames;
            askSolveBody.setPrescriptions(new ArrayList<>());
            // Stays disabled until showError turns it back on, which blocks a second submit while
            // one is in flight.
            btnPatientSolveSubmit.setEnabled(false);
            ((InquiryRecordContract.SolvePresenter) presenter).submitInquirySolve(healthInquiryId, askSolveBody);
            // Sent after the answer, and only when a point was chosen, as a reference of resource
            // type HEALTH_INQUIRY to this inquiry.
            if (originalPointId != 0) {
                OriginalPointReferenceBean bean = new OriginalPointReferenceBean();
                bean.setOriginalPointId(originalPointId);
                bean.setResourceId(healthInquiryId);
                bean.setResourceType("HEALTH_INQUIRY");
                ((InquiryRecordContract.SolvePresenter) presenter).saveOriginalPoint(bean);
            }
        } else if (id == R.id.tv_treatment_content) {
            if (diseases == null || diseases.size() == 0) {
            } else {
                Disease disease = diseases.get(0);
            }

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored; a RESULT_OK result is taken to carry non-null data.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 128:
                    stagesV2Bean = (StagesV2Bean) data.getSerializableExtra("stagesV2Bean");
                    break;
                case 998:
                    // This local shadows the field: this.diseases is the stored selection, while
                    // diseases is the picker's new list.
                    ArrayList<Disease> diseases = data.getParcelableArrayListExtra("diseases");
                    // Snapshot taken before the clear below, because the field is emptied and
                    // refilled in place.
                    previousDiseases.clear();
                    previousDiseases.addAll(this.diseases);
                    this.diseases.clear();
                    if (diseases != null) {
                        this.diseases.addAll(diseases);
                    }
                    // Example: previous [A,B], new [C]: the first names differ, so originalPointId
                    // resets and the count loads for C. Previous [A], new [A,D]: neither happens.
                    // An empty previous list loads the count for the first new disease and leaves
                    // the id unchanged.
                    if (diseases != null && diseases.size() > 0) {
                        if (previousDiseases != null && previousDiseases.size() > 0) {
                            if (!TextUtils.equals(previousDiseases.get(0).diseaseName, diseases.get(0).diseaseName)) {
                                originalPointId = 0;
                            }
                        }
                        if (previousDiseases != null && previousDiseases.size() > 0) {
                            if (!TextUtils.equals(previousDiseases.get(0).diseaseName, diseases.get(0).diseaseName)) {
                                ((InquiryRecordContract.SolvePresenter) presenter).loadOriginalPointCount(diseases.get(0).diseaseName);
                            }
                        } else {
                            ((InquiryRecordContract.SolvePresenter) presenter).loadOriginalPointCount(diseases.get(0).diseaseName);
                        }

                    } else {
                        // An empty or missing selection hides the treatment link and drops any
                        // chosen point.
                        if (tvTreatmentContent.getVisibility() != View.GONE) {
                            tvTreatmentContent.setVisibility(View.GONE);
                        }
                        originalPointId = 0;
                    }
                    String names = DiseaseTagHelper.joinDiseaseNames(diseases);
                    tvPatientDiseaseName.setText(names);
                    break;
                // The point id is taken only when stagesV2Bean is present, and originalPointBean
                // is then assumed non-null.
                case REQUEST_ORIGINAL_POINT:
                    OriginalPointBean originalPointBean = data.getParcelableExtra("originalPointBean");
                    StagesV2Bean stagesV2Bean = (StagesV2Bean) data.getSerializableExtra("stagesV2Bean");
                    if (stagesV2Bean != null) {
                        originalPointId = originalPointBean.getId();
                    }
                    break;
            }
        }
    }

    /**
     * Re-enables submit after a failure so that the user can retry.
     */
    @Override
    public void showError(int code, String msg) {
        super.showError(code, msg);
        btnPatientSolveSubmit.setEnabled(true);
    }

}
