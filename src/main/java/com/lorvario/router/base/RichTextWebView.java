/*
 * A WebView that routes link clicks itself. The host must call attach with its activity, which
 * installs the JS bridge as appJs and the UrlCallback listener. UrlCallback intercepts navigation:
 * app deep links go to DeepLinkHelper, tel: links to the dialer and whitelisted schemes to other
 * apps, while http links load in place. A listener set by setCustomerWebViewCallBack only takes
 * over the load-finished event.
 */
package com.lorvario.router.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.common.base.app.WhiteListCache;
import com.common.base.view.widget.webview.DZJWebView;
import com.common.base.view.widget.webview.DefaultWebViewListener;
import com.lorvario.router.navigation.DeepLinkHelper;
import com.lorvario.router.web.bridge.WebJsBridge;

/**
 * 描述:带富文本及H5的基础WebView
 * 如自定义则调用setCustomerWebViewCallBack
 * Activity调用attach方法
 */
public class RichTextWebView extends DZJWebView {

    /**
     * Null until attach, and UrlCallback uses it to start activities, so links must not be routed
     * before attach.
     */
    private Activity activity;
    private UrlCallback urlCallback = new UrlCallback(this);
    private DefaultWebViewListener customCallBack;

    public RichTextWebView(Context context) {
        this(context, null);
    }

    public RichTextWebView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RichTextWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * @param activity 用于回调context
     */
    public void attach(Activity activity) {
        this.activity = activity;
        setUserAgent(null);
        //添加JS调用API
        addJavascriptInterface(new WebJsBridge(this.activity, this,null), "appJs");
        setWebViewCallBack(urlCallback);
    }

    public void setCustomerWebViewCallBack(DefaultWebViewListener webViewListener) {
        this.customCallBack = webViewListener;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-installs the URL listener on every resume.
        setWebViewCallBack(urlCallback);
    }

    @Override
    public void onPause() {
        super.onPause();
        release();
    }

    @Override
    public void destroy3() {
        // Drops both listener references before the base teardown runs.
        urlCallback = null;
        customCallBack = null;
        super.destroy3();
    }

    private class UrlCallback extends DefaultWebViewListener {
        private RichTextWebView webView;

        public UrlCallback(RichTextWebView webView) {
            this.webView = webView;
        }

        @Override
        public boolean shouldOverrideUrl(String url, boolean loadInWebView) {
            if (url != null) {
                Uri uri = Uri.parse(url);
                if (url.startsWith("dcloudnx://com.galbetra")) {
                    url = url.replace("dcloudnx://com.galbetra", "lorvario://com.galbetra");
                }
                if (url.startsWith("lorvario://com.galbetra")) {
                    DeepLinkHelper.openLink(activity, Uri.parse(url));
                    return true;
                }
                if (url.startsWith("tel:")) {
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
                    activity.startActivity(intent);
                    return true;
                }
                // The prefix check runs on the lowercased URL, so HTTP and HTTPS in upper case
                // also match.
                if (url.toLowerCase().startsWith("http")) {
                    if (!TextUtils.isEmpty(webView.getUrl())) {
                        if (url.equals(webView.getUrl())) {
                            webView.goBack();
                            return true;
                        }
                    }
                    if (loadInWebView) {
                        webView.loadUrl(url);
                        return true;
                    }
                } else if (WhiteListCache.isInSchemeList(uri.getScheme())) {

                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    if (intent.resolveActivity(activity.getPackageManager()) != null) {
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                        activity.startActivity(intent);
                    }
                    return true;
                }
                return false;
            }
            return super.shouldOverrideUrl(url, loadInWebView);
        }

        @Override
        public void onLoadFinished() {
            // A custom listener replaces the default load-finished handling rather than adding to
            // it.
            if (customCallBack != null) customCallBack.onLoadFinished();
            else super.onLoadFinished();
        }
    }
}
