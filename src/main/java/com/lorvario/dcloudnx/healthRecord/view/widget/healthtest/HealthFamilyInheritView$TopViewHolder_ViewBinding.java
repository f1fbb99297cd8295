/*
 * Finds the holder's remove icon, tag text and cancel text in the given view by resource ID and
 * stores them in the holder, and unbind later clears those fields. Each lookup throws if the view
 * is absent or of another type.
 */
package com.lorvario.dcloudnx.healthRecord.view.widget.healthtest;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvario.dcloudnx.healthRecord.R;

public class HealthFamilyInheritView$TopViewHolder_ViewBinding implements Unbinder {
  private HealthFamilyInheritView.TopViewHolder target;

  public HealthFamilyInheritView$TopViewHolder_ViewBinding(HealthFamilyInheritView.TopViewHolder target,
      View source) {
    this.target = target;

    target.ivRemove = Utils.findRequiredViewAsType(source, R.id.iv_remove, "field 'ivRemove'", ImageView.class);
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
  }

  @Override
  public void unbind() {
    HealthFamilyInheritView.TopViewHolder target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivRemove = null;
    target.tvTag = null;
    target.tvCancel = null;
  }
}
