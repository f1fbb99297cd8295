/*
 * Connects MedicalTeachActivityV2's viewPager field to the view_pager view, found in the decor
 * view or in the given source, and throws if the view is absent or is not a CustomViewPager.
 * unbind nulls the field and the target, so a repeat call throws IllegalStateException.
 */
package com.lorvario.dcloudnx.medicalscience.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.common.base.view.widget.CustomViewPager;
import com.lorvario.dcloudnx.medicalscience.R;

public class MedicalTeachActivityV2_ViewBinding implements Unbinder {
  private MedicalTeachActivityV2 target;

  public MedicalTeachActivityV2_ViewBinding(MedicalTeachActivityV2 target) {
    this(target, target.getWindow().getDecorView());
  }

  public MedicalTeachActivityV2_ViewBinding(MedicalTeachActivityV2 target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", CustomViewPager.class);
  }

  @Override
  public void unbind() {
    MedicalTeachActivityV2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
  }
}
