/*
 * Shows a new MslListFragment through showFragment on start, with no presenter (null) and a layout
 * id of 0.
 */
package com.lorvario.dcloudnx.peoplecenter.personalCenter.view;

import android.os.Bundle;

import com.common.base.view.base.Presenter;
import com.lorvario.dcloudnx.peoplecenter.personalCenter.view.fragment.MslListFragment;
import com.lorvario.router.base.BaseActivity;

public class OperatorCenterActivity extends BaseActivity {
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
        showFragment(new MslListFragment());
    }
}
