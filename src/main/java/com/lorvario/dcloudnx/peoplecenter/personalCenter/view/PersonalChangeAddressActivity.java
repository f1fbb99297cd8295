/*
 * Shows PersonalChangeAddressFragment for the Address passed under ADDRESS_EXTRA_KEY and the
 * string in the "type" extra, with no presenter and layout id 0.
 */
package com.lorvario.dcloudnx.peoplecenter.personalCenter.view;

import android.os.Bundle;

import com.common.base.model.cases.Address;
import com.common.base.view.base.Presenter;
import com.lorvario.dcloudnx.peoplecenter.personalCenter.view.fragment.PersonalChangeAddressFragment;
import com.lorvario.router.base.BaseActivity;

public class PersonalChangeAddressActivity extends BaseActivity {

    /**
     * Intent key for a Serializable Address; a missing extra reaches the fragment as null.
     */
    public static final String ADDRESS_EXTRA_KEY = "ADDRESS_EXTRA";
    public static final String BIRTH_ADDRESS_TYPE = "TYPE_BIRTH_ADDRESS";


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
        // Both extras go to the fragment unchecked, so either may be null.
        showFragment(PersonalChangeAddressFragment.newInstance((Address) getIntent().getSerializableExtra(ADDRESS_EXTRA_KEY),getIntent().getStringExtra("type")));
    }
}
