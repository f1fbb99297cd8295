/*
 * Feeds banner image URLs into a BannerView and builds page-selected listeners that report banner
 * views to analytics. Banner models are first reduced to URL lists: extractImageUrls picks by
 * banner type, and extractImageBannerUrls skips blank entries. bindUrls or bindUrlsWithInterval
 * then set the images, delay and listeners on the view in one chain. The listener factories look
 * banners up by the selected page position, so they need the same list that was bound.
 */
package com.common.base.util.banner;

import android.text.TextUtils;

import com.common.base.constant.H5Urls;
import com.common.base.model.CommonBanner;
import com.common.base.model.ImageBanner;
import com.common.base.util.analyse.AnalyseTracker;
import com.common.base.util.callback.ValueCallback2;
import com.common.base.view.widget.BannerView;
import com.common.base.view.widget.BannerView.OnBannerClickListener;
import com.common.base.view.widget.BannerView.OnPageSelectedListener;

import java.util.ArrayList;
import java.util.List;

public class BannerUtils {

    public static void bindBanners(BannerView bannerView, List<CommonBanner> banners, String bannerType
            , OnBannerClickListener bannerClickListener) {
        bindCommonBanners(bannerView, banners, bannerType, bannerClickListener, null);
    }

    public static void bindCommonBanners(BannerView bannerView
            , List<CommonBanner> banners
            , String bannerType
            , OnBannerClickListener bannerClickListener
            , OnPageSelectedListener onPageSelectedListener) {
        if (null == bannerView || null == banners) return;
        // An empty list gets a fallback promotion banner added to it, so the caller's list must be
        // mutable and holds that banner afterwards. Its link formats NEWS_VIEW with 113.
        if (banners.size() == 0) {
            CommonBanner commonBanner = new CommonBanner();
            commonBanner.setSmallScreen("academic/promotion.jpg");
            commonBanner.setUrl(String.format(H5Urls.NewsUrls.NEWS_VIEW, 113));
            banners.add(commonBanner);
        }
        List<String> urls = extractImageUrls(banners, bannerType);
        bindUrls(bannerView, urls, bannerClickListener, onPageSelectedListener);
    }

    public static void bindImageBannersWithInterval(BannerView bannerView, int interval
            , List<ImageBanner> banners
            , OnBannerClickListener bannerClickListener
            , OnPageSelectedListener onPageSelectedListener) {
        if (null == bannerView || null == banners) return;
        List<String> urls = extractImageBannerUrls(banners);
        bindUrlsWithInterval(bannerView, interval, urls, bannerClickListener, onPageSelectedListener);
    }


    public static void bindUrls(BannerView bannerView
            , List<String> urls
            , OnBannerClickListener bannerClickListener
            , OnPageSelectedListener onPageSelectedListener) {
        if (null == bannerView || null == urls) return;
        // Uses a fixed delay time of 5000 and does not call startAutoPlay, unlike
        // bindUrlsWithInterval.
        bannerView.setImages(urls)
                .setDelayTime(5000)
                .setOnBannerClickListener(bannerClickListener)
                .setOnPageChangeListener(onPageSelectedListener);
    }

    public static void bindUrlsWithInterval(BannerView bannerView, int interval
            , List<String> urls
            , OnBannerClickListener bannerClickListener
            , OnPageSelectedListener onPageSelectedListener) {
        if (null == bannerView || null == urls) return;
        // Same chain as bindUrls but with the caller's delay, then starts auto-play.
        bannerView.setImages(urls)
                .setDelayTime(interval)
                .setOnBannerClickListener(bannerClickListener)
                .setOnPageChangeListener(onPageSelectedListener)
                .startAutoPlay();
    }


    private static List<String> extractImageUrls(List<CommonBanner> banners, String bannerType) {
        List<String> urls = new ArrayList<>();
        for (CommonBanner item : banners) {
            String url;
            // A null type, SMALL_SCREEN or any unknown type uses the small-screen image; only
            // SMALL_SCREEN_V1 uses the V1 image.
            if (null == bannerType) {
                url = item.getSmallScreen();
            } else {
                switch (bannerType) {
                    case BannerType.smallScreenV1Type:
                        url = item.getSmallScreenV1();
                        break;
                    case BannerType.smallScreenType:
                    default:
                        url = item.getSmallScreen();
                        break;
                }
            }
            // Each URL is added without checks, so null URLs stay in place and positions line up
            // with the banner list.
            urls.add(url);
        }
        return urls;
    }

    private static List<String> extractImageBannerUrls(List<ImageBanner> banners) {
        List<String> urls = new ArrayList<>();
        for (ImageBanner item : banners) {

            // Null items and empty URLs are dropped, so an index into the result matches the
            // banner list only if nothing was skipped.
            if (null != item && !TextUtils.isEmpty(item.url)) {
                urls.add(item.url);
            }
        }
        return urls;
    }


    /*---------  Other ---------*/
    public static OnPageSelectedListener commonBannerClickListener(
            List<CommonBanner> banners
            , String pageName
            , String preSpmText) {
        // Tracks the banner at the selected position with event code "109001". The list is checked
        // only for being non-empty, so it must be the list that was bound.
        return new OnPageSelectedListener() {
            @Override
            public void onPageSelected(int position) {
                if (null != banners && banners.size() > 0) {
                    AnalyseTracker.getInstance().trackBannerVisit("109001"
                            , banners.get(position).getId()
                            , pageName
                            , preSpmText);
                }
            }
        };
    }

    public static OnPageSelectedListener imageBannerClickListener(
            List<ImageBanner> banners
            , String pageName
            , String preSpmText) {
        // Reports the image banner's own dot type, id and position fields, and skips null entries.
        return new OnPageSelectedListener() {
            @Override
            public void onPageSelected(int position) {
                if (null != banners && banners.size() > 0) {
                    ImageBanner imageBanner = banners.get(position);
                    if (null != imageBanner) {
                        AnalyseTracker.getInstance().trackContributedVisit("109001"
                                , imageBanner.dotType
                                , imageBanner.id
                                , imageBanner.position
                                , pageName
                                , preSpmText);
                    }
                }
            }
        };
    }

    public static OnPageSelectedListener commonBannerClickListenerWithCallback(
            List<CommonBanner> banners
            , String pageName
            , String preSpmText
            , ValueCallback2<Integer> callback) {
        return new OnPageSelectedListener() {
            @Override
            public void onPageSelected(int position) {
                if (null != banners && banners.size() > 0) {
                    AnalyseTracker.getInstance().trackBannerVisit("109001"
                            , banners.get(position).getId()
                            , pageName
                            , preSpmText);
                }
                // The callback runs on every selection, even with a null or empty list, so it must
                // be non-null.
                callback.call(position);
            }
        };
    }

}
