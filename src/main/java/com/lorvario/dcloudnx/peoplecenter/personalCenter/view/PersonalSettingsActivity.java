/*
 * Hosts PersonalSettingsFragment and passes activity results on to it, with no presenter and
 * layout id 0.
 */
package com.lorvario.dcloudnx.peoplecenter.personalCenter.view;

import android.content.Intent;
import android.os.Bundle;

import com.common.base.view.base.Presenter;
import com.lorvario.dcloudnx.peoplecenter.personalCenter.view.fragment.PersonalSettingsFragment;
import com.lorvario.router.base.BaseActivity;

public class PersonalSettingsActivity extends BaseActivity {

    /**
     * Kept after initData so onActivityResult can reach the shown fragment.
     */
    private PersonalSettingsFragment fragment;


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
        fragment = PersonalSettingsFragment.newInstance();
        showFragment(fragment);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The fragment gets the same request code, result code and data after the base handling,
        // or nothing while it is unset.
        if (fragment != null) fragment.onActivityResult(requestCode, resultCode, data);
    }

}
