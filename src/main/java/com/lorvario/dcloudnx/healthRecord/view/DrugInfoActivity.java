/*
 * Opens DrugInfoFragment with the "barcode" and "drugInfo" extras from the launching Intent; no
 * presenter is created and getLayoutId returns 0.
 */
package com.lorvario.dcloudnx.healthRecord.view;

import android.content.Intent;
import android.os.Bundle;

import com.common.base.model.healthRecord.DrugInfo;
import com.common.base.view.base.Presenter;
import com.lorvario.dcloudnx.healthRecord.view.fragment.DrugInfoFragment;
import com.lorvario.router.base.BaseActivity;

public class DrugInfoActivity extends BaseActivity {


    @Override
    public void initData(Bundle savedInstanceState) {
        String barcode = "";
        DrugInfo drugInfo = null;
        Intent intent = getIntent();
        // Without an Intent the fragment gets an empty barcode and a null drugInfo.
        if (intent != null) {
            barcode = intent.getStringExtra("barcode");
            drugInfo = intent.getParcelableExtra("drugInfo");
        }

        showFragment(DrugInfoFragment.newInstance(barcode, drugInfo));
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
