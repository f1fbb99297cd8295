/*
 * Abstraction over the web view that DZJWebWithTitleView and WebViewHelper work through;
 * getWebView supplies the Android View to place in layouts, and setWebViewCallBack names the
 * WebViewListener that receives page events.
 */
package com.common.base.view.widget.webview;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;

public interface IWebView {
   void onResume();

   void onPause();

   void exitFullscreen();

   void release();

   void reload();

   void destroy3();

   void loadUrl(String url);

   View getWebView();

   void addJavascriptInterface(Object object, String name);

   boolean canGoBack();

   void goBack();

   void setWebViewCallBack(WebViewListener listener);

   void onFileChooseResult(Uri[] uris);

   String getUrl();

   String getTitle();

   boolean isPageLoaded();

   void saveState2(Bundle state);

   void restoreState2(Bundle state);

   void setUserAgent(String userAgent);
}
