/*
 * Shows the card list page fragment and forwards every result delivered to this activity to that
 * fragment, after calling the superclass handler.
 */
package com.lorvario.dcloudnx.peoplecenter.drService.view;

import android.content.Intent;
import android.os.Bundle;

import com.common.base.view.base.Presenter;
import com.lorvario.dcloudnx.peoplecenter.drService.view.fragment.DrServiceCardListPageFragment;
import com.lorvario.router.base.BaseActivity;

public class DrServiceCardListActivity extends BaseActivity {

    /**
     * Kept so that onActivityResult can reach the fragment. It is null until initData runs, so a
     * result arriving earlier would fail on the forwarding call.
     */
    private DrServiceCardListPageFragment listFragment;
    @Override
    public void initData(Bundle savedInstanceState) {
        listFragment=new DrServiceCardListPageFragment();
        showFragment(listFragment);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The fragment receives the same requestCode, resultCode and data unchanged.
        listFragment.onActivityResult(requestCode,resultCode,data);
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
