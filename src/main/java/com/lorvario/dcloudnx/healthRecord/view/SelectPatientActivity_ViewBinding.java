/*
 * Connects a SelectPatientActivity to its layout. The constructor looks up each required view by
 * id, casts it and stores it in the activity's fields, and routes taps on the complete button to
 * onCompleteClick. unbind undoes this exactly once: it clears the fields and the listener, and a
 * second call throws.
 */
package com.lorvario.dcloudnx.healthRecord.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.common.base.view.widget.VpSwipeRefreshLayout;
import com.lorvario.dcloudnx.healthRecord.R;

public class SelectPatientActivity_ViewBinding implements Unbinder {
  private SelectPatientActivity target;

  /**
   * Held so unbind can detach the click listener after the activity's tvComplete field has already
   * been nulled.
   */
  private View tvCompleteView;

  public SelectPatientActivity_ViewBinding(SelectPatientActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must be set
    // before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public SelectPatientActivity_ViewBinding(final SelectPatientActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click handler; the description names both, so the
    // error Utils raises for a missing id points at each.
    view = Utils.findRequiredView(source, R.id.tv_complete, "field 'tvComplete' and method 'onCompleteClick'");
    target.tvComplete = Utils.castView(view, R.id.tv_complete, "field 'tvComplete'", TextView.class);
    tvCompleteView = view;
    // Debouncing keeps a rapid double tap from calling onCompleteClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCompleteClick();
      }
    });
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeLayout'", VpSwipeRefreshLayout.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", LinearLayout.class);
    target.rvSearch = Utils.findRequiredViewAsType(source, R.id.rv_search, "field 'rvSearch'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SelectPatientActivity target = this.target;
    // Nulling target first makes any repeat call fail here instead of touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvComplete = null;
    target.etSearch = null;
    target.rv = null;
    target.swipeLayout = null;
    target.tvEmpty = null;
    target.empty = null;
    target.rvSearch = null;

    // Removing the listener drops the anonymous class's hold on the activity.
    tvCompleteView.setOnClickListener(null);
    tvCompleteView = null;
  }
}
