package com.youzan.androidsdk.basic.web.plugin;

import android.webkit.WebChromeClient;

/**
 * Stand-in for the Youzan SDK's YouzanChromeClient: a plain WebChromeClient.
 */
public class YouzanChromeClient extends WebChromeClient {
}
