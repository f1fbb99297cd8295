/*
 * Crops the image whose URI arrives as the intent's data and hands the result back to the caller.
 * The header's confirm text starts cropImage, which shows loading and asks CropImageView to save
 * the crop asynchronously to a new app file. The completion listener set in initData then returns
 * the file path as the "path" extra with RESULT_OK, or shows an error toast and stays open. A
 * "modeFree" extra of true unlocks the aspect ratio.
 */
package com.lorvario.dcloudnx.view.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.common.base.app.SessionStore;
import com.common.base.util.FileUtil;
import com.common.base.view.base.Presenter;
import com.lorvario.dcloudnx.R;
import com.lorvario.router.base.BaseActivity;
import com.galbetra.android.lib.util.ToastUtils;
import com.theartofdev.edmodo.cropper.CropImageView;

public class ImageCropUtilActivity extends BaseActivity {

    /**
     * Filled by ImageCropUtilActivity_ViewBinding from civ_crop_image.
     */
    @BindView(R.id.civ_crop_image)
    CropImageView mCivCropImage;

    @Override
    public void initData(Bundle bundle) {
        setDefaultHeadTitle(getString(R.string.photo_cut));
        headLayout.setRightTextClick(SessionStore.getInstance().getString(R.string.confirm),
                view -> cropImage(view));
        // Without the extra this is false, so the aspect ratio stays fixed.
        boolean modeFree = getIntent().getBooleanExtra("modeFree", false);
        mCivCropImage.setFixedAspectRatio(!modeFree);

        Uri sourceImageUri = getIntent().getData();
        mCivCropImage.setImageUriAsync(sourceImageUri);

        mCivCropImage.setOnCropImageCompleteListener(new CropImageView.OnCropImageCompleteListener() {
            @Override
            public void onCropImageComplete(CropImageView view, CropImageView.CropResult result) {
                if (result.isSuccessful()) {
                    hideLoading();
                    // The launching intent is reused, so its original data and extras go back to
                    // the caller along with "path".
                    Intent intent = getIntent();
                    intent.putExtra("path", result.getUri().getPath());
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    // Loading is hidden in both branches, so a failed crop leaves the screen
                    // usable for another try.
                    hideLoading();
                    ToastUtils.showErrorToast(getContext(), SessionStore.getInstance().getString(R.string.interception_failure));
                }
            }
        });
    }

    private void cropImage(View v) {
        showLoading();
        // The millisecond timestamp prefix gives each crop its own file name, so an earlier crop
        // is not overwritten.
        Uri outputFileUri = Uri.fromFile(FileUtil.getAppFile(System.currentTimeMillis() + "crop_image.jpg"));
        mCivCropImage.saveCroppedImageAsync(outputFileUri);
    }

    @Override
    protected Presenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_image_crop_util;
    }
}
