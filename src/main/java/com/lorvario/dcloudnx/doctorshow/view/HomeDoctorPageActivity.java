/*
 * Hosts a HomeDoctorPageFragment: it reports layout id 0 and no presenter, and initData hands a
 * newly created fragment to the base class's showFragment each time it runs.
 */
package com.lorvario.dcloudnx.doctorshow.view;

import android.os.Bundle;

import com.common.base.view.base.Presenter;
import com.lorvario.dcloudnx.doctorshow.view.fragment.HomeDoctorPageFragment;
import com.lorvario.router.base.BaseActivity;

public class HomeDoctorPageActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected Presenter createPresenter() {
        return null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        showFragment(new HomeDoctorPageFragment());
    }

}
