/*
 * Binds the five text views of a record-list row holder by looking each up by id in the row view.
 * unbind releases them so the holder no longer references the views.
 */
package com.lorvario.dcloudnx.peoplecenter.drService.view.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvario.dcloudnx.peoplecenter.R;

public class DrServiceRecordListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DrServiceRecordListAdapter.ViewHolder target;

  public DrServiceRecordListAdapter$ViewHolder_ViewBinding(DrServiceRecordListAdapter.ViewHolder target, View source) {
    this.target = target;

    // A missing id or a non-TextView at that id fails at once, with the quoted field name in the
    // message.
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tvDetail'", TextView.class);
    target.tvAnswerTime = Utils.findRequiredViewAsType(source, R.id.tv_answer_time, "field 'tvAnswerTime'", TextView.class);
    target.tvAnswer = Utils.findRequiredViewAsType(source, R.id.tv_answer, "field 'tvAnswer'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
  }

  @Override
  public void unbind() {
    DrServiceRecordListAdapter.ViewHolder target = this.target;
    // unbind may run only once. target is nulled first, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDetail = null;
    target.tvAnswerTime = null;
    target.tvAnswer = null;
    target.tvSex = null;
    target.tvAge = null;
  }
}
