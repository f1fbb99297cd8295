/*
 * Shows a two-tab follow list for one user, with people on the first tab and companies on the
 * second. adaptScreen reads the "userId" and "doctorName" extras and builds the screen title and
 * the empty-list hint. initData then sets that title and calls initTabs, which adds the tabs,
 * creates one fragment per tab and joins the TabLayout and the pager so each follows the other.
 * initData and the fragments depend on the fields that adaptScreen fills.
 */
package com.lorvario.dcloudnx.doctorshow.view;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;

import butterknife.BindView;

import com.common.base.util.StringFormatUtils;
import com.common.base.util.session.UserInfoManager;
import com.common.base.view.base.Presenter;
import com.common.base.view.widget.CustomViewPager;
import com.common.base.view.widget.TabFragmentAdapter;
import com.lorvario.dcloudnx.doctorshow.R;
import com.lorvario.dcloudnx.doctorshow.R2;
import com.lorvario.dcloudnx.doctorshow.contract.ExpertListContract;
import com.lorvario.dcloudnx.doctorshow.presenter.EmptyDoctorShowPresenter;
import com.lorvario.dcloudnx.doctorshow.view.fragment.CompanyConcernsFragment;
import com.lorvario.dcloudnx.doctorshow.view.fragment.ConcernsFragment;
import com.lorvario.router.base.BaseActivity;
import com.galbetra.android.lib.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class ConcernsListActivity extends BaseActivity {

    @BindView(R2.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R2.id.cvp)
    CustomViewPager mCvp;

    /**
     * Tab titles in the same order as the fragments list; it is filled in initData before initTabs
     * reads it.
     */
    private String[] tabTitles;
    private List<Fragment> fragments = new ArrayList<>();

    private String userId;
    private String title;
    private String emptyHint;

    @Override
    protected Presenter createPresenter() {
        return newPresenter();
    }

    /**
     * Presenter factory for createPresenter; a subclass can override it to supply a different
     * ExpertListPresenter.
     */
    protected ExpertListContract.ExpertListPresenter newPresenter() {
        return new EmptyDoctorShowPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.doctor_show_activity_concerns_list;
    }

    @Override
    protected void adaptScreen(Bundle savedInstanceState) {
        super.adaptScreen(savedInstanceState);
        userId = getIntent().getStringExtra("userId");
        String currentUserId = UserInfoManager.getInstance().getUserId();
        // With no user id the screen only shows a toast, and title and emptyHint stay unset for
        // initData.
        if (StringFormatUtils.isEmptyOrNull(userId)) {
            ToastUtils.showToast(getContext(), getString(R.string.doctor_show_doctor_info_error));
            return;
        } else {
            String doctorName = getIntent().getStringExtra("doctorName");
            // The match ignores case, so a userId of "ab12" with a current id of "AB12" replaces
            // the doctor name with the localized "me" string before the follow suffix is added.
            if (userId.equalsIgnoreCase(currentUserId)) {
                doctorName = getString(R.string.doctor_show_me);
            }
            title = doctorName + getString(R.string.doctor_show_the_follow);
        }

        emptyHint = getString(R.string.doctor_show_follow_list_null);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Tab order here must match the fragment order in initFragments: people first,
        // companies second.
        tabTitles = new String[]{getString(R.string.doctor_show_concern_people), getString(R.string.doctor_show_enterprise_organization)};

        setDefaultHeadTitle(title);

        initTabs();
    }


    private void initTabs() {
        for (String tabTitle : tabTitles) {
            TabLayout.Tab tab = mTabLayout.newTab();
            tab.setText(tabTitle);
            mTabLayout.addTab(tab);
        }
        initFragments();
        // The two listeners keep the tabs and the pager in step: tapping a tab moves the pager,
        // and swiping the pager selects the tab.
        mCvp.setPagingEnabled(true);
        mTabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(mCvp));
        mCvp.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mTabLayout));
        // With only two pages, a limit of 2 keeps both fragments alive when the user switches
        // tabs.
        mCvp.setOffscreenPageLimit(2);
        TabFragmentAdapter tabViewAdapter = new TabFragmentAdapter(getSupportFragmentManager(), fragments, null);
        mCvp.setAdapter(tabViewAdapter);
    }

    private void initFragments() {
        // Both fragments get the same userId, and only the people fragment gets the empty hint.
        ConcernsFragment concernsFragment = ConcernsFragment.newInstance(ConcernsFragment.TYPE_FOLLOWING, userId, emptyHint);
        fragments.add(concernsFragment);

        CompanyConcernsFragment companyConcernsFragment = CompanyConcernsFragment.newInstance(userId);
        fragments.add(companyConcernsFragment);
    }
}
