/*
 * Image carousel that wraps a Banner inside a rounded container inflated into this view. Image
 * paths are loaded through ImageLoader2 with a placeholder chosen from the inherited scale value.
 * Chained setters set the images, indicator and timing. Clicks and page selections are passed on
 * to this class's own listener interfaces, which may be null.
 */
package com.common.base.view.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.common.base.R;
import com.common.base.util.ImageLoader2;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.List;

public class BannerView extends UnifiedView {

    private RoundLinearLayout roundLayout;

    private Banner banner;

    public BannerView(Context context) {
        this(context, null);
    }

    public BannerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The attrs are not read; the method only inflates the layout and sets up the loader.
        readAttributes(attrs);
    }

    private void readAttributes(AttributeSet attrs) {
        // Inflating with this as root adds the layout as children, so lookups on the returned view
        // find the inner views.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.common_layout_banner, this);
        banner = (Banner) view.findViewById(R.id.banner);
        roundLayout = (RoundLinearLayout) view.findViewById(R.id.round_linear_layout);
        // Set during construction, so it is in place before setImages starts the banner.
        banner.setImageLoader(new BannerImageLoader());
    }

    public void setRadius(int radius) {
        roundLayout.setRound(radius);
    }

    public BannerView setImages(List<String> images) {
        // Auto play is turned off on every call before start, which overrides an earlier
        // setAutoScroll(true).
        banner.isAutoPlay(false);
        // Each entry must be a String, because the loader casts every path to String.
        banner.setImages(images);
        banner.setIndicatorGravity(BannerConfig.CENTER);
        banner.start();
        return this;
    }

    public BannerView setDelayTime(int time) {
        banner.setDelayTime(time);
        return this;
    }

    public BannerView setBannerStyle(boolean showIndicator) {
        if (showIndicator) {
            // true shows circle indicators; false removes the indicator.
            banner.updateBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        } else {
            banner.updateBannerStyle(BannerConfig.NOT_INDICATOR);
        }

        return this;
    }

    public void startAutoPlay() {
        if (banner != null) {
            banner.startAutoPlay();
        }
    }

    public void stopAutoPlay() {
        if (banner != null) {
            banner.stopAutoPlay();
        }
    }

    public BannerView setOnBannerClickListener(OnBannerClickListener listener) {

        this.banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // A null listener is accepted; clicks are then ignored.
                if (listener != null) {
                    listener.onClick(position);
                }
            }
        });

        return this;
    }

    public BannerView setOnPageChangeListener(OnPageSelectedListener listener) {

        this.banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Only the selected page is passed on; the scroll callbacks are left empty.
                if (listener != null) {
                    listener.onPageSelected(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        return this;
    }

    @Override
    public void setScale(AspectRatio scale) {
        super.setScale(scale);
    }

    /**
     * 设置Banner是否自动循环播放
     *
     * @param isAutoScroll
     */
    public void setAutoScroll(boolean isAutoScroll) {
        banner.isAutoPlay(isAutoScroll);
    }

    /**
     * Inner and non-static, so each load reads the owning view's scale at the moment of loading.
     */
    public class BannerImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, View imageView) {
            // The cast needs the library's page view to be an ImageView.
            loadImage(context, path, (ImageView) imageView);
        }

        public void loadImage(Context context, Object path, ImageView imageView) {
            // The scale value picks the placeholder shown while the image loads: 0 to 3 each have
            // their own drawable, and any other value uses the default one.
            switch (getScale()) {
                case 0:
                    ImageLoader2.loadOriginalWithPlaceholder(context, (String) path, imageView,
                            R.drawable.common_ic_empty_sixteen_nine);
                    break;

                case 1:
                    ImageLoader2.loadOriginalWithPlaceholder(context, (String) path, imageView,
                            R.drawable.common_ic_empty_four_three);
                    break;

                case 2:
                    ImageLoader2.loadOriginalWithPlaceholder(context, (String) path, imageView,
                            R.drawable.common_ic_empty_five_two);
                    break;

                case 3:
                    ImageLoader2.loadOriginalWithPlaceholder(context, (String) path, imageView,
                            R.drawable.common_ic_empty_seven_two);
                    break;

                default:
                    ImageLoader2.loadOriginalWithPlaceholder(context, (String) path, imageView,
                            R.drawable.common_ic_empty_two_one);
                    break;
            }
        }
    }

    /**
     * Banner的点击监听
     */
    public interface OnBannerClickListener {
        /**
         * item 点击事件
         *
         * @param position 位置
         */
        void onClick(int position);
    }

    /**
     * Receives the page index from the banner's page change callback each time a page is selected.
     */
    public interface OnPageSelectedListener {
        /**
         * page 选中监听
         *
         * @param position position
         */
        void onPageSelected(int position);
    }


}
