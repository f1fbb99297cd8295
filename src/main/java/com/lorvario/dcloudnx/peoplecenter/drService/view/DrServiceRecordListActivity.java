/*
 * Shows a DrServiceRecordListPageFragment configured by the string extra named type from the
 * launching intent. The activity has no presenter.
 */
package com.lorvario.dcloudnx.peoplecenter.drService.view;

import android.os.Bundle;

import com.common.base.view.base.Presenter;
import com.lorvario.dcloudnx.peoplecenter.drService.view.fragment.DrServiceRecordListPageFragment;
import com.lorvario.router.base.BaseActivity;

public class DrServiceRecordListActivity extends BaseActivity {

    @Override
    public void initData(Bundle savedInstanceState) {
        // getStringExtra returns null when the extra is absent, and that null is passed to
        // newInstance.
        String type = getIntent().getStringExtra("type");
        showFragment(DrServiceRecordListPageFragment.newInstance(type));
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
