/*
 * Binds the five views of a help-reply row onto the fields of HelpDetailReplyAdapter.ViewHolder,
 * and clears them again. The constructor looks up each view by resource id inside the row's root
 * view and stores it on the holder. unbind nulls those same fields and works only once: after the
 * first call target is null, so a second call throws IllegalStateException.
 */
package com.lorvario.dcloudnx.peoplecenter.setting.view.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvario.dcloudnx.peoplecenter.R;

public class HelpDetailReplyAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HelpDetailReplyAdapter.ViewHolder target;

  public HelpDetailReplyAdapter$ViewHolder_ViewBinding(HelpDetailReplyAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mTvReplyContent = Utils.findRequiredViewAsType(source, R.id.tv_reply_content, "field 'mTvReplyContent'", TextView.class);
    target.mTvReplyDate = Utils.findRequiredViewAsType(source, R.id.tv_reply_date, "field 'mTvReplyDate'", TextView.class);
    target.mTvReplyType = Utils.findRequiredViewAsType(source, R.id.tv_reply_type, "field 'mTvReplyType'", TextView.class);
    // The divider is fetched untyped because the holder declares mVLine as a plain View, so no
    // cast is needed.
    target.mVLine = Utils.findRequiredView(source, R.id.v_line, "field 'mVLine'");
    target.mLlImageGroup = Utils.findRequiredViewAsType(source, R.id.ll_image_group, "field 'mLlImageGroup'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HelpDetailReplyAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvReplyContent = null;
    target.mTvReplyDate = null;
    target.mTvReplyType = null;
    target.mVLine = null;
    target.mLlImageGroup = null;
  }
}
