/*
 * Lets the user enter health advice for an inquiry and submits it, with the inquiry id, through
 * the solve presenter. newInstance packs a stage, a disease list, the inquiry id and a treatment
 * advice into the arguments, and onCreate reads them back under the same keys. On success it posts
 * a resolve-pending event for the id, clears the stored case file named after the id, shows a
 * toast and posts an InquiryEvent with action type "solve". On error it re-enables the submit
 * button that onClick disabled.
 */
package com.lorvario.dcloudnx.healthRecord.view.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.base.app.SessionStore;
import com.common.base.model.cases.StageBean;
import com.common.base.model.cases.StagesV2Bean;
import com.common.base.model.inquiry.AskSolveBody;
import com.common.base.model.inquiry.InquiriesShow;
import com.common.base.model.inquiry.InquiryEvent;
import com.common.base.model.medicalScience.Disease;
import com.common.base.util.ClickThrottle;
import com.common.base.util.support.CaseTagStore;
import com.common.base.util.support.EventPoster;
import com.common.base.view.base.Presenter;
import com.lorvario.dcloudnx.R;
import com.lorvario.dcloudnx.healthRecord.contract.InquiryRecordContract;
import com.lorvario.dcloudnx.healthRecord.presenter.InquirySolvePresenter;
import com.lorvario.router.base.BaseMvpFragment;
import com.galbetra.android.lib.util.ToastUtils;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 病人解决方案界面
 */

public class PatientSolveFragment extends BaseMvpFragment implements InquiryRecordContract.SolveView {
    @BindView(R.layout.doctor_show_item_attention_dynamic_article)
    EditText etLifeAdvice;

    @BindView(R.layout.case_item_symptom_mid_alert)
    Button btnPatientSolveSubmit;
    @BindView(R.layout.medical_science_item_disease)
    LinearLayout llMain;
    @BindView(R.layout.rc_input_pager_layout)
    LinearLayout rlChoseName;
    @BindView(2131428200)
    TagFlowLayout tagFlDiseaseName;
    @BindView(2131428381)
    TextView tvDiseaseNameText;
    private ArrayList<String> diseaseNames = new ArrayList<>();
    private ArrayList<Disease> diseases = new ArrayList<>();
    private String treatmentAdvice;
    private StagesV2Bean stagesV2Bean;
    private String healthInquiryId = "";
    private StageBean stageBean;

    @Override
    protected Presenter createPresenter() {
        // showEmpty builds the InquirySolvePresenter, and onClick relies on presenter being a
        // SolvePresenter when it casts it.
        return showEmpty();
    }

    @Override
    protected int getLayoutId() {
        return com.lorvario.dcloudnx.healthRecord.R.layout.health_record_fragment_patient_solve;
    }

    protected InquiryRecordContract.SolvePresenter showEmpty() {
        return new InquirySolvePresenter();
    }

    @Override
    protected void initView() {
        showNextStep();
    }

    private void showNextStep(){

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Each key here must match the one newInstance writes; with no arguments the field
        // defaults stay, including the empty inquiry id.
        if (bundle != null) {
            treatmentAdvice = bundle.getString("caseTreatmentAdvice");
            diseases = bundle.getParcelableArrayList("diseasePartInfoList");
            healthInquiryId = bundle.getString("healthInquiryId");
            stageBean = (StageBean) bundle.getSerializable("stageBean");
        }

    }

    /**
     * The diseases list is cast to ArrayList, so passing any other List type throws
     * ClassCastException here.
     */
    public static PatientSolveFragment newInstance(StageBean stageBean, List<Disease> diseases, String healthInquiryId, String caseTreatmentAdvice) {
        PatientSolveFragment patientSolveFragment = new PatientSolveFragment();
        Bundle args = new Bundle();
        args.putSerializable("stageBean",stageBean);
        args.putString("healthInquiryId", healthInquiryId);
        args.putParcelableArrayList("diseasePartInfoList", (ArrayList<Disease>) diseases);
        args.putString("caseTreatmentAdvice", caseTreatmentAdvice);
        patientSolveFragment.setArguments(args);
        return patientSolveFragment;
    }

    @Override
    public void showSubmitted(InquiriesShow inquiriesShow) {
        // Runs in this order: the resolve-pending event, removal of the stored file, the toast,
        // then the InquiryEvent; the submit button stays disabled after success.
        EventPoster.postResolvePending(healthInquiryId);
        // The file name is the prefix plus the inquiry id; for example, id "42" gives
        // CASE_CLINICAL_INQUIRE_NAME_42.
        CaseTagStore.clearFile("CASE_CLINICAL_INQUIRE_NAME_" + healthInquiryId);
        ToastUtils.showToast(getContext(), SessionStore.getInstance().getString(com.lorvario.dcloudnx.healthRecord.R.string.common_inquire_answer_success));
        InquiryEvent event = new InquiryEvent();
        event.inquiriesShow = inquiriesShow;
        event.actionType = "solve";
        EventBus.getDefault().post(event);
    }

    @Override
    public void showOriginalPointCount(String s) {
    }

    @OnClick(2131427398)
    public void onClick(View view) {
        // The id check keeps this handler limited to the submit button even though it accepts any
        // view.
        if (view.getId() == com.lorvario.dcloudnx.healthRecord.R.id.btn_patient_solve_submit) {
            // Ignores a tap that ClickThrottle counts as too soon after the last one.
            if (ClickThrottle.isRapidClick()) {
                return;
            }

            String lifeAdvice = etLifeAdvice.getText().toString().trim();
            // Trimming first means advice made only of spaces counts as empty and shows the
            // not-empty toast.
            if (lifeAdvice.length() < 1) {
                ToastUtils.showToast(getActivity(), SessionStore.getInstance().getString(com.lorvario.dcloudnx.healthRecord.R.string.common_health_advice_not_empty));
            } else {
                AskSolveBody body = new AskSolveBody();
                // Only the advice and the inquiry id go into the request body.
                body.healthAdvice = lifeAdvice;
                body.healthInquiryId = healthInquiryId;
                // Stays disabled until showError re-enables it, so one tap sends one request.
                btnPatientSolveSubmit.setEnabled(false);
                ((InquiryRecordContract.SolvePresenter) presenter).submitInquirySolve(healthInquiryId, body);
            }
        }
    }

    @Override
    public void showError(int status, String message) {
        super.showError(status, message);
        // Lets the user retry after a failed submit.
        btnPatientSolveSubmit.setEnabled(true);
    }
}
