/*
 * Hosts PersonalInfoSelectFragment, passing it a title, a string list, an old value and a type,
 * all read from the intent extras.
 */
package com.lorvario.dcloudnx.peoplecenter.personalCenter.view;

import android.os.Bundle;

import com.common.base.view.base.Presenter;
import com.lorvario.dcloudnx.peoplecenter.personalCenter.view.fragment.PersonalInfoSelectFragment;
import com.lorvario.router.base.BaseActivity;

import java.util.ArrayList;

public class SimpleChangeListActivity extends BaseActivity {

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
        // Any absent extra comes back as null and reaches the fragment unchanged.
        ArrayList<String> arrayString = getIntent().getStringArrayListExtra("list");
        showFragment(PersonalInfoSelectFragment.newInstance(getIntent().getStringExtra("title"), arrayString, getIntent().getStringExtra("oldValue"), getIntent().getStringExtra("type")));
    }
}
