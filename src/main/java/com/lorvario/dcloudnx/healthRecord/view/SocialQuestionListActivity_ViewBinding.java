/*
 * Connects a SocialQuestionListActivity to its layout by finding the list, refresh layout and
 * empty-state views by id and storing them in the activity's fields. unbind nulls those fields
 * exactly once. None of the views gets a click listener, so there is nothing else to release.
 */
package com.lorvario.dcloudnx.healthRecord.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.common.base.view.widget.VpSwipeRefreshLayout;
import com.lorvario.dcloudnx.healthRecord.R;

public class SocialQuestionListActivity_ViewBinding implements Unbinder {
  private SocialQuestionListActivity target;

  public SocialQuestionListActivity_ViewBinding(SocialQuestionListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SocialQuestionListActivity_ViewBinding(SocialQuestionListActivity target, View source) {
    this.target = target;

    // Each lookup goes through Utils, which fails with the quoted field name if the id is missing
    // or the view has another type.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeLayout'", VpSwipeRefreshLayout.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SocialQuestionListActivity target = this.target;
    // A second call throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.swipeLayout = null;
    target.tvEmpty = null;
    target.empty = null;
  }
}
