/*
 * init prepares the window once per page; setTitleBarPadding or setTitleBarMargin then pushes the
 * title bar down by ScreenUtils' status bar height. Each returns quietly on a null activity or
 * view.
 */
package com.common.base.util.statusbar;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;

import com.galbetra.android.lib.util.ScreenUtils;

/**
 * Lets a page draw under a transparent status bar, with dark icons, and moves its title bar below
 * the bar.
 */
public class StatusBarHelper {

    /**
     * Makes the status bar transparent and lays the content out under it. The page keeps a
     * placeholder, or a title bar moved by setTitleBarPadding or setTitleBarMargin, above its
     * content.
     */
    public static void init(Activity activity) {
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        View decorView = activity.getWindow().getDecorView();
        // OR-ing keeps existing flags; LAYOUT_FULLSCREEN draws content under the status bar and
        // LAYOUT_STABLE keeps insets steady as bars show or hide.
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
        StatusBarUtil.applyDarkStatusBarKeepFlags(activity, true);
    }

    /**
     * Adds the status bar height to the title bar's top padding and height. A bar whose top
     * padding already covers the status bar is left as it is, so calling again changes nothing.
     */
    public static void setTitleBarPadding(Activity activity, View titleBar) {
        if (activity == null || titleBar == null) {
            return;
        }
        int statusBarHeight = ScreenUtils.getStatusBarHeight(activity);
        // With a 60 px status bar, a bar whose top padding is already 60 or more returns here, so
        // a second call adds nothing.
        if (titleBar.getPaddingTop() >= statusBarHeight) {
            return;
        }
        ViewGroup.LayoutParams params = titleBar.getLayoutParams();
        // Only a fixed height grows: 150 px with a 60 px status bar becomes 210, keeping 150 below
        // the padding; MATCH_PARENT and WRAP_CONTENT are negative and skipped.
        if (params != null && params.height > 0) {
            params.height += statusBarHeight;
            titleBar.setLayoutParams(params);
        }
        titleBar.setPadding(titleBar.getPaddingLeft(), titleBar.getPaddingTop() + statusBarHeight,
                titleBar.getPaddingRight(), titleBar.getPaddingBottom());
    }

    /**
     * Sets the title bar's top margin to the status bar height, plus extraMargin when given.
     */
    public static void setTitleBarMargin(Activity activity, View titleBar, Integer extraMargin) {
        if (activity == null || titleBar == null
                || !(titleBar.getLayoutParams() instanceof ViewGroup.MarginLayoutParams)) {
            return;
        }
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) titleBar.getLayoutParams();
        // Sets rather than adds, so repeated calls give the same margin: a 60 px status bar plus
        // extraMargin 20 is 80; null counts as 0.
        params.topMargin = ScreenUtils.getStatusBarHeight(activity) + (extraMargin != null ? extraMargin : 0);
        titleBar.setLayoutParams(params);
    }
}
