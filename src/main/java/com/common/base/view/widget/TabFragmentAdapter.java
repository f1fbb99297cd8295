/*
 * Pager adapter that serves a fixed list of fragments with matching tab titles, and tolerates a
 * null list or a titles array shorter than the fragment list.
 */
package com.common.base.view.widget;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class TabFragmentAdapter extends FragmentPagerAdapter {

    private int count;
    private List<Fragment> fragments;
    private String[] titles;

    /**
     * @param fm       FragmentManager
     * @param fragments fragments
     * @param titles   titles
     */
    public TabFragmentAdapter(FragmentManager fm, List<Fragment> fragments, String[] titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
        // The count is taken once here, so later changes to the list are not reflected in
        // getCount.
        this.count = fragments == null ? 0 : fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments != null && fragments.size() > position ? fragments.get(position) : null;
    }

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Positions past the end of the titles array give an empty title instead of throwing.
        return titles != null && titles.length > position ? titles[position] : "";
    }


}
