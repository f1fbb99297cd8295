/*
 * Helps a WebView bridge by building javascript: URLs that call a page function with string
 * arguments, and by mapping bridge models to app types. callJs posts to the Activity's UI thread,
 * where runJs loads the URL from buildJsCall into the IWebView. toShare and toSearchType turn
 * string codes sent by the page into Share types and search type names, using defaults for values
 * they do not recognize.
 */
package com.common.base.util.webcontent;

import android.app.Activity;
import android.text.TextUtils;

import com.common.base.model.Share;
import com.common.base.model.web.WebSearch;
import com.common.base.model.web.WebShare;
import com.common.base.view.widget.webview.IWebView;

public class WebBridgeUtils {
    /**
     * Example: buildJsCall("f", "a'b", "c") gives javascript:f('a\'b','c'), and calling it with no
     * params gives javascript:f().
     */
    public static String buildJsCall(String method, String... params) {
        StringBuilder sb = new StringBuilder();
        sb.append("javascript:").append(method).append("(");
        for (int i=0; i<params.length; i++) {
            // 转义参数，避免破坏单引号包围的JS字符串
            String param = params[i] == null ? null : params[i].replace("\\", "\\\\").replace("'", "\\'")
                    .replace("\n", "\\n").replace("\r", "\\r");
            sb.append("'").append(param).append("'");
            if (i < params.length - 1) {
                sb.append(",");
            }
        }
        sb.append(")");
        return sb.toString();
    }

    public static void callJs(Activity activity, final IWebView webView, final String method, final String... params) {
        // Can be called from any thread, because loadUrl is always run on the Activity's UI
        // thread.
        activity.runOnUiThread(() -> runJs(webView, method, params));
    }

    private static void runJs(IWebView v, String methodName, String[] params) {
        v.loadUrl(buildJsCall(methodName, params));
    }

    public static Share toShare(WebShare webShare) {
        if (webShare != null) {
            // NEWS is used when resourceType is null or matches none of the cases below.
            Share.ShareType shareType = Share.ShareType.NEWS;

            if (webShare.resourceType != null) {
                switch (webShare.resourceType) {
                    case "NEWS":
                        shareType = Share.ShareType.NEWS;
                        break;
                    case "CASE":
                        shareType = Share.ShareType.CASE;
                        break;
                    case "ARTICLE":
                        shareType = Share.ShareType.ARTICLE;
                        break;
                    case "ACTIVITY":
                        shareType = Share.ShareType.ACTIVITY;
                        break;
                    case "SYS_NOTICE":
                        shareType = Share.ShareType.SYS_NOTICE;
                        break;
                    case "MEDICAL_POPULAR_MATERIAL":
                        shareType = Share.ShareType.MEDICAL_POPULAR_MATERIAL;
                        break;
                    case "TOPIC":
                        shareType = Share.ShareType.TOPIC;
                        break;
                    case "CASE_DISCUSSION":
                        shareType = Share.ShareType.CASE_DISCUSSION;
                        break;
                    case "BRANCH_CENTER":
                        shareType = Share.ShareType.BRANCH_CENTER;
                        break;
                }
            }

            // A null webShare returns null instead of a Share.
            return new Share(webShare.resourceId, webShare.title, webShare.summary, webShare.url, shareType);
        }
        return null;
    }

    /**
     * A null model or an empty or unknown searchType maps to ALL, the same result as typeForAll.
     */
    public static String toSearchType(WebSearch webSearch) {
        if (webSearch != null && !TextUtils.isEmpty(webSearch.searchType)) {
            switch (webSearch.searchType) {
                case "typeForCase":
                    return "CASE";
                case "typeForAcademic":
                    return "ARTICLE";
                case "typeForDoctor":
                    return "USER";
                case "typeForDisease":
                    return "DISEASE";
                case "typeForMedicinal":
                    return "MEDICAL";
                case "typeForAll":
                    return "ALL";
            }
        }
        return "ALL";
    }
}
