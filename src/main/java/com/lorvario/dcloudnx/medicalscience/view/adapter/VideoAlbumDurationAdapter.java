/*
 * Shows MedicalTeachVideo items as rows with a cover, a formatted duration, a title and an author
 * name, supplying layout, holder and binding to LoadMoreAdapter. A public selectedPosition,
 * starting at -1, can replace the count that getDataCount reports. setSelectedPosition stores the
 * value and calls notifyDataSetChanged so the list is redrawn with the new count.
 */
package com.lorvario.dcloudnx.medicalscience.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.base.model.peopleCenter.MedicalTeachVideo;
import com.common.base.util.ImageLoader2;
import com.common.base.util.TextViewUtils;
import com.common.base.view.base.adapter.LoadMoreAdapter;
import com.common.base.view.widget.RoundAngleImageView;
import com.lorvario.dcloudnx.medicalscience.R;
import com.galbetra.android.lib.util.DateUtil;

import java.util.List;

/**
 * 自带时长图标的视频封面
 */
public class VideoAlbumDurationAdapter extends LoadMoreAdapter<MedicalTeachVideo> {

    /**
     * Assigning this public field directly skips the notifyDataSetChanged that setSelectedPosition
     * performs.
     */
    public int selectedPosition;

    public VideoAlbumDurationAdapter(Context context, List<MedicalTeachVideo> data) {
        super(context, data);
        selectedPosition = -1;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.medical_science_adapter_duration_album_video;
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void bindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;

        MedicalTeachVideo video = data.get(position);
        // Nothing is reset before returning, so a recycled holder keeps its previous content for a
        // null entry.
        if (video == null) {
            return;
        }
        ImageLoader2.loadOriginal(context, video.img, viewHolder.ivVideo);
        viewHolder.tvDuration.setText(DateUtil.formatDuration(video.duration));
        TextViewUtils.setTextOrEmpty(viewHolder.tvTitle, video.name);
        // Passes null when there is no ownerDetail, so a video without an owner is handled without
        // dereferencing it here.
        TextViewUtils.setTextOrEmpty(viewHolder.tvAuthor, video.ownerDetail == null ? null : video.ownerDetail.getName());

        // This is the holder's own LinearLayout with id item_view, not the inherited root view,
        // because the field declared below hides the inherited one.
        bindItemClick(position, viewHolder.itemView);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_video)
        RoundAngleImageView ivVideo;
        @BindView(R.id.tv_duration)
        TextView tvDuration;
        @BindView(R.id.fl_video)
        FrameLayout flVideo;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_author)
        TextView tvAuthor;
        @BindView(R.id.item_view)
        LinearLayout itemView;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    // A value other than -1 overrides the item count
    @Override
    public int getDataCount() {
        int selectedPosition = this.selectedPosition;
        if (selectedPosition != -1) {
            // Example: with 10 items and selectedPosition 3, the reported count is 3.
            return selectedPosition;
        }
        return super.getDataCount();
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }
}
