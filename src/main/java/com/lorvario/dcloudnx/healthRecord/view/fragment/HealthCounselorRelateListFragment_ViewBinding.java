/*
 * Binds the views of HealthCounselorRelateListFragment to its fields and sends clicks on the close
 * icon and the alert banner to its onClick. All lookups happen once in the constructor, and unbind
 * clears the fields and listeners again, throwing if called a second time.
 */
package com.lorvario.dcloudnx.healthRecord.view.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.common.base.view.widget.VpSwipeRefreshLayout;
import com.lorvario.dcloudnx.healthRecord.R;

public class HealthCounselorRelateListFragment_ViewBinding implements Unbinder {
  private HealthCounselorRelateListFragment target;

  /**
   * Kept so unbind can remove the close icon's click listener after the fragment's fields are
   * cleared.
   */
  private View viewCloseAlert;

  private View viewAlert;

  public HealthCounselorRelateListFragment_ViewBinding(final HealthCounselorRelateListFragment target,
      View source) {
    this.target = target;

    View view;
    // The lookup fails, naming the quoted field and method, if source has no view with this id.
    view = Utils.findRequiredView(source, R.id.iv_close_alert, "field 'ivCloseAlert' and method 'onClick'");
    target.ivCloseAlert = Utils.castView(view, R.id.iv_close_alert, "field 'ivCloseAlert'", ImageView.class);
    viewCloseAlert = view;
    // DebouncingOnClickListener filters rapid repeat clicks before passing the view on to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_alert, "field 'rlAlert' and method 'onClick'");
    target.rlAlert = Utils.castView(view, R.id.rl_alert, "field 'rlAlert'", RelativeLayout.class);
    viewAlert = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'mSwipeLayout'", VpSwipeRefreshLayout.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", LinearLayout.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
  }

  @Override
  public void unbind() {
    HealthCounselorRelateListFragment target = this.target;
    // Clearing target first makes any later unbind call throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCloseAlert = null;
    target.rlAlert = null;
    target.rv = null;
    target.mSwipeLayout = null;
    target.empty = null;
    target.tvEmpty = null;

    // Listeners are removed so the views stop holding the fragment through their click handlers.
    viewCloseAlert.setOnClickListener(null);
    viewCloseAlert = null;
    viewAlert.setOnClickListener(null);
    viewAlert = null;
  }
}
