/*
 * Binds the activity's tab strip, pager and floating button by view id, and clears them on unbind.
 * The one-argument constructor searches the window's decor view, while the two-argument one
 * searches a given root. Each lookup is required, so a layout missing one of these ids fails at
 * bind time with an error naming the field.
 */
package com.lorvario.dcloudnx.peoplecenter.video.view;

import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.common.base.view.widget.CustomViewPager;
import com.common.base.view.widget.FloatingButton;
import com.lorvario.dcloudnx.peoplecenter.R;

public class MyVideoListActivity_ViewBinding implements Unbinder {
  private MyVideoListActivity target;

  public MyVideoListActivity_ViewBinding(MyVideoListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyVideoListActivity_ViewBinding(MyVideoListActivity target, View source) {
    this.target = target;

    target.tbTabs = Utils.findRequiredViewAsType(source, R.id.tb_tabs, "field 'tbTabs'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", CustomViewPager.class);
    target.fb_action = Utils.findRequiredViewAsType(source, R.id.fb_action, "field 'fb_action'", FloatingButton.class);
  }

  @Override
  public void unbind() {
    MyVideoListActivity target = this.target;
    // A second unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbTabs = null;
    target.viewPager = null;
    target.fb_action = null;
  }
}
