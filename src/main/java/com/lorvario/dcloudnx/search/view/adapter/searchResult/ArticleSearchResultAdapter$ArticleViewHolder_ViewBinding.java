/*
 * Binds the article row's show view onto an ArticleViewHolder after the base binding has filled
 * the shared header fields, and clears it again on unbind.
 */
package com.lorvario.dcloudnx.search.view.adapter.searchResult;

import android.view.View;

import butterknife.internal.Utils;

import com.common.base.view.widget.business.BaseArticleShowView;
import com.lorvario.dcloudnx.search.R;

public class ArticleSearchResultAdapter$ArticleViewHolder_ViewBinding extends BaseSearchResultAdapter$SearchResultHolder_ViewBinding {
  private ArticleSearchResultAdapter.ArticleViewHolder target;

  public ArticleSearchResultAdapter$ArticleViewHolder_ViewBinding(ArticleSearchResultAdapter.ArticleViewHolder target,
      View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the row layout has no view with id article_view or that
    // view is not a BaseArticleShowView, so the layout and this id must stay in step.
    target.mArticleShowView = Utils.findRequiredViewAsType(source, R.id.article_view, "field 'mArticleShowView'", BaseArticleShowView.class);
  }

  @Override
  public void unbind() {
    ArticleSearchResultAdapter.ArticleViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind fail at the null check above; this level's field
    // is cleared before super.unbind clears the header fields.
    this.target = null;

    target.mArticleShowView = null;

    super.unbind();
  }
}
