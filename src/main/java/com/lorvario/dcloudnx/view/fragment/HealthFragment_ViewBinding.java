/*
 * Wires HealthFragment's view fields and click handlers in the ButterKnife style. The constructor
 * looks up each required view in the source hierarchy and assigns it to the target's field. For
 * five clickable views it also installs a debouncing listener that forwards to the target's single
 * onClick method. Those five views are kept here so that unbind can detach their listeners. unbind
 * nulls the target's fields and may run only once.
 */
package com.lorvario.dcloudnx.view.fragment;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.common.base.view.widget.VpSwipeRefreshLayout;
import com.lorvario.dcloudnx.R;

/**
 * Binds HealthFragment's views by R.id and routes their clicks to its @OnClick methods;
 * unbind() clears them again.
 */
public class HealthFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses it to detect a second call.
   */
  private HealthFragment target;

  /**
   * Held here so unbind can still reach the view after it has nulled the target's field.
   */
  private View viewRlMessage;

  private View viewTvLogin;

  private View viewTvSearch;

  /**
   * fl_search and iv_scan are bound for clicks only and have no field on the target, so these
   * references are the only handle to them.
   */
  private View viewFlSearch;

  private View viewIvScan;

  public HealthFragment_ViewBinding(final HealthFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, using the given description, if the id is missing or the view
    // has the wrong type. A layout change therefore fails at bind time rather than as a null
    // later.
    target.ivMessageIcon = Utils.findRequiredViewAsType(source, R.id.iv_message_icon, "field 'ivMessageIcon'", ImageView.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    target.mLlLogo = Utils.findRequiredView(source, R.id.ll_logo, "field 'mLlLogo'");
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecycleView'", RecyclerView.class);
    // The view is looked up once and serves both as the field, after the cast, and as the click
    // source, so the field and the listener always refer to the same view.
    view = Utils.findRequiredView(source, R.id.rl_message, "field 'rlMessage' and method 'onClick'");
    target.rlMessage = Utils.castView(view, R.id.rl_message, "field 'rlMessage'", RelativeLayout.class);
    viewRlMessage = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks. All five handlers forward the
    // clicked view to the same target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rootPatent = Utils.findRequiredViewAsType(source, R.id.root_parent, "field 'rootPatent'", ViewGroup.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", AppBarLayout.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeLayout'", VpSwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onClick'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    viewTvLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvMessageDot = Utils.findRequiredViewAsType(source, R.id.tv_message_dot, "field 'tvMessageDot'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onClick'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    viewTvSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.vPlaceStatus = Utils.findRequiredView(source, R.id.v_place_status, "field 'vPlaceStatus'");
    view = Utils.findRequiredView(source, R.id.fl_search, "method 'onClick'");
    viewFlSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_scan, "method 'onClick'");
    viewIvScan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HealthFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding counts as released even if a later step throws.
    this.target = null;

    target.ivMessageIcon = null;
    target.ivLogo = null;
    target.mLlLogo = null;
    target.mRecycleView = null;
    target.rlMessage = null;
    target.rootPatent = null;
    target.rlTitle = null;
    target.swipeLayout = null;
    target.tvLogin = null;
    target.tvMessageDot = null;
    target.tvSearch = null;
    target.vPlaceStatus = null;

    // Removing the listeners drops the views' references, held through the anonymous classes, to
    // this binding and the fragment.
    viewRlMessage.setOnClickListener(null);
    viewRlMessage = null;
    viewTvLogin.setOnClickListener(null);
    viewTvLogin = null;
    viewTvSearch.setOnClickListener(null);
    viewTvSearch = null;
    viewFlSearch.setOnClickListener(null);
    viewFlSearch = null;
    viewIvScan.setOnClickListener(null);
    viewIvScan = null;
  }
}
