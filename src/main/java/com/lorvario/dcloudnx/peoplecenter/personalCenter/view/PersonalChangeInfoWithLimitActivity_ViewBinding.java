/*
 * Finds tv_unit and et_input in the activity's view tree, assigns them to mTvUnit and mEtInput,
 * and nulls both on unbind, which may run once per binding.
 */
package com.lorvario.dcloudnx.peoplecenter.personalCenter.view;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvario.dcloudnx.peoplecenter.R;

public class PersonalChangeInfoWithLimitActivity_ViewBinding implements Unbinder {
  private PersonalChangeInfoWithLimitActivity target;

  public PersonalChangeInfoWithLimitActivity_ViewBinding(PersonalChangeInfoWithLimitActivity target) {
    // With no root given, the decor view of the activity's window is searched.
    this(target, target.getWindow().getDecorView());
  }

  public PersonalChangeInfoWithLimitActivity_ViewBinding(PersonalChangeInfoWithLimitActivity target,
      View source) {
    this.target = target;

    target.mTvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'mTvUnit'", TextView.class);
    target.mEtInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'mEtInput'", EditText.class);
  }

  @Override
  public void unbind() {
    PersonalChangeInfoWithLimitActivity target = this.target;
    // target is cleared first, so a second call throws rather than touching the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvUnit = null;
    target.mEtInput = null;
  }
}
