/*
 * Hosts a new PersonalMyCenterMoreFragment with no presenter, a layout id of 0, and no intent
 * extras read.
 */
package com.lorvario.dcloudnx.peoplecenter.personalCenter.view;

import android.os.Bundle;

import com.common.base.view.base.Presenter;
import com.lorvario.dcloudnx.peoplecenter.personalCenter.view.fragment.PersonalMyCenterMoreFragment;
import com.lorvario.router.base.BaseActivity;

public class PersonalMyCenterMoreActivity extends BaseActivity {

    @Override
    protected Presenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        showFragment(new PersonalMyCenterMoreFragment());
    }
}
