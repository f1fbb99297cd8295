/*
 * Hosts two record tabs whose child lists and page title depend on the string type from its
 * arguments: "free" builds DrServiceRecordFreeListFragment pages and sets the patient-inquiry
 * title, while any other value builds DrServiceRecordCostListFragment pages, with "online" also
 * setting the online-treatment title. Each child receives its tab position as its own integer
 * type.
 */
package com.lorvario.dcloudnx.peoplecenter.drService.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.text.TextUtils;

import butterknife.BindView;

import com.common.base.view.base.Presenter;
import com.common.base.view.widget.CustomViewPager;
import com.lorvario.dcloudnx.peoplecenter.R;
import com.lorvario.router.base.BaseMvpFragment;

public class DrServiceRecordListPageFragment extends BaseMvpFragment {
    private static final String TYPE_FREE = "free";
    private static final String TYPE_ONLINE = "online";

    @BindView(R.id.tab_card_type)
    TabLayout tabCardType;
    @BindView(R.id.vp)
    CustomViewPager vp;
    private String[] titles;
    /**
     * Defaults to "free" when no arguments are set; a bundle without a "type" string sets it to
     * null, which matches neither constant.
     */
    private String type = TYPE_FREE;

    public static DrServiceRecordListPageFragment newInstance(String type) {
        DrServiceRecordListPageFragment fragment = new DrServiceRecordListPageFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            type = bundle.getString("type");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.people_center_fragment_dr_service_record_list;
    }

    @Override
    protected void initView() {
        // Neither title is set for a type other than the two constants.
        if (TextUtils.equals(type, TYPE_FREE)) {
            setTitle(getString(R.string.people_center_patient_inquire));
        } else if (TextUtils.equals(type, TYPE_ONLINE)) {
            setTitle(getString(R.string.people_center_online_treatment));
        }
        // Must be built before the adapter is set, since tabTitle reads it. Index 0 is
        // waiting for an answer and index 1 is answered.
        titles = new String[]{getString(R.string.people_center_waiting_answer), getString(R.string.people_center_answered)};
        vp.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                if (TextUtils.equals(type, TYPE_FREE)) {
                    // position becomes the child's type: tab 0 gives type 0, which calls
                    // loadResolvedRecords, and tab 1 gives 1, which calls loadCreatedRecords.
                    return DrServiceRecordFreeListFragment.newInstance(position);
                }
                return DrServiceRecordCostListFragment.newInstance(position);
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return tabTitle(position);
            }

            @Override
            public int getCount() {
                // Must match the two entries in titles, or tabTitle would index past the
                // array.
                return 2;
            }
        });
        tabCardType.setupWithViewPager(vp);
    }

    private String tabTitle(int position) {
        // Only the two known types get titles; for example a null or unknown type leaves both tabs
        // with an empty label.
        if (TextUtils.equals(type, TYPE_FREE) || TextUtils.equals(type, TYPE_ONLINE)) {
            return titles[position];
        }
        return "";
    }

    @Override
    protected Presenter createPresenter() {
        // Returns null, so this container runs without a presenter.
        return null;
    }

}
