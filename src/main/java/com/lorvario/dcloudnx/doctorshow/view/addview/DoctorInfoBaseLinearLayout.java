/*
 * Base for doctor info layouts that carry a follow button. Subclasses inflate their layout in
 * initView, assign followButton and unfollowContainer, and supply a cover view. refreshFollowState
 * picks which of the two is visible from userId, showFollow and the logged-in user id, and styles
 * the button by isFollowed through overridable background and text color hooks.
 */
package com.lorvario.dcloudnx.doctorshow.view.addview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.base.util.session.UserInfoManager;
import com.lorvario.dcloudnx.doctorshow.R;
import com.galbetra.android.lib.config.BuildConfig;
import com.galbetra.android.lib.util.ToastUtils;
import com.galbetra.android.lib.util.ViewUtils;

abstract class DoctorInfoBaseLinearLayout extends LinearLayout {


    protected String userId;
    protected TextView followButton;
    /**
     * 关注布局
     */
    protected LinearLayout followContainer;
    /**
     * 取消关注
     */
    protected LinearLayout unfollowContainer;

    /**
     * 是否已关注
     */
    protected boolean isFollowed = false;
    /**
     * 是否显示关注
     */
    protected boolean showFollow = false;

    public DoctorInfoBaseLinearLayout(Context context) {
        this(context, null);
    }

    public DoctorInfoBaseLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DoctorInfoBaseLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // initView runs inside this constructor, before the subclass's own field initializers, so
        // subclass fields given initial values are assigned again after it returns.
        initView();
    }


    /**
     * The four hooks below may be overridden; the "follow" pair styles the not-yet-followed state,
     * the "unfollow" pair the followed state.
     */
    protected int getFollowBackground() {
        return R.drawable.common_shape_radius_5_main;
    }

    protected int getUnFollowBackground() {
        return R.drawable.common_shape_radius_frame_gay_ccc;
    }

    protected int getFollowTextColor() {
        return R.color.common_white;
    }

    protected int getUnFollowTextColor() {
        return R.color.common_ccc;
    }

    protected abstract void initView();

    public abstract View getCoverLayout();

    //设置是否显示关注
    public void setShowFollow(boolean follow) {
        showFollow = follow;
        refreshFollowState();

    }

    //检测关注状态
    protected void refreshFollowState() {
        // Without a userId only debug builds show a toast, and neither view is touched.
        if (this.userId == null) {
            if (BuildConfig.DEBUG) {
                ToastUtils.showToast(getContext(), getContext().getString(R.string.doctor_show_need_set_userid));
            }
        } else if (showFollow == true && !TextUtils.equals(userId, UserInfoManager.getInstance().getUserId())) {
            // The same two views are passed in the opposite order in the else branch; the follow
            // state is styled only on this branch.
            ViewUtils.switchVisibility(new View[]{followButton, unfollowContainer});
            //只有需要显示关注状态的时候才设置关注状态
            setFollowUnFollow(isFollowed);
        } else {
            ViewUtils.switchVisibility(new View[]{unfollowContainer, followButton});
        }
    }

    //设置关注关注按钮
    private void setFollowUnFollow(boolean isAttention) {
        if (isAttention) {
            // 已关注
            followButton.setText(R.string.doctor_show_followed);
            followButton.setBackgroundResource(getUnFollowBackground());
            followButton.setTextColor(getResources().getColor(getUnFollowTextColor()));
        } else {
            //未关注
            followButton.setText(R.string.doctor_show_add_follow);
            followButton.setBackgroundResource(getFollowBackground());
            followButton.setTextColor(getResources().getColor(getFollowTextColor()));
        }
    }
}
