/*
 * Binds the views of a left-side chat row to the fields of ChatLeftItemHelper.ViewHolder and later
 * releases them, following ButterKnife's Unbinder contract. The constructor looks up each required
 * view in the source view by id and stores it on the target. unbind then clears the same fields,
 * so the holder no longer refers to the views.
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

public class ChatLeftItemHelper$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Set only until unbind runs; a null value afterwards marks the bindings as cleared.
     */
    private ChatLeftItemHelper.ViewHolder target;

    public ChatLeftItemHelper$ViewHolder_ViewBinding(ChatLeftItemHelper.ViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws an exception naming the field if the layout lacks this id
        // or holds a view of another type, so the layout and the holder must stay in step.
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.llShow = Utils.findRequiredViewAsType(source, R.id.ll_show, "field 'llShow'", LinearLayout.class);
        target.rlLeft = Utils.findRequiredViewAsType(source, R.id.rl_left, "field 'rlLeft'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        ChatLeftItemHelper.ViewHolder target = this.target;
        // A second call to unbind ends here and throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTime = null;
        target.ivAvatar = null;
        target.tvName = null;
        target.tvContent = null;
        target.llShow = null;
        target.rlLeft = null;
    }
}
