/*
 * Shows the medical product list by handing a new MedicalProductFragment to showFragment. There is
 * no layout or presenter here, and the status bar is white.
 */
package com.lorvario.dcloudnx.healthRecord.view;

import android.os.Bundle;

import com.common.base.view.base.Presenter;
import com.lorvario.dcloudnx.healthRecord.R;
import com.lorvario.dcloudnx.healthRecord.view.fragment.MedicalProductFragment;
import com.lorvario.router.base.BaseActivity;

public class MedicalProductListActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        // Zero instead of a layout id; the screen's content is the fragment shown in initData.
        return 0;
    }

    @Override
    protected Presenter createPresenter() {
        return null;
    }

    @Override
    public void initData(Bundle bundle) {
        showFragment(new MedicalProductFragment());
    }

    @Override
    protected int getStatusBarColor() {
        return getResources().getColor(R.color.common_white);
    }
}
