/*
 * Adds client identity, auth tokens and stored cookies as headers to each outgoing request before
 * passing it on. Values are read from SessionStore on every call, so a new login token applies to
 * the next request without rebuilding the client.
 */
package com.common.base.net;

import android.text.TextUtils;

import com.common.base.app.SessionStore;
import com.common.base.util.StringFormatUtils;
import com.galbetra.android.lib.util.DeviceUtil;

import java.io.IOException;
import java.util.HashSet;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class HeaderCookieInterceptor implements Interceptor {
    private String deviceId;
    public HeaderCookieInterceptor(String imeiDeviceId) {
        this.deviceId = imeiDeviceId;
    }
    @Override
    public Response intercept(Chain chain) throws IOException {
        String token = SessionStore.getInstance().getToken();
        Request request = chain.request();
        Request.Builder builder = request.newBuilder()
                .addHeader("Content-Type", "application/json")
                .addHeader("Device-OS", "Android")
                .addHeader("User-Agent", SessionStore.getInstance().getServerUrl())
                .method(request.method(), request.body());

        // If the constructor gave an empty device id, it is fetched again and kept in the field
        // for later requests.
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = DeviceUtil.getDeviceId();
        }
        builder.addHeader("Device-Id", deviceId);
        String runAsToken = SessionStore.getInstance().getRunAsToken();
        if (!TextUtils.isEmpty(runAsToken)) {
            builder.addHeader("run-as-user-token", runAsToken);
        }
        if (!TextUtils.isEmpty(token)) {
            builder.addHeader("token", token);
        }
        //添加cookie
        HashSet<String> cookies = SessionStore.getInstance().getCookies();
        //cookie加入省份和公司id
        String provinceQuery = SessionStore.getInstance().getProvinceQuery();
        String companyQuery = SessionStore.getInstance().getCompanyQuery();
        // The province and company query values join the stored cookie set; because it is a set, a
        // value already present is not duplicated.
        cookies.add(provinceQuery);
        cookies.add(companyQuery);
        for (String cookie : cookies) {
            if (!StringFormatUtils.isEmptyOrNull(cookie)){
                // A cookie holding an empty dzj_token gets the current token filled in; for
                // example, "dzj_token=;" with token abc becomes "dzj_token=abc;".
                if (cookie.contains("dzj_token=;")&&!StringFormatUtils.isEmptyOrNull(token)){
                    String token1 = String.format("dzj_token=%s;", token);
                    cookie = cookie.replace("dzj_token=;",token1);
                }
                // Each cookie goes in its own Cookie header, and null or empty entries are
                // skipped.
                builder.addHeader("Cookie", cookie);
            }
        }
        request = builder.build();
        return chain.proceed(request);
    }
}
