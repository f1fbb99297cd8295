/*
 * Collects a question title, optional detail text and up to four images, submits them as one
 * request, and reports success back to the screen that launched it. The submit button stays
 * disabled until the trimmed title is non-empty, and listeners on both text fields re-check this
 * on every change. A tap on submit only acts once the image selector reports every upload
 * finished; it then packs the fields into a question bean and hands the request to the presenter.
 * The result arrives in showData, whose confirmation dialog returns RESULT_OK with a success flag
 * and closes the screen.
 */
package com.lorvario.dcloudnx.peoplecenter.setting.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.base.model.peopleCenter.WriteQuestionBean;
import com.common.base.view.base.Presenter;
import com.common.base.view.widget.EditTextWithLimit;
import com.common.base.view.widget.dialog.ActionCallback;
import com.common.base.view.widget.dialog.DialogHelper;
import com.lorvario.dcloudnx.R;
import com.lorvario.router.base.BaseActivity;
import com.lorvario.router.base.list.SingleDataContract;
import com.lorvario.router.base.list.SinglePresenterImpl;
import com.lorvario.router.image.ImageSelector;
import com.galbetra.android.lib.util.AppUtil;

import java.util.List;

public class WriteQuestionActivity extends BaseActivity implements SingleDataContract.SingleDataView<WriteQuestionBean> {
    /**
     * Extra key put on the returned intent with the value true after a successful submission, for
     * the caller to read from the result.
     */
    public static final String SUBMIT_SUCCESS_EXTRA = "RESULT_IS_SUBMIT_SUCCESS";

    @BindView(com.lorvario.dcloudnx.peoplecenter.R.layout.health_record_evaluate_patient_special_show)
    EditTextWithLimit mEtQuestion;
    @BindView(R.layout.fragment_my_center_v3)
    EditTextWithLimit mEtDetail;
    @BindView(R.id.tv_submit)
    TextView mTvSubmit;
    @BindView(R.id.siv)
    com.common.base.view.widget.SelectImageView mSelectImageView;

    private ImageSelector imagePickerHelper;

    @Override
    protected Presenter createPresenter() {
        return showGroupEmpty();
    }

    /**
     * Supplies the presenter that createPresenter returns; submit casts the presenter field back
     * to this generic type, so an override must still return a SingleDataPresenter of
     * WriteQuestionBean.
     */
    protected SingleDataContract.SingleDataPresenter<WriteQuestionBean> showGroupEmpty() {
        return new SinglePresenterImpl<>();
    }

    @Override
    protected int getLayoutId() {
        return com.lorvario.dcloudnx.peoplecenter.R.layout.people_center_activity_write_question;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setDefaultHeadTitle(getString(com.lorvario.dcloudnx.peoplecenter.R.string.people_center_commit_question));
        // The selector must exist before onActivityResult forwards picker results to it; it is
        // attached to the image view with a limit of 4.
        imagePickerHelper = new ImageSelector();
        imagePickerHelper.attach(this, mSelectImageView, 4);
        mEtQuestion.hideKeyboard();
        // Both fields call the same check, so editing either one re-evaluates the button, though
        // only the title decides the outcome.
        mEtQuestion.setListener(this::updateSubmitState);
        mEtDetail.setListener(this::updateSubmitState);
    }

    @OnClick(R.id.tv_submit)
    void submit() {
        // While uploads are still running the tap does nothing, and the user has to tap again once
        // they finish.
        if (mSelectImageView.isUploadFinished()) {
            // Only the title is trimmed; the detail text is sent exactly as typed.
            String title = mEtQuestion.getText().toString().trim();
            String content = mEtDetail.getText().toString();
            List<String> attachments = mSelectImageView.getList();
            WriteQuestionBean writeQuestionBean = new WriteQuestionBean();
            writeQuestionBean.setTitle(title);
            writeQuestionBean.setContent(content);
            writeQuestionBean.setAttachments(attachments);
            writeQuestionBean.setClientType("ANDROID");
            // The numeric version code is sent as a string, so 123 becomes "123".
            writeQuestionBean.setClientVersion(AppUtil.getVersionCode(getContext()) + "");
            ((SingleDataContract.SingleDataPresenter<WriteQuestionBean>) presenter).subscribe(
                    ((SingleDataContract.SingleDataPresenter<WriteQuestionBean>) presenter).getCompositeDisposable()
                            .commitQuestion(writeQuestionBean));
        }
    }

    @Override
    public void showData(WriteQuestionBean question) {
        DialogHelper.showKnowMeDialog(getContext(), getString(com.lorvario.dcloudnx.peoplecenter.R.string.people_center_commit_question_success_hint), getString(com.lorvario.dcloudnx.peoplecenter.R.string.common_ok), new ActionCallback() {
            @Override
            protected void execute(Object... args) {
                // The result reuses the intent that started this activity, so the caller's own
                // extras come back alongside the success flag.
                Intent result = getIntent();
                result.putExtra(SUBMIT_SUCCESS_EXTRA, true);
                setResult(RESULT_OK, result);
                finish();
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results reach the selector; cancelled picks are dropped here.
        if (resultCode == RESULT_OK) {
            imagePickerHelper.onActivityResult(requestCode, data);
        }
    }

    /**
     * Enabled and selected are always set together so the button's look matches whether it can be
     * tapped; a title of only spaces counts as empty after trim.
     */
    private void updateSubmitState() {
        String question = mEtQuestion.getText().toString().trim();
        if (!TextUtils.isEmpty(question)) {
            mTvSubmit.setEnabled(true);
            mTvSubmit.setSelected(true);
        } else {
            mTvSubmit.setEnabled(false);
            mTvSubmit.setSelected(false);
        }
    }
}
