/*
 * Shows MedicalTeachVideo items as rows with a cover image, a title and a play-time line,
 * supplying layout, holder and binding to LoadMoreAdapter. Each bind reads the item at its
 * position and fills all three views.
 */
package com.lorvario.dcloudnx.medicalscience.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.base.app.SessionStore;
import com.common.base.model.peopleCenter.MedicalTeachVideo;
import com.common.base.util.TextViewUtils;
import com.common.base.view.base.adapter.LoadMoreAdapter;
import com.common.base.view.widget.ScaleImageView;
import com.lorvario.dcloudnx.medicalscience.R;
import com.galbetra.android.lib.util.DateUtil;

import java.util.List;

public class VideoAlbumPopAdapter extends LoadMoreAdapter<MedicalTeachVideo> {

    public VideoAlbumPopAdapter(Context context, List<MedicalTeachVideo> data) {
        super(context, data);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.medical_science_item_pop_video_album;
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void bindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;

        MedicalTeachVideo video = data.get(position);

        viewHolder.ivVideoCover.loadImage(video.img, true);
        TextViewUtils.setTextOrEmpty(viewHolder.tvVideoTitle, video.name);
        // The label comes from the common_play_time string resource through SessionStore and is
        // joined straight to the formatted duration with no separator, so any spacing must be in
        // the resource text.
        TextViewUtils.setTextOrEmpty(viewHolder.tvVideoTime, SessionStore.getInstance().getString(R.string.common_play_time) + DateUtil.formatDuration(video.duration));

        // Registers the holder's root itemView for clicks at this position; unlike the duration
        // adapter, this holder does not hide itemView.
        bindItemClick(position, viewHolder.itemView);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_video_time)
        TextView tvVideoTime;
        @BindView(R.id.iv_video_cover)
        ScaleImageView ivVideoCover;
        @BindView(R.id.tv_video_title)
        TextView tvVideoTitle;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
