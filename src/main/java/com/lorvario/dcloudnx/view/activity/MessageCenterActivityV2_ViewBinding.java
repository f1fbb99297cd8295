/*
 * Finds the message center's list, refresh layout and empty-state views inside a root view and
 * stores them in the activity's fields. unbind clears those fields once, and throws if it is
 * called a second time.
 */
package com.lorvario.dcloudnx.view.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.common.base.view.widget.VpSwipeRefreshLayout;
import com.lorvario.dcloudnx.R;

public class MessageCenterActivityV2_ViewBinding implements Unbinder {
  private MessageCenterActivityV2 target;

  public MessageCenterActivityV2_ViewBinding(MessageCenterActivityV2 target) {
    // Uses the window's decor view as the root, so setContentView must already have run or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public MessageCenterActivityV2_ViewBinding(MessageCenterActivityV2 target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeLayout'", VpSwipeRefreshLayout.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MessageCenterActivityV2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind throw instead of silently doing nothing.
    this.target = null;

    target.rv = null;
    target.swipeLayout = null;
    target.tvEmpty = null;
    target.empty = null;
  }
}
