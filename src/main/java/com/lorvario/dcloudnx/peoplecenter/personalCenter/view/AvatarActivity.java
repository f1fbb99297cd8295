/*
 * Shows a user's avatar and lets the user replace it by picking, cropping, compressing and
 * uploading an image. initData asks the presenter for the doctor's info by the userId extra, and
 * showDoctorInfo displays the current avatar and keeps that info. Tapping the change label opens
 * the image selector; onActivityResult sends the first chosen image to the crop screen, then hands
 * the cropped path to the presenter's compressAvatar. showAvatarResult takes an image path and a
 * success flag, uploads the file, and calls updateAvatar with the uploaded key. showAvatar, given
 * a non-empty path, shows the local file and stores that path in the kept doctor info.
 */
package com.lorvario.dcloudnx.peoplecenter.personalCenter.view;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.base.model.UploadInfo;
import com.common.base.model.doctor.DoctorInfo;
import com.common.base.model.peopleCenter.PersonalBaseInfo;
import com.common.base.util.FileUtil;
import com.common.base.util.ImageLoader2;
import com.common.base.util.StringFormatUtils;
import com.common.base.util.session.UserInfoManager;
import com.common.base.util.support.EventPoster;
import com.common.base.util.upload.UploadUtil;
import com.common.base.view.base.Presenter;
import com.common.base.view.widget.RatioImageView;
import com.lorvario.dcloudnx.peoplecenter.R;
import com.lorvario.dcloudnx.peoplecenter.personalCenter.contract.AvatarContract;
import com.lorvario.dcloudnx.peoplecenter.personalCenter.presenter.AvatarPresenter;
import com.lorvario.router.base.BaseActivity;
import com.lorvario.router.navigation.RouterHelper;
import com.galbetra.android.lib.util.ToastUtils;

import java.io.File;
import java.util.List;
import me.nereo.multi_image_selector.ImageSelectorBuilder;

/**
 * @ClassName AvatarActivity
 * @Description 查看头像的Activity
 */
public class AvatarActivity extends BaseActivity implements AvatarContract.View {
    @BindView(com.lorvario.dcloudnx.peoplecenter.R2.id.ratio_iv_avatar)
    RatioImageView mRatioIvAvatar;
    @BindView(com.lorvario.dcloudnx.peoplecenter.R2.id.tv_change_avatar)
    TextView mTvChangeAvatar;


    /**
     * Request codes telling onActivityResult which step returned; the two values must differ.
     */
    private final int REQUEST_CODE_SELECT_IMAGE = 37;
    private final int REQUEST_CODE_CROP_IMAGE = 38;


    /**
     * Set only on a successful showAvatarResult; showAvatar later loads the preview from this
     * local file.
     */
    private String imagePath;
    /**
     * Kept from showDoctorInfo so showAvatar can write the new image into it; while null,
     * showAvatar skips saving and posting the refresh.
     */
    private DoctorInfo doctorInfo;

    @Override
    protected Presenter createPresenter() {
        return showGroupEmpty();
    }

    protected AvatarContract.Presenter showGroupEmpty() {
        return new AvatarPresenter();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.people_center_activity_avatar;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setDefaultHeadTitle(getString(R.string.people_center_personal_avatar));
        // Black bar and white title, matching the black status bar from getStatusBarColor.
        headLayout.findViewById(R.id.action_bar).setBackgroundResource(R.color.common_black);
        headLayout.setTitleColor(getResources().getColor(R.color.common_white));
        // The userId extra selects whose info loadDoctorInfo fetches.
        String userId = getIntent().getStringExtra("userId");
        ((AvatarContract.Presenter) presenter).loadDoctorInfo(userId);

    }

    @OnClick(com.lorvario.dcloudnx.peoplecenter.R2.id.tv_change_avatar)
    public void onChangeAvatar() {
        // Opens the selector with the camera option and count mode 0; its result returns under
        // REQUEST_CODE_SELECT_IMAGE.
        ImageSelectorBuilder.create()
                .setShowCamera(true)
                .setMosaic(false)
                .setSelectCountMode(0)
                .startFromActivity(this, REQUEST_CODE_SELECT_IMAGE);
    }


    @Override
    public void showDoctorInfo(DoctorInfo doctorInfo) {
        this.doctorInfo = doctorInfo;
        // common_doctor is the placeholder image for this load.
        ImageLoader2.loadCircleAvatar(getContext(), doctorInfo.getProfileImage(), mRatioIvAvatar, R.drawable.common_doctor);
    }

    @Override
    public void showAvatar(String savedPath) {
        // A null or empty path stops here, so no toast, preview or info update happens.
        if (StringFormatUtils.isEmptyOrNull(savedPath))
            return;
        ToastUtils.showSuccessToast(this, getString(R.string.people_center_refresh_success));
        // The preview comes from imagePath, the local file, not from savedPath.
        ImageLoader2.loadFile(getContext(), new File(imagePath), mRatioIvAvatar);

        if (doctorInfo != null) {
            // savedPath becomes the profile image, the info is saved through UserInfoManager, and
            // a base-info refresh event is posted.
            doctorInfo.setProfileImage(savedPath);
            UserInfoManager.getInstance().saveDoctorInfo(doctorInfo);
            EventPoster.postRefreshBaseInfo();
        }
    }

    @Override
    public void showAvatarResult(String imagePath, boolean isSuccess) {
        showLoading();
        if (isSuccess) {
            this.imagePath = imagePath;
            //刷新缓存
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(imagePath))));
            //开始上传图片
            UploadUtil.upload(imagePath, new UploadUtil.DefaultOnResult(getContext()) {
                @Override
                public void onSuccess(List<UploadInfo> mUploadInfoList) {
                    PersonalBaseInfo personalBaseInfo = new PersonalBaseInfo();
                    // Only the key of the first upload result is sent to updateAvatar.
                    personalBaseInfo.profileImage = mUploadInfoList.get(0).key;
                    ((AvatarContract.Presenter) presenter).updateAvatar(personalBaseInfo);
                }
            });

        } else {
            // On failure nothing is uploaded and imagePath keeps its old value.
            ToastUtils.showToast(getContext(), getString(R.string.people_center_handle_image_failure));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results fall through with no action.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE_SELECT_IMAGE) {
                List<String> imagePaths = data.getStringArrayListExtra("select_result");
                // An empty selection does nothing; with several paths, only the first one is
                // cropped.
                if (imagePaths.size() > 0) {
                    Uri uri = FileUtil.getFileUri(imagePaths.get(0));

                    //构建图片裁剪Intent
                    Intent newIntent = RouterHelper.resolveRouteIntent(getContext(), "imageCropUtil");
                    newIntent.setData(uri);
                    startActivityForResult(newIntent, REQUEST_CODE_CROP_IMAGE);
                }
            } else if (requestCode == REQUEST_CODE_CROP_IMAGE) {
                // The crop screen returns the cropped file under the "path" extra, which goes to
                // compressAvatar.
                hideLoading();
                String path = data.getStringExtra("path");
                ((AvatarContract.Presenter) presenter).compressAvatar(path);
            }
        }
    }

    @Override
    protected int getStatusBarColor() {
        return getResources().getColor(R.color.common_black);
    }
}
