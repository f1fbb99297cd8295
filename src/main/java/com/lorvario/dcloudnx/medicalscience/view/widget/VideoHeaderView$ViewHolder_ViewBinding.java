/*
 * Wires the header's ViewHolder fields to views found under a root view, and clears them again on
 * unbind. The constructor does every lookup at once, so a layout missing any id fails right there.
 * unbind nulls the same fields and the stored holder, and a second unbind call throws.
 */
package com.lorvario.dcloudnx.medicalscience.view.widget;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvario.dcloudnx.medicalscience.R;

/**
 * The holder is kept only so unbind can reach it, and null here means the bindings have already
 * been cleared.
 */
public class VideoHeaderView$ViewHolder_ViewBinding implements Unbinder {
  private VideoHeaderView.ViewHolder viewHolder;

  /**
   * Each findRequiredViewAsType call throws if the id is missing under source or the view has a
   * different type, and the quoted field description goes into the error message; the holder's
   * fields are assigned directly, so this class must sit in the same package.
   */
  public VideoHeaderView$ViewHolder_ViewBinding(VideoHeaderView.ViewHolder viewHolder, View source) {
    this.viewHolder = viewHolder;

    viewHolder.tvVideoName = Utils.findRequiredViewAsType(source, R.id.tv_video_name, "field 'tvVideoName'", TextView.class);
    viewHolder.tvVideoWatchTimes = Utils.findRequiredViewAsType(source, R.id.tv_video_watch_times, "field 'tvVideoWatchTimes'", TextView.class);
    viewHolder.rvAlbum = Utils.findRequiredViewAsType(source, R.id.rv_album, "field 'rvAlbum'", RecyclerView.class);
    viewHolder.rlVideoAlbum = Utils.findRequiredViewAsType(source, R.id.rl_video_album, "field 'rlVideoAlbum'", RelativeLayout.class);
    viewHolder.ivHeaderImg = Utils.findRequiredViewAsType(source, R.id.iv_header_img, "field 'ivHeaderImg'", ImageView.class);
    viewHolder.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    viewHolder.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    viewHolder.tvAllAlbum = Utils.findRequiredViewAsType(source, R.id.tv_all_album, "field 'tvAllAlbum'", TextView.class);
    viewHolder.tvShow = Utils.findRequiredViewAsType(source, R.id.tv_show, "field 'tvShow'", TextView.class);
    // vLine is bound as a plain View, so no type check or cast is done for it.
    viewHolder.vLine = Utils.findRequiredView(source, R.id.v_line_1, "field 'vLine'");
    viewHolder.llDwv = Utils.findRequiredViewAsType(source, R.id.ll_dwv, "field 'llDwv'", LinearLayout.class);
    viewHolder.tvAlbumShow = Utils.findRequiredViewAsType(source, R.id.tv_album_show, "field 'tvAlbumShow'", TextView.class);
    viewHolder.tvVideoDesc = Utils.findRequiredViewAsType(source, R.id.tv_video_desc, "field 'tvVideoDesc'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copying the holder into a local first lets the field be nulled before the views are cleared.
    VideoHeaderView.ViewHolder target = this.viewHolder;
    // Calling unbind twice is a usage error rather than a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.viewHolder = null;

    target.tvVideoName = null;
    target.tvVideoWatchTimes = null;
    target.rvAlbum = null;
    target.rlVideoAlbum = null;
    target.ivHeaderImg = null;
    target.tvName = null;
    target.tvType = null;
    target.tvAllAlbum = null;
    target.tvShow = null;
    target.vLine = null;
    target.llDwv = null;
    target.tvAlbumShow = null;
    target.tvVideoDesc = null;
  }
}
