/*
 * Looks up the fragment's five bound views in the inflated layout, stores them in its fields, and
 * clears them again on unbind.
 */
package com.lorvario.dcloudnx.search.view.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.common.base.view.widget.VpSwipeRefreshLayout;
import com.common.base.view.widget.business.search.CommonSearchEditTextView;
import com.lorvario.dcloudnx.search.R;

public class BaseSingleSearchFragment_ViewBinding implements Unbinder {
  private BaseSingleSearchFragment target;

  /**
   * Each required lookup fails with an error naming the field when the id is missing or the view
   * has another type.
   */
  public BaseSingleSearchFragment_ViewBinding(BaseSingleSearchFragment target, View source) {
    this.target = target;

    target.searchEditText = Utils.findRequiredViewAsType(source, R.id.search_edit_text, "field 'searchEditText'", CommonSearchEditTextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeLayout'", VpSwipeRefreshLayout.class);
    target.emptySearch = Utils.findRequiredView(source, R.id.empty_search, "field 'emptySearch'");
    target.tvEmptySearch = Utils.findRequiredViewAsType(source, R.id.tv_empty_search, "field 'tvEmptySearch'", TextView.class);
  }

  @Override
  public void unbind() {
    BaseSingleSearchFragment target = this.target;
    // target is nulled before the fields, so a second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fragment code that runs after this point finds these fields null.
    target.searchEditText = null;
    target.rv = null;
    target.swipeLayout = null;
    target.emptySearch = null;
    target.tvEmptySearch = null;
  }
}
