/*
 * Reads a card and a display type from the launching intent and shows a
 * DrServiceCardDetailFragment built from them. Like the other activities here, it has no presenter
 * and a layout id of 0.
 */
package com.lorvario.dcloudnx.peoplecenter.drService.view;

import android.os.Bundle;

import com.common.base.model.peopleCenter.DrServiceCard;
import com.common.base.view.base.Presenter;
import com.lorvario.dcloudnx.peoplecenter.drService.view.fragment.DrServiceCardDetailFragment;
import com.lorvario.router.base.BaseActivity;

public class DrServiceCardDetailActivity extends BaseActivity {
    @Override
    public void initData(Bundle savedInstanceState) {
        // type falls back to 1 when the extra is absent.
        int type = getIntent().getIntExtra("type", 1);
        DrServiceCard drServiceCard = getIntent().getParcelableExtra("card");
        showFragment(DrServiceCardDetailFragment.newInstance(drServiceCard, type));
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
