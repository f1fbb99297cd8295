/*
 * Hosts a ChangePhoneFragment, shown from initData; the activity itself supplies no presenter and
 * returns layout id 0 instead of a layout resource.
 */
package com.lorvario.dcloudnx.peoplecenter.setting.view;

import android.os.Bundle;

import com.common.base.view.base.Presenter;
import com.lorvario.dcloudnx.peoplecenter.setting.view.fragment.ChangePhoneFragment;
import com.lorvario.router.base.BaseActivity;

/**
 * 修改手机号码
 */
public class ChangePhoneActivity extends BaseActivity {

    @Override
    public void initData(Bundle savedInstanceState) {
        showFragment(new ChangePhoneFragment());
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
