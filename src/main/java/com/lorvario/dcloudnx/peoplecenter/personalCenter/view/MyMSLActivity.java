/*
 * Shows the fragment from MyMSLFragment.showEmpty, with no presenter (createPresenter returns
 * null) and a layout id of 0.
 */
package com.lorvario.dcloudnx.peoplecenter.personalCenter.view;

import android.os.Bundle;

import com.common.base.view.base.Presenter;
import com.lorvario.dcloudnx.peoplecenter.personalCenter.view.fragment.MyMSLFragment;
import com.lorvario.router.base.BaseActivity;

public class MyMSLActivity extends BaseActivity {
    @Override
    public void initData(Bundle savedInstanceState) {
        showFragment(MyMSLFragment.showEmpty());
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
