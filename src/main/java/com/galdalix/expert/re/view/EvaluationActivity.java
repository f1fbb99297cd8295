/*
 * Hosts an evaluation fragment and creates no presenter. Its close action replaces the default
 * close handling: it hides the fragment's loading panel and does not close the screen.
 */
package com.galdalix.expert.re.view;

import android.os.Bundle;

import com.common.base.view.base.Presenter;
import com.lorvario.router.base.BaseActivity;
import com.galdalix.expert.re.view.fragment.BaseEvaluationFragment;

public class EvaluationActivity extends BaseActivity {


    private BaseEvaluationFragment fragment;


    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void closeActivity() {
        // With no fragment set, closing does nothing.
        if (fragment == null) {
            return;
        }
        fragment.hideLoadingPanel();
    }

    @Override
    protected Presenter createPresenter() {
        return null;
    }




}
