/*
 * Shows a new AddDrServiceCardFragment from initData. The activity creates no presenter and
 * reports 0 as its layout id.
 */
package com.lorvario.dcloudnx.peoplecenter.drService.view;

import android.os.Bundle;

import com.common.base.view.base.Presenter;
import com.lorvario.dcloudnx.peoplecenter.drService.view.fragment.AddDrServiceCardFragment;
import com.lorvario.router.base.BaseActivity;

public class AddDrServiceCardActivity extends BaseActivity {
    @Override
    public void initData(Bundle savedInstanceState) {
        // A new fragment instance is created on every initData call.
        showFragment(new AddDrServiceCardFragment());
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
