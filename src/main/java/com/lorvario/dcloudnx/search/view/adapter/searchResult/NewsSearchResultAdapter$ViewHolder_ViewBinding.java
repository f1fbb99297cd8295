/*
 * Finds the five news-row views in the item view by resource id and stores them on the holder. The
 * base search-result binding fills the parent holder's own fields first. unbind nulls them all
 * again and can run only once.
 */
package com.lorvario.dcloudnx.search.view.adapter.searchResult;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.common.base.view.widget.RoundAngleImageView;
import com.lorvario.dcloudnx.search.R;

public class NewsSearchResultAdapter$ViewHolder_ViewBinding extends BaseSearchResultAdapter$SearchResultHolder_ViewBinding {
  private NewsSearchResultAdapter.ViewHolder target;

  public NewsSearchResultAdapter$ViewHolder_ViewBinding(NewsSearchResultAdapter.ViewHolder target,
      View source) {
    super(target, source);
    this.target = target;

    // findRequiredViewAsType throws, naming the quoted field, when the id is absent from the
    // layout or the view is not of the given class, so a layout mismatch fails when the holder is
    // built.
    target.mTvNewsTitle = Utils.findRequiredViewAsType(source, R.id.tv_news_title, "field 'mTvNewsTitle'", TextView.class);
    target.mHomeView = Utils.findRequiredViewAsType(source, R.id.home_view, "field 'mHomeView'", RoundAngleImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    NewsSearchResultAdapter.ViewHolder target = this.target;
    // A second unbind hits this guard, because the target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvNewsTitle = null;
    target.mHomeView = null;
    target.mTvName = null;
    target.mTvTime = null;
    target.mTvContent = null;

    // The parent binding clears the base holder's fields after this class has cleared its own.
    super.unbind();
  }
}
