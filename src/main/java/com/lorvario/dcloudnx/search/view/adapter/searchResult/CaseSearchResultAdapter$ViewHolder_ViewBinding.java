/*
 * Binds the case row's views onto CaseSearchResultAdapter.ViewHolder after the base binding has
 * filled the shared header fields, and releases them on unbind.
 */
package com.lorvario.dcloudnx.search.view.adapter.searchResult;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.common.base.view.widget.business.BaseCaseShowView;
import com.lorvario.dcloudnx.search.R;

public class CaseSearchResultAdapter$ViewHolder_ViewBinding extends BaseSearchResultAdapter$SearchResultHolder_ViewBinding {
  private CaseSearchResultAdapter.ViewHolder target;

  public CaseSearchResultAdapter$ViewHolder_ViewBinding(CaseSearchResultAdapter.ViewHolder target,
      View source) {
    super(target, source);

    this.target = target;

    // tv_group_title, v_title and v_more are the same ids the base binding uses, so tvGroupTitle,
    // vTitle and vMore point at the same views as mGroupTitle, mTitle and mMore, here typed as
    // TextView and LinearLayout.
    target.tvGroupTitle = Utils.findRequiredViewAsType(source, R.id.tv_group_title, "field 'tvGroupTitle'", TextView.class);
    target.vTitle = Utils.findRequiredViewAsType(source, R.id.v_title, "field 'vTitle'", LinearLayout.class);
    // Each lookup throws if the id is missing or the view is not of the stated class.
    target.baseCaseShowView = Utils.findRequiredViewAsType(source, R.id.base_case_show_view, "field 'baseCaseShowView'", BaseCaseShowView.class);
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
    target.vMore = Utils.findRequiredViewAsType(source, R.id.v_more, "field 'vMore'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CaseSearchResultAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind throw; this level's fields go before
    // super.unbind clears the shared ones.
    this.target = null;

    target.tvGroupTitle = null;
    target.vTitle = null;
    target.baseCaseShowView = null;
    target.tvMore = null;
    target.vMore = null;

    super.unbind();
  }
}
