/*
 * Looks up the three header views every search result holder shares and nulls them on unbind; each
 * subclass binding calls this constructor first and this unbind last.
 */
package com.lorvario.dcloudnx.search.view.adapter.searchResult;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvario.dcloudnx.search.R;

public class BaseSearchResultAdapter$SearchResultHolder_ViewBinding implements Unbinder {
  private BaseSearchResultAdapter.SearchResultHolder target;

  public BaseSearchResultAdapter$SearchResultHolder_ViewBinding(
      BaseSearchResultAdapter.SearchResultHolder target, View source) {
    this.target = target;

    // mTitle and mMore are found as plain Views with no type check, while mGroupTitle must be a
    // TextView; a missing id makes construction of this binding throw.
    target.mTitle = Utils.findRequiredView(source, R.id.v_title, "field 'mTitle'");
    target.mMore = Utils.findRequiredView(source, R.id.v_more, "field 'mMore'");
    target.mGroupTitle = Utils.findRequiredViewAsType(source, R.id.tv_group_title, "field 'mGroupTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    BaseSearchResultAdapter.SearchResultHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind call throw instead of clearing twice.
    this.target = null;

    target.mTitle = null;
    target.mMore = null;
    target.mGroupTitle = null;
  }
}
