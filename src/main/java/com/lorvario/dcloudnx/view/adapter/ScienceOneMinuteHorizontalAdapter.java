/*
 * Binds each one-minute video in a paged LoadMoreAdapter list to a cover image and a title. The
 * data list is indexed directly by adapter position. Paging and click dispatch are left to the
 * base class.
 */
package com.lorvario.dcloudnx.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.common.base.model.peopleCenter.MedicalTeachVideo;
import com.common.base.view.base.adapter.LoadMoreAdapter;
import com.common.base.view.widget.ScaleImageView;
import com.lorvario.dcloudnx.R;

import java.util.List;

/**
 * The horizontal row of one-minute science videos: cover and name of each.
 */
public class ScienceOneMinuteHorizontalAdapter extends LoadMoreAdapter<MedicalTeachVideo> {

    public ScienceOneMinuteHorizontalAdapter(Context context, List<MedicalTeachVideo> data) {
        super(context, data);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.medical_science_item_video_album;
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(View itemView) {
        return new RecyclerView.ViewHolder(itemView) {
        };
    }

    @Override
    protected void bindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        MedicalTeachVideo video = data.get(position);
        ((ScaleImageView) holder.itemView.findViewById(R.id.iv_video_cover)).loadImage(video.img, true);
        ((TextView) holder.itemView.findViewById(R.id.tv_video_title)).setText(video.name);
        // Click handling for the whole row goes through the base class with this position, so a
        // tap is tied to the video at the same index in data.
        bindItemClick(position, holder.itemView);
    }
}
