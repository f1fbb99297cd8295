/*
 * Opens the login web page through WebNavigator with a bottom push-in transition: always, only
 * when the session key flag is unset, or only when the AppConfig identification-flow flag is set.
 */
package com.lorvario.router.navigation;

import android.app.Activity;

import com.common.base.app.SessionStore;
import com.common.base.constant.H5Urls;
import com.common.base.util.AppConfig;
import com.lorvario.router.R;

public class ActivityTransitions {
    public static void openLoginIfNotSignedIn(Activity activity) {
        if (!SessionStore.getInstance().isKeyFlagSet()) {
            WebNavigator.openLoginWeb(activity, H5Urls.LOGIN_PAGE);
            // overridePendingTransition is called right after the launch so the bottom slide
            // replaces the default animation for that start.
            activity.overridePendingTransition(R.anim.push_bottom_in, R.anim.push_bottom_out);
        }
    }

    public static void openLoginPage(Activity activity) {
        WebNavigator.openLoginWeb(activity, H5Urls.LOGIN_PAGE);
        activity.overridePendingTransition(R.anim.push_bottom_in, R.anim.push_bottom_out);
    }

    public static void openLoginIfFlagged(Activity activity) {
        if (AppConfig.getInstance().showDoctorIdentificationFlow) {
            WebNavigator.openLoginWeb(activity, H5Urls.LOGIN_PAGE);
            activity.overridePendingTransition(R.anim.push_bottom_in, R.anim.push_bottom_out);
        }
    }
}
