/*
 * Shows a swipeable guide of four full-size images and, when its button is tapped, records in
 * SessionStore that the first launch is done, opens MainActivity and finishes. The nested
 * ImagePagerAdapter builds one ImageView per page from the imageIds array and removes it when the
 * ViewPager lets that page go. initData wires the pager, the adapter and the button. onDestroy
 * then drops the pager, adapter and array references through showGroupEmpty.
 */
package com.lorvario.dcloudnx.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.common.base.app.SessionStore;
import com.common.base.util.ImageLoader2;
import com.common.base.view.base.Presenter;
import com.lorvario.dcloudnx.R;
import com.lorvario.router.base.BaseActivity;

/**
 * @description 引导页
 */
public class FlashAct extends BaseActivity implements ViewPager.OnPageChangeListener {


    private ViewPager viewPager;
    private ImagePagerAdapter adapter;
    private Button goButton;
    /**
     * The order here is the page order, and the array length is the page count returned by
     * getCount.
     */
    private int[] imageIds = new int[]{R.drawable.loadingpage1, R.drawable.loadingpage2,
            R.drawable.loadingpage3, R.drawable.loadingpage4};

    @Override
    public Presenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_flash;
    }

    @Override
    public void initData(Bundle bundle) {
        // Both views are looked up in act_flash, so btnGo and viewpager must exist in that layout
        // or these casts and the calls below fail.
        goButton = (Button) findViewById(R.id.btnGo);
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        adapter = new ImagePagerAdapter(this, imageIds);
        viewPager.setAdapter(adapter);
        // The activity is the page listener, but its three callbacks are empty, so changing pages
        // triggers nothing.
        viewPager.setOnPageChangeListener(this);
        // 完成
        goButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the first-launch flag is what makes LaunchAct.startNext open the main
                // route on later starts instead of coming back to this guide.
                SessionStore.getInstance().markNotFirstLaunch();
                SessionStore.getInstance().saveFirstInVersion();
                Intent mainIntent = new Intent();
                mainIntent.setClass(FlashAct.this, MainActivity.class);
                startActivity(mainIntent);
                // Finishing takes the guide off the back stack, so Back from MainActivity does not
                // return here.
                finish();
            }
        });
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Static, so it holds no hidden reference to the activity; it only holds the context passed
     * in.
     */
    private final static class ImagePagerAdapter extends PagerAdapter {
        int[] imageIds;
        Context context;
        private final LinearLayout.LayoutParams layoutParams;

        public ImagePagerAdapter(Context context, int[] imageIds) {
            this.context = context;
            this.imageIds = imageIds;
            // One LayoutParams object is shared by every page view the adapter creates.
            layoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
        }

        @Override
        public int getCount() {
            return imageIds.length;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // A new ImageView is built each time a page is instantiated; no views are reused
            // between pages.
            ImageView view = new ImageView(context);
            view.setLayoutParams(layoutParams);
            ImageLoader2.loadResourceDirect(context, imageIds[position], view);
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
            container.addView(view, 0);
            // The ImageView itself is the page key, which is why isViewFromObject can compare by
            // identity.
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The object is the key returned by instantiateItem, which is always the ImageView, so
            // the cast holds.
            container.removeView((ImageView) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

    /**
     * Clears the pager, adapter and image array references; onDestroy calls it before the
     * superclass.
     */
    public void showGroupEmpty() {
        viewPager = null;
        adapter = null;
        imageIds = null;
    }

    @Override
    protected void onDestroy() {
        showGroupEmpty();
        super.onDestroy();
    }
}
