/*
 * Collects a yes/no answer on whether treatment worked, a free-text reaction and images for one
 * inquiry, then submits them through the presenter. A successful submit posts an InquiryEvent and
 * a pending-resolve event, removes the local draft and closes the fragment; a failure re-enables
 * the submit button. Drafts are stored as Gson JSON of PatientFeedBackBean in MmkvStore under a
 * key built from the inquiry id. initView restores any such draft, and saveDraft writes one when
 * called from outside. The submitted flag and a null id both stop draft writes.
 */
package com.lorvario.dcloudnx.healthRecord.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.base.app.SessionStore;
import com.common.base.model.inquiry.FeedbackBean;
import com.common.base.model.inquiry.InquiriesShow;
import com.common.base.model.inquiry.InquiryEvent;
import com.common.base.model.inquiry.PatientFeedBackBean;
import com.common.base.util.ClickThrottle;
import com.common.base.util.TextViewUtils;
import com.common.base.util.support.EventPoster;
import com.common.base.view.base.Presenter;
import com.common.base.view.widget.SelectImageView;
import com.lorvario.dcloudnx.healthRecord.R;
import com.lorvario.dcloudnx.healthRecord.R2;
import com.lorvario.dcloudnx.healthRecord.contract.InquiryRecordContract;
import com.lorvario.dcloudnx.healthRecord.presenter.InquiryFeedbackPresenter;
import com.lorvario.router.base.BaseMvpFragment;
import com.lorvario.router.image.ImageSelector;
import com.galbetra.android.lib.util.ListUtils;
import com.galbetra.android.lib.util.MmkvStore;
import com.galbetra.android.lib.util.ToastUtils;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;

/**
 * Lets the patient submit feedback on an inquiry; unsent input can be kept as a local draft.
 */
public class PatientFeedBackFragment extends BaseMvpFragment implements InquiryRecordContract.FeedbackView {

    /**
     * Prefix of the draft key; the inquiry id is appended, e.g. id "42" gives
     * "STORAGE_KEY_FEEDBACK42".
     */
    public static final String STORAGE_KEY = "STORAGE_KEY_FEEDBACK";


    @BindView(R2.id.et_feedback_reason)
    EditText etFeedbackReason;
    @BindView(R2.id.textView9)
    TextView textView9;
    @BindView(R2.id.select_image_view)
    SelectImageView selectImageView;

    @BindView(R2.id.ll_feedback)
    LinearLayout llFeedback;


    @BindView(R2.id.ll_patient_feedback_show)
    LinearLayout llPatientFeedbackShow;


    @BindView(R2.id.tv_feedback_submit)
    TextView tvFeedbackSubmit;
    @BindView(R2.id.ll_main)
    LinearLayout llMain;
    @BindView(R2.id.rg_response)
    RadioGroup rgResponse;
    private ImageSelector imagePicker;


    /**
     * Tri-state: null until the user picks an option or a draft restores one, and submit is
     * refused while it is null.
     */
    private Boolean effective;

    /**
     * Starts empty but is replaced by the argument value, which is null if the key is absent; a
     * null id turns off draft load, save and clear.
     */
    private String healthInquiryId = "";

    /**
     * Set only after a successful submit, so a later saveDraft call cannot write back the draft
     * just removed.
     */
    private boolean submitted;

    @Override
    protected Presenter createPresenter() {
        return newPresenter();
    }

    protected InquiryRecordContract.FeedbackPresenter newPresenter() {
        return new InquiryFeedbackPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.health_record_fragment_patient_feedback;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            healthInquiryId = bundle.getString("healthInquiryId");
        }

    }


    @Override
    protected void initView() {
        setTitle(getStringById(R.string.common_write_feedback));
        // Registered before restoreDraft, so radio checks made while restoring also pass through
        // onResponseChanged.
        rgResponse.setOnCheckedChangeListener(this::onResponseChanged);
        setupImagePicker();
        restoreDraft();
    }

    private void onResponseChanged(RadioGroup group, int checkedId) {
        // The "ok" option gives true; any other checked id, including the "no" option, gives
        // false.
        effective = checkedId == R.id.tv_patient_response_ok;
        rgResponse.check(checkedId);
    }

    private void restoreDraft() {
        PatientFeedBackBean stored = loadSavedFeedback();
        if (stored == null) {
            return;
        }
        FeedbackBean feedback = stored.getFeedback();
        if (feedback == null) {
            return;
        }
        // A stored null leaves both options unchecked, so the user must still choose before
        // submitting.
        effective = feedback.effective;
        if (effective != null) {
            if (effective) {
                rgResponse.check(R.id.tv_patient_response_ok);
            } else {
                rgResponse.check(R.id.tv_patient_response_no);
            }
        }
        TextViewUtils.setTextOrEmpty(etFeedbackReason, feedback.getReaction());
        // 恢复图片
        if (!ListUtils.isEmpty(feedback.getHealthReviewReports())) {
            selectImageView.setImages(feedback.getHealthReviewReports(), true);
        }
    }

    private void setupImagePicker() {
        imagePicker = new ImageSelector();
        // These request codes let the picker recognise the results that onActivityResult forwards
        // to it.
        imagePicker.setSelectRequestCode(707);
        imagePicker.setPreviewRequestCode(401);
        imagePicker.attach(this.getActivity(), selectImageView, 20);
        selectImageView.setBottomShow(false);
    }

    @Override
    public void onSubmitSuccess(InquiriesShow inquiriesShow) {
        ToastUtils.showSuccessToast(getContext(), SessionStore.getInstance().getString(R.string.common_submit_inquire_feedback_success));
        InquiryEvent inquiryEvent = new InquiryEvent();
        // Listeners of the event receive the updated inquiry together with this action type.
        inquiryEvent.actionType = "feedBack";
        inquiryEvent.inquiriesShow = inquiriesShow;
        EventBus.getDefault().post(inquiryEvent);
        EventPoster.postResolvePending(healthInquiryId);
        // Set before the draft is removed and the page closes, so any saveDraft call made while
        // leaving does nothing.
        submitted = true;
        clearDraft();
        finishFragment();
    }

    @Override
    public void showError(int errorCode, String errorMessage) {
        super.showError(errorCode, errorMessage);
        // Re-enables the button disabled on submit so the user can retry after a failure.
        tvFeedbackSubmit.setEnabled(true);

    }


    @OnClick({R2.id.tv_feedback_submit})
    public void onClick(View view) {
        if (view.getId() == R.id.tv_feedback_submit) {
            // Repeated taps within the throttle window are dropped before any check runs.
            if (ClickThrottle.isRapidClick()) {
                return;
            }
            if (effective == null) {
                ToastUtils.showToast(getContext(), getString(R.string.health_record_confirm_effect));
                return;
            }
            // Submission waits until every selected image has uploaded; until then the tap returns
            // without feedback.
            boolean success = selectImageView.isUploadFinished();
            if (!success) {
                return;
            }
            // Disabled until onSubmitSuccess closes the page or showError re-enables it, which
            // prevents a double submit.
            tvFeedbackSubmit.setEnabled(false);
            ((InquiryRecordContract.FeedbackPresenter) presenter).submitFeedback(healthInquiryId, collectFeedBack());
        }
    }

    private PatientFeedBackBean loadSavedFeedback() {
        if (healthInquiryId == null) {
            return null;
        }
        String jsonStr = MmkvStore.getString(getDraftKey());
        // Gson returns null for a null or empty string, which restoreDraft treats as no draft.
        return new Gson().fromJson(jsonStr, PatientFeedBackBean.class);
    }

    public void saveDraft() {
        // Nothing is written after a successful submit or when there is no inquiry id.
        if (submitted || healthInquiryId == null) {
            return;
        }
        ToastUtils.showToast(SessionStore.getInstance().getString(R.string.save_draft_success));
        String jsonStr = new Gson().toJson(collectFeedBack());
        MmkvStore.putString(getDraftKey(), jsonStr);
    }

    private void clearDraft() {
        if (healthInquiryId != null) {
            MmkvStore.remove(getDraftKey());
        }
    }

    private String getDraftKey() {
        return STORAGE_KEY + healthInquiryId;
    }

    private PatientFeedBackBean collectFeedBack() {
        // The same bean serves both the server request and the stored draft. The reaction is
        // trimmed, and effective may still be null in a draft.
        PatientFeedBackBean feedbackBean = new PatientFeedBackBean();
        feedbackBean.setHealthInquiryId(healthInquiryId);
        FeedbackBean bean = new FeedbackBean();
        bean.setEffective(effective);
        bean.setHealthReviewReports(selectImageView.getList());
        bean.setReaction(etFeedbackReason.getText().toString().trim());
        feedbackBean.setFeedback(bean);
        return feedbackBean;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    protected void exitPage() {
        super.exitPage();

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results reach the picker; cancelled picks and previews are ignored.
        if (resultCode == android.app.Activity.RESULT_OK) {
            imagePicker.onActivityResult(requestCode, data);
        }
    }
}
