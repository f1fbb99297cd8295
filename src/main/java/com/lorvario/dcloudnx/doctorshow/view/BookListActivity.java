/*
 * Shows one fragment that lists books for the user id taken from the intent's "userId" extra. The
 * activity supplies no presenter and a layout id of 0, so all content comes from that fragment.
 */
package com.lorvario.dcloudnx.doctorshow.view;

import android.os.Bundle;

import com.common.base.view.base.Presenter;
import com.lorvario.dcloudnx.doctorshow.view.fragment.FamousBookFragment;
import com.lorvario.router.base.BaseActivity;

public class BookListActivity extends BaseActivity {
    @Override
    protected Presenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        showFragment(FamousBookFragment.newInstance(getIntent().getStringExtra("userId")));
    }
}
