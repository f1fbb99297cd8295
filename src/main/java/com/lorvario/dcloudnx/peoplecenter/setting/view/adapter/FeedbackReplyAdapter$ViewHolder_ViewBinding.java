/*
 * Assigns a reply row holder's content, date, divider and image-group views by id from the row
 * root, and unbind sets them back to null. The required lookups fail when an id is absent or its
 * view has the wrong type, and a second unbind throws because the first one clears the target.
 */
package com.lorvario.dcloudnx.peoplecenter.setting.view.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvario.dcloudnx.peoplecenter.R;

public class FeedbackReplyAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FeedbackReplyAdapter.ViewHolder target;

  public FeedbackReplyAdapter$ViewHolder_ViewBinding(FeedbackReplyAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mTvReplyContent = Utils.findRequiredViewAsType(source, R.id.tv_reply_content, "field 'mTvReplyContent'", TextView.class);
    target.mTvReplyDate = Utils.findRequiredViewAsType(source, R.id.tv_reply_date, "field 'mTvReplyDate'", TextView.class);
    // The divider is looked up as a plain View, since only its visibility is changed.
    target.mVLine = Utils.findRequiredView(source, R.id.v_line, "field 'mVLine'");
    target.mLlImageGroup = Utils.findRequiredViewAsType(source, R.id.ll_image_group, "field 'mLlImageGroup'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FeedbackReplyAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvReplyContent = null;
    target.mTvReplyDate = null;
    target.mVLine = null;
    target.mLlImageGroup = null;
  }
}
