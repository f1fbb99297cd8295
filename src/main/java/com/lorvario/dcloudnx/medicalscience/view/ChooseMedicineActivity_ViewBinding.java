/*
 * Connects each of ChooseMedicineActivity's eight bound view fields to the view with the matching
 * id, and later clears them. The one-argument constructor searches the window's decor view. The
 * two-argument constructor looks each id up under `source` and throws if a view is missing or has
 * the wrong type. unbind nulls every field and drops the target.
 */
package com.lorvario.dcloudnx.medicalscience.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.common.base.view.widget.VpSwipeRefreshLayout;
import com.lorvario.dcloudnx.medicalscience.R;

import mabbas007.tagsedittext.TagsEditText;

public class ChooseMedicineActivity_ViewBinding implements Unbinder {
  private ChooseMedicineActivity target;

  public ChooseMedicineActivity_ViewBinding(ChooseMedicineActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChooseMedicineActivity_ViewBinding(ChooseMedicineActivity target, View source) {
    this.target = target;

    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvDescHint = Utils.findRequiredViewAsType(source, R.id.tv_desc_hint, "field 'tvDescHint'", TextView.class);
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", TagsEditText.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeLayout'", VpSwipeRefreshLayout.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ChooseMedicineActivity target = this.target;
    // The target is nulled on the first unbind, so a second call fails here instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDesc = null;
    target.tvDescHint = null;
    target.etInput = null;
    target.llTop = null;
    target.rv = null;
    target.swipeLayout = null;
    target.tvEmpty = null;
    target.empty = null;
  }
}
