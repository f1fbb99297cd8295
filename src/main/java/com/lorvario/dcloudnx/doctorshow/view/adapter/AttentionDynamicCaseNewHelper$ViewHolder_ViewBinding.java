/*
 * Looks up the seven views of a case row by id, including the SingeLinePhotoView strip, and stores
 * them in AttentionDynamicCaseNewHelper.ViewHolder. unbind clears them. ButterKnife.bind in the
 * holder's constructor locates this class through the holder's binary name with _ViewBinding
 * appended.
 */
package com.lorvario.dcloudnx.doctorshow.view.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.common.base.view.widget.SingeLinePhotoView;
import com.lorvario.dcloudnx.doctorshow.R;

public class AttentionDynamicCaseNewHelper$ViewHolder_ViewBinding implements Unbinder {
  private AttentionDynamicCaseNewHelper.ViewHolder target;

  public AttentionDynamicCaseNewHelper$ViewHolder_ViewBinding(
      AttentionDynamicCaseNewHelper.ViewHolder target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    // The field is named singeLinePhotoView but the layout id is single_line_photo_view; the two
    // must stay paired here and in the holder's annotation.
    target.singeLinePhotoView = Utils.findRequiredViewAsType(source, R.id.single_line_photo_view, "field 'singeLinePhotoView'", SingeLinePhotoView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvVisitCount = Utils.findRequiredViewAsType(source, R.id.tv_visit_count, "field 'tvVisitCount'", TextView.class);
    target.tvPraiseCount = Utils.findRequiredViewAsType(source, R.id.tv_praise_count, "field 'tvPraiseCount'", TextView.class);
    // vLine is a plain View, so the untyped lookup is used and no cast is checked.
    target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
  }

  @Override
  public void unbind() {
    AttentionDynamicCaseNewHelper.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind throw at the check above.
    this.target = null;

    target.tvTitle = null;
    target.tvContent = null;
    target.singeLinePhotoView = null;
    target.tvTime = null;
    target.tvVisitCount = null;
    target.tvPraiseCount = null;
    target.vLine = null;
  }
}
