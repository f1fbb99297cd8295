/*
 * Wires CameraActivity's views and click handling. The constructor finds the texture view and
 * three buttons in a source view, writes them into the activity's package-private fields and sends
 * each button's clicks to CameraActivity.onClick, which branches on view id. unbind reverses this
 * once, nulling the fields and detaching the listeners so the views stop referencing the activity.
 */
package com.lorvario.dcloudnx.others.tools.view;

import android.view.TextureView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvario.dcloudnx.others.R;

public class CameraActivity_ViewBinding implements Unbinder {
  private CameraActivity target;

  private View takePhotoView;

  private View cancelView;

  private View lightView;

  public CameraActivity_ViewBinding(CameraActivity target) {
    // This form searches the whole window through its decor view, so it must run after
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public CameraActivity_ViewBinding(final CameraActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups throw when the id is missing or the view has the wrong type; the quoted
    // text names the field in that message.
    target.textureView = Utils.findRequiredViewAsType(source, R.id.preview_surface, "field 'textureView'", TextureView.class);
    view = Utils.findRequiredView(source, R.id.iv_take_photo, "field 'mIvTakePhoto' and method 'onClick'");
    target.mIvTakePhoto = Utils.castView(view, R.id.iv_take_photo, "field 'mIvTakePhoto'", ImageView.class);
    takePhotoView = view;
    // The debouncing listener ignores further clicks on any debounced view until a re-enable
    // posted to the main looper has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_cancel, "field 'mIvCancel' and method 'onClick'");
    target.mIvCancel = Utils.castView(view, R.id.iv_cancel, "field 'mIvCancel'", ImageView.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_light, "field 'mIvLight' and method 'onClick'");
    target.mIvLight = Utils.castView(view, R.id.iv_light, "field 'mIvLight'", ImageView.class);
    lightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    CameraActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textureView = null;
    target.mIvTakePhoto = null;
    target.mIvCancel = null;
    target.mIvLight = null;

    // Detaching drops the anonymous listeners, which hold a reference to target.
    takePhotoView.setOnClickListener(null);
    takePhotoView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    lightView.setOnClickListener(null);
    lightView = null;
  }
}
