/*
 * Binds a grid cell's image and text views by id with type checks and nulls them on unbind. A
 * second unbind throws.
 */
package com.lorvario.dcloudnx.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvario.dcloudnx.R;

public class MyCenterGridAdapter$Holder_ViewBinding implements Unbinder {
  private MyCenterGridAdapter.Holder target;

  public MyCenterGridAdapter$Holder_ViewBinding(MyCenterGridAdapter.Holder target, View source) {
    this.target = target;

    // Both views are required, and each must match its declared widget class, or construction
    // fails.
    target.mIvImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'mIvImage'", ImageView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    MyCenterGridAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvImage = null;
    target.mTvContent = null;
  }
}
