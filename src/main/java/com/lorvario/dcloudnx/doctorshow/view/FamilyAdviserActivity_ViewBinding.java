/*
 * Binds the head, the inquiry text, its hint, the title row, the list and the swipe-refresh layout
 * into FamilyAdviserActivity's fields. Clicks on the inquiry text go to onTvMyInquireClicked.
 * unbind clears every field and removes that click listener.
 */
package com.lorvario.dcloudnx.doctorshow.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.common.base.view.widget.VpSwipeRefreshLayout;
import com.common.base.view.widget.XItemHeadLayout;
import com.lorvario.dcloudnx.doctorshow.R;

public class FamilyAdviserActivity_ViewBinding implements Unbinder {
  private FamilyAdviserActivity target;

  private View myInquireView;

  public FamilyAdviserActivity_ViewBinding(FamilyAdviserActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FamilyAdviserActivity_ViewBinding(final FamilyAdviserActivity target, View source) {
    this.target = target;

    View view;
    target.xiHead = Utils.findRequiredViewAsType(source, R.id.xi_head, "field 'xiHead'", XItemHeadLayout.class);
    // The inquiry view is found once, cast into the field and kept in myInquireView so unbind can
    // remove its listener.
    view = Utils.findRequiredView(source, R.id.tv_my_inquire, "field 'tvMyInquire' and method 'onTvMyInquireClicked'");
    target.tvMyInquire = Utils.castView(view, R.id.tv_my_inquire, "field 'tvMyInquire'", TextView.class);
    myInquireView = view;
    // DebouncingOnClickListener forwards the click to onTvMyInquireClicked, which takes no view
    // argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTvMyInquireClicked();
      }
    });
    // The hint is stored as a plain View, so no type cast is needed.
    target.vMyInquireHint = Utils.findRequiredView(source, R.id.v_my_inquire_hint, "field 'vMyInquireHint'");
    target.tempRlTitle = Utils.findRequiredViewAsType(source, R.id.temp_rl_title, "field 'tempRlTitle'", RelativeLayout.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.mVsr = Utils.findRequiredViewAsType(source, R.id.vsr, "field 'mVsr'", VpSwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    FamilyAdviserActivity target = this.target;
    // Calling unbind twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xiHead = null;
    target.tvMyInquire = null;
    target.vMyInquireHint = null;
    target.tempRlTitle = null;
    target.mRv = null;
    target.mVsr = null;

    // The listener is removed before the view reference is dropped, so the view no longer reaches
    // the activity through it.
    myInquireView.setOnClickListener(null);
    myInquireView = null;
  }
}
