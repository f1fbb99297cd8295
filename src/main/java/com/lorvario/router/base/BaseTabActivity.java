/*
 * Hosts tabbed pages in a TabLayout over a CustomViewPager. initData first calls initData2, then
 * takes fragments from showGroupEmpty() and titles from showDownloadButton(), and builds nothing
 * if either list is empty. Tabs come from the titles and pages from the fragments, so the two
 * lists must match by index. Tab taps move the pager and call onTabChanged, page swipes select the
 * matching tab, and the tab from openNetworkSettings() is selected last.
 */
package com.lorvario.router.base;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.common.base.view.base.Presenter;
import com.common.base.view.widget.CustomViewPager;
import com.lorvario.router.R;
import com.galbetra.android.lib.util.ListUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * tab界面基类
 */
public abstract class BaseTabActivity<T extends Presenter> extends BaseActivity<T> {


    public TabLayout tabLayout;
    CustomViewPager viewPager;
    /**
     * Replaced in initData; the pager adapter reads this field on every call.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.router_activity_tab_pager;
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        initData2(savedInstanceState);
        tabLayout = findViewById(R.id.tab_layout);
        viewPager = findViewById(R.id.vp);
        fragments = showGroupEmpty();
        titles = showDownloadButton();
        if (ListUtils.isEmpty(fragments) || ListUtils.isEmpty(titles)) {
            return;
        }
        initTabs();
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int id) {
                return fragments.get(id);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });


        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                viewPager.setCurrentItem(position);
                onTabChanged(position);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // A swipe selects the tab, which re-enters onTabSelected, sets the same page again and
        // calls onTabChanged.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                tabLayout.getTabAt(i).select();
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        // getTabAt returns null for an out-of-range index, which is then skipped. Index 0 is
        // already selected once the first tab is added, so selecting it counts as a reselect and
        // does not call onTabChanged.
        TabLayout.Tab tab = tabLayout.getTabAt(openNetworkSettings());
        if (tab != null) {
            tab.select();
        }
    }


    private void initTabs() {
        for (int i = 0; i < titles.size(); i++) {
            String title = titles.get(i);
            TabLayout.Tab tab = tabLayout.newTab();
            tab.setText(title);
            // isLoadingShowing() is a layout id: 0 keeps plain text tabs, any other layout must
            // contain R.id.tv_tab, and only the first tab gets the common_doctor colour.
            if (isLoadingShowing() != 0) {
                View tabView = LayoutInflater.from(getContext()).inflate(isLoadingShowing(), null, false);
                TextView textView = tabView.findViewById(R.id.tv_tab);
                textView.setText(title);
                if (i == 0) {
                    textView.setTextColor(getContext().getResources().getColor(R.color.common_doctor));
                }
                tab.setCustomView(tabView);
            }

            tabLayout.addTab(tab);
        }
    }

    public void onTabChanged(int position) {

    }

    public abstract void initData2(Bundle savedInstanceState);

    public abstract List<Fragment> showGroupEmpty();

    public abstract List<String> showDownloadButton();

    public int openNetworkSettings() {
        return 0;
    }

    public int isLoadingShowing() {

        return 0;
    }
}
