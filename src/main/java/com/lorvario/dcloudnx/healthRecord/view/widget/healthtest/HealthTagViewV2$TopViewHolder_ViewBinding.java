/*
 * Wires the five child views of one editable tag row into a TopViewHolder and later releases them.
 * The constructor finds each view by id inside the row and casts it to the field's type. unbind
 * clears the fields and works once per binding.
 */
package com.lorvario.dcloudnx.healthRecord.view.widget.healthtest;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvario.dcloudnx.healthRecord.R;

public class HealthTagViewV2$TopViewHolder_ViewBinding implements Unbinder {
  private HealthTagViewV2.TopViewHolder target;

  public HealthTagViewV2$TopViewHolder_ViewBinding(HealthTagViewV2.TopViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a view of another type throws at once, naming the field in the message.
    target.ivRemove = Utils.findRequiredViewAsType(source, R.id.iv_remove, "field 'ivRemove'", ImageView.class);
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
    target.etDescribe = Utils.findRequiredViewAsType(source, R.id.et_describe, "field 'etDescribe'", EditText.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.tvSure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'tvSure'", TextView.class);
  }

  @Override
  public void unbind() {
    HealthTagViewV2.TopViewHolder target = this.target;
    // target is nulled on the next line, so a second unbind throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivRemove = null;
    target.tvTag = null;
    target.etDescribe = null;
    target.tvCancel = null;
    target.tvSure = null;
  }
}
