/*
 * Connects ImageCropActivity's two buttons and CropImageView to its fields, with clicks on both
 * buttons going to the same onclick method, which branches on view id. unbind clears the three
 * fields and both listeners, and can run only once: a second call throws IllegalStateException.
 */
package com.lorvario.dcloudnx.others.tools.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvario.dcloudnx.others.R;
import com.theartofdev.edmodo.cropper.CropImageView;

public class ImageCropActivity_ViewBinding implements Unbinder {
  private ImageCropActivity target;

  private View rechroseView;

  private View okView;

  public ImageCropActivity_ViewBinding(ImageCropActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ImageCropActivity_ViewBinding(final ImageCropActivity target, View source) {
    this.target = target;

    View view;
    // The quoted description appears in the exception thrown when the view is missing or has the
    // wrong type.
    view = Utils.findRequiredView(source, R.id.btn_rechrose, "field 'mBtnRechrose' and method 'onclick'");
    target.mBtnRechrose = Utils.castView(view, R.id.btn_rechrose, "field 'mBtnRechrose'", TextView.class);
    rechroseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'mBtnOk' and method 'onclick'");
    target.mBtnOk = Utils.castView(view, R.id.btn_ok, "field 'mBtnOk'", TextView.class);
    okView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    // The crop view is only looked up and cast; it gets no click listener.
    target.mCivCropImage = Utils.findRequiredViewAsType(source, R.id.civ_crop_image, "field 'mCivCropImage'", CropImageView.class);
  }

  @Override
  public void unbind() {
    ImageCropActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnRechrose = null;
    target.mBtnOk = null;
    target.mCivCropImage = null;

    // Removing the listeners releases the anonymous classes that hold the activity.
    rechroseView.setOnClickListener(null);
    rechroseView = null;
    okView.setOnClickListener(null);
    okView = null;
  }
}
