/*
 * Connects a DrServiceRecordListPageFragment to its tab bar and pager by id, casting each to its
 * field type, and sets both fields back to null in unbind; a second unbind throws because target
 * is already cleared.
 */
package com.lorvario.dcloudnx.peoplecenter.drService.view.fragment;

import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.common.base.view.widget.CustomViewPager;
import com.lorvario.dcloudnx.peoplecenter.R;

public class DrServiceRecordListPageFragment_ViewBinding implements Unbinder {
  private DrServiceRecordListPageFragment target;

  public DrServiceRecordListPageFragment_ViewBinding(DrServiceRecordListPageFragment target,
      View source) {
    this.target = target;

    // Throws if either id is missing from source or holds another view type.
    target.tabCardType = Utils.findRequiredViewAsType(source, R.id.tab_card_type, "field 'tabCardType'", TabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", CustomViewPager.class);
  }

  @Override
  public void unbind() {
    DrServiceRecordListPageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabCardType = null;
    target.vp = null;
  }
}
