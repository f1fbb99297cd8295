/*
 * Attaches the five views of an OperatorCenterMSL row to the holder's fields by id: profile image,
 * name, province, last-chat label and last-chat value. Each view is checked against its widget
 * class, and the quoted field name is reported if one is missing or mistyped. unbind moves the
 * target out of this object before nulling the fields, so calling it a second time throws
 * IllegalStateException.
 */
package com.lorvario.dcloudnx.peoplecenter.personalCenter.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvario.dcloudnx.peoplecenter.R;

public class MslAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and null after unbind.
   */
  private MslAdapter.ViewHolder target;

  public MslAdapter$ViewHolder_ViewBinding(MslAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ivProfileImage = Utils.findRequiredViewAsType(source, R.id.iv_profile_image, "field 'ivProfileImage'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvProvince = Utils.findRequiredViewAsType(source, R.id.tv_province, "field 'tvProvince'", TextView.class);
    target.tvLastChatTime = Utils.findRequiredViewAsType(source, R.id.tv_last_chat_time, "field 'tvLastChatTime'", TextView.class);
    target.tvLastChatTimeValue = Utils.findRequiredViewAsType(source, R.id.tv_last_chat_time_value, "field 'tvLastChatTimeValue'", TextView.class);
  }

  @Override
  public void unbind() {
    MslAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivProfileImage = null;
    target.tvName = null;
    target.tvProvince = null;
    target.tvLastChatTime = null;
    target.tvLastChatTimeValue = null;
  }
}
