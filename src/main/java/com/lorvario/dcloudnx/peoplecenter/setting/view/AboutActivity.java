/*
 * Hosts an AboutFragment, showing it from initData; the activity returns no presenter and layout
 * id 0, so it has no presenter or layout resource of its own.
 */
package com.lorvario.dcloudnx.peoplecenter.setting.view;

import android.os.Bundle;

import com.common.base.view.base.Presenter;
import com.lorvario.dcloudnx.peoplecenter.setting.view.fragment.AboutFragment;
import com.lorvario.router.base.BaseActivity;

public class AboutActivity extends BaseActivity {

    @Override
    public void initData(Bundle savedInstanceState) {
        showFragment(new AboutFragment());
    }

    @Override
    protected Presenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

}
