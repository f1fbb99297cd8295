/*
 * Fills the three view fields of ImageQRCodeView.ViewHolder by id from a source view.
 * Utils.findRequiredViewAsType fails if a view is missing or has the wrong type. unbind() clears
 * them once.
 */
package com.lorvario.dcloudnx.peoplecenter.personalCenter.view.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvario.dcloudnx.peoplecenter.R;

public class ImageQRCodeView$ViewHolder_ViewBinding implements Unbinder {
  private ImageQRCodeView.ViewHolder target;

  public ImageQRCodeView$ViewHolder_ViewBinding(ImageQRCodeView.ViewHolder target, View source) {
    this.target = target;

    target.ivQr = Utils.findRequiredViewAsType(source, R.id.iv_qr, "field 'ivQr'", ImageView.class);
    target.pbQrCode = Utils.findRequiredViewAsType(source, R.id.pb_qr_code, "field 'pbQrCode'", ProgressBar.class);
    target.rlQrCode = Utils.findRequiredViewAsType(source, R.id.rl_qr_code, "field 'rlQrCode'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ImageQRCodeView.ViewHolder target = this.target;
    // A second unbind() throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivQr = null;
    target.pbQrCode = null;
    target.rlQrCode = null;
  }
}
