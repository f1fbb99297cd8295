/*
 * Connects VideoDetailActivity's video frame, player, refresh layout, comment list, comment input
 * and content layout fields to views by id. The one-argument constructor searches the window's
 * decor view. There are no click listeners, so unbind only nulls the six fields and the target,
 * and a second call throws.
 */
package com.lorvario.dcloudnx.medicalscience.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aliyun.vodplayerview.aliplayer.AliVideoView;
import com.common.base.view.widget.VpSwipeRefreshLayout;
import com.common.base.view.widget.business.comment.CommentBottomRequestView;
import com.common.base.view.widget.business.comment.CommentRequestRecyclerView;
import com.lorvario.dcloudnx.medicalscience.R;

public class VideoDetailActivity_ViewBinding implements Unbinder {
  private VideoDetailActivity target;

  public VideoDetailActivity_ViewBinding(VideoDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VideoDetailActivity_ViewBinding(VideoDetailActivity target, View source) {
    this.target = target;

    target.flVideoView = Utils.findRequiredViewAsType(source, R.id.fl_video_view, "field 'flVideoView'", FrameLayout.class);
    target.videoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'", AliVideoView.class);
    // This refresh field comes from the refresh_layout id, while LiveVideoActivity's binding reads
    // swipe_layout, so the two layouts must keep their own ids.
    target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mSwipeLayout'", VpSwipeRefreshLayout.class);
    target.mCommentListView = Utils.findRequiredViewAsType(source, R.id.comment_list_view, "field 'mCommentListView'", CommentRequestRecyclerView.class);
    target.mCommentView = Utils.findRequiredViewAsType(source, R.id.comment_view, "field 'mCommentView'", CommentBottomRequestView.class);
    target.reContent = Utils.findRequiredViewAsType(source, R.id.re_content, "field 'reContent'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    VideoDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flVideoView = null;
    target.videoView = null;
    target.mSwipeLayout = null;
    target.mCommentListView = null;
    target.mCommentView = null;
    target.reContent = null;
  }
}
