/*
 * Hosts the help list by showing a HelpFragment inside its own layout; all list behaviour lives in
 * that fragment. The activity itself creates no presenter, because createPresenter returns null
 * through showGroupEmpty.
 */
package com.lorvario.dcloudnx.peoplecenter.setting.view;

import android.os.Bundle;

import com.common.base.model.doctorShow.Help;
import com.common.base.view.base.Presenter;
import com.lorvario.dcloudnx.peoplecenter.R;
import com.lorvario.dcloudnx.peoplecenter.setting.view.fragment.HelpFragment;
import com.lorvario.router.base.BaseActivity;
import com.lorvario.router.base.list.PagedContract;

import java.util.List;

/**
 * 我的帮助列表
 **/
public class HelpListActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.people_center_activity_help;
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        // The fragment is shown whenever initData runs.
        showFragment(new HelpFragment());
    }

    /**
     * Returns null, so this activity has no presenter of its own.
     */
    protected PagedContract.PagedPresenter<List<Help>> showGroupEmpty() {
        return null;
    }


    @Override
    protected Presenter createPresenter() {
        return showGroupEmpty();
    }

}
