/*
 * Connects a DrServiceCardListPageFragment to its tab bar, pager and floating add button by id
 * when constructed, and sets those three fields back to null in unbind.
 */
package com.lorvario.dcloudnx.peoplecenter.drService.view.fragment;

import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.common.base.view.widget.CustomViewPager;
import com.common.base.view.widget.FloatingButton;
import com.lorvario.dcloudnx.peoplecenter.R;

public class DrServiceCardListPageFragment_ViewBinding implements Unbinder {
  private DrServiceCardListPageFragment target;

  public DrServiceCardListPageFragment_ViewBinding(DrServiceCardListPageFragment target,
      View source) {
    this.target = target;

    target.tabCardType = Utils.findRequiredViewAsType(source, R.id.tab_card_type, "field 'tabCardType'", TabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", CustomViewPager.class);
    target.fb_add = Utils.findRequiredViewAsType(source, R.id.fb_add, "field 'fb_add'", FloatingButton.class);
  }

  @Override
  public void unbind() {
    DrServiceCardListPageFragment target = this.target;
    // Unbinding twice fails here, because the first call already cleared target; after unbind the
    // three view fields are null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabCardType = null;
    target.vp = null;
    target.fb_add = null;
  }
}
