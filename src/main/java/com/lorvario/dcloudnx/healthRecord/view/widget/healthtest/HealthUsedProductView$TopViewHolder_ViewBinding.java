/*
 * Connects TopViewHolder's three view fields to their views and later disconnects them. The
 * constructor looks up each id under the given root view and assigns it to the holder. unbind then
 * clears the fields so the holder no longer refers to the views.
 */
package com.lorvario.dcloudnx.healthRecord.view.widget.healthtest;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvario.dcloudnx.healthRecord.R;

public class HealthUsedProductView$TopViewHolder_ViewBinding implements Unbinder {
  private HealthUsedProductView.TopViewHolder target;

  /**
   * Each lookup requires the id to exist under source with the given view type; the label string
   * names the field for the failure message.
   */
  public HealthUsedProductView$TopViewHolder_ViewBinding(
      HealthUsedProductView.TopViewHolder target, View source) {
    this.target = target;

    target.ivRemove = Utils.findRequiredViewAsType(source, R.id.iv_remove, "field 'ivRemove'", ImageView.class);
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
  }

  @Override
  public void unbind() {
    HealthUsedProductView.TopViewHolder target = this.target;
    // A second unbind call fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivRemove = null;
    target.tvTag = null;
    target.tvCancel = null;
  }
}
