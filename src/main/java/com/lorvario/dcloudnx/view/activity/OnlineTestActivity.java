/*
 * Hosts an OnlineTestFragment as the activity's only content, with no presenter.
 */
package com.lorvario.dcloudnx.view.activity;

import android.os.Bundle;

import com.common.base.view.base.Presenter;
import com.lorvario.dcloudnx.view.fragment.OnlineTestFragment;
import com.lorvario.router.base.BaseActivity;

public class OnlineTestActivity extends BaseActivity {

    @Override
    public void initData(Bundle savedInstanceState) {
        // Creates a new fragment on each call to initData.
        showFragment(new OnlineTestFragment());
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected Presenter createPresenter() {
        return null;
    }
}
