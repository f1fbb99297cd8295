/*
 * Looks up ScienceFragment's four bound views by id and type when constructed, failing with the
 * field name if one is missing or of another type. unbind nulls them and throws if called twice.
 */
package com.lorvario.dcloudnx.view.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvario.dcloudnx.R;

public class ScienceFragment_ViewBinding implements Unbinder {
  private ScienceFragment target;

  public ScienceFragment_ViewBinding(ScienceFragment target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.flFrgment = Utils.findRequiredViewAsType(source, R.id.fl_frgment, "field 'flFrgment'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    ScienceFragment target = this.target;
    // target is cleared before the fields, so a second call stops at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.swipeLayout = null;
    target.rlTitle = null;
    target.flFrgment = null;
  }
}
