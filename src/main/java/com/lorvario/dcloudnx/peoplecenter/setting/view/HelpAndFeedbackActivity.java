/*
 * Shows a help and feedback menu from its own layout, sets the default header title in initData,
 * and opens the help or feedback screen through the router depending on which row was clicked.
 */
package com.lorvario.dcloudnx.peoplecenter.setting.view;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.common.base.view.base.Presenter;
import com.lorvario.dcloudnx.peoplecenter.R;
import com.lorvario.router.base.BaseActivity;
import com.lorvario.router.navigation.RouterHelper;

public class HelpAndFeedbackActivity extends BaseActivity {


    @Override
    protected int getLayoutId() {
        return R.layout.people_center_activity_help_and_feedback;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setDefaultHeadTitle(getString(R.string.people_center_help_feedback));
    }

    /**
     * Bound to both rows; the view id picks the route, and a click from any other view does
     * nothing.
     */
    @OnClick({R.id.ll_help,R.id.ll_feedback})
    void onClick(View v) {
        if (v.getId() == R.id.ll_help)
        {
            RouterHelper.getRouter().openHelp(getContext());
        }else if (v.getId() == R.id.ll_feedback){
            RouterHelper.getRouter().openFeedback(getContext());
        }

    }

    @Override
    protected Presenter createPresenter() {
        return null;
    }
}
