/*
 * Hosts AddPathologicalSignsFragment: initData shows a fresh fragment instance, while
 * createPresenter returns null and getLayoutId returns 0, so no presenter or layout of this
 * activity's own is supplied.
 */
package com.lorvario.dcloudnx.healthRecord.view;

import android.os.Bundle;

import com.common.base.view.base.Presenter;
import com.lorvario.dcloudnx.healthRecord.view.fragment.AddPathologicalSignsFragment;
import com.lorvario.router.base.BaseActivity;

public class AddPathologicalSignsActivity extends BaseActivity {
    @Override
    public void initData(Bundle savedInstanceState) {
        showFragment(AddPathologicalSignsFragment.newInstance());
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
