/*
 * Shows a DiseaseSearchFragment built from the intent's "searchKey" extra; it uses no presenter
 * and returns 0 as its layout id, leaving display to showFragment.
 */
package com.lorvario.dcloudnx.search.view;

import android.os.Bundle;

import com.common.base.view.base.Presenter;
import com.lorvario.dcloudnx.search.view.fragment.DiseaseSearchFragment;
import com.lorvario.router.base.BaseActivity;

/**
 * 搜索疾病的界面
 */
public class SearchDiseaseActivity extends BaseActivity {



    @Override
    public void initData(Bundle savedInstanceState) {
        showFragment(DiseaseSearchFragment.newInstance(getIntent().getStringExtra("searchKey")));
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
