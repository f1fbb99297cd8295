/*
 * Connects the views of a right-side chat row to ChatRightItemHelper.ViewHolder and releases them
 * again under ButterKnife's Unbinder contract. The constructor finds each required view by id in
 * the source view. unbind sets the same fields and the stored target to null, and throws if called
 * twice.
 */
package com.lorvario.dcloudnx.healthRecord.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvario.dcloudnx.healthRecord.R;

public class ChatRightItemHelper$ViewHolder_ViewBinding implements Unbinder {
    private ChatRightItemHelper.ViewHolder target;

    public ChatRightItemHelper$ViewHolder_ViewBinding(ChatRightItemHelper.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field when the id is missing or the view has
        // another type; unlike the left row, no name view is bound here.
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.llShow = Utils.findRequiredViewAsType(source, R.id.ll_show, "field 'llShow'", LinearLayout.class);
        target.rlRight = Utils.findRequiredViewAsType(source, R.id.rl_right, "field 'rlRight'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        ChatRightItemHelper.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTime = null;
        target.ivAvatar = null;
        target.tvContent = null;
        target.llShow = null;
        target.rlRight = null;
    }
}
