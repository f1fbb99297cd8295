/*
 * Binds AddMedicalInstitutionActivity's annotated view fields to views in a layout and routes
 * clicks on the area row and the check button to the activity's onClick. The constructor looks up
 * every field by id and attaches debounced listeners. unbind later clears the fields and
 * listeners, and it may run only once per binding.
 */
package com.lorvario.dcloudnx.peoplecenter.certify.view;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.common.base.view.widget.XItemHeadLayout;
import com.lorvario.dcloudnx.peoplecenter.R;

public class AddMedicalInstitutionActivity_ViewBinding implements Unbinder {
  private AddMedicalInstitutionActivity target;

  private View rlAreaView;
  private View tvCheckView;

  public AddMedicalInstitutionActivity_ViewBinding(AddMedicalInstitutionActivity target) {
    // With no source given, views are looked up from the window's decor view, so the activity's
    // content must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public AddMedicalInstitutionActivity_ViewBinding(final AddMedicalInstitutionActivity target, View source) {
    this.target = target;

    View view;
    // The quoted description names the field in the error raised when a required view is missing
    // or has the wrong type.
    target.xiHead = Utils.findRequiredViewAsType(source, R.id.xi_head, "field 'xiHead'", XItemHeadLayout.class);
    target.tvAreaShow = Utils.findRequiredViewAsType(source, R.id.tv_area_show, "field 'tvAreaShow'", TextView.class);
    target.imgArea = Utils.findRequiredViewAsType(source, R.id.img_area, "field 'imgArea'", ImageView.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    // A view that has both a field and a click handler is looked up once, cast, and kept in
    // rlAreaView or tvCheckView so that unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.rl_area, "field 'rlArea' and method 'onClick'");
    target.rlArea = Utils.castView(view, R.id.rl_area, "field 'rlArea'", RelativeLayout.class);
    rlAreaView = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks before forwarding one to the
    // activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.onClick(clickView);
      }
    });
    target.tvAddressText = Utils.findRequiredViewAsType(source, R.id.tv_address_text, "field 'tvAddressText'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", EditText.class);
    target.rlAddress = Utils.findRequiredViewAsType(source, R.id.rl_address, "field 'rlAddress'", RelativeLayout.class);
    target.tvMedicalNameText = Utils.findRequiredViewAsType(source, R.id.tv_medical_name_text, "field 'tvMedicalNameText'", TextView.class);
    target.tvMedicalName = Utils.findRequiredViewAsType(source, R.id.tv_medical_name, "field 'tvMedicalName'", EditText.class);
    target.rlMedicalName = Utils.findRequiredViewAsType(source, R.id.rl_medical_name, "field 'rlMedicalName'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_check, "field 'tvCheck' and method 'onClick'");
    target.tvCheck = Utils.castView(view, R.id.tv_check, "field 'tvCheck'", Button.class);
    tvCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.onClick(clickView);
      }
    });
  }

  @Override
  public void unbind() {
    AddMedicalInstitutionActivity target = this.target;
    // A second call throws IllegalStateException because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xiHead = null;
    target.tvAreaShow = null;
    target.imgArea = null;
    target.tvArea = null;
    target.rlArea = null;
    target.tvAddressText = null;
    target.tvAddress = null;
    target.rlAddress = null;
    target.tvMedicalNameText = null;
    target.tvMedicalName = null;
    target.rlMedicalName = null;
    target.tvCheck = null;

    // Removing the listeners stops the views from holding the activity through these anonymous
    // classes.
    rlAreaView.setOnClickListener(null);
    rlAreaView = null;
    tvCheckView.setOnClickListener(null);
    tvCheckView = null;
  }
}
