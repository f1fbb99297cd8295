/*
 * Full-screen viewer for one image whose URL comes from the launching intent, drawn in a
 * RatioImageView under a black status bar. initData tags the view for a shared-element transition
 * and loads the URL. Closing, whether from a background tap or any other call to closeActivity,
 * hides the soft keyboard and then finishes with the reverse transition.
 */
package com.lorvario.dcloudnx.peoplecenter.personalCenter.view;

import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.view.ViewCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.base.util.ImageLoader2;
import com.common.base.view.base.Presenter;
import com.common.base.view.widget.RatioImageView;
import com.lorvario.dcloudnx.peoplecenter.R;
import com.lorvario.dcloudnx.peoplecenter.R2;
import com.lorvario.router.base.BaseActivity;
import com.galbetra.android.lib.util.KeyboardUtils;

public class PictureActivity extends BaseActivity {

    @BindView(R2.id.ratio_iv_avatar)
    RatioImageView mRatioIvAvatar;

    @Override
    protected int getLayoutId() {
        return R.layout.people_center_activity_picture;
    }

    @Override
    protected int getStatusBarColor() {
        return getResources().getColor(R.color.common_black);
    }

    @Override
    protected Presenter createPresenter() {
        return null;
    }

    @Override
    public void initData(Bundle bundle) {
        // Shared elements are paired by transition name, so the starting screen's view needs this
        // same name for the image to animate between the two screens.
        ViewCompat.setTransitionName(mRatioIvAvatar, "picture");
        // Null when the extra is absent; the value is passed to the loader as it is.
        String avatar = getIntent().getStringExtra("EXTRA_IMAGE_URL");
        ImageLoader2.loadOriginalWithDoctorPlaceholder(getContext(), avatar, mRatioIvAvatar);
    }

    @OnClick(R2.id.bg)
    public void onBgClick() {
        closeActivity();
    }

    @Override
    protected void closeActivity() {
        KeyboardUtils.hideSoftInput(this);
        // Hiding the keyboard first keeps it from staying up during the exit; ActivityCompat runs
        // the return transition where the platform supports it and otherwise simply finishes.
        ActivityCompat.finishAfterTransition(this);
    }
}
