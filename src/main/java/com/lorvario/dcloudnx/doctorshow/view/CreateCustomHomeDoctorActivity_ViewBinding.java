/*
 * Binds the form views into CreateCustomHomeDoctorActivity's fields and routes clicks on the
 * gender row and the submit button to onGenderClick, which tells them apart by view id. It keeps
 * both clickable views so unbind can remove their listeners and clear every field.
 */
package com.lorvario.dcloudnx.doctorshow.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvario.dcloudnx.doctorshow.R;
import com.dd.ShadowLayout;

public class CreateCustomHomeDoctorActivity_ViewBinding implements Unbinder {
  private CreateCustomHomeDoctorActivity target;

  private View genderView;

  private View submitView;

  public CreateCustomHomeDoctorActivity_ViewBinding(CreateCustomHomeDoctorActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CreateCustomHomeDoctorActivity_ViewBinding(final CreateCustomHomeDoctorActivity target,
      View source) {
    this.target = target;

    View view;
    target.etRealName = Utils.findRequiredViewAsType(source, R.id.et_real_name, "field 'etRealName'", EditText.class);
    target.tvGender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'tvGender'", TextView.class);
    // The view is found once, cast into the field and kept in genderView so unbind can remove its
    // listener later.
    view = Utils.findRequiredView(source, R.id.ll_gender, "field 'llGender' and method 'onGenderClick'");
    target.llGender = Utils.castView(view, R.id.ll_gender, "field 'llGender'", LinearLayout.class);
    genderView = view;
    // DebouncingOnClickListener forwards the click to onGenderClick with the clicked view, so the
    // id check there decides what happens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onGenderClick(v);
      }
    });
    target.etHospital = Utils.findRequiredViewAsType(source, R.id.et_hospital, "field 'etHospital'", EditText.class);
    // The submit button also goes to onGenderClick; its id sends it to submitDoctor.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onGenderClick'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onGenderClick(v);
      }
    });
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.slRv = Utils.findRequiredViewAsType(source, R.id.sl_rv, "field 'slRv'", ShadowLayout.class);
  }

  @Override
  public void unbind() {
    CreateCustomHomeDoctorActivity target = this.target;
    // Calling unbind twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etRealName = null;
    target.tvGender = null;
    target.llGender = null;
    target.etHospital = null;
    target.tvSubmit = null;
    target.rv = null;
    target.slRv = null;

    // Removing the listeners drops the anonymous listeners' reference to the activity before the
    // views are released.
    genderView.setOnClickListener(null);
    genderView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
