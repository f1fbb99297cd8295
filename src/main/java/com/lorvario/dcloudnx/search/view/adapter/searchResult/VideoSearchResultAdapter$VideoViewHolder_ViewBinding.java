/*
 * Finds five video-row views by resource id on top of the base holder's fields. unbind nulls them
 * and then defers to the parent binding. A repeat unbind throws.
 */
package com.lorvario.dcloudnx.search.view.adapter.searchResult;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.common.base.view.widget.business.BaseVideoShowView;
import com.lorvario.dcloudnx.search.R;

public class VideoSearchResultAdapter$VideoViewHolder_ViewBinding extends BaseSearchResultAdapter$SearchResultHolder_ViewBinding {
  private VideoSearchResultAdapter.VideoViewHolder target;

  public VideoSearchResultAdapter$VideoViewHolder_ViewBinding(
      VideoSearchResultAdapter.VideoViewHolder target, View source) {
    super(target, source);
    this.target = target;

    // findRequiredViewAsType throws, naming the quoted field, when the id is absent or the view's
    // class differs.
    target.tvGroupTitle = Utils.findRequiredViewAsType(source, R.id.tv_group_title, "field 'tvGroupTitle'", TextView.class);
    target.vTitle = Utils.findRequiredViewAsType(source, R.id.v_title, "field 'vTitle'", LinearLayout.class);
    target.baseVideoShowView = Utils.findRequiredViewAsType(source, R.id.base_video_show_view, "field 'baseVideoShowView'", BaseVideoShowView.class);
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
    target.vMore = Utils.findRequiredViewAsType(source, R.id.v_more, "field 'vMore'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    VideoSearchResultAdapter.VideoViewHolder target = this.target;
    // The target is nulled right after this guard, so a repeat unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGroupTitle = null;
    target.vTitle = null;
    target.baseVideoShowView = null;
    target.tvMore = null;
    target.vMore = null;

    // The parent clears the inherited fields after this class has cleared its own.
    super.unbind();
  }
}
