/*
 * Subclasses supply only getBaseUrl; every other getter here calls it, directly or through
 * getServiceUrl, so changing the base moves every address together, and an override of
 * getServiceUrl also moves getToken.
 */
package com.common.base.net.env;

/**
 * The addresses of one server environment (see ApiConfig). The API base URL is also the root of
 * the web pages and the Retrofit service's base; each ends with '/'.
 */
public abstract class ServerConfig {

    public abstract String getBaseUrl();

    /**
     * Retrofit's base URL for ApiService.
     */
    public String getServiceUrl() {
        return getBaseUrl();
    }

    /**
     * The base URL of the upload service: UploadUtil hands it to createService as the service URL.
     */
    public String getToken() {
        return getServiceUrl();
    }

    /**
     * The identity provider's root, without the trailing '/': callers append "/idp/...".
     */
    public String getIdpBaseUrl() {
        String baseUrl = getBaseUrl();
        return baseUrl.endsWith("/") ? baseUrl.substring(0, baseUrl.length() - 1) : baseUrl;
    }

    /**
     * The URL whose cookies the web pages share once signed in (SessionManager syncs them there).
     */
    public String getWebCacheDir() {
        return getBaseUrl();
    }
}
