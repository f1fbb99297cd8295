/*
 * Binds the one video show view of a followed-video row to the holder by id, checked as a
 * BaseDynamicVideoShowView, and nulls it on unbind. unbind detaches its target first, so a second
 * call throws IllegalStateException.
 */
package com.lorvario.dcloudnx.peoplecenter.personalCenter.view.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.common.base.view.widget.business.BaseDynamicVideoShowView;
import com.lorvario.dcloudnx.peoplecenter.R;

public class AttentionDynamicVideoHelper$ViewHolder_ViewBinding implements Unbinder {
  private AttentionDynamicVideoHelper.ViewHolder target;

  public AttentionDynamicVideoHelper$ViewHolder_ViewBinding(
      AttentionDynamicVideoHelper.ViewHolder target, View source) {
    this.target = target;

    // This fails with the quoted field name if the id is missing or the view is of another class.
    target.baseDynamicVideoShowView = Utils.findRequiredViewAsType(source, R.id.base_dynamic_video_show_view, "field 'baseDynamicVideoShowView'", BaseDynamicVideoShowView.class);
  }

  @Override
  public void unbind() {
    AttentionDynamicVideoHelper.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseDynamicVideoShowView = null;
  }
}
