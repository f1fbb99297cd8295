/*
 * Collects an ID card photo and a self photo, then submits them as a real-name certification
 * application. Tapping the ID card area opens the image selector; the chosen file goes to a crop
 * screen, and the cropped file goes to presenter.recognizeIdCard, which answers through
 * onIdCardResult with the recognized name, ID number and an image URL. The self photo is uploaded
 * directly with UploadUtil, and its upload key is stored. updateSubmitEnabled turns on submit once
 * the recognized info, the URL and the key are all set. Submit sends a UserApplyInfo to the
 * presenter, and showUserApplyResult handles the answer and finishes the activity.
 */
package com.lorvario.dcloudnx.peoplecenter.certify.view;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.base.app.SessionStore;
import com.common.base.event.RealNameCertifyEvent;
import com.common.base.model.UploadInfo;
import com.common.base.model.doctor.DoctorInfo;
import com.common.base.model.peopleCenter.IdCardInfo;
import com.common.base.model.peopleCenter.UserApplyInfo;
import com.common.base.util.FileUtil;
import com.common.base.util.ImageLoader2;
import com.common.base.util.session.UserInfoManager;
import com.common.base.util.support.EventPoster;
import com.common.base.util.upload.UploadUtil;
import com.common.base.view.base.Presenter;
import com.common.base.view.widget.DialogProgress;
import com.common.base.view.widget.RoundAngleImageView;
import com.lorvario.dcloudnx.peoplecenter.R;
import com.lorvario.dcloudnx.peoplecenter.R2;
import com.lorvario.dcloudnx.peoplecenter.certify.contract.IdCardCertifyContract;
import com.lorvario.dcloudnx.peoplecenter.certify.presenter.IdCardCertifyPresenterImpl;
import com.lorvario.router.base.BaseActivity;
import com.lorvario.router.navigation.RouterHelper;
import com.galbetra.android.lib.util.DensityUtil;
import com.galbetra.android.lib.util.ScreenUtils;
import com.galbetra.android.lib.util.ToastUtils;
import com.gavin.com.smartpopupwindow.SmartPopupWindow;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import me.nereo.multi_image_selector.ImageSelectorBuilder;

public class RealNameCertifyByPhotoActivity extends BaseActivity implements IdCardCertifyContract.View{

    @BindView(R2.id.rl_id_card)
    RelativeLayout rlIdCard;
    @BindView(R2.id.round_iv_id_card)
    RoundAngleImageView roundIvIdCard;
    @BindView(R2.id.rl_self_photo)
    RelativeLayout rlSelfPhoto;
    @BindView(R2.id.round_iv_self_photo)
    RoundAngleImageView roundIvSelfPhoto;
    @BindView(R2.id.tv_submit)
    TextView tvSubmit;

    /**
     * Set only by onIdCardResult, and only when both name and idNo were recognized; submit refuses
     * to send while this is null.
     */
    private IdCardInfo idCardInfo;
    /**
     * URL returned together with the recognition result; it becomes index 0 of the certify keys
     * list.
     */
    private String idCardUrl;
    /**
     * Upload key of the first uploaded self photo; it becomes index 1 of the certify keys list.
     */
    private String selfPhotoKey;
    /**
     * Built on the first tap of the example link, then reused for every later tap.
     */
    private SmartPopupWindow samplePopup;

    @Override
    protected Presenter createPresenter() {
        return newPresenter();
    }

    /**
     * These three codes let onActivityResult tell results apart; the crop code is only requested
     * from inside the ID card result branch, so cropping always follows an ID card pick.
     */
    private final int idCardRequestCode = 1;
    private final int cropRequestCode = 2;
    private final int selfPhotoRequestCode = 3;

    protected IdCardCertifyContract.Presenter newPresenter(){
        return new IdCardCertifyPresenterImpl();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.people_center_activity_real_name_certify_by_photo;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setDefaultHeadTitle(getString(R.string.people_center_real_name_certify));
        // Runs in initData because it needs the bound card views to read and replace their layout
        // params.
        initCardLayoutSize();
    }

    private void initCardLayoutSize() {
        // Card width is the screen width minus 40dp; for example, a 1080px-wide screen at density
        // 3 gives 1080 - 120 = 960px.
        int width = ScreenUtils.getScreenWidth((Context) this) - DensityUtil.dp2px(this, 40.0F);
        setCardLayoutSize(rlIdCard, width);
        setCardLayoutSize(rlSelfPhoto, width);
    }

    private void setCardLayoutSize(View view, int warpWidth){
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = warpWidth;
        // Height keeps a 21:10 width-to-height ratio with integer division, so 960 * 10 / 21 =
        // 457px, with the fraction dropped.
        params.height = warpWidth * 10 / 21;
        view.setLayoutParams(params);
    }

    @OnClick({R2.id.rl_id_card, R2.id.rl_self_photo, R2.id.tv_submit, R2.id.tv_example})
    void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.rl_id_card) {
            // The selection comes back to onActivityResult under idCardRequestCode, where its
            // first path is sent on to cropping.
            ImageSelectorBuilder.create().setShowCamera(true).setMosaic(false).setSelectCountMode(0).startFromActivity(this, idCardRequestCode);
        } else if (viewId == R.id.rl_self_photo) {
            ImageSelectorBuilder.create().setShowCamera(true).setMosaic(false).setSelectCountMode(0).startFromActivity(this, selfPhotoRequestCode);
        } else if (viewId == R.id.tv_submit) {
            // Order matters: index 0 is the ID card URL and index 1 is the self photo key, and
            // either can still be null if the button was enabled by the layout before both were
            // set.
            List<String> certifyKeys = new ArrayList<>();
            certifyKeys.add(0, idCardUrl);
            certifyKeys.add(1, selfPhotoKey);
            // The name and ID number come from the recognized card, not from user input; without a
            // recognized card, only a toast is shown and nothing is submitted.
            if (idCardInfo != null) {
                UserApplyInfo certifyInfo = new UserApplyInfo(UserInfoManager.getInstance().getUserId(), idCardInfo.name, idCardInfo.idNo, certifyKeys);
                ((IdCardCertifyContract.Presenter) presenter).submitUserApply(certifyInfo);
            } else {
                ToastUtils.showMessage(this, getString(R.string.people_center_lack_of_user_info));
            }
        } else if (viewId == R.id.tv_example) {
            showSamplePopup();
        }
    }

    private void showSamplePopup() {
        // Tapping anywhere on the popup content dismisses it, and touching outside it dismisses it
        // too.
        if (samplePopup == null) {
            View contentView = getLayoutInflater().inflate(R.layout.people_center_popup_real_name_certify_sample,null);
            contentView.setOnClickListener(this::dismissSamplePopup);
            samplePopup = SmartPopupWindow.Builder.build(this,contentView)
                    .setAlpha(0.0f)
                    .setSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    .setOutsideTouchDismiss(true)
                    .createPopupWindow();
        }
        // The ID card view only supplies a window token; with Gravity.CENTER and zero offsets, the
        // popup is centred in the window.
        samplePopup.showAtLocation(rlIdCard, Gravity.CENTER,0,0);
    }

    private void dismissSamplePopup(View v) {
        samplePopup.dismiss();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks, crops and uploads return here, so previously stored photos
        // and info stay unchanged.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == idCardRequestCode) {
            // Only the first path of the selector's "select_result" list is used; an empty list
            // does nothing.
            List<String> data2 = data.getStringArrayListExtra("select_result");
            if (data2.size() > 0) {
                String cropPath = data2.get(0);
                Uri resourceUri = FileUtil.getFileUri(cropPath);
                //裁剪图片
                Intent intent = RouterHelper.resolveRouteIntent(getContext(),"imageCropUtil");
                intent.setData(resourceUri);
                intent.putExtra("modeFree",true);
                startActivityForResult(intent, cropRequestCode);
            }
        } else if (requestCode == cropRequestCode) {
            // The crop screen returns the cropped file under "path"; if it is missing, an error
            // toast is shown and recognition is skipped.
            String cropPath = data.getStringExtra("path");
            if (cropPath == null) {
                ToastUtils.showErrorToast(this, getString(R.string.people_center_get_photo_failure));
                return;
            }
            Uri resourceUri = FileUtil.getFileUri(cropPath);
            // This progress dialog is dismissed at the start of onIdCardResult, whatever the
            // outcome.
            DialogProgress.showUploadingPhoto(getContext());
            ((IdCardCertifyContract.Presenter) presenter).recognizeIdCard(resourceUri);
        } else if (requestCode == selfPhotoRequestCode) {
            List<String> data2 = data.getStringArrayListExtra("select_result");
            if (data2.size() > 0) {
                String path = data2.get(0);
                // The self photo skips cropping and recognition and is uploaded as picked; the
                // callback runs back on this activity's fields and views.
                UploadUtil.uploadMultiple(path, new UploadUtil.DefaultOnResult(getContext()) {

                    @Override
                    public void onSuccess(List<UploadInfo> results) {
                        super.onSuccess(results);
                        // The preview loads the local file rather than the uploaded copy, and the
                        // submit state is checked again after the key is set.
                        selfPhotoKey = results.get(0).key;
                        roundIvSelfPhoto.setVisibility(View.VISIBLE);
                        ImageLoader2.loadUri(RealNameCertifyByPhotoActivity.this.getContext(),FileUtil.getFileUri(path),roundIvSelfPhoto);
                        updateSubmitEnabled();
                    }
                });
            }
        }
    }

    @Override
    public void onIdCardResult(IdCardInfo info, String url, Uri uri, boolean success, String message) {
        // Dismissed first, so the uploading dialog closes on success, partial recognition and
        // failure alike.
        DialogProgress.dismissCurrent();
        if (success && info != null) {
            // A successful call that is missing either field counts as a recognition error, and
            // the earlier card info, URL and preview are kept.
            if (TextUtils.isEmpty(info.name) || TextUtils.isEmpty(info.idNo)) {
                //某一项识别不出来
                ToastUtils.showErrorToast(this,getString(R.string.people_center_id_identification_error_hint));
            } else {
                // Info and URL are stored together before updateSubmitEnabled, so the submit state
                // never sees one without the other.
                this.idCardInfo = info;
                this.idCardUrl = url;
                roundIvIdCard.setVisibility(View.VISIBLE);
                ImageLoader2.loadUri(getContext(),uri,roundIvIdCard);
                updateSubmitEnabled();
            }
        } else {
            ToastUtils.showErrorToast(this, message);
        }
    }

    @Override
    public void showUserApplyResult(boolean success, UserApplyInfo info) {
        // Both outcomes post a RealNameCertifyEvent and finish this activity; only failure also
        // opens the real-name result screen.
        if(success){
            saveCertifiedUser(info);
            ToastUtils.showToast(SessionStore.getInstance().getString(R.string.people_center_real_name_certify_success));
        } else {
            ToastUtils.showToast(SessionStore.getInstance().getString(R.string.common_certify_failure));
            // RealNameCertifyEnterActivity and RealNameCertifySelectActivity subscribe to this
            // event and finish themselves, so the whole certification flow closes behind the
            // result screen.
            EventBus.getDefault().post(new RealNameCertifyEvent());
            RouterHelper.getRouter().openRealNameResult(getContext());
        }
        finish();

    }
    /**
     * Marks the cached doctor as certified, taking the name from the application (empty when info
     * is null), saves it, then requests a base-info refresh and posts RealNameCertifyEvent.
     */
    private void saveCertifiedUser(UserApplyInfo info) {
        DoctorInfo doctorInfo = UserInfoManager.getInstance().getDoctorInfo();
        doctorInfo.setName(info != null ? info.name : "");
        doctorInfo.realNameIdentifyStatus = "CERTIFIED";
        UserInfoManager.getInstance().saveDoctorInfo(doctorInfo);
        EventPoster.postRefreshBaseInfo();
        EventBus.getDefault().post(new RealNameCertifyEvent());
    }

    private void updateSubmitEnabled(){
        // Submit is enabled only when the recognized card info, its URL and the self photo key are
        // all non-null.
        if(idCardInfo == null || idCardUrl == null || selfPhotoKey == null){
            tvSubmit.setEnabled(false);
        } else {
            tvSubmit.setEnabled(true);
        }
    }

    @Override
    public void hideLoading() {

    }

    @Override
    protected boolean isStatusBarImmersive() {
        return true;
    }
}
