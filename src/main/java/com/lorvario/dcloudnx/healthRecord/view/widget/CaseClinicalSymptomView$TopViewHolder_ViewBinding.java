/*
 * Fills the five view fields of a CaseClinicalSymptomView.TopViewHolder from an inflated layout by
 * id, and sets them back to null on unbind.
 */
package com.lorvario.dcloudnx.healthRecord.view.widget;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvario.dcloudnx.healthRecord.R;

public class CaseClinicalSymptomView$TopViewHolder_ViewBinding implements Unbinder {
  private CaseClinicalSymptomView.TopViewHolder target;

  /**
   * Each lookup goes through Utils.findRequiredViewAsType, which throws with the quoted field name
   * if the id is missing or the view has another type. A failure therefore stops binding at that
   * view, and the fields after it stay unset.
   */
  public CaseClinicalSymptomView$TopViewHolder_ViewBinding(CaseClinicalSymptomView.TopViewHolder target,
      View source) {
    this.target = target;

    target.ivRemove = Utils.findRequiredViewAsType(source, R.id.iv_remove, "field 'ivRemove'", ImageView.class);
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
    target.etDescribe = Utils.findRequiredViewAsType(source, R.id.et_describe, "field 'etDescribe'", EditText.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.tvSure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'tvSure'", TextView.class);
  }

  @Override
  public void unbind() {
    CaseClinicalSymptomView.TopViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivRemove = null;
    target.tvTag = null;
    target.etDescribe = null;
    target.tvCancel = null;
    target.tvSure = null;
  }
}
