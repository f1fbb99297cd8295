package com.youzan.androidsdk.basic;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.CookieManager;
import android.webkit.WebView;

import com.youzan.androidsdk.YouzanToken;
import com.youzan.androidsdk.event.AbsAuthEvent;
import com.youzan.androidsdk.event.AbsShareEvent;

/**
 * Stand-in for the Youzan SDK's YouzanBrowser: a plain WebView that keeps the page events the app
 * subscribes to (the shop pages that would raise them are on Youzan's host, which isn't here) and
 * signs in by setting the token's cookie and reloading. A shop page loaded before any sign-in asks
 * the app to sign in, as Youzan's pages do for a visitor.
 */
public class YouzanBrowser extends WebView {
    private AbsAuthEvent authEvent;
    private AbsShareEvent shareEvent;
    private YouzanToken token;

    public YouzanBrowser(Context context) {
        super(context);
    }

    public YouzanBrowser(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void loadUrl(String url) {
        super.loadUrl(url);
        // The page asks once it has loaded, after the app has subscribed to its events.
        post(() -> {
            if (token == null && authEvent != null) {
                authEvent.call(getContext(), true);
            }
        });
    }

    public void subscribe(AbsAuthEvent event) {
        authEvent = event;
    }

    public void subscribe(AbsShareEvent event) {
        shareEvent = event;
    }

    public void sync(YouzanToken token) {
        this.token = token;
        String url = getUrl();
        if (url != null && token.getCookieKey() != null) {
            CookieManager.getInstance().setCookie(url, token.getCookieKey() + "=" + token.getCookieValue());
        }
        reload();
    }

    public boolean pageCanGoBack() {
        return canGoBack();
    }

    public boolean pageGoBack() {
        if (!canGoBack()) {
            return false;
        }
        goBack();
        return true;
    }
}
