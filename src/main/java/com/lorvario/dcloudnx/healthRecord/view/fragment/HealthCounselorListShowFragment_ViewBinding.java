/*
 * Binds the views of HealthCounselorListShowFragment and routes clicks on its scan, online and
 * alert views to the fragment's onClick; unbind clears the fields and detaches the listeners.
 */
package com.lorvario.dcloudnx.healthRecord.view.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.common.base.view.widget.VpSwipeRefreshLayout;
import com.lorvario.dcloudnx.healthRecord.R;

public class HealthCounselorListShowFragment_ViewBinding implements Unbinder {
  private HealthCounselorListShowFragment target;

  /**
   * The clicked views are kept here so that unbind can remove their listeners.
   */
  private View rlScanView;
  private View rlOnlineView;
  private View rlAlertView;

  public HealthCounselorListShowFragment_ViewBinding(final HealthCounselorListShowFragment target,
      View source) {
    this.target = target;

    target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'mSwipeLayout'", VpSwipeRefreshLayout.class);
    View view;
    // findRequiredView and then castView are used because the same view is both a field and a
    // click source; each throws if the view is missing or of the wrong type.
    view = Utils.findRequiredView(source, R.id.rl_scan, "field 'rlScan' and method 'onClick'");
    target.rlScan = Utils.castView(view, R.id.rl_scan, "field 'rlScan'", RelativeLayout.class);
    rlScanView = view;
    // DebouncingOnClickListener ignores a click that follows another one too quickly, so a fast
    // double tap yields a single onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_online, "field 'rlOnline' and method 'onClick'");
    target.rlOnline = Utils.castView(view, R.id.rl_online, "field 'rlOnline'", RelativeLayout.class);
    rlOnlineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // rl_alert is bound only for clicks; the fragment holds no field for it.
    view = Utils.findRequiredView(source, R.id.rl_alert, "method 'onClick'");
    rlAlertView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    HealthCounselorListShowFragment target = this.target;
    // A second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeLayout = null;
    target.rlScan = null;
    target.rlOnline = null;

    // Listeners are removed so that the views no longer reference the fragment through them.
    rlScanView.setOnClickListener(null);
    rlScanView = null;
    rlOnlineView.setOnClickListener(null);
    rlOnlineView = null;
    rlAlertView.setOnClickListener(null);
    rlAlertView = null;
  }
}
