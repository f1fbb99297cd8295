/*
 * Connects the image upload cell's holder to its layout. The constructor finds the title text and
 * the image grid view by id and assigns them to the holder. unbind nulls both fields and the
 * stored holder.
 */
package com.lorvario.dcloudnx.healthRecord.view.widget.healthtable;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.common.base.view.widget.SelectImageView;
import com.lorvario.dcloudnx.healthRecord.R;

public class HealthTableUploadFileView$ViewHolder_ViewBinding implements Unbinder {
  private HealthTableUploadFileView.ViewHolder target;

  public HealthTableUploadFileView$ViewHolder_ViewBinding(HealthTableUploadFileView.ViewHolder target, View source) {
    // The holder is kept until unbind clears it, so a later call can tell that the binding is
    // gone.
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.mSelectImageView = Utils.findRequiredViewAsType(source, R.id.siv, "field 'mSelectImageView'", SelectImageView.class);
  }

  @Override
  public void unbind() {
    HealthTableUploadFileView.ViewHolder target = this.target;
    // A repeated unbind throws here instead of clearing fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.mSelectImageView = null;
  }
}
