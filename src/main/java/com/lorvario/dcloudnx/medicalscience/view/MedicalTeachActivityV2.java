/*
 * Two-tab screen with a video list and a live list in a view pager. Tapping one of the header's
 * two titles moves the pager, and swiping the pager moves the header highlight, so the two stay in
 * step. A "type" extra equal to "LIVE" opens on the live tab; otherwise the screen starts on
 * video. The header's search icon opens the router's search with "VIDEO", and each entry records a
 * page-enter event.
 */
package com.lorvario.dcloudnx.medicalscience.view;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.common.base.app.SessionStore;
import com.common.base.util.analyse.AnalyseTracker;
import com.common.base.util.callback.ValueCallback2;
import com.common.base.view.base.Presenter;
import com.common.base.view.widget.CustomViewPager;
import com.lorvario.dcloudnx.medicalscience.R;
import com.lorvario.dcloudnx.medicalscience.R2;
import com.lorvario.dcloudnx.medicalscience.view.fragment.MedicalTeachLiveFragment;
import com.lorvario.dcloudnx.medicalscience.view.fragment.MedicalTeachVideoFragment;
import com.lorvario.router.base.BaseActivity;
import com.lorvario.router.navigation.RouterHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 诊疗视频
 */
public class MedicalTeachActivityV2 extends BaseActivity {

    @BindView(R2.id.view_pager)
    CustomViewPager viewPager;

    /**
     * Updated from onPageSelected. TAB_VIDEO and TAB_LIVE match the order in which the fragments
     * are added to tempList.
     */
    private int currentTab = TAB_VIDEO;
    private static final int TAB_VIDEO = 0;
    private static final int TAB_LIVE = 1;


    @Override
    protected int getLayoutId() {
        return R.layout.medical_science_activity_medical_teach_v2;
    }

    @Override
    protected Presenter createPresenter() {
        return null;
    }

    @Override
    public void initData(Bundle bundle) {
        // The header passes the tapped title's position, which is cast to Integer, so it must
        // arrive boxed as an Integer: 0 for video, 1 for live.
        setHeadTextDefault(SessionStore.getInstance().getString(R.string.common_video), SessionStore.getInstance().getString(R.string.common_live), new ValueCallback2() {
            @Override
            public void call(Object obj) {
                selectPage((Integer) obj);
            }

            public void selectPage(Integer obj) {
                viewPager.setCurrentItem(obj);
            }
        });


        headLayout.setRightIconClick(R.drawable.common_search_title_right, v -> openVideoSearch(v));

        MedicalTeachVideoFragment videoFragment = new MedicalTeachVideoFragment();
        MedicalTeachLiveFragment liveFragment = new MedicalTeachLiveFragment();
        // The order of this list sets the page indexes, 0 for video and 1 for live, which the
        // header positions and the TAB constants rely on.
        List<Fragment> tempList = new ArrayList<>();
        tempList.add(videoFragment);
        tempList.add(liveFragment);

        // The pager adapter serves the two prebuilt fragments from tempList by index instead of
        // creating new ones.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int i) {
                return tempList.get(i);
            }

            @Override
            public int getCount() {
                return tempList.size();
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                currentTab = i;
                // Keeps the header highlight on the page reached by swiping.
                headLayout.setSelectTitlePosition(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        String type = getIntent().getStringExtra("type");
        // Only the exact string "LIVE" selects the live tab; a null or different value leaves the
        // video tab selected.
        if (TextUtils.equals("LIVE", type)) {
            headLayout.setSelectTitlePosition(TAB_LIVE);
            viewPager.setCurrentItem(TAB_LIVE);
        }
        AnalyseTracker.getInstance().trackPageEnter("MEDICAL_VIDEO_HOME_PAGE");
    }

    private void openVideoSearch(View v) {
        RouterHelper.getRouter().openSearch(getContext(), "VIDEO");
    }
}
