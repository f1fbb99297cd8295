/*
 * Binds a help row holder's status label and question text views by id from the row root, and sets
 * them back to null on unbind. A missing or mistyped view fails the lookup, and unbinding twice
 * throws because the first call clears the target.
 */
package com.lorvario.dcloudnx.peoplecenter.setting.view.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvario.dcloudnx.peoplecenter.R;

public class HelpAdapter$Holder_ViewBinding implements Unbinder {
  private HelpAdapter.Holder target;

  public HelpAdapter$Holder_ViewBinding(HelpAdapter.Holder target, View source) {
    this.target = target;

    target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mTvType'", TextView.class);
    target.mTvQuestion = Utils.findRequiredViewAsType(source, R.id.tv_question, "field 'mTvQuestion'", TextView.class);
  }

  @Override
  public void unbind() {
    HelpAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvType = null;
    target.mTvQuestion = null;
  }
}
