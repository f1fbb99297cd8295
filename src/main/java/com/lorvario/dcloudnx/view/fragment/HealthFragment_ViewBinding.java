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
 * Binds HealthFragment's views from source and routes the clicks of the search box, the search
 * text, the scan button, the message button and the login text to onClick(). unbind undoes both.
 */
public class HealthFragment_ViewBinding implements Unbinder {
  private HealthFragment target;

  private View flSearchClick;
  private View tvSearchClick;
  private View ivScanClick;
  private View rlMessageClick;
  private View tvLoginClick;

  public HealthFragment_ViewBinding(final HealthFragment target, View source) {
    this.target = target;

    View view;
    DebouncingOnClickListener click = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    };
    target.ivMessageIcon = Utils.findRequiredViewAsType(source, R.id.iv_message_icon, "field 'ivMessageIcon'", ImageView.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    target.mLlLogo = Utils.findRequiredView(source, R.id.ll_logo, "field 'mLlLogo'");
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecycleView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_message, "field 'rlMessage' and method 'onClick'");
    target.rlMessage = Utils.castView(view, R.id.rl_message, "field 'rlMessage'", RelativeLayout.class);
    rlMessageClick = view;
    view.setOnClickListener(click);
    target.rootPatent = Utils.findRequiredViewAsType(source, R.id.root_parent, "field 'rootPatent'", ViewGroup.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", AppBarLayout.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeLayout'", VpSwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onClick'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    tvLoginClick = view;
    view.setOnClickListener(click);
    target.tvMessageDot = Utils.findRequiredViewAsType(source, R.id.tv_message_dot, "field 'tvMessageDot'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onClick'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    tvSearchClick = view;
    view.setOnClickListener(click);
    target.vPlaceStatus = Utils.findRequiredView(source, R.id.v_place_status, "field 'vPlaceStatus'");
    flSearchClick = Utils.findRequiredView(source, R.id.fl_search, "method 'onClick'");
    flSearchClick.setOnClickListener(click);
    ivScanClick = Utils.findRequiredView(source, R.id.iv_scan, "method 'onClick'");
    ivScanClick.setOnClickListener(click);
  }

  @Override
  public void unbind() {
    HealthFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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

    flSearchClick.setOnClickListener(null);
    flSearchClick = null;
    tvSearchClick.setOnClickListener(null);
    tvSearchClick = null;
    ivScanClick.setOnClickListener(null);
    ivScanClick = null;
    rlMessageClick.setOnClickListener(null);
    rlMessageClick = null;
    tvLoginClick.setOnClickListener(null);
    tvLoginClick = null;
  }
}
