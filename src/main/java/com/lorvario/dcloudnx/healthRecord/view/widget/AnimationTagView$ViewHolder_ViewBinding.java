/*
 * Connects each view field of AnimationTagView.ViewHolder to the child of a root view with the
 * matching resource id, and later releases those references. The constructor fills all nine fields
 * at once, so a view that is missing from the layout or has the wrong type fails there, with the
 * quoted field name in the error. unbind clears the same fields and may run only once.
 */
package com.lorvario.dcloudnx.healthRecord.view.widget;

import android.support.constraint.ConstraintLayout;
import android.support.constraint.Group;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvario.dcloudnx.healthRecord.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class AnimationTagView$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind; null marks the bindings as already cleared.
   */
  private AnimationTagView.ViewHolder target;

  public AnimationTagView$ViewHolder_ViewBinding(AnimationTagView.ViewHolder target, View source) {
    this.target = target;

    target.tagEdit = Utils.findRequiredViewAsType(source, R.id.tag_edit, "field 'tagEdit'", TagFlowLayout.class);
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.tagShow = Utils.findRequiredViewAsType(source, R.id.tag_show, "field 'tagShow'", TagFlowLayout.class);
    target.cl = Utils.findRequiredViewAsType(source, R.id.cl, "field 'cl'", ConstraintLayout.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.llMid = Utils.findRequiredViewAsType(source, R.id.ll_mid, "field 'llMid'", LinearLayout.class);
    target.groupEdit = Utils.findRequiredViewAsType(source, R.id.group_edit, "field 'groupEdit'", Group.class);
    target.llHealthTableView = Utils.findRequiredViewAsType(source, R.id.ll_health_table_view, "field 'llHealthTableView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AnimationTagView.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields, so a second unbind hits the check above and throws instead of
    // clearing twice.
    this.target = null;

    target.tagEdit = null;
    target.viewLine = null;
    target.tagShow = null;
    target.cl = null;
    target.llTop = null;
    target.llBottom = null;
    target.llMid = null;
    target.groupEdit = null;
    target.llHealthTableView = null;
  }
}
