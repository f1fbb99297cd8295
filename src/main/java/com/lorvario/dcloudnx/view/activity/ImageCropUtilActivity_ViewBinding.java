/*
 * Binds the mCivCropImage field of ImageCropUtilActivity to the civ_crop_image view in the
 * Butterknife style. The one-argument constructor uses the window's decor view as the search root.
 * unbind clears the field and the stored target once.
 */
package com.lorvario.dcloudnx.view.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvario.dcloudnx.R;
import com.theartofdev.edmodo.cropper.CropImageView;

public class ImageCropUtilActivity_ViewBinding implements Unbinder {
  private ImageCropUtilActivity target;

  public ImageCropUtilActivity_ViewBinding(ImageCropUtilActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ImageCropUtilActivity_ViewBinding(ImageCropUtilActivity target, View source) {
    this.target = target;

    // Throws if the view is missing or is not a CropImageView, naming the field in the message.
    target.mCivCropImage = Utils.findRequiredViewAsType(source, R.id.civ_crop_image, "field 'mCivCropImage'", CropImageView.class);
  }

  @Override
  public void unbind() {
    ImageCropUtilActivity target = this.target;
    // A second unbind call fails here because the target was nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCivCropImage = null;
  }
}
