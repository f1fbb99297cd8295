/*
 * Shows a SelectInquireiesListFragment through showFragment. It returns neither a presenter (null)
 * nor a layout id (0).
 */
package com.lorvario.dcloudnx.healthRecord.view;

import android.os.Bundle;

import com.common.base.view.base.Presenter;
import com.lorvario.dcloudnx.healthRecord.view.fragment.SelectInquireiesListFragment;
import com.lorvario.router.base.BaseActivity;

public class SelectInquireiesListActivity extends BaseActivity {

    @Override
    public void initData(Bundle savedInstanceState) {
        showFragment(new SelectInquireiesListFragment());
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
