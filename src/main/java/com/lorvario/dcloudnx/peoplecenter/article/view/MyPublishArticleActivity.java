/*
 * Shows the current user's articles on three tabs backed by a custom view pager. initData builds
 * the tab titles and adds one tab per title. It then fills the fragment list through initFragments
 * and hands both to one TabFragmentAdapter, which pairs them by index. Listeners keep the selected
 * tab and the pager page in step in both directions. The views named by the layout id must be
 * bound before initData uses them.
 */
package com.lorvario.dcloudnx.peoplecenter.article.view;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;

import butterknife.BindView;

import com.common.base.view.base.Presenter;
import com.common.base.view.widget.CustomViewPager;
import com.common.base.view.widget.TabFragmentAdapter;
import com.lorvario.dcloudnx.peoplecenter.R;
import com.lorvario.dcloudnx.peoplecenter.R2;
import com.lorvario.dcloudnx.peoplecenter.article.view.fragment.MyArticleFragment;
import com.lorvario.router.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class MyPublishArticleActivity extends BaseActivity{
    /**
     * Tab labels, filled in initData and shared with the adapter; index i labels fragment i.
     */
    String[] titles;
    @BindView(R2.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R2.id.cvp)
    CustomViewPager mCvp;
    /**
     * Pager pages in tab order; initFragments appends to this list, so running initData twice
     * would leave six fragments against three titles.
     */
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.people_center_activity_my_article_my_publish;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The adapter pairs titles and fragments by index. This order must match the one in
        // initFragments: published, in publish, rejected.
        titles = new String[]{getString(R.string.people_center_published), getString(R.string.people_center_in_publish), getString(R.string.people_center_rejected)};
        setDefaultHeadTitle(getString(R.string.people_center_my_article));
        for (String title : titles) {
            TabLayout.Tab tab = mTabLayout.newTab();
            tab.setText(title);
            mTabLayout.addTab(tab);
        }
        // Must run before the adapter is created so the adapter is handed all three fragments.
        initFragments();
        TabFragmentAdapter mFragmentAdapter = new TabFragmentAdapter(getSupportFragmentManager(), fragments, titles);
        //给ViewPager设置适配器
        mCvp.setAdapter(mFragmentAdapter);
        //将TabLayout和ViewPager关联起来。
        mTabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(mCvp));
        //给ViewPager设置切换监听，里面的参数就可以设置我们自定义的TabLayout
        mCvp.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mTabLayout));
    }


    // Adds one article list fragment per tab: published, in review, rejected.
    private void initFragments() {
        MyArticleFragment myFragment = MyArticleFragment.newInstance(MyArticleFragment.TYPE_PUBLISHED);
        fragments.add(myFragment);
        myFragment = MyArticleFragment.newInstance(MyArticleFragment.TYPE_PUBLISHING);
        fragments.add(myFragment);
        myFragment = MyArticleFragment.newInstance(MyArticleFragment.TYPE_REJECT);
        fragments.add(myFragment);


    }



    @Override
    protected Presenter createPresenter() {
        // No presenter is supplied for this screen.
        return null;
    }
}
