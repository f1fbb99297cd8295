/*
 * Connects AboutFragment to its layout: it stores the version TextView on the fragment and routes
 * clicks on the logo view to onLogoClick. unbind clears the field and the click listener, and it
 * may run only once.
 */
package com.lorvario.dcloudnx.peoplecenter.setting.view.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvario.dcloudnx.peoplecenter.R;

public class AboutFragment_ViewBinding implements Unbinder {
  private AboutFragment target;

  private View viewAboutLog;

  public AboutFragment_ViewBinding(final AboutFragment target, View source) {
    this.target = target;

    View view;
    target.setVersion = Utils.findRequiredViewAsType(source, R.id.set_version, "field 'setVersion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.about_log, "method 'onLogoClick'");
    viewAboutLog = view;
    // DebouncingOnClickListener passes clicks to doClick. Each tap that gets through moves the
    // fragment's tap counter by one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLogoClick();
      }
    });
  }

  @Override
  public void unbind() {
    AboutFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.setVersion = null;

    // The logo view is held in a field so that its listener can be detached here. This keeps the
    // view from holding on to the fragment.
    viewAboutLog.setOnClickListener(null);
    viewAboutLog = null;
  }
}
