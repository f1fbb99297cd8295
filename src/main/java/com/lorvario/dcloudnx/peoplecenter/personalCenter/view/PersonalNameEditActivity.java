/*
 * Hosts a new PersonalNameEditFragment with no presenter and layout id 0, and returns true from
 * isStatusBarImmersive to ask the base class for an immersive status bar.
 */
package com.lorvario.dcloudnx.peoplecenter.personalCenter.view;

import android.os.Bundle;

import com.common.base.view.base.Presenter;
import com.lorvario.dcloudnx.peoplecenter.personalCenter.view.fragment.PersonalNameEditFragment;
import com.lorvario.router.base.BaseActivity;

public class PersonalNameEditActivity extends BaseActivity {
    @Override
    protected Presenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected boolean isStatusBarImmersive() {
        return true;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        showFragment(new PersonalNameEditFragment());
    }
}
