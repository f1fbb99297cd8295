/*
 * Crop screen for the image whose URI arrives as the intent data. initData starts loading it into
 * the CropImageView and registers a completion listener. The OK button starts an async save of the
 * crop and disables both buttons. The listener then either returns the cropped URI with RESULT_OK
 * or re-enables the buttons and shows a toast. The other button returns RESULT_OK with null data.
 */
package com.lorvario.dcloudnx.others.tools.view;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.base.view.base.Presenter;
import com.lorvario.dcloudnx.R;
import com.lorvario.router.base.BaseActivity;
import com.galbetra.android.lib.util.ToastUtils;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.File;

/**
 * 自定义图片裁剪界面
 */

public class ImageCropActivity extends BaseActivity {
    @BindView(R.id.btn_rechrose)
    TextView mBtnRechrose;
    @BindView(R.id.btn_ok)
    TextView mBtnOk;

    @BindView(R.id.civ_crop_image)
    CropImageView mCivCropImage;


    @Override
    public void initData(Bundle savedInstanceState) {
        final Uri uri = getIntent().getData();
        mCivCropImage.setImageUriAsync(uri);

        mCivCropImage.setOnCropImageCompleteListener(new CropImageView.OnCropImageCompleteListener() {
            @Override
            public void onCropImageComplete(CropImageView view, CropImageView.CropResult result) {
                if (result.isSuccessful()) {
                    hideLoading();
                    setButtonsEnabled(true);


                    Intent i = getIntent();
                    // Reuses the launching intent, so its extras go back with the cropped URI set
                    // as its data.
                    i.setData(result.getUri());
                    setResult(RESULT_OK, i);
                    finish();

                } else {
                    hideLoading();
                    setButtonsEnabled(true);
                    ToastUtils.showToast(getContext(), getString(com.lorvario.dcloudnx.others.R.string.interception_failure));
                }


            }
        });

    }


    @Override
    protected Presenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return com.lorvario.dcloudnx.others.R.layout.others_activity_image_crop;
    }


    @OnClick({R.id.btn_ok, R.id.btn_rechrose})
    public void onclick(View view) {
        int i = view.getId();
        if (i == com.lorvario.dcloudnx.others.R.id.btn_ok) {
            showLoading();
            // Every save targets the same cache file named cropped, so each crop overwrites the
            // previous one.
            Uri uri = Uri.fromFile(new File(getContext().getCacheDir(), "cropped"));
            mCivCropImage.saveCroppedImageAsync(uri);
            // Both buttons stay disabled until the completion listener runs, so no second save or
            // re-choose can start mid-save.
            setButtonsEnabled(false);


        } else if (i == com.lorvario.dcloudnx.others.R.id.btn_rechrose) {
            Intent i1 = getIntent();
            // RESULT_OK is returned in both cases, so null data is the only thing that separates
            // this from a finished crop.
            i1.setData(null);
            setResult(RESULT_OK, i1);
            finish();

        }
    }

    @Override
    protected int getStatusBarColor() {
        return getResources().getColor(com.lorvario.dcloudnx.others.R.color.common_black);
    }


    private void setButtonsEnabled(boolean isEnabled) {
        mBtnRechrose.setEnabled(isEnabled);
        mBtnOk.setEnabled(isEnabled);
    }


}
