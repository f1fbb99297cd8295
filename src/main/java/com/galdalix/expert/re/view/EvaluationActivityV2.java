/*
 * Opens an evaluation fragment for the paper id and title passed in the intent. The close action
 * moves the fragment to its next step instead.
 */
package com.galdalix.expert.re.view;

import android.os.Bundle;

import com.common.base.view.base.Presenter;
import com.lorvario.router.base.BaseActivity;
import com.galdalix.expert.re.contract.AreaCenterContract;
import com.galdalix.expert.re.view.fragment.EvaluationFragmentV2;

public class EvaluationActivityV2 extends BaseActivity {


    private EvaluationFragmentV2 fragment;

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        // A missing id extra arrives as -1 and a missing title as null, and both go straight to
        // the fragment.
        fragment = EvaluationFragmentV2.newInstance(getIntent().getLongExtra("id", -1), getIntent().getStringExtra("title"));
        showFragment(fragment);


    }

    @Override
    protected void closeActivity() {
        fragment.showNextStep();
    }


    @Override
    protected Presenter createPresenter() {
        return showGroupEmpty();
    }

    protected AreaCenterContract.AreaCenterPresenter showGroupEmpty() {
        return null;
    }

}
