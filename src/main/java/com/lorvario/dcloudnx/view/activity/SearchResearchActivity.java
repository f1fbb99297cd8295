/*
 * Hosts a SearchResearchFragment as the screen's only content, without a presenter and with layout
 * id 0.
 */
package com.lorvario.dcloudnx.view.activity;

import android.os.Bundle;

import com.common.base.view.base.Presenter;
import com.lorvario.dcloudnx.view.fragment.SearchResearchFragment;
import com.lorvario.router.base.BaseActivity;

public class SearchResearchActivity extends BaseActivity {
    @Override
    public void initData(Bundle savedInstanceState) {
        showFragment(new SearchResearchFragment());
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
