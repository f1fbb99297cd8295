/*
 * Binds the six view fields of ClinicalSymptomViewV4.ViewHolder by finding each required id in a
 * source view and casting it, and releases them again. The constructor fills every field at once.
 * unbind clears the held target before nulling the fields, so calling it a second time throws
 * IllegalStateException.
 */
package com.lorvario.dcloudnx.healthRecord.view.widget;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvario.dcloudnx.healthRecord.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class ClinicalSymptomViewV4$ViewHolder_ViewBinding implements Unbinder {
  private ClinicalSymptomViewV4.ViewHolder target;

  public ClinicalSymptomViewV4$ViewHolder_ViewBinding(ClinicalSymptomViewV4.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails at once if the id is missing or has the wrong type, and the quoted field
    // name is used in that error message.
    target.llSymptom = Utils.findRequiredViewAsType(source, R.id.ll_symptom, "field 'llSymptom'", LinearLayout.class);
    target.mTflSymptom = Utils.findRequiredViewAsType(source, R.id.tfl_symptom, "field 'mTflSymptom'", TagFlowLayout.class);
    target.tvSymptomTitle = Utils.findRequiredViewAsType(source, R.id.tv_symptom_title, "field 'tvSymptomTitle'", TextView.class);
    target.llEditSymptom = Utils.findRequiredViewAsType(source, R.id.ll_edit_symptom, "field 'llEditSymptom'", LinearLayout.class);
    target.tvEditSymptom = Utils.findRequiredViewAsType(source, R.id.tv_edit_symptom, "field 'tvEditSymptom'", TextView.class);
    // vLine is looked up as a plain View, so no cast is made.
    target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
  }

  @Override
  public void unbind() {
    ClinicalSymptomViewV4.ViewHolder target = this.target;
    // This guard makes unbind a one-time call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llSymptom = null;
    target.mTflSymptom = null;
    target.tvSymptomTitle = null;
    target.llEditSymptom = null;
    target.tvEditSymptom = null;
    target.vLine = null;
  }
}
