/*
 * Lets the user add follow-up content to a case: a free-text diagnosis, report images with a
 * description, and treatment images with a description. It then either submits that content
 * through the presenter or keeps it as a local draft. initData reads caseId and type from the
 * intent, builds the draft key, wires both CaseSelectImageView pickers and the OCR photo helper,
 * then restores any saved draft into the form. The type value "SMO" selects AppendBody and
 * submitAppend; any other value selects InquireAppendBody and submitInquireAppend, and the same
 * choice is repeated when loading, submitting and saving a draft. A successful submit clears the
 * draft, and closeActivity saves a draft before the screen finishes.
 */
package com.lorvario.dcloudnx.healthRecord.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.base.app.SessionStore;
import com.common.base.event.healthRecord.AppendCancelEvent;
import com.common.base.event.healthRecord.InquireAppendInfoEvent;
import com.common.base.model.cases.AppendBody;
import com.common.base.model.cases.AppendInfo;
import com.common.base.model.healthRecord.InquireAppendBody;
import com.common.base.util.RxSchedulers;
import com.common.base.util.SpannableUtil;
import com.common.base.util.StringFormatUtils;
import com.common.base.util.TextViewUtils;
import com.common.base.util.support.CaseTagStore;
import com.common.base.view.base.Presenter;
import com.common.base.view.widget.XItemHeadLayout;
import com.lorvario.dcloudnx.healthRecord.R;
import com.lorvario.dcloudnx.healthRecord.R2;
import com.lorvario.dcloudnx.healthRecord.contract.AppendContract;
import com.lorvario.dcloudnx.healthRecord.presenter.AppendPresenterImpl;
import com.lorvario.dcloudnx.healthRecord.view.widget.CaseSelectImageView;
import com.lorvario.router.base.BaseActivity;
import com.lorvario.router.navigation.OcrPhotoHelper;
import com.lorvario.router.navigation.RouterHelper;
import com.lorvario.router.image.ImageSelector;
import com.galbetra.android.lib.util.KeyboardUtils;
import com.galbetra.android.lib.util.ToastUtils;
import com.google.gson.Gson;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 随访添加内容
 */

public class AppendContentActivity extends BaseActivity implements AppendContract.AppendView {


    @BindView(R2.id.xi_head)
    XItemHeadLayout xiHead;
    @BindView(R2.id.et_add_diagnosis)
    EditText etAddDiagnosis;
    @BindView(R2.id.siv)
    CaseSelectImageView siv;
    @BindView(R2.id.tv_alert_report)
    TextView tvAlertReport;
    @BindView(R2.id.siv_treatment)
    CaseSelectImageView sivTreatment;
    @BindView(R2.id.tv_add_content)
    TextView btnAddContent;
    @BindView(R2.id.tv_treatment)
    TextView tvTreatment;

    /**
     * Created in initPhotoHelper, after the listeners that use it are registered. Those listeners
     * read the field only when clicked, so it is set by then.
     */
    private OcrPhotoHelper photoHelper;
    /**
     * Edit text that the next camera result belongs to; each OCR entry sets it just before opening
     * the camera, and onActivityResult passes it to photoHelper.handleActivityResult.
     */
    private EditText ocrTargetEdit;

    /**
     * Id from the intent extra "caseId"; it forms part of the draft key and becomes caseId or
     * inquiryId of the body that is sent.
     */
    private String caseId;

    /**
     * Image limit passed to both pickers through openImagePicker.
     */
    private final int maxImageCount = 20;
    /**
     * Intent extra "type"; "SMO" selects the AppendBody path and any other value selects the
     * InquireAppendBody path.
     */
    private String caseType;

    private ImageSelector galleryHelper, cameraHelper;
    private String diagnosisText;
    private String reportHint;
    private String treatmentHint;
    private String photoExplain;

    /**
     * Codes 256 and 258 belong to the report picker, and 257 and 259 belong to the treatment
     * picker; onActivityResult routes results by these values, so each must stay distinct.
     */
    private final int reportRequestCode = 256;
    private final int reportAddRequestCode = 258;
    private final int treatmentRequestCode = 257;
    private final int treatmentAddRequestCode = 259;
    private final int pictureRequestCode = 260;
    @BindView(R2.id.et_report_explain)
    EditText etReportExplain;
    @BindView(R2.id.ll_camera)
    LinearLayout llCamera;
    /**
     * Last built request bodies; submitAppend replaces the one matching caseType with the current
     * inputs, and the draft loaders also assign them.
     */
    private AppendBody smoBody;
    private InquireAppendBody inquireBody;

    @Override
    protected Presenter createPresenter() {
        return showGroupEmpty();
    }

    /**
     * Presenter factory; presenter is cast to AppendContract.AppendPresenter elsewhere in this
     * class, so an override must return that type.
     */
    protected AppendContract.AppendPresenter showGroupEmpty() {
        return new AppendPresenterImpl();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.case_activity_append_content;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        reportHint = getString(R.string.case_report_hint);
        treatmentHint = getString(R.string.case_treatment_hint);
        photoExplain = getString(R.string.case_photo_explain);
        caseId = getIntent().getStringExtra("caseId");
        caseType = getIntent().getStringExtra("type");
        if (null != caseId) {
            // The draft is stored per case, e.g. caseId "42" gives the key "CASE_SMO_APPEND_42";
            // without a caseId, every such screen shares the bare prefix.
            draftKey = "CASE_SMO_APPEND_" + caseId;
        } else {
            draftKey = "CASE_SMO_APPEND_";
        }
        setDefaultHeadTitle(getString(R.string.add_case_content));
        // Both pickers are configured before the draft restore below fills them with saved images
        // and text.
        initOcrEntries();
        initPhotoHelper();
        // Restores a saved draft of the matching body type, if one is stored.
        if (caseType.equals("SMO")) {
            loadSmoContent();
        } else {
            showDownloadButton();
        }
    }

    /**
     * Sets up the report picker and the treatment picker the same way: request codes, OCR entry,
     * image limit, hint text, and a listener that switches the hint line when images come and go.
     * The camera row targets etAddDiagnosis, and each picker's OCR entry targets its own input;
     * each records its target before opening the camera.
     */
    private void initOcrEntries() {
        //报告单--图片选择器
        siv.setRequestCode(this.reportRequestCode);
        siv.showOcrEntry();
        llCamera.setOnClickListener(v -> {
            ocrTargetEdit = etAddDiagnosis;
            photoHelper.openCamera();
        });
        siv.setOnOcrClick(new CaseSelectImageView.OcrClickListener() {
            @Override
            public void onClick() {
                ocrTargetEdit = siv.getEtInput();
                photoHelper.openCamera();
            }
        });
        siv.setAddImageRequestCode(this.reportAddRequestCode);
        siv.openImagePicker(this, maxImageCount);
        siv.setEditTextHint(SessionStore.getInstance().getString(R.string.case_input_inspection_report_instructions));
        siv.setListener(this::refreshReportHint);
        //医疗方案--图片选择器
        sivTreatment.setRequestCode(this.treatmentRequestCode);
        sivTreatment.showOcrEntry();
        sivTreatment.setOnOcrClick(() -> {
            pickTreatmentImage();
        });
        sivTreatment.setAddImageRequestCode(this.treatmentAddRequestCode);
        sivTreatment.openImagePicker(this, maxImageCount);
        sivTreatment.setEditTextHint(SessionStore.getInstance().getString(R.string.case_input_treatment_method_optional));
        sivTreatment.setListener(this::refreshTreatmentHint);
        // Both hint lines start in the plain grey state, before any images exist.
        resetReportHint();
        resetTreatmentHint();
    }

    /**
     * Called by the report picker with whether it now holds images: it shows the clickable example
     * link when it does, and the grey hint otherwise.
     */
    private void refreshReportHint(boolean hasImages) {
        if (hasImages) {
            showReportExample();
        } else {
            resetReportHint();
        }
    }

    private void pickTreatmentImage() {
        ocrTargetEdit = sivTreatment.getEtInput();
        photoHelper.openCamera();
    }

    private void refreshTreatmentHint(boolean hasImages) {
        if (hasImages) {
            showTreatmentExample();
        } else {
            resetTreatmentHint();
        }
    }

    private void initPhotoHelper() {
        photoHelper = new OcrPhotoHelper(this);
        photoHelper.setUploadCallback(this::onImageUploaded);
    }

    /**
     * Upload callback from the photo helper; it hands the remote URL and the local path to the
     * presenter's updateAppend.
     */
    private void onImageUploaded(String remoteUrl, String localPath) {
        ((AppendContract.AppendPresenter) presenter).updateAppend(remoteUrl, localPath);
    }


    @OnClick({R2.id.tv_add_content})
    public void onClick(View v) {
        // Submit flow: it rejects the form when all five inputs are empty, then lets each picker's
        // image filter stop the submit (the filter reports through a toast), then builds the body
        // and sends it according to caseType.
        if (v.getId() == R.id.tv_add_content) {
            diagnosisText = etAddDiagnosis.getText().toString().trim();
            String reportDesc = siv.getEtInput().getText().toString().trim();
            String treatmentDesc = sivTreatment.getEtInput().getText().toString().trim();
            // The form is rejected only when every input is blank; one image or one non-blank text
            // is enough, e.g. a single report photo with no text passes.
            if (StringFormatUtils.isEmptyOrNull(diagnosisText) && siv.getImageCount() < 1 && sivTreatment.getImageCount() < 1
                    && StringFormatUtils.isEmptyOrNull(reportDesc) && StringFormatUtils.isEmptyOrNull(treatmentDesc)) {
                ToastUtils.showToast(getContext(), getString(R.string.case_support_content_limit));
                return;
            }
            // A false result from applyImageFilter stops the submit; the report check runs first,
            // so a failure there skips the treatment check.
            if (!siv.applyImageFilter(this::showReportError)) {
                return;
            }
            if (!sivTreatment.applyImageFilter(this::showTreatmentError)) {
                return;
            }
            // Must run before the branch below, which sends the body this call has just built.
            submitAppend();
            if (caseType.equals("SMO")) {
                ((AppendContract.AppendPresenter) presenter).submitAppend(smoBody);
            } else {
                ((AppendContract.AppendPresenter) presenter).submitInquireAppend(inquireBody);
            }
            // The button stays disabled after sending; showError turns it back on, and the success
            // callbacks finish the screen.
            btnAddContent.setEnabled(false);
        }
    }

    private void showReportError(String message) {
        ToastUtils.showToast(getContext(), message);
    }

    private void showTreatmentError(String message) {
        ToastUtils.showToast(getContext(), message);
    }

    /**
     * Copies the trimmed inputs into a new body of the type that caseType selects, leaving the
     * other body field as it was. Both submitting and draft saving rely on it.
     */
    private void submitAppend() {
        diagnosisText = etAddDiagnosis.getText().toString().trim();
        String reportDesc = siv.getEtInput().getText().toString().trim();
        String treatmentDesc = sivTreatment.getEtInput().getText().toString().trim();
        if (caseType.equals("SMO")) {
            smoBody = new AppendBody();
            smoBody.caseId = caseId;
            smoBody.appendDescription = diagnosisText;
            smoBody.appendReport = siv.getList();
            smoBody.appendTreatment = sivTreatment.getList();
            smoBody.appendReportDescription = reportDesc;
            smoBody.appendTreatmentDescription = treatmentDesc;
        } else {
            inquireBody = new InquireAppendBody();
            inquireBody.setInquiryId(caseId);
            inquireBody.setContent(diagnosisText);
            inquireBody.setPictures(siv.getList());
            inquireBody.setPicturesDescription(reportDesc);
            inquireBody.setTreatmentImgs(sivTreatment.getList());
            inquireBody.setTreatmentDescription(treatmentDesc);
        }
    }

    /**
     * Plain state of the report hint line: the default hint text in the grey hint colour.
     */
    private void resetReportHint() {
        siv.getTvAlertReport().setText(getResources().getString(R.string.case_report_hint));
        siv.getTvAlertReport().setTextColor(getResources().getColor(R.color.common_text_hint_bbb));
    }

    private void resetTreatmentHint() {
        sivTreatment.getTvAlertReport().setText(getResources().getString(R.string.case_treatment_hint));
        sivTreatment.getTvAlertReport().setTextColor(getResources().getColor(R.color.common_text_hint_bbb));
    }

    //图片大图预览
    private void openPicturePreview(String url, View v) {
        // Opens the picture screen for url with a shared-element transition named "picture" from
        // v; if starting with the transition throws IllegalArgumentException, the same intent
        // starts without it.
        Intent intent = RouterHelper.resolveRouteIntent(getContext(), "personalCenter/picture");
        intent.putExtra("EXTRA_IMAGE_URL", url);
        if (getContext() == null) {
            return;
        }
        ActivityOptionsCompat compat = ActivityOptionsCompat.makeSceneTransitionAnimation((Activity) getContext(), v, "picture");
        try {
            ActivityCompat.startActivity(getContext(), intent, compat.toBundle());
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            startActivity(intent);
        }
    }

    /**
     * Turns the report hint line into a clickable example: the last six characters of the
     * explanation string are coloured green and linked to the example picture. For a 20-character
     * string, indices 14 to 20 are affected.
     */
    private void showReportExample() {
        String exLabel = getResources().getString(R.string.case_photo_explain);
        int beginIndex = exLabel.length() - 6;
        int endIndex = exLabel.length();
        String exampleURL = "http://images.example/case/case_report_example.jpeg";
        SpannableString spanString = SpannableUtil.colorRangeGreen(getContext(), exLabel, beginIndex, endIndex);
        ClickableSpan span = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Removes the default underline from the linked text.
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View widget) {
                AppendContentActivity.this.openPicturePreview(exampleURL, widget);
            }
        };
        // The clickable range matches the coloured range, the last six characters of the string
        // resource.
        spanString.setSpan(span, beginIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        siv.getTvAlertReport().setTextColor(getResources().getColor(R.color.common_text_work_big));
        // Without LinkMovementMethod, the TextView does not pass clicks to the ClickableSpan.
        siv.getTvAlertReport().setMovementMethod(LinkMovementMethod.getInstance());
        siv.getTvAlertReport().setText(spanString);
    }

    /**
     * Same as showReportExample, but for the treatment picker's hint line; it links to the same
     * example picture.
     */
    private void showTreatmentExample() {
        String exLabel = getResources().getString(R.string.case_photo_explain);
        int beginIndex = exLabel.length() - 6;
        int endIndex = exLabel.length();
        String exampleURL = "http://images.example/case/case_report_example.jpeg";
        SpannableString spanString = SpannableUtil.colorRangeGreen(getContext(), exLabel, beginIndex, endIndex);
        ClickableSpan span = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View widget) {
                AppendContentActivity.this.openPicturePreview(exampleURL, widget);
            }
        };
        spanString.setSpan(span, beginIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        sivTreatment.getTvAlertReport().setTextColor(getResources().getColor(R.color.common_text_work_big));
        sivTreatment.getTvAlertReport().setMovementMethod(LinkMovementMethod.getInstance());
        sivTreatment.getTvAlertReport().setText(spanString);
    }

    @Override
    public void showError(int code, String message) {
        super.showError(code, message);
        // Re-enables the submit button that onClick disabled, so the user can retry.
        btnAddContent.setEnabled(true);
    }

    @Override
    public void showAppendError(String content) {
        // Forwards content to the photo helper's openOcrResult.
        photoHelper.openOcrResult(content);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        List<String> chooseImageList;
        // Picker results are routed only on RESULT_OK; the photo helper below receives every
        // result, whatever its code.
        if (resultCode == this.RESULT_OK) {
            switch (requestCode) {
                case reportRequestCode:
                case reportAddRequestCode:
                    siv.onActivityResult(requestCode, data);
                    // The example link appears only when the returned "select_result" list is
                    // non-empty; an empty or missing list leaves the hint line unchanged.
                    chooseImageList = data.getStringArrayListExtra("select_result");
                    if (chooseImageList != null && chooseImageList.size() != 0) {
                        showReportExample();
                    }
                    break;
                case treatmentRequestCode:
                case treatmentAddRequestCode:
                    sivTreatment.onActivityResult(requestCode, data);
                    chooseImageList = data.getStringArrayListExtra("select_result");
                    if (chooseImageList != null && chooseImageList.size() != 0) {
                        showTreatmentExample();
                    }
                    break;
                default:
                    break;
            }
        }
        // Runs for every result, so camera results that the switch does not match still reach the
        // helper, together with the last OCR target.
        photoHelper.handleActivityResult(requestCode, resultCode, data, null, llCamera, ocrTargetEdit);
    }

    @Override
    public void showAppendInfo(AppendInfo info) {
        // Success path: the stored draft is removed, InquireAppendInfoEvent is posted, and the
        // screen closes.
        CaseTagStore.clearFile(draftKey);
        EventBus.getDefault().post(new InquireAppendInfoEvent());
        finish();
    }
    /**
     *
     * 随访保存草稿
     *
     */
    private String draftKey="";
    @Override
    public void onAppendSaved() {
        // Same success handling as showAppendInfo.
        CaseTagStore.clearFile(draftKey);
        EventBus.getDefault().post(new InquireAppendInfoEvent());
        finish();
    }

    /**
     * 对于随访中心
     */
    public void loadSmoContent() {
        // Reads the draft through an Observable.just(1) pipeline and fills the form in onNext;
        // onError does nothing, so a failed read leaves the form as initData set it.
        Observable.just(1)
                .map(this::loadSmoBodyFromDraft)
                .compose(RxSchedulers.observableSchedulers())
                .subscribe(new Observer<AppendBody>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                    }

                    @Override
                    public void onNext(AppendBody smoBody) {
                        fillSmoBody(smoBody);
                    }

                    public void fillSmoBody(AppendBody smoBody) {
                        // A null body leaves the form untouched; otherwise it fills the diagnosis,
                        // both image lists and both descriptions from the draft.
                        if (null != smoBody) {
                            TextViewUtils.setTextOrEmpty(etAddDiagnosis, smoBody.appendDescription);
                            AppendContentActivity.this.siv.setImageList(smoBody.appendReport, true);
                            TextViewUtils.setTextOrEmpty(AppendContentActivity.this.siv.getEtInput(), smoBody.appendReportDescription);
                            AppendContentActivity.this.sivTreatment.setImageList(smoBody.appendTreatment, true);
                            TextViewUtils.setTextOrEmpty(AppendContentActivity.this.sivTreatment.getEtInput(), smoBody.appendTreatmentDescription);
                        }
                    }

                    @Override
                    public void onError(Throwable err) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Parses the JSON stored under draftKey into an AppendBody and also keeps it in smoBody; the
     * Integer argument is only the 1 emitted by Observable.just.
     */
    private AppendBody loadSmoBodyFromDraft(Integer integer) throws Exception {
        Gson gson = new Gson();
        smoBody = gson.fromJson(CaseTagStore.getValue(draftKey), AppendBody.class);
        return smoBody;
    }

    /**
     * 对于问诊中心
     */

    public void showDownloadButton() {
        // Same restore as loadSmoContent, but using InquireAppendBody and its getters.
        Observable.just(1)
                .map(this::loadInquireBodyFromDraft)
                .compose(RxSchedulers.observableSchedulers())
                .subscribe(new Observer<InquireAppendBody>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                    }

                    @Override
                    public void onNext(InquireAppendBody inquireAppendBody) {
                        fillInquireBody(inquireAppendBody);
                    }

                    public void fillInquireBody(InquireAppendBody inquireAppendBody) {
                        if (null != inquireAppendBody) {
                            TextViewUtils.setTextOrEmpty(etAddDiagnosis, inquireAppendBody.getContent());
                            siv.setImageList(inquireAppendBody.getPictures(), true);
                            TextViewUtils.setTextOrEmpty(siv.getEtInput(), inquireAppendBody.getPicturesDescription());
                            sivTreatment.setImageList(inquireAppendBody.getTreatmentImgs(), true);
                            TextViewUtils.setTextOrEmpty(sivTreatment.getEtInput(), inquireAppendBody.getTreatmentDescription());
                        }
                    }

                    @Override
                    public void onError(Throwable err) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private InquireAppendBody loadInquireBodyFromDraft(Integer integer) throws Exception {
        Gson gson = new Gson();
        // Parses the stored JSON into an InquireAppendBody and also keeps it in inquireBody.
        inquireBody = gson.fromJson(CaseTagStore.getValue(draftKey), InquireAppendBody.class);
        return inquireBody;
    }

    /**
     *
     * 保存草稿
     *
     */
    public void openNetworkSettings() {
        // Builds the body first, because saveDraftToCache serialises the field that this call
        // sets.
        submitAppend();
        // Observable.just emits once, so onNext runs the success handling and onComplete then
        // finishes the screen; if saving throws, onError finishes the screen instead.
        Observable.just(1)
                .map(this::saveDraftToCache)
                .compose(RxSchedulers.observableSchedulers())
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                    }

                    @Override
                    public void onNext(Boolean success) {
                        onDraftSaved(success);
                    }

                    @Override
                    public void onError(Throwable err) {
                        finish();
                    }

                    @Override
                    public void onComplete() {
                        finish();
                    }

                    public void onDraftSaved(Boolean success) {
                        // The toast and AppendCancelEvent appear only when putValue reported
                        // success; the screen finishes either way.
                        if (success) {
                            ToastUtils.showSuccessToast(getContext(), getString(R.string.case_save_draft_success));
                            EventBus.getDefault().post(new AppendCancelEvent());
                        }
                    }

                });
    }

    private Boolean saveDraftToCache(Integer integer) throws Exception {
        // The old value is cleared before writing. The body written matches caseType, and
        // submitAppend has just created it, so it is non-null.
        CaseTagStore.clearFile(draftKey);

        // The boolean from putValue becomes the onNext value that onDraftSaved checks.
        return CaseTagStore.putValue(draftKey, new Gson().toJson(caseType.equals("SMO") ? smoBody : inquireBody));
    }

    @Override
    protected void closeActivity() {
        // The keyboard is hidden first; the draft pipeline then finishes the activity.
        KeyboardUtils.hideKeyboard(this);
        openNetworkSettings();
    }

}
