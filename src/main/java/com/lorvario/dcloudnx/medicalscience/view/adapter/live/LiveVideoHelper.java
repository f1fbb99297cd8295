/*
 * Draws video-type rows in the live list. Each row is a single BaseLiveShowView that receives the
 * whole Live item. The row click is hooked up through the base class, so the listener set by
 * LiveListAdapter handles it. getItemViewType reports VIEW_TYPE_VIDEO, the value LiveListAdapter
 * returns both for video items and as its fallback.
 */
package com.lorvario.dcloudnx.medicalscience.view.adapter.live;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.base.model.medicalScience.Live;
import com.common.base.view.widget.business.BaseLiveShowView;
import com.lorvario.dcloudnx.medicalscience.R;

import java.util.List;

/**
 * 视频直播列表项
 */
public class LiveVideoHelper extends BaseLiveHelper {

  public LiveVideoHelper(List<Live> data) {
    super(data);
  }

  @Override
  public int getLayoutId() {
    return R.layout.medical_science_item_live_video;
  }

  @Override
  public RecyclerView.ViewHolder newViewHolder(View itemView) {
    return new ViewHolder(itemView);
  }

  @Override
  public void bindViewHolder(RecyclerView.ViewHolder holder, int position) {
    // Positions at or beyond the list size are skipped, so no view is bound and no click is
    // hooked.
    if (data.size() > position) {
      LiveVideoHelper.ViewHolder viewHolder = (LiveVideoHelper.ViewHolder) holder;
      Live item = data.get(position);
      viewHolder.baseLiveShowView.setView(item);

      // The listener gets the position and looks the item up again in the adapter's list.
      bindClickListener(position, viewHolder.itemView);
    }
  }

  @Override
  public int getItemViewType() {
    return LiveListAdapter.VIEW_TYPE_VIDEO;
  }

  static class ViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.base_live_show_view)
    BaseLiveShowView baseLiveShowView;

    ViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }
}
