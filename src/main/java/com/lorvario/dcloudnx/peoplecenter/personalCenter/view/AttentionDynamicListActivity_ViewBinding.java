/*
 * Connects the five view fields of AttentionDynamicListActivity to views found by id under a
 * source view, and clears them again. The one-argument constructor uses the window's decor view as
 * that source. Each lookup goes through Utils.findRequiredViewAsType, which is given the field
 * name to use in its error message. unbind clears the target reference before the fields, so a
 * second call throws IllegalStateException.
 */
package com.lorvario.dcloudnx.peoplecenter.personalCenter.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.common.base.view.widget.VpSwipeRefreshLayout;
import com.lorvario.dcloudnx.peoplecenter.R;

public class AttentionDynamicListActivity_ViewBinding implements Unbinder {
  private AttentionDynamicListActivity target;

  public AttentionDynamicListActivity_ViewBinding(AttentionDynamicListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AttentionDynamicListActivity_ViewBinding(AttentionDynamicListActivity target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeLayout'", VpSwipeRefreshLayout.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", LinearLayout.class);
    target.flFrgment = Utils.findRequiredViewAsType(source, R.id.fl_frgment, "field 'flFrgment'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    AttentionDynamicListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.swipeLayout = null;
    target.tvEmpty = null;
    target.empty = null;
    target.flFrgment = null;
  }
}
