/*
 * Collects an application: a certificate image, an advisor name, an optional advisor brief, a
 * subject and agreement to terms, then submits them through the presenter. The image and the
 * subject come back through onActivityResult, and only the key returned by the image upload is
 * kept. Every path that changes an input calls updateSubmitState: advisor text edits, checkbox
 * changes, upload success and the subject result. updateSubmitState enables the submit button only
 * when all four required inputs are present. showData then shows a success toast and closes the
 * screen.
 */
package com.lorvario.dcloudnx.peoplecenter.certify.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.base.constant.H5Urls;
import com.common.base.model.UploadInfo;
import com.common.base.model.peopleCenter.ApplyDrMissionBody;
import com.common.base.util.ImageLoader2;
import com.common.base.util.upload.UploadUtil;
import com.common.base.view.base.Presenter;
import com.common.base.view.widget.CustomClickableSpan;
import com.lorvario.dcloudnx.peoplecenter.R;
import com.lorvario.dcloudnx.peoplecenter.R2;
import com.lorvario.dcloudnx.peoplecenter.personalCenter.view.SubjectSelectActivity;
import com.lorvario.router.base.BaseMvpFragment;
import com.lorvario.router.base.list.SingleDataContract;
import com.lorvario.router.base.list.SinglePresenterImpl;
import com.lorvario.router.navigation.WebNavigator;
import com.galbetra.android.lib.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import me.nereo.multi_image_selector.ImageSelectorBuilder;

public class ApplyDrMissionFragment extends BaseMvpFragment implements SingleDataContract.SingleDataView<Object> {


    /**
     * The two request codes tell the picker results apart in onActivityResult, so they must stay
     * distinct.
     */
    private static final int REQUEST_CODE_IMAGE = 1;
    private static final int REQUEST_CODE_DEPARTMENT = 35;
    @BindView(R2.id.iv_certificate)
    ImageView mIvCertificate;
    @BindView(R2.id.et_teacher)
    EditText mEtTeacher;
    @BindView(R2.id.et_teacher_brief)
    EditText mEtTeacherBrief;
    @BindView(R2.id.tv_subject)
    TextView mTvSubject;
    @BindView(R2.id.cb_agree)
    CheckBox mCbAgree;
    @BindView(R2.id.tv_agree)
    TextView mTvAgress;
    @BindView(R2.id.btn_submit)
    Button mBtnSubmit;

    /**
     * Key returned by the upload for the chosen certificate. It stays null until an upload
     * succeeds, and while null the submit button stays disabled.
     */
    private String uploadedImageKey;

    /**
     * Opens the agreement page when the linked part of the agreement label is tapped. It does
     * nothing once the fragment is detached and getActivity returns null.
     */
    private CustomClickableSpan.ClickListener agreeSpan = new CustomClickableSpan.ClickListener() {
        @Override
        public void onClick(String txt) {
            Activity activity = getActivity();
            if (activity != null) {
                WebNavigator.openWebLegacy(activity, activity.getString(R.string.people_center_agree_name), H5Urls.MiscH5Urls.agreeUrl);
            }
        }
    };
    /**
     * Subject id returned by SubjectSelectActivity. It stays null until a result arrives, which
     * keeps submit disabled.
     */
    private String departmentId;

    @Override
    protected Presenter createPresenter() {
        return newPresenter();
    }

    /**
     * Typed with Object because showData only reacts to the submit result arriving and does not
     * read its content.
     */
    protected SingleDataContract.SingleDataPresenter<Object> newPresenter() {
        return new SinglePresenterImpl<>();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.people_center_fragment_apply_dr_mission;
    }

    @Override
    protected void initView() {
        setTitle(getString(R.string.people_center_apply_case_dr_mission));

        // Only the advisor field is watched. The brief is optional and never affects whether
        // submit is enabled.
        mEtTeacher.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                updateSubmitState();
            }
        });


        // createText makes the agreement name inside the label clickable through agreeSpan.
        // LinkMovementMethod is required for the TextView to pass taps on to that span.
        mTvAgress.setText(CustomClickableSpan.createText(getString(R.string.people_center_agree), agreeSpan, getString(R.string.people_center_agree_name)));
        mTvAgress.setMovementMethod(LinkMovementMethod.getInstance());
        mCbAgree.setOnCheckedChangeListener(this::onAgreeChanged);
    }

    private void onAgreeChanged(CompoundButton buttonView, boolean isChecked) {
        updateSubmitState();
    }

    /**
     * 点击上传
     */
    @OnClick(R2.id.iv_certificate)
    public void onImageClick() {
        // The chosen paths return under REQUEST_CODE_IMAGE, and only the first one is uploaded
        // there.
        ImageSelectorBuilder.create().setShowCamera(true).setSelectCountMode(0).startFromFragment(this, REQUEST_CODE_IMAGE);
    }

    @OnClick(R2.id.tv_subject)
    public void onSubjectClick() {
        // The picker returns the subject name and id as extras, which are read under
        // REQUEST_CODE_DEPARTMENT.
        startActivityForResult(new Intent(getContext(), SubjectSelectActivity.class), REQUEST_CODE_DEPARTMENT);
    }

    @OnClick(R2.id.tv_agree)
    public void onAgreeClick() {
        // Tapping the label toggles the box. The checkbox listener then runs updateSubmitState again.
        mCbAgree.setChecked(!mCbAgree.isChecked());
    }

    @OnClick(R2.id.btn_submit)
    public void onSubmitClick() {
        // Reached only after updateSubmitState has enabled the button, so the key and department id are
        // non-null here. The teacher brief may still be empty.
        ApplyDrMissionBody applyDrMissionBody = new ApplyDrMissionBody();
        applyDrMissionBody.setAdvisor(mEtTeacher.getText().toString());
        applyDrMissionBody.setMedicalSubject(departmentId);
        // The attachments field takes a list, but here it holds just the single uploaded key.
        List<String> keys = new ArrayList<>();
        keys.add(uploadedImageKey);
        applyDrMissionBody.setAttachments(keys);
        applyDrMissionBody.setAdvisorIntroduction(mEtTeacherBrief.getText().toString());
        ((SingleDataContract.SingleDataPresenter) presenter).subscribe(((SingleDataContract.SingleDataPresenter) presenter).getCompositeDisposable().applyDrMission(applyDrMissionBody));
    }

    /**
     * All four conditions must hold for submit to be enabled. For example, an uploaded key,
     * advisor text and a checked box but no chosen subject leave departmentId null, so the button
     * stays gray and disabled. The background is swapped together with the enabled flag so the
     * button's look matches its state.
     */
    private void updateSubmitState() {
        Editable editable = mEtTeacher.getText();
        if (uploadedImageKey == null || TextUtils.isEmpty(editable) || departmentId == null || !mCbAgree.isChecked()) {
            mBtnSubmit.setBackgroundResource(R.drawable.common_shape_radius_gray);
            mBtnSubmit.setEnabled(false);
        } else {
            mBtnSubmit.setBackgroundResource(R.drawable.common_shape_radius_5_main);
            mBtnSubmit.setEnabled(true);
        }
    }


    @Override
    public void showData(Object kts) {
        // Reached after a successful submit. It confirms with a toast and then closes the form.
        ToastUtils.showToast(getContext(), getString(R.string.people_center_commit_success));
        finishFragment();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled pickers return other result codes and are ignored, so any earlier image or
        // subject stays in place.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_IMAGE:
                    //选择图片返回
                    List<String> selectResult = data.getStringArrayListExtra("select_result");
                    UploadUtil.upload(selectResult.get(0), new UploadUtil.DefaultOnResult(getContext()) {
                        @Override
                        public void onSuccess(List<UploadInfo> uploadInfoList) {
                            // The super call keeps the default handling of the upload result
                            // before the fragment records its own state.
                            super.onSuccess(uploadInfoList);
                            // The key and the preview change only on success, so a failed upload
                            // leaves the previous key and image as they were.
                            uploadedImageKey = uploadInfoList.get(0).key;
                            ImageLoader2.loadOriginal(ApplyDrMissionFragment.this.getContext(), selectResult.get(0), mIvCertificate);
                            updateSubmitState();
                        }
                    });
                    return;
                case REQUEST_CODE_DEPARTMENT:
                    String name = data.getStringExtra("department");
                    departmentId = data.getStringExtra("departmentId");
                    // An empty name shows the placeholder prompt instead, while departmentId is
                    // stored exactly as returned.
                    mTvSubject.setText(TextUtils.isEmpty(name) ? getString(R.string.people_center_please_select_a_subject) : name);
                    updateSubmitState();
                    break;
                default:
                    break;
            }
        }
    }
}
