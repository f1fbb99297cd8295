/*
 * Connects LiveVideoActivity's player, refresh layout, comment list, comment input, alert text and
 * content layout fields to views by id, and sends clicks on the alert text to onLiveAlert. The
 * alert view is kept in viewTvLiveAlert so that unbind can detach its click listener after nulling
 * the target's fields. A second unbind throws IllegalStateException because the target is already
 * cleared.
 */
package com.lorvario.dcloudnx.medicalscience.view;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aliyun.vodplayerview.aliplayer.AliVideoView;
import com.common.base.view.widget.VpSwipeRefreshLayout;
import com.common.base.view.widget.business.comment.CommentBottomRequestView;
import com.common.base.view.widget.business.comment.CommentRequestRecyclerView;
import com.lorvario.dcloudnx.medicalscience.R;

public class LiveVideoActivity_ViewBinding implements Unbinder {
  private LiveVideoActivity target;

  /**
   * Held only so unbind can remove the click listener; unbind sets it back to null.
   */
  private View viewTvLiveAlert;

  public LiveVideoActivity_ViewBinding(LiveVideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LiveVideoActivity_ViewBinding(final LiveVideoActivity target, View source) {
    this.target = target;

    target.videoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'", AliVideoView.class);
    target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'mSwipeLayout'", VpSwipeRefreshLayout.class);
    target.mCommentListView = Utils.findRequiredViewAsType(source, R.id.comment_list_view, "field 'mCommentListView'", CommentRequestRecyclerView.class);
    target.mCommentView = Utils.findRequiredViewAsType(source, R.id.comment_view, "field 'mCommentView'", CommentBottomRequestView.class);
    // The view is found first as a plain View so the same reference can serve both the typed field
    // and the click listener.
    View view = Utils.findRequiredView(source, R.id.tv_live_alert, "field 'tvLiveAlert' and method 'onLiveAlert'");
    target.tvLiveAlert = Utils.castView(view, R.id.tv_live_alert, "field 'tvLiveAlert'", TextView.class);
    viewTvLiveAlert = view;
    // The debouncing listener ignores taps that come too soon after an accepted one, so a burst of
    // taps does not call onLiveAlert repeatedly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLiveAlert(v);
      }
    });
    target.reContent = Utils.findRequiredViewAsType(source, R.id.re_content, "field 'reContent'", RelativeLayout.class);

  }

  @Override
  public void unbind() {
    LiveVideoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoView = null;
    target.mSwipeLayout = null;
    target.mCommentListView = null;
    target.mCommentView = null;
    target.tvLiveAlert = null;
    target.reContent = null;

    // Detaching the listener stops a later click from calling onLiveAlert on an activity whose
    // fields are already null.
    viewTvLiveAlert.setOnClickListener(null);
    viewTvLiveAlert = null;
  }
}
