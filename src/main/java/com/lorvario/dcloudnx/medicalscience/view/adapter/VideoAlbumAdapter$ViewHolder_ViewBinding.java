/*
 * Looks up the two spacers, the cover image and the title text of a VideoAlbumAdapter row holder
 * by id and assigns them to its fields, and unbind nulls the same four fields. Any id missing from
 * the row view makes construction throw. A second unbind call throws because target has already
 * been cleared.
 */
package com.lorvario.dcloudnx.medicalscience.view.adapter;

import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.common.base.view.widget.ScaleImageView;
import com.lorvario.dcloudnx.medicalscience.R;

public class VideoAlbumAdapter$ViewHolder_ViewBinding implements Unbinder {
  private VideoAlbumAdapter.ViewHolder target;

  public VideoAlbumAdapter$ViewHolder_ViewBinding(VideoAlbumAdapter.ViewHolder target, View source) {
    this.target = target;

    target.spaceLeft = Utils.findRequiredViewAsType(source, R.id.space_left, "field 'spaceLeft'", Space.class);
    target.spaceRight = Utils.findRequiredViewAsType(source, R.id.space_right, "field 'spaceRight'", Space.class);
    target.ivVideoCover = Utils.findRequiredViewAsType(source, R.id.iv_video_cover, "field 'ivVideoCover'", ScaleImageView.class);
    target.tvVideoTitle = Utils.findRequiredViewAsType(source, R.id.tv_video_title, "field 'tvVideoTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    VideoAlbumAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields is what makes a repeat call hit the check above.
    this.target = null;

    target.spaceLeft = null;
    target.spaceRight = null;
    target.ivVideoCover = null;
    target.tvVideoTitle = null;
  }
}
