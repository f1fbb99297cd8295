/*
 * Shows a ResolvedInquiryFragment as the screen's content. It uses the dark status bar setting
 * with a white status bar colour. It has no presenter and returns 0 as its layout id, so
 * everything visible comes from the fragment placed in initData.
 */
package com.lorvario.dcloudnx.medicalscience.view;

import android.os.Bundle;

import com.common.base.util.statusbar.StatusBarUtil;
import com.common.base.view.base.Presenter;
import com.lorvario.dcloudnx.medicalscience.R;
import com.lorvario.dcloudnx.medicalscience.view.fragment.ResolvedInquiryFragment;
import com.lorvario.router.base.BaseActivity;

public class HealthyInquireResolvedActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected Presenter createPresenter() {
        return null;
    }

    @Override
    public void initData(Bundle bundle) {
        StatusBarUtil.setDarkStatusBar(this);
        showFragment(new ResolvedInquiryFragment());
    }

    @Override
    protected int getStatusBarColor() {
        return getResources().getColor(R.color.common_white);
    }
}
