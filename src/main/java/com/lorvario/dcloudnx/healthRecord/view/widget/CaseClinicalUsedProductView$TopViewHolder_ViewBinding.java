/*
 * Fills the remove, tag and cancel views of a CaseClinicalUsedProductView.TopViewHolder by id, and
 * nulls them on unbind.
 */
package com.lorvario.dcloudnx.healthRecord.view.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvario.dcloudnx.healthRecord.R;

public class CaseClinicalUsedProductView$TopViewHolder_ViewBinding implements Unbinder {
  private CaseClinicalUsedProductView.TopViewHolder target;

  /**
   * findRequiredViewAsType throws if an id is missing or points to a view of another type, so
   * later fields then stay unset.
   */
  public CaseClinicalUsedProductView$TopViewHolder_ViewBinding(CaseClinicalUsedProductView.TopViewHolder target,
      View source) {
    this.target = target;

    target.ivRemove = Utils.findRequiredViewAsType(source, R.id.iv_remove, "field 'ivRemove'", ImageView.class);
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
  }

  @Override
  public void unbind() {
    CaseClinicalUsedProductView.TopViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivRemove = null;
    target.tvTag = null;
    target.tvCancel = null;
  }
}
