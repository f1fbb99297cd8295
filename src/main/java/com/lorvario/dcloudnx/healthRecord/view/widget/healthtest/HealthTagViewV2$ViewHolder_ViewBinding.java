/*
 * Wires the nine views of the tag widget's main layout into a ViewHolder and later releases them.
 * The constructor looks each one up by id in the inflated layout and casts it to its field's type.
 * unbind clears every field and may run only once per binding. HealthTagViewV2 uses these fields
 * for the two tag flows, the animation layer, the input bar and the hosted form views.
 */
package com.lorvario.dcloudnx.healthRecord.view.widget.healthtest;

import android.support.constraint.ConstraintLayout;
import android.support.constraint.Group;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvario.dcloudnx.healthRecord.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class HealthTagViewV2$ViewHolder_ViewBinding implements Unbinder {
  private HealthTagViewV2.ViewHolder target;

  public HealthTagViewV2$ViewHolder_ViewBinding(HealthTagViewV2.ViewHolder target, View source) {
    this.target = target;

    target.tagEdit = Utils.findRequiredViewAsType(source, R.id.tag_edit, "field 'tagEdit'", TagFlowLayout.class);
    // viewLine is declared as a plain View, so it is looked up without a type check.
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
    HealthTagViewV2.ViewHolder target = this.target;
    // The cleared target marks this binding as spent, and a repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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
