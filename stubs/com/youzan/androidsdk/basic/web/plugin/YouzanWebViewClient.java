package com.youzan.androidsdk.basic.web.plugin;

import android.webkit.WebViewClient;

/**
 * Stand-in for the Youzan SDK's YouzanWebViewClient: a plain WebViewClient.
 */
public class YouzanWebViewClient extends WebViewClient {
}
