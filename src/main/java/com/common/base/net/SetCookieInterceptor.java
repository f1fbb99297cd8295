/*
 * Captures Set-Cookie headers from each response and saves them to SessionStore, where
 * HeaderCookieInterceptor reads them for later requests.
 */
package com.common.base.net;

import android.text.TextUtils;

import com.common.base.app.SessionStore;

import java.io.IOException;
import java.util.HashSet;
import java.util.List;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class SetCookieInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Response response = chain.proceed(request);
        List<String> cookies = response.headers("Set-Cookie");
        if (!cookies.isEmpty()) {
            HashSet<String> hashSet = new HashSet<>();
            for (String requestHeader : cookies) {
                // Empty headers and any that mention ipProvinceCode or governmentId are left out
                // of the saved set.
                if (!TextUtils.isEmpty(requestHeader)
                        && !requestHeader.contains("ipProvinceCode")
                        && !requestHeader.contains("governmentId")) {
                    hashSet.add(requestHeader);
                }
            }
            // The saved set is replaced only when at least one cookie passes the filter, so a
            // response whose cookies are all filtered out keeps the previous set.
            if (hashSet.size() > 0) {
                SessionStore.getInstance().setCookies(hashSet);
            }
        }
        return response;
    }
}
