/*
 * Connects a RelateHomeDoctorFragment to the views of its inflated layout. The constructor looks
 * up each required view by id, writes it into the fragment's fields and routes clicks on the two
 * certify views to the fragment's onClick. unbind reverses this once, clearing the fields and the
 * listeners so the fragment no longer holds the views. The two listener views are kept in their
 * own fields because unbind needs them after the fragment's fields are nulled.
 */
package com.lorvario.dcloudnx.doctorshow.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvario.dcloudnx.doctorshow.R;

public class RelateHomeDoctorFragment_ViewBinding implements Unbinder {
  private RelateHomeDoctorFragment target;

  private View dontCertifyView;

  private View certifyStatusView;

  /**
   * Each required lookup throws, naming the field, if source has no view with that id, so a layout
   * lacking any of these ids cannot be bound.
   */
  public RelateHomeDoctorFragment_ViewBinding(final RelateHomeDoctorFragment target, View source) {
    this.target = target;

    View view;
    target.ivProfileImage = Utils.findRequiredViewAsType(source, R.id.iv_profile_image, "field 'ivProfileImage'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.clCertify = Utils.findRequiredView(source, R.id.cl_certify, "field 'clCertify'");
    // tvDontCertify is stored as a plain View with no cast, whereas tvCertifyStatus below is cast
    // to TextView.
    view = Utils.findRequiredView(source, R.id.tv_dont_certify, "field 'tvDontCertify' and method 'onClick'");
    target.tvDontCertify = view;
    dontCertifyView = view;
    // The debouncing listener drops a click that comes in right after one it already passed on,
    // and forwards the clicked view to the fragment's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_certify_status, "field 'tvCertifyStatus' and method 'onClick'");
    target.tvCertifyStatus = Utils.castView(view, R.id.tv_certify_status, "field 'tvCertifyStatus'", TextView.class);
    certifyStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvCertifyTip = Utils.findRequiredViewAsType(source, R.id.tv_certify_tip, "field 'tvCertifyTip'", TextView.class);
  }

  @Override
  public void unbind() {
    RelateHomeDoctorFragment target = this.target;
    // A second call throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivProfileImage = null;
    target.tvName = null;
    target.tvTitle = null;
    target.tvAddress = null;
    target.clCertify = null;
    target.tvDontCertify = null;
    target.tvCertifyStatus = null;
    target.tvCertifyTip = null;

    // Clearing the listeners drops the anonymous classes' reference to the fragment.
    dontCertifyView.setOnClickListener(null);
    dontCertifyView = null;
    certifyStatusView.setOnClickListener(null);
    certifyStatusView = null;
  }
}
