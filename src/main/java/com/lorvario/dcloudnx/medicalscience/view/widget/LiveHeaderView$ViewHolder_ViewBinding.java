/*
 * Connects the fields of LiveHeaderView.ViewHolder to views in a given layout and later clears
 * them. The constructor looks up each id under source and assigns the view to the holder field.
 * unbind then nulls every field and drops the target, so the holder stops referring to the views.
 */
package com.lorvario.dcloudnx.medicalscience.view.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvario.dcloudnx.medicalscience.R;
import com.lorvario.router.base.RichTextWebView;

public class LiveHeaderView$ViewHolder_ViewBinding implements Unbinder {
  private LiveHeaderView.ViewHolder target;

  /**
   * Each findRequiredViewAsType call fails at once if the id is missing under source or the view
   * has the wrong type, so a layout change shows up when the holder is created.
   */
  public LiveHeaderView$ViewHolder_ViewBinding(LiveHeaderView.ViewHolder target, View source) {
    this.target = target;

    target.tvLiveTitle = Utils.findRequiredViewAsType(source, R.id.tv_live_title, "field 'tvLiveTitle'", TextView.class);
    target.tvLiveWatchTime = Utils.findRequiredViewAsType(source, R.id.tv_live_watch_time, "field 'tvLiveWatchTime'", TextView.class);
    target.tvLiveContent = Utils.findRequiredViewAsType(source, R.id.tv_live_content, "field 'tvLiveContent'", TextView.class);
    target.webLiveDescription = Utils.findRequiredViewAsType(source, R.id.wv_live_content, "field 'webLiveDescription'", RichTextWebView.class);
    target.tvShow = Utils.findRequiredViewAsType(source, R.id.tv_show, "field 'tvShow'", TextView.class);
    // vLine is found as a plain View with no type check, because the holder declares it as View.
    target.vLine = Utils.findRequiredView(source, R.id.v_line_1, "field 'vLine'");
  }

  @Override
  public void unbind() {
    LiveHeaderView.ViewHolder target = this.target;
    // A second unbind call throws IllegalStateException, because the first call set target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLiveTitle = null;
    target.tvLiveWatchTime = null;
    target.tvLiveContent = null;
    target.webLiveDescription = null;
    target.tvShow = null;
    target.vLine = null;
  }
}
