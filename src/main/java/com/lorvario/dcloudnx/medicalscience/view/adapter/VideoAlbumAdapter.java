/*
 * Shows MedicalTeachVideo items as cards with a cover image and a title, supplying layout, holder
 * and binding to LoadMoreAdapter. Binding also toggles a leading spacer by position.
 */
package com.lorvario.dcloudnx.medicalscience.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.base.model.peopleCenter.MedicalTeachVideo;
import com.common.base.util.TextViewUtils;
import com.common.base.view.base.adapter.LoadMoreAdapter;
import com.common.base.view.widget.ScaleImageView;
import com.lorvario.dcloudnx.medicalscience.R;

import java.util.List;

public class VideoAlbumAdapter extends LoadMoreAdapter<MedicalTeachVideo> {

    public VideoAlbumAdapter(Context context, List<MedicalTeachVideo> data) {
        super(context, data);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.medical_science_item_video_album;
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void bindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;

        MedicalTeachVideo video = data.get(position);

        // Only the first item gets the leading spacing
        if (position == 0) {
            viewHolder.spaceLeft.setVisibility(View.VISIBLE);
        } else {
            // The else branch is needed because holders are recycled, so a holder that last showed
            // position 0 would otherwise keep its spacer visible at, say, position 5.
            viewHolder.spaceLeft.setVisibility(View.GONE);
        }
        viewHolder.ivVideoCover.loadImage(video.img, true);
        TextViewUtils.setTextOrEmpty(viewHolder.tvVideoTitle, video.name);

        // Hands this position and the holder's root view to the base class so clicks are wired
        // again on every bind.
        bindItemClick(position, viewHolder.itemView);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.space_left)
        Space spaceLeft;
        @BindView(R.id.space_right)
        Space spaceRight;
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
