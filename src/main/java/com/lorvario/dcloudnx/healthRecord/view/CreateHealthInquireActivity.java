/*
 * Hosts a CreateHealthInquireFragment built from the "spm" and "homeDoctorId" extras and hands it
 * closing and activity results. Closing calls the fragment's exitPage so the fragment can act
 * before the page ends. The activity calls finish itself only when no fragment exists.
 */
package com.lorvario.dcloudnx.healthRecord.view;

import android.content.Intent;
import android.os.Bundle;

import com.common.base.view.base.Presenter;
import com.lorvario.dcloudnx.healthRecord.view.fragment.CreateHealthInquireFragment;
import com.lorvario.router.base.BaseActivity;

public class CreateHealthInquireActivity extends BaseActivity {
    private CreateHealthInquireFragment fragment;
    /**
     * Read from the intent in initData and passed to the fragment; nothing else in this class uses
     * it.
     */
    private String spm;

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
        spm = getIntent().getStringExtra("spm");
        // Either extra may be missing; a null value goes to newInstance as it is.
        String homeDoctorId = getIntent().getStringExtra("homeDoctorId");
        fragment = CreateHealthInquireFragment.newInstance(spm, homeDoctorId);
        showFragment(fragment);
    }

    /**
     * Delegates closing to the fragment's exitPage; finish is only the fallback when initData has
     * not created it.
     */
    @Override
    protected void closeActivity() {
        if (fragment != null) {
            fragment.exitPage();
        } else {
            finish();
        }
    }

    /**
     * Forwards every result so the fragment can handle the requests it started itself.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (fragment != null) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}
