/*
 * Shows a SearchDoctorFragment built from three intent extras: a category, a self-tip text and a
 * platform-doctor flag; it uses no presenter and returns 0 as its layout id.
 */
package com.lorvario.dcloudnx.search.view;

import android.content.Intent;
import android.os.Bundle;

import com.common.base.view.base.Presenter;
import com.lorvario.dcloudnx.search.view.fragment.SearchDoctorFragment;
import com.lorvario.router.base.BaseActivity;

/**
 * 搜索医生的界面
 */
public class SearchDoctorActivity extends BaseActivity {

    @Override
    public void initData(Bundle savedInstanceState) {
        Intent intent = getIntent();
        // A missing flag extra defaults to false; the value is boxed into a Boolean before being
        // passed on.
        Boolean aBoolean = intent.getBooleanExtra("IS_NEED_PLATFORM_DOCTOR", false);
        showFragment(SearchDoctorFragment.newInstance(intent.getStringExtra("CATEGORY"),
                intent.getStringExtra("CONTAIN_SELF_TIP"), aBoolean));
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
