/*
 * Wires the doctor search fragment's views into its fields and routes clicks on the back and
 * confirm/cancel views to its onClick method. The two click views are also kept here so unbind can
 * remove their listeners after clearing the fields.
 */
package com.lorvario.dcloudnx.search.view.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.common.base.view.widget.VpSwipeRefreshLayout;
import com.lorvario.dcloudnx.search.R;

public class SearchDoctorFragment_ViewBinding implements Unbinder {
  private SearchDoctorFragment target;

  /**
   * Held only so unbind can detach the click listeners set in the constructor.
   */
  private View ivBackView;
  private View tvCompleteCancelView;

  public SearchDoctorFragment_ViewBinding(final SearchDoctorFragment target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so a missing view is reported against
    // both.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener drops further clicks until the main thread runs its pending reset,
    // so a double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view so onClick can tell the two buttons apart by id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_complete_cancel, "field 'tvCompleteCancel' and method 'onClick'");
    target.tvCompleteCancel = Utils.castView(view, R.id.tv_complete_cancel, "field 'tvCompleteCancel'", TextView.class);
    tvCompleteCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining views are plain required lookups with no listeners.
    target.tempSearchIcon = Utils.findRequiredViewAsType(source, R.id.temp_search_icon, "field 'tempSearchIcon'", ImageView.class);
    target.ivClear = Utils.findRequiredViewAsType(source, R.id.iv_clear, "field 'ivClear'", ImageView.class);
    target.etSearchContent = Utils.findRequiredViewAsType(source, R.id.search_content, "field 'etSearchContent'", EditText.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeLayout'", VpSwipeRefreshLayout.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", LinearLayout.class);
    target.flFrgment = Utils.findRequiredViewAsType(source, R.id.fl_frgment, "field 'flFrgment'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    SearchDoctorFragment target = this.target;
    // Clearing target first makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvCompleteCancel = null;
    target.tempSearchIcon = null;
    target.ivClear = null;
    target.etSearchContent = null;
    target.rv = null;
    target.swipeLayout = null;
    target.tvEmpty = null;
    target.empty = null;
    target.flFrgment = null;

    // The listeners capture the fragment, so removing them lets the views stop holding it.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvCompleteCancelView.setOnClickListener(null);
    tvCompleteCancelView = null;
  }
}
