/*
 * Collects user feedback of up to 300 characters, plus images from an image grid, and submits it.
 * Submit is enabled only while the trimmed text is non-empty. Submission builds a
 * MyCenterFeedbackBody and hands it to a SinglePresenterImpl, whose result comes back through
 * showData. On success a dialog is shown, and its button finishes the activity with the feedback
 * under FEEDBACK_KEY.
 */
package com.lorvario.dcloudnx.peoplecenter.setting.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.base.model.peopleCenter.MyCenterFeedback;
import com.common.base.model.peopleCenter.MyCenterFeedbackBody;
import com.common.base.view.base.Presenter;
import com.common.base.view.widget.SelectImageView;
import com.common.base.view.widget.dialog.ActionCallback;
import com.common.base.view.widget.dialog.DialogHelper;
import com.lorvario.dcloudnx.peoplecenter.R;
import com.lorvario.dcloudnx.peoplecenter.R2;
import com.lorvario.router.base.BaseActivity;
import com.lorvario.router.base.list.SingleDataContract;
import com.lorvario.router.base.list.SinglePresenterImpl;
import com.lorvario.router.image.ImageSelector;
import com.galbetra.android.lib.util.AppUtil;
import com.galbetra.android.lib.util.KeyboardUtils;
import com.galbetra.android.lib.util.LogUtil;
import com.galbetra.android.lib.util.ToastUtils;

/**
 * 意见反馈
 **/
public class WriteFeedbackActivity extends BaseActivity implements SingleDataContract.SingleDataView<MyCenterFeedback> {
    /**
     * The binding class assigns this field by R.id.et_feedback.
     */
    @BindView(R2.id.et_feedback)
    EditText mEtFeedback;
    /**
     * Image grid that holds the chosen or uploaded images; its list is sent as the feedback's
     * pictures.
     */
    @BindView(R2.id.siv)
    SelectImageView mSelectImageView;
    /**
     * Character counter shown as "length/300".
     */
    @BindView(R2.id.tv_hint)
    TextView mTvHint;

    /**
     * Submit button, enabled and selected together by updateSubmitState.
     */
    @BindView(R2.id.tv_submit)
    TextView mTvSubmit;
    private final int maxImageCount = 4;
    /**
     * Caps the feedback length, and is used both for the counter text and for cutting off longer
     * input.
     */
    private final int maxLength = 300;
    public static final String FEEDBACK_KEY = "KEY_FEEDBACK";
    /**
     * Preview request code given to the image selector; onActivityResult forwards every successful
     * result, and the selector matches the code.
     */
    private final int imageRequestCode = 0x12d;

    private ImageSelector imageSelector;

    @Override
    protected int getLayoutId() {
        return R.layout.people_center_activity_write_feedback;
    }

    protected SingleDataContract.SingleDataPresenter<MyCenterFeedback> showGroupEmpty() {
        return new SinglePresenterImpl<>();
    }

    /**
     * Opens the keyboard on the feedback field right away, attaches the image grid, and installs
     * the watcher that keeps the counter, the submit state and the length cap in step.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        setDefaultHeadTitle(getString(R.string.people_center_write_feedback));
        KeyboardUtils.showKeyboard(mEtFeedback, getContext());
        initImageSelector();
        mEtFeedback.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                LogUtil.log("" + s.length());
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter is updated before truncating. Pasting to 305 characters first shows
                // "305/300"; setText then calls this method again with 300, which shows "300/300"
                // and stops there.
                mTvHint.setText(mEtFeedback.getText().length() + "/" + maxLength);
                updateSubmitState();
                if (s.length() > maxLength) {
                    mEtFeedback.setText(s.toString().substring(0, maxLength));
                    // The cursor is moved to the end, because replacing the text would otherwise
                    // reset it.
                    mEtFeedback.setSelection(maxLength);
                    ToastUtils.showToast(getContext(), getString(R.string.people_center_feedback_must_less_than_300_words));
                }
            }
        });
    }

    /**
     * Single selection with a limit of 4 images in the grid; the preview code lets the selector
     * recognise its own results.
     */
    private void initImageSelector() {
        imageSelector = new ImageSelector();
        imageSelector.setMultiSelect(false);
        imageSelector.setPreviewRequestCode(imageRequestCode);
        imageSelector.attach(this, mSelectImageView, 4);
    }

    /**
     * Only text enables submit, so images alone cannot be sent.
     */
    private void updateSubmitState() {
        if (!TextUtils.isEmpty(mEtFeedback.getText().toString().trim())) {
            mTvSubmit.setEnabled(true);
            mTvSubmit.setSelected(true);
        } else {
            mTvSubmit.setEnabled(false);
            mTvSubmit.setSelected(false);
        }
    }

    /**
     * The content is trimmed before sending. While image uploads are still running, the click does
     * nothing and shows no message.
     */
    @OnClick(R2.id.tv_submit)
    public void submitClick() {
        String content = mEtFeedback.getText().toString().trim();
        if (mSelectImageView.isUploadFinished()) {
            MyCenterFeedbackBody body = new MyCenterFeedbackBody();
            body.setContent(content);
            body.setClientType("ANDROID");
            body.setClientVersion("" + AppUtil.getVersionCode(getContext()));
            body.setPics(mSelectImageView.getList());
            ((SingleDataContract.SingleDataPresenter) presenter).subscribe(((SingleDataContract.SingleDataPresenter) presenter).getCompositeDisposable().submitFeedback(body));
        }
    }


    /**
     * A null result shows an error toast and leaves the form open. Otherwise the keyboard is
     * hidden, and only the dialog's button sets RESULT_OK with the feedback and finishes the
     * activity.
     */
    public void showData(MyCenterFeedback feedback) {
        if (feedback == null) {
            ToastUtils.showErrorToast(getContext(), getString(R.string.people_center_submit_failure));
        } else {
            KeyboardUtils.hideKeyboard(this);
            DialogHelper.showLabeledMessage(getContext(), getString(R.string.people_center_feedback_commit_success_hint), getString(R.string.common_ok), new ActionCallback() {
                @Override
                protected void execute(Object... args) {
                    Intent mIntent = getIntent();
                    mIntent.putExtra(FEEDBACK_KEY, feedback);
                    setResult(RESULT_OK, mIntent);
                    finish();
                }
            });
        }
    }


    /**
     * The keyboard is hidden before closing so it does not stay on screen over the previous
     * activity.
     */
    @Override
    protected void closeActivity() {
        KeyboardUtils.hideKeyboard(this);
        super.closeActivity();
    }

    @Override
    protected Presenter createPresenter() {
        return showGroupEmpty();
    }


    /**
     * Only successful results reach the image selector, which initData always creates before any
     * result can arrive.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            imageSelector.onActivityResult(requestCode, data);
        }
    }
}
