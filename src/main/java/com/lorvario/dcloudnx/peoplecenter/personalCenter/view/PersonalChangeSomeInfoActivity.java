/*
 * Shows PersonalChangeSomeInfoFragment for the changeType extra, with no presenter and layout id
 * 0.
 */
package com.lorvario.dcloudnx.peoplecenter.personalCenter.view;

import android.os.Bundle;

import com.common.base.view.base.Presenter;
import com.lorvario.dcloudnx.peoplecenter.personalCenter.view.fragment.PersonalChangeSomeInfoFragment;
import com.lorvario.router.base.BaseActivity;

public class PersonalChangeSomeInfoActivity extends BaseActivity{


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
        String changeType = getIntent().getStringExtra("changeType");
        // A missing extra becomes the empty string, so the fragment never receives null for
        // changeType.
        changeType =  changeType == null ? "" : changeType;
        showFragment(PersonalChangeSomeInfoFragment.newInstance(changeType));
    }
}
