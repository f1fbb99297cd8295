/*
 * Hosts a CreateArchivedCaseFragment built from the "userId" extra and hands it both closing and
 * activity results. Closing goes through the fragment's exitPage, so the fragment decides when the
 * page ends. The activity falls back to finish only when no fragment was made.
 */
package com.lorvario.dcloudnx.healthRecord.view;

import android.content.Intent;
import android.os.Bundle;

import com.common.base.view.base.Presenter;
import com.lorvario.dcloudnx.healthRecord.view.fragment.CreateArchivedCaseFragment;
import com.lorvario.router.base.BaseActivity;

public class CreateArchivedCaseActivity extends BaseActivity {
    private CreateArchivedCaseFragment fragment;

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
        // A missing extra gives null, which is passed to the fragment unchanged.
        String userId = getIntent().getStringExtra("userId");
        fragment = CreateArchivedCaseFragment.newInstance(userId);
        showFragment(fragment);
    }

    /**
     * Closing is left to the fragment's exitPage while it exists.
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
     * Results are forwarded by hand so that the fragment sees results for requests it started.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (fragment != null) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}
