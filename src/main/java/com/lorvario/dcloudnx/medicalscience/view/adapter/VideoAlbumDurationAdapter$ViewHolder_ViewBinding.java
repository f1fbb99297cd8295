/*
 * Assigns the six views of a VideoAlbumDurationAdapter row holder, each looked up by id in the row
 * view, and nulls them on unbind. Construction throws if any id is absent. Unbind throws once
 * target has been cleared.
 */
package com.lorvario.dcloudnx.medicalscience.view.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.common.base.view.widget.RoundAngleImageView;
import com.lorvario.dcloudnx.medicalscience.R;

public class VideoAlbumDurationAdapter$ViewHolder_ViewBinding implements Unbinder {
  private VideoAlbumDurationAdapter.ViewHolder target;

  public VideoAlbumDurationAdapter$ViewHolder_ViewBinding(VideoAlbumDurationAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivVideo = Utils.findRequiredViewAsType(source, R.id.iv_video, "field 'ivVideo'", RoundAngleImageView.class);
    target.tvDuration = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'tvDuration'", TextView.class);
    target.flVideo = Utils.findRequiredViewAsType(source, R.id.fl_video, "field 'flVideo'", FrameLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvAuthor = Utils.findRequiredViewAsType(source, R.id.tv_author, "field 'tvAuthor'", TextView.class);
    // The itemView written here is the holder's own LinearLayout field, which hides
    // RecyclerView.ViewHolder.itemView because the static type is the subclass; the inherited
    // field is left unchanged.
    target.itemView = Utils.findRequiredViewAsType(source, R.id.item_view, "field 'itemView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    VideoAlbumDurationAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind fail at the check above.
    this.target = null;

    target.ivVideo = null;
    target.tvDuration = null;
    target.flVideo = null;
    target.tvTitle = null;
    target.tvAuthor = null;
    target.itemView = null;
  }
}
