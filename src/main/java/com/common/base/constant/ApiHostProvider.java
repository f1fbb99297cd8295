/*
 * Reads ApiConfig's current service on every call, so a switched server environment shows on the
 * next call. getHost and getDebugHost return the same base URL, and ScienceUrls pairs the
 * popular-science list page with its title.
 */
package com.common.base.constant;

import com.common.base.net.ApiConfig;

/**
 * Hosts of the current server environment for the web pages' cookies, and the pages opened by
 * fixed address.
 */
public class ApiHostProvider {

    /**
     * The host that DZJWebView gives its sign-in cookies in debug builds.
     */
    public static String getHost() {
        return ApiConfig.getService().getBaseUrl();
    }

    /**
     * The host that WebViewHelper gives the location cookies in debug builds.
     */
    public static String getDebugHost() {
        return ApiConfig.getService().getBaseUrl();
    }

    /**
     * 医学科普
     */
    public interface ScienceUrls {
        String url = H5Urls.MiscH5Urls.MEDICAL_POPULAR_LIST;
        String title = "医学科普";
    }
}
