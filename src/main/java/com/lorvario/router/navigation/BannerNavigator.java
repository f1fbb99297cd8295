/*
 * Routes a tapped banner to a destination. openBannerAt picks an entry from a list by index and
 * hands it to openBanner. openBanner tries a deep link first, then a news page built from the
 * resource id, then the banner's resolved web url.
 */
package com.lorvario.router.navigation;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.common.base.constant.H5Urls;
import com.common.base.model.CommonBanner;
import com.common.base.util.UrlUtils;

import java.util.List;

public class BannerNavigator {
    public static void openBannerAt(Context context, List<CommonBanner> bannerList, int position) {
        // An out-of-range position, or an entry whose url is null, opens nothing.
        if (bannerList.size() > position && bannerList.get(position).getUrl() != null) {
            openBanner(context, bannerList.get(position));
        }
    }

    /** Opens a native deep link when possible, otherwise the news page or the banner's web url. */
    public static void openBanner(Context context, CommonBanner banner) {
        if (banner == null) {
            return;
        }
        // Both the scheme prefix and DeepLinkHelper's check must pass, otherwise control falls
        // through to the web branches.
        if (banner.getNativeUrl() != null && banner.getNativeUrl().startsWith("lorvario://com.galbetra") && DeepLinkHelper.canHandleLink(context, Uri.parse(banner.getNativeUrl()))) {
            DeepLinkHelper.openLink(context, Uri.parse(banner.getNativeUrl()));
        } else if (TextUtils.equals(banner.getResourceType(),"NEWS")){
            WebNavigator.openWeb(context, String.format(H5Urls.NewsUrls.NEWS_VIEW, banner.getResourceId()));
        } else {
            WebNavigator.openWeb(context, UrlUtils.resolveUrl(banner.getUrl()));
        }
    }


}
