/*
 * Shows a screen with three tabs over a pager, where each page is a MyVideoListFragment filtered
 * by one review status, plus a floating button that opens the upload screen. initData first reads
 * companyId from the launching intent. That value picks the head title and the upload title, and
 * it is passed to every page fragment and to the upload route. Tab and page listeners drive each
 * other so the tabs and the pager stay in step. Tab i shows tabTitles[i] and page i loads
 * statuses[i], so both arrays must stay index-aligned.
 */
package com.lorvario.dcloudnx.peoplecenter.video.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.common.base.view.base.Presenter;
import com.common.base.view.widget.CustomViewPager;
import com.common.base.view.widget.FloatingButton;
import com.lorvario.dcloudnx.peoplecenter.R;
import com.lorvario.dcloudnx.peoplecenter.R2;
import com.lorvario.dcloudnx.peoplecenter.video.view.fragment.MyVideoListFragment;
import com.lorvario.router.base.BaseActivity;
import com.lorvario.router.navigation.RouterHelper;

/**
 * 我的视频
 */
public class MyVideoListActivity extends BaseActivity {
    @BindView(R2.id.tb_tabs)
    TabLayout tbTabs;
    @BindView(R2.id.view_pager)
    CustomViewPager viewPager;
    @BindView(R2.id.fb_action)
    FloatingButton fb_action;
    private String[] tabTitles;
    /**
     * The order matches tabTitles in initData: index 0 is passed, 1 is under review and 2 is did
     * not pass. getItem indexes this array by page position.
     */
    private static final String[] statuses = new String[]{"APPROVED", "CREATED", "REJECTED"};
    /**
     * This is null when the intent has no "companyId" extra. A null or empty value selects the
     * personal titles instead of the hospital ones.
     */
    private String companyId;


    @Override
    protected int getLayoutId() {
        return R.layout.people_center_activity_my_video_list;
    }

    @Override
    protected Presenter createPresenter() {
        // There is no presenter, because each page fragment loads its own data.
        return null;
    }

    @Override
    public void initData(Bundle bundle) {
        Intent intent = getIntent();
        if (intent != null) {
            companyId = intent.getStringExtra("companyId");
        }

        // This must run after companyId is read, because listTitle picks the title from
        // it.
        setDefaultHeadTitle(listTitle());
        // These must be set before initTabs and before the adapter's getCount is read.
        tabTitles = new String[]{getString(R.string.people_center_passed), getString(R.string.people_center_under_review), getString(R.string.people_center_did_not_pass)};
        initTabs();
        // Page i gets a fragment for statuses[i] with the same companyId. getCount follows
        // tabTitles, so both arrays must keep the same length.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int i) {
                return MyVideoListFragment.newInstance(statuses[i], companyId);
            }

            @Override
            public int getCount() {
                return tabTitles.length;
            }
        });
        // Tapping tab i moves the pager to page i.
        tbTabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int tabSelectedIndex = tab.getPosition();
                viewPager.setCurrentItem(tabSelectedIndex);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
       // These listeners call each other, but the loop ends. Selecting a tab that is already
       // selected reports a reselect, which is ignored here. Setting the pager to the page already
       // showing does not fire onPageSelected again.
       viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
           @Override
           public void onPageScrolled(int i, float v, int i1) {

           }

           @Override
           public void onPageSelected(int i) {
               tbTabs.getTabAt(i).select();
           }

           @Override
           public void onPageScrollStateChanged(int i) {

           }
       });
        fb_action.setOnClickListener(this::openUpload);
    }

    private void openUpload(View view) {
        // Opens the upload screen with the title from uploadTitle and this screen's companyId. The
        // last two arguments are passed as empty strings.
        RouterHelper.getRouter().openVodUpload(MyVideoListActivity.this, uploadTitle(),companyId,"","");
    }

    /**
     * 添加tab
     */
    private void initTabs() {
        // Adds tabs in array order, so tab positions match page positions and statuses indices.
        for (String tabTitle : tabTitles) {
            TabLayout.Tab tab = tbTabs.newTab();
            tab.setText(tabTitle);
            tbTabs.addTab(tab);
        }
    }

    private String listTitle() {
        String loadingVisible = getString(R.string.people_center_my_videos);
        // TextUtils.isEmpty treats null and "" alike, so both keep the "my videos" title. Any
        // non-empty id switches to the hospital title.
        if (!TextUtils.isEmpty(companyId)) {
            loadingVisible = getString(R.string.people_center_hospital_videos);
        }
        return loadingVisible;
    }

    private String uploadTitle() {
        String upload = getString(R.string.people_center_title_upload);
        // Follows the same rule as listTitle: a non-empty companyId selects the hospital upload
        // title.
        if (!TextUtils.isEmpty(companyId)) {
            upload = getString(R.string.people_center_title_upload_hospital);
        }
        return upload;
    }
}
