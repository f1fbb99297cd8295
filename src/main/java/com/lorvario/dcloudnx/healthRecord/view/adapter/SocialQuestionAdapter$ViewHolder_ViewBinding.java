/*
 * Butter Knife binding for the holder of SocialQuestionAdapter: the constructor stores the more
 * link, top bar, bottom line, empty-state text, nested RecyclerView and VpSwipeRefreshLayout on
 * the holder. unbind clears them.
 */
package com.lorvario.dcloudnx.healthRecord.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.common.base.view.widget.VpSwipeRefreshLayout;
import com.lorvario.dcloudnx.healthRecord.R;

public class SocialQuestionAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SocialQuestionAdapter.ViewHolder target;

  public SocialQuestionAdapter$ViewHolder_ViewBinding(SocialQuestionAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    // vLineBottom is looked up as a plain View with no type cast; it still throws if the id is
    // missing.
    target.vLineBottom = Utils.findRequiredView(source, R.id.v_line_bottom, "field 'vLineBottom'");
    target.tvNoRecord = Utils.findRequiredViewAsType(source, R.id.tv_no_record, "field 'tvNoRecord'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    // The lookup requires the view to be a VpSwipeRefreshLayout; it throws otherwise.
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeLayout'", VpSwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SocialQuestionAdapter.ViewHolder target = this.target;
    // Calling unbind twice throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMore = null;
    target.llTop = null;
    target.vLineBottom = null;
    target.tvNoRecord = null;
    target.rv = null;
    target.swipeLayout = null;
  }
}
