/*
 * Fills the four view fields of a group-member row holder from the row view and clears them again.
 * The constructor looks up each id and fails at once if a view is missing or of the wrong type.
 * unbind nulls the same fields and can run only once per binding.
 */
package com.lorvario.dcloudnx.im.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvario.dcloudnx.im.R;

public class IMGroupMemberAdapter$ViewHolder_ViewBinding implements Unbinder {
    private IMGroupMemberAdapter.ViewHolder target;

    public IMGroupMemberAdapter$ViewHolder_ViewBinding(IMGroupMemberAdapter.ViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view is not an ImageView; the
        // quoted field name appears in that error.
        target.ivProfileImage = Utils.findRequiredViewAsType(source, R.id.iv_profile_image, "field 'ivProfileImage'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
        target.tvHospital = Utils.findRequiredViewAsType(source, R.id.tv_hospital, "field 'tvHospital'", TextView.class);
    }

    @Override
    public void unbind() {
        IMGroupMemberAdapter.ViewHolder target = this.target;
        // A second unbind finds target already null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivProfileImage = null;
        target.tvName = null;
        target.tvType = null;
        target.tvHospital = null;
    }
}
