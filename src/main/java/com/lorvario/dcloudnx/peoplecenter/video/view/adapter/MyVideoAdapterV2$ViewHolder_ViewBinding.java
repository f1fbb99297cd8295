/*
 * Fills a MyVideoAdapterV2.ViewHolder's video view from its item view and clears it on unbind. The
 * lookup is required, so an item layout without base_video_show_view fails when the holder is
 * created.
 */
package com.lorvario.dcloudnx.peoplecenter.video.view.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.common.base.view.widget.business.BaseVideoShowView;
import com.lorvario.dcloudnx.peoplecenter.R;

public class MyVideoAdapterV2$ViewHolder_ViewBinding implements Unbinder {
  private MyVideoAdapterV2.ViewHolder target;

  public MyVideoAdapterV2$ViewHolder_ViewBinding(MyVideoAdapterV2.ViewHolder target, View source) {
    this.target = target;

    target.baseVideoShowView = Utils.findRequiredViewAsType(source, R.id.base_video_show_view, "field 'baseVideoShowView'", BaseVideoShowView.class);
  }

  @Override
  public void unbind() {
    MyVideoAdapterV2.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind throw instead of clearing the views twice.
    this.target = null;

    target.baseVideoShowView = null;
  }
}
