/*
 * Finds the cover image, title text and play-time text of a VideoAlbumPopAdapter row holder by id
 * and stores them in its fields, and unbind nulls the same three fields. Construction throws if
 * any id is absent from the row view, and unbind throws once target is null.
 */
package com.lorvario.dcloudnx.medicalscience.view.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.common.base.view.widget.ScaleImageView;
import com.lorvario.dcloudnx.medicalscience.R;

public class VideoAlbumPopAdapter$ViewHolder_ViewBinding implements Unbinder {
  private VideoAlbumPopAdapter.ViewHolder target;

  public VideoAlbumPopAdapter$ViewHolder_ViewBinding(VideoAlbumPopAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ivVideoCover = Utils.findRequiredViewAsType(source, R.id.iv_video_cover, "field 'ivVideoCover'", ScaleImageView.class);
    target.tvVideoTitle = Utils.findRequiredViewAsType(source, R.id.tv_video_title, "field 'tvVideoTitle'", TextView.class);
    target.tvVideoTime = Utils.findRequiredViewAsType(source, R.id.tv_video_time, "field 'tvVideoTime'", TextView.class);
  }

  @Override
  public void unbind() {
    VideoAlbumPopAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so a second call fails at the check above.
    this.target = null;

    target.ivVideoCover = null;
    target.tvVideoTitle = null;
    target.tvVideoTime = null;
  }
}
