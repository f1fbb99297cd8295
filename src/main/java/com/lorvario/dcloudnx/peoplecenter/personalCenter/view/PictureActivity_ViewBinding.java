/*
 * Binds PictureActivity's image field and its background click by looking each view up by id under
 * a root view, and undoes both in unbind. The single-argument constructor uses the window's decor
 * view as that root, so it finds the views only after the activity's layout is set.
 */
package com.lorvario.dcloudnx.peoplecenter.personalCenter.view;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.common.base.view.widget.RatioImageView;
import com.lorvario.dcloudnx.peoplecenter.R;

public class PictureActivity_ViewBinding implements Unbinder {
  private PictureActivity target;

  /**
   * Kept so unbind can detach the click listener set on it.
   */
  private View bgView;

  @UiThread
  public PictureActivity_ViewBinding(PictureActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PictureActivity_ViewBinding(final PictureActivity target, View source) {
    this.target = target;

    View view;
    target.mRatioIvAvatar = Utils.findRequiredViewAsType(source, R.id.ratio_iv_avatar, "field 'mRatioIvAvatar'", RatioImageView.class);
    view = Utils.findRequiredView(source, R.id.bg, "method 'onBgClick'");
    bgView = view;
    // ButterKnife's debouncing listener drops a repeat click that arrives before the previous one
    // is handled, so a double tap calls onBgClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBgClick();
      }
    });
  }

  @Override
  public void unbind() {
    PictureActivity target = this.target;
    // target is cleared before anything else, so a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRatioIvAvatar = null;

    bgView.setOnClickListener(null);
    bgView = null;
  }
}
