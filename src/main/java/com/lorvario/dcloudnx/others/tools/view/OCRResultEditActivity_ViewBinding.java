/*
 * Binds the edit box field and sends clicks on the retake view to onOlick. The retake view is kept
 * only for its listener and is not stored in the activity. unbind nulls the field and detaches the
 * listener, and throws if it is called twice.
 */
package com.lorvario.dcloudnx.others.tools.view;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvario.dcloudnx.others.R;

public class OCRResultEditActivity_ViewBinding implements Unbinder {
  private OCRResultEditActivity target;

  private View retakePhotoView;

  public OCRResultEditActivity_ViewBinding(OCRResultEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OCRResultEditActivity_ViewBinding(final OCRResultEditActivity target, View source) {
    this.target = target;

    View view;
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
    // Required lookup: a layout without ll_retake_photo throws here.
    view = Utils.findRequiredView(source, R.id.ll_retake_photo, "method 'onOlick'");
    retakePhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onOlick(v);
      }
    });
  }

  @Override
  public void unbind() {
    OCRResultEditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtContent = null;

    retakePhotoView.setOnClickListener(null);
    retakePhotoView = null;
  }
}
