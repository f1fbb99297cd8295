/*
 * Binds SearchHospitalActivity's views. The constructor looks up each required view by id in
 * source and casts it into the activity's fields. It attaches debouncing click listeners that
 * forward four ids to the activity's onClick. unbind reverses all of this: it clears the fields,
 * detaches the listeners and drops the view references. Because target is set to null first, a
 * second unbind throws.
 */
package com.lorvario.dcloudnx.healthRecord.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.common.base.view.widget.VpSwipeRefreshLayout;
import com.lorvario.dcloudnx.healthRecord.R;

public class SearchHospitalActivity_ViewBinding implements Unbinder {
  private SearchHospitalActivity target;

  /**
   * These view references are kept only so unbind can remove their click listeners.
   */
  private View clearView;

  private View completeCancelView;

  private View medicalAddView;

  private View backView;

  public SearchHospitalActivity_ViewBinding(SearchHospitalActivity target) {
    // Uses the window's decor view as root, so lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public SearchHospitalActivity_ViewBinding(final SearchHospitalActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method for the error raised when the id is
    // missing from the layout.
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'mIvClear' and method 'onClick'");
    target.mIvClear = Utils.castView(view, R.id.iv_clear, "field 'mIvClear'", ImageView.class);
    clearView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks across bound views, so a double tap
    // on confirm does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These views have fields but no click handler, so they need no stored reference.
    target.mSearchContent = Utils.findRequiredViewAsType(source, R.id.search_content, "field 'mSearchContent'", EditText.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'mSwipeLayout'", VpSwipeRefreshLayout.class);
    target.mTvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'mTvEmpty'", TextView.class);
    target.mEmpty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'mEmpty'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_complete_cancel, "field 'mTvCompleteCancel' and method 'onClick'");
    target.mTvCompleteCancel = Utils.castView(view, R.id.tv_complete_cancel, "field 'mTvCompleteCancel'", TextView.class);
    completeCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_medical_add, "field 'mRlMedicalAdd' and method 'onClick'");
    target.mRlMedicalAdd = Utils.castView(view, R.id.rl_medical_add, "field 'mRlMedicalAdd'", RelativeLayout.class);
    medicalAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back button is bound only for its click; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SearchHospitalActivity target = this.target;
    // Clearing target before the rest makes a repeated call fail here instead of dereferencing
    // nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvClear = null;
    target.mSearchContent = null;
    target.mRv = null;
    target.mSwipeLayout = null;
    target.mTvEmpty = null;
    target.mEmpty = null;
    target.mTvCompleteCancel = null;
    target.mRlMedicalAdd = null;

    // Detaching the listeners stops the views from keeping the activity reachable through target.
    clearView.setOnClickListener(null);
    clearView = null;
    completeCancelView.setOnClickListener(null);
    completeCancelView = null;
    medicalAddView.setOnClickListener(null);
    medicalAddView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
