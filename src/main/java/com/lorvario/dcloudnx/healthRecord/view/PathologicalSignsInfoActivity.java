/*
 * Shows the details of one pathological sign. It reads an id and a parcelable PathologicalSigns
 * record from the launching intent and passes both to PathologicalSignsInfoFragment.newInstance,
 * which is given to showFragment.
 */
package com.lorvario.dcloudnx.healthRecord.view;

import android.content.Intent;
import android.os.Bundle;

import com.common.base.model.healthRecord.PathologicalSigns;
import com.common.base.view.base.Presenter;
import com.lorvario.dcloudnx.healthRecord.view.fragment.PathologicalSignsInfoFragment;
import com.lorvario.router.base.BaseActivity;

public class PathologicalSignsInfoActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected Presenter createPresenter() {
        return null;
    }

    @Override
    public void initData(Bundle bundle) {
        Intent intent = getIntent();
        String id = null;
        PathologicalSigns data = null;
        // Without an intent both values stay null and the fragment is still created, so it has to
        // cope with a missing id and missing data.
        if (intent != null) {
            id = intent.getStringExtra("pathologicalSignsId");
            data = intent.getParcelableExtra("pathologicalSigns");
        }
        showFragment(PathologicalSignsInfoFragment.newInstance(id, data));
    }
}
