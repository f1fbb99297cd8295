/*
 * Handles a tap on a picture by opening the owner's homepage when the picture belongs to the
 * signed-in user. Otherwise it opens a routed picture screen with the image URL as an extra, using
 * a shared-element transition from sharedView under the name "picture".
 */
package com.lorvario.dcloudnx.doctorshow.click;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.text.TextUtils;
import android.view.View;

import com.common.base.util.session.UserInfoManager;
import com.lorvario.router.navigation.RouterHelper;

public class PictureClickListener implements View.OnClickListener {

    private Activity activity;

    /**
     * 图片所属用户id
     */
    private String userId;

    /**
     * 共享元素的view
     */
    private View sharedView;

    /**
     * 图片地址
     */
    private String imageUrl;

    public PictureClickListener(Activity activity, String userId, View sharedView, String imageUrl) {
        this.activity = activity;
        this.userId = userId;
        this.sharedView = sharedView;
        this.imageUrl = imageUrl;
    }

    @Override
    public void onClick(View v) {
        // TextUtils.equals treats two nulls as equal, so a null userId together with a null
        // current user id also takes the homepage path.
        if (TextUtils.equals(userId, UserInfoManager.getInstance().getUserId())) {
            RouterHelper.getRouter().openUserHomepage(activity, userId);
            return;
        }
        Intent intent = RouterHelper.resolveRouteIntent(activity, "personalCenter/picture");
        intent.putExtra("EXTRA_IMAGE_URL", imageUrl);
        // When the activity is null, nothing is started.
        if (activity == null) {
            return;
        }
        ActivityOptionsCompat compat = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, sharedView,
                "picture");
        try {
            // If starting with the transition bundle throws IllegalArgumentException, the same
            // intent is started again without the animation.
            ActivityCompat.startActivity(activity, intent, compat.toBundle());
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            activity.startActivity(intent);
        }
    }
}
