/*
 * Collects a user's name and ID card number, starts an external certification flow and records the
 * outcome. Submit sends both fields through the presenter; its onZhimaCertifyInfo reply stores
 * bizNo and opens the returned invokeUrl with an ACTION_VIEW intent. The result comes back through
 * onNewIntent or the CertifyManager onFinish callback, and both query it by bizNo. A pass updates
 * the stored DoctorInfo and posts refresh events, while a failure offers a retry dialog. A camera
 * OCR path fills the two fields from an ID card image, and name, idCard and bizNo survive
 * recreation through the saved Bundle.
 */
package com.lorvario.dcloudnx.peoplecenter.certify.view;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.certify.CertifyCallback;
import com.certify.CertifyManager;
import com.common.base.event.RealNameCertifyEvent;
import com.common.base.model.doctor.DoctorInfo;
import com.common.base.model.peopleCenter.IdCardBody;
import com.common.base.model.peopleCenter.IdCardInfo;
import com.common.base.model.peopleCenter.ZhimaCertifyBody;
import com.common.base.model.peopleCenter.ZhimaCertifyInfo;
import com.common.base.model.peopleCenter.ZhimaCertifyResult;
import com.common.base.util.SpannableUtil;
import com.common.base.util.StringFormatUtils;
import com.common.base.util.TextViewUtils;
import com.common.base.util.session.UserInfoManager;
import com.common.base.util.support.EventPoster;
import com.common.base.view.base.Presenter;
import com.common.base.view.widget.dialog.ActionCallback;
import com.common.base.view.widget.dialog.DialogHelper;
import com.lorvario.dcloudnx.peoplecenter.R;
import com.lorvario.dcloudnx.peoplecenter.certify.contract.ZhimaCertifyContract;
import com.lorvario.dcloudnx.peoplecenter.certify.presenter.ZhimaCertifyPresenterImpl;
import com.lorvario.router.base.BaseActivity;
import com.lorvario.router.navigation.DeepLinkHelper;
import com.lorvario.router.navigation.OcrPhotoHelper;
import com.lorvario.router.navigation.RouterHelper;
import com.galbetra.android.lib.util.LogUtil;
import com.galbetra.android.lib.util.ToastUtils;

import java.io.File;
import java.net.URLEncoder;

import org.greenrobot.eventbus.EventBus;

public class RealNameCertifyActivity extends BaseActivity implements ZhimaCertifyContract.View, CertifyCallback {

    @BindView(R.id.et_card_no)
    EditText etCardNo;
    @BindView(R.id.et_name)
    EditText etName;

    @BindView(2131429315)
    TextView tvSubmit;
    @BindView(R.id.iv_card_ocr)
    ImageView ivCardOcr;
    /**
     * Created in initCardOcr; its upload callback feeds submitIdCard.
     */
    private OcrPhotoHelper cardOcrHelper;
    private File cardImageFile;

    /**
     * Supplies the presenter returned by createPresenter; every cast of presenter below assumes
     * this contract type.
     */
    protected ZhimaCertifyContract.Presenter showGroupEmpty() {
        return new ZhimaCertifyPresenterImpl();
    }

    /**
     * name and idCard hold the values captured at submit time; markCertified writes name into the
     * stored profile.
     */
    private String name;
    private String idCard;

    /**
     * Set from the launch intent's bizNo extra, from restored state or from an accepted
     * certification request; while it is null no result can be queried.
     */
    private String bizNo;


    @Override
    protected Presenter createPresenter() {
        return showGroupEmpty();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.people_center_fragment_real_name_certify_v2;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        LogUtil.debug("--------> initView");
        setDefaultHeadTitle(getString(R.string.people_center_real_name_certify));

        // A restored Bundle overrides the intent value, even with null, because
        // onSaveInstanceState always stores the key.
        bizNo = getIntent().getStringExtra("bizNo");
        if (savedInstanceState != null) {
            name = savedInstanceState.getString("name");
            idCard = savedInstanceState.getString("idCard");
            bizNo = savedInstanceState.getString("bizNo");
        }
        // The fields are filled before the watchers are attached, so showDownloadButton is called
        // explicitly once below.
        TextViewUtils.setTextOrEmpty(etName, name);
        TextViewUtils.setTextOrEmpty(etCardNo, idCard);
        initCardOcr();
        // Registers this activity for onFinish; onDestroy clears the registration again.
        CertifyManager.getInstance().setCallback(this);
        showDownloadButton();
        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit re-checks whether submit may be enabled.
                showDownloadButton();
            }
        });

        etCardNo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                showDownloadButton();
            }
        });
    }

    /**
     * Enables submit only when both trimmed fields are non-empty; for example, a name of only
     * spaces trims to "" and keeps it disabled. Selected is set together with enabled, so the two
     * states always match.
     */
    public void showDownloadButton() {
        String nameTemp = etName.getText().toString().trim();
        String cardTemp = etCardNo.getText().toString().trim();
        if (StringFormatUtils.isEmptyOrNull(nameTemp) || StringFormatUtils.isEmptyOrNull(cardTemp)) {
            tvSubmit.setEnabled(false);
            tvSubmit.setSelected(false);
        } else {
            tvSubmit.setEnabled(true);
            tvSubmit.setSelected(true);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        LogUtil.debug("--------> onNewIntent");
        // The new intent's extras are not read; the stored bizNo is queried, and only if one is
        // already known.
        if (bizNo != null) {
            queryCertifyResult(bizNo);
        }
    }

    private void initCardOcr() {
        cardOcrHelper = new OcrPhotoHelper(this);
        // Once the helper has uploaded the captured image, its URL is sent for recognition, and
        // the reply arrives in onIdCardSubmitted.
        cardOcrHelper.setUploadCallback((requestCode, ossUrl) -> uploadIdCardImage(requestCode, ossUrl));
    }

    private void uploadIdCardImage(String requestCode, String ossUrl) {
        IdCardBody idCardBody = new IdCardBody();
        idCardBody.image = ossUrl;
        ((ZhimaCertifyContract.Presenter) presenter).submitIdCard(idCardBody);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The trimmed field text is saved, not the name and idCard fields, so edits made since the
        // last submit also survive.
        outState.putString("name", etName.getText().toString().trim());
        outState.putString("idCard", etCardNo.getText().toString().trim());
        outState.putString("bizNo", bizNo);
    }

    private void queryCertifyResult(String bizNo) {
        ((ZhimaCertifyContract.Presenter) presenter).queryZhimaCertifyResult(bizNo);
    }

    @OnClick({2131429315, 2131427776})
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.tv_submit) {
            name = etName.getText().toString().trim();
            idCard = etCardNo.getText().toString().trim();
            ZhimaCertifyBody zhimaCertifyBody = new ZhimaCertifyBody();
            zhimaCertifyBody.cmd = new ZhimaCertifyBody.CmdBean();
            zhimaCertifyBody.cmd.idCard = idCard;
            zhimaCertifyBody.cmd.name = name;
            // The pattern keeps %s as a placeholder for bizNo, which is not yet known when this
            // request is built.
            zhimaCertifyBody.returnUrlPattern = DeepLinkHelper.buildCloudLink("user/certify/realName") + "?bizNo=%s&";
            zhimaCertifyBody.sdkMode = false;
            ((ZhimaCertifyContract.Presenter) presenter).submitZhimaCertify(zhimaCertifyBody);

        } else if (i == R.id.iv_card_ocr) {
            // Starts the OCR capture; its result comes back through onActivityResult.
            cardOcrHelper.openCamera();

        }
    }

    // 申请芝麻认证成功
    @Override
    public void onZhimaCertifyInfo(ZhimaCertifyInfo data) {
        // A null reply does nothing and leaves bizNo unchanged.
        if (data != null) {
            bizNo = data.bizNo;
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // invokeUrl is URL-encoded so that it stays a single query value inside the outer
            // link.
            intent.setData(Uri.parse("alipays://platformapi/startapp?appId=20000067&url=" + URLEncoder.encode(data.invokeUrl)));
            startActivity(intent);
        }
    }

    // 成功获取芝麻认证结果
    @Override
    public void onZhimaCertifyResult(ZhimaCertifyResult data) {
        // Only passed decides the outcome; on success the profile is updated before the activity
        // finishes.
        if (data.passed) {
            ToastUtils.showToast(this, getString(R.string.people_center_real_name_certify_success));
            markCertified();
            finish();
        } else {
            showRecertifyDialog();
            LogUtil.error("-------> certify failure getZhimaCertifyResultSuccess");
        }
    }

    // 身份证识别
    @Override
    public void onIdCardSubmitted(IdCardInfo data) {
        // Recognition results overwrite both fields, and the text watchers then refresh the submit
        // button.
        if (data != null) {
            TextViewUtils.setTextOrEmpty(etName, data.name);
            TextViewUtils.setTextOrEmpty(etCardNo, data.idNo);
        }
    }

    @Override
    public void onFinish(boolean isCanceled, boolean isPassed, int errorCode) {
        LogUtil.error("====isCanceled=" + isCanceled + "====isPassed=" + isPassed + "====errorCode=" + errorCode);
        // A cancelled flow is ignored. A reported pass is not trusted directly but confirmed by
        // querying the result with bizNo.
        if (!isCanceled) {
            if (isPassed) {
                if (bizNo != null) {
                    queryCertifyResult(bizNo);
                }
            } else {
                showRecertifyDialog();
                LogUtil.error("-------> certify failure onFinish");
            }
        }
    }

    private void markCertified() {
        // Updates the cached profile with the submitted name and CERTIFIED status, saves it, then
        // posts two notifications so other screens can refresh.
        DoctorInfo doctorInfo = UserInfoManager.getInstance().getDoctorInfo();
        doctorInfo.setName(name);
        doctorInfo.realNameIdentifyStatus = "CERTIFIED";
        UserInfoManager.getInstance().saveDoctorInfo(doctorInfo);
        EventPoster.postRefreshBaseInfo();
        EventBus.getDefault().post(new RealNameCertifyEvent());
    }

    private void showRecertifyDialog() {
        String content = getString(R.string.people_center_confirm_real_name_certify_hint);

        // colorRangeGreen is applied twice, the second time to the first call's result, so both
        // character ranges of the hint end up colored in one spannable.
        SpannableString textRed1 = SpannableUtil.colorRangeGreen(getContext(), content, 15, 23);
        SpannableString textRed2 = SpannableUtil.colorRangeGreen(getContext(), textRed1, 24, 27);
        DialogHelper.showFlaggedDialog(getContext(), getString(R.string.people_center_confirm_real_name_certify_title), textRed2, getString(R.string.people_center_recertification), true, new ActionCallback() {
            @Override
            protected void execute(Object... object) {
                // Retrying opens the certify screen again through the router and finishes this
                // instance.
                RouterHelper.getRouter().openRealNameCertify(getContext());

                finish();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is handed to the OCR helper along with the image view and the name field.
        cardOcrHelper.handleActivityResult(requestCode, resultCode, data, cardImageFile, ivCardOcr, etName);
    }

    @Override
    protected void onDestroy() {
        // Clears the callback registered in initData so CertifyManager no longer points at this
        // activity.
        CertifyManager.getInstance().setCallback((CertifyCallback) null);
        super.onDestroy();
    }
}
