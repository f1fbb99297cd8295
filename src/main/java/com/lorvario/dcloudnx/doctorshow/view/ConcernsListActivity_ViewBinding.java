/*
 * Binds the tab layout and the custom pager from the view tree into ConcernsListActivity's fields,
 * and unbind sets them back to null. The one-argument constructor searches the window's decor
 * view.
 */
package com.lorvario.dcloudnx.doctorshow.view;

import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.common.base.view.widget.CustomViewPager;
import com.lorvario.dcloudnx.doctorshow.R;

public class ConcernsListActivity_ViewBinding implements Unbinder {
  private ConcernsListActivity target;

  public ConcernsListActivity_ViewBinding(ConcernsListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ConcernsListActivity_ViewBinding(ConcernsListActivity target, View source) {
    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mCvp = Utils.findRequiredViewAsType(source, R.id.cvp, "field 'mCvp'", CustomViewPager.class);
  }

  @Override
  public void unbind() {
    ConcernsListActivity target = this.target;
    // A second unbind call fails at once because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mCvp = null;
  }
}
