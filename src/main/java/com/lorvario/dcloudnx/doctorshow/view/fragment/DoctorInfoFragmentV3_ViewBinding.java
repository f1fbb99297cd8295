/*
 * Binds the views of DoctorInfoFragmentV3 by id from the given root view and connects four
 * clickable views to the fragment's onClick through debouncing listeners. The clickable views are
 * also kept in this binding's own fields so that unbind can remove their listeners after clearing
 * the fragment fields. unbind can be called only once.
 */
package com.lorvario.dcloudnx.doctorshow.view.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvario.dcloudnx.doctorshow.R;
import com.gavin.view.flexible.FlexibleLayout;

public class DoctorInfoFragmentV3_ViewBinding implements Unbinder {
  private DoctorInfoFragmentV3 target;

  /**
   * Saved click views; unbind sets their listeners to null so they no longer call the fragment.
   */
  private View backView;
  private View shareView;
  private View joinClassView;
  private View chatView;

  /**
   * target is final because each anonymous listener below calls target.onClick.
   */
  public DoctorInfoFragmentV3_ViewBinding(final DoctorInfoFragmentV3 target, View source) {
    this.target = target;

    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.mFlexibleLayout = Utils.findRequiredViewAsType(source, R.id.flexible_layout, "field 'mFlexibleLayout'", FlexibleLayout.class);
    target.mTvDynamicCount = Utils.findRequiredViewAsType(source, R.id.tv_dynamic_count_2, "field 'mTvDynamicCount'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'mRlTitle'", RelativeLayout.class);
    View view;
    // The view is fetched untyped first so the same reference can be cast into the field, saved
    // and given a listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    backView = view;
    // DebouncingOnClickListener filters out repeated clicks that arrive close together before
    // forwarding to target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'mIvShare' and method 'onClick'");
    target.mIvShare = Utils.castView(view, R.id.iv_share, "field 'mIvShare'", ImageView.class);
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound as plain View fields, with no type check and no listener.
    target.mIncludeDynamic = Utils.findRequiredView(source, R.id.include_dynamic, "field 'mIncludeDynamic'");
    target.mTempShowView = Utils.findRequiredView(source, R.id.base_doctor_view, "field 'mTempShowView'");
    target.mRlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'mRlBottom'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_join_healthy_class, "field 'mTvJoinHealthyClass' and method 'onClick'");
    target.mTvJoinHealthyClass = Utils.castView(view, R.id.tv_join_healthy_class, "field 'mTvJoinHealthyClass'", TextView.class);
    joinClassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // mTvChat gets no listener; clicks are taken by rlChat further down.
    target.mTvChat = Utils.findRequiredViewAsType(source, R.id.tv_chat, "field 'mTvChat'", TextView.class);
    target.tvIncludeDynamic = Utils.findRequiredViewAsType(source, R.id.tv_include_dynamic, "field 'tvIncludeDynamic'", TextView.class);
    target.mShadow = Utils.findRequiredView(source, R.id.shadow_view, "field 'mShadow'");
    // Bound as rlChat, a RelativeLayout, whose clicks also go to target.onClick.
    view = Utils.findRequiredView(source, R.id.rl_chat, "field 'rlChat' and method 'onClick'");
    target.rlChat = Utils.castView(view, R.id.rl_chat, "field 'rlChat'", RelativeLayout.class);
    chatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivChat = Utils.findRequiredViewAsType(source, R.id.iv_chat, "field 'ivChat'", ImageView.class);
  }

  @Override
  public void unbind() {
    DoctorInfoFragmentV3 target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRv = null;
    target.mFlexibleLayout = null;
    target.mTvDynamicCount = null;
    target.mTvTitle = null;
    target.mRlTitle = null;
    target.mIvBack = null;
    target.mIvShare = null;
    target.mIncludeDynamic = null;
    target.mTempShowView = null;
    target.mRlBottom = null;
    target.mTvJoinHealthyClass = null;
    target.mTvChat = null;
    target.tvIncludeDynamic = null;
    target.mShadow = null;
    target.rlChat = null;
    target.ivChat = null;

    // The listeners are removed after the fields are cleared; the saved references stay valid
    // because they are held here, not in the fragment.
    backView.setOnClickListener(null);
    backView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    joinClassView.setOnClickListener(null);
    joinClassView = null;
    chatView.setOnClickListener(null);
    chatView = null;
  }
}
