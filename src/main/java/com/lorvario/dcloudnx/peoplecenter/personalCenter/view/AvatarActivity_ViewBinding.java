/*
 * Binds the avatar image and change-avatar label of AvatarActivity from a source view, and wires
 * the label's click to onChangeAvatar through a DebouncingOnClickListener. The label view is also
 * kept in changeAvatarView, so unbind can remove its listener after clearing both fields. A second
 * call to unbind throws IllegalStateException, because the target is cleared first.
 */
package com.lorvario.dcloudnx.peoplecenter.personalCenter.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.common.base.view.widget.RatioImageView;
import com.lorvario.dcloudnx.peoplecenter.R;

public class AvatarActivity_ViewBinding implements Unbinder {
    private AvatarActivity target;

    private View changeAvatarView;

    public AvatarActivity_ViewBinding(AvatarActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AvatarActivity_ViewBinding(final AvatarActivity target, View source) {
        this.target = target;

        target.mRatioIvAvatar = Utils.findRequiredViewAsType(source, R.id.ratio_iv_avatar, "field 'mRatioIvAvatar'", RatioImageView.class);
        View view;
        // Found once and used both for the field and for the click handler, so the message names
        // both uses.
        view = Utils.findRequiredView(source, R.id.tv_change_avatar, "field 'mTvChangeAvatar' and method 'onChangeAvatar'");
        target.mTvChangeAvatar = Utils.castView(view, R.id.tv_change_avatar, "field 'mTvChangeAvatar'", TextView.class);
        changeAvatarView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onChangeAvatar();
            }
        });
    }

    @Override
    public void unbind() {
        AvatarActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRatioIvAvatar = null;
        target.mTvChangeAvatar = null;

        // Removing the listener drops the anonymous class, which holds a reference to the
        // activity.
        changeAvatarView.setOnClickListener(null);
        changeAvatarView = null;
    }
}
