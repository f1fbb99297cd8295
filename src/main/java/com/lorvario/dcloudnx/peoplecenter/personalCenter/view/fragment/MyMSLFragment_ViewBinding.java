/*
 * Butter Knife binder for MyMSLFragment. Its constructor looks up the avatar, name, phone and chat
 * views in the inflated layout and stores them in the fragment's fields. unbind clears those
 * fields so the fragment keeps no view references once its view is gone.
 */
package com.lorvario.dcloudnx.peoplecenter.personalCenter.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvario.dcloudnx.peoplecenter.R;

public class MyMSLFragment_ViewBinding implements Unbinder {
    private MyMSLFragment target;

    public MyMSLFragment_ViewBinding(MyMSLFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with an exception naming the field if the id is missing
        // from the layout or the view has another type.
        target.msl2Img = Utils.findRequiredViewAsType(source, R.id.msl2_img, "field 'msl2Img'", ImageView.class);
        target.msl2Name = Utils.findRequiredViewAsType(source, R.id.msl2_name, "field 'msl2Name'", TextView.class);
        target.msl2Mobile = Utils.findRequiredViewAsType(source, R.id.msl2_mobile, "field 'msl2Mobile'", TextView.class);
        target.tvChatMsl = Utils.findRequiredViewAsType(source, R.id.tv_chat_msl, "field 'tvChatMsl'", TextView.class);
    }

    @Override
    public void unbind() {
        MyMSLFragment target = this.target;
        // target is cleared on the first call, so a second unbind throws instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.msl2Img = null;
        target.msl2Name = null;
        target.msl2Mobile = null;
        target.tvChatMsl = null;
    }
}
