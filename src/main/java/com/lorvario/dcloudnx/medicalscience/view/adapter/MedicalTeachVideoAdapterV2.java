/*
 * Turns a list of AlbumVideo items into RecyclerView rows that each hold one BaseVideoShowView.
 * The overrides give LoadMoreAdapter the row layout, the holder and the per-position binding.
 * Binding converts the item to a UnifiedVideo and hands it to the view.
 */
package com.lorvario.dcloudnx.medicalscience.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.base.model.AlbumVideo;
import com.common.base.model.transfrom.VideoTransform;
import com.common.base.model.unifiedModel.UnifiedVideo;
import com.common.base.view.base.adapter.LoadMoreAdapter;
import com.common.base.view.widget.business.BaseVideoShowView;
import com.lorvario.dcloudnx.medicalscience.R;

import java.util.List;

public class MedicalTeachVideoAdapterV2 extends LoadMoreAdapter<AlbumVideo> {

    public MedicalTeachVideoAdapterV2(Context context, List<AlbumVideo> data) {
        super(context, data);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.common_item_medical_video;
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void bindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // The conversion runs on every bind and nothing is cached between binds, so data must hold
        // an entry at this position.
        UnifiedVideo video = VideoTransform.transform(data.get(position));
        // The flag is forced after conversion, so setView always receives isMyVideo false whatever
        // the transform set.
        video.isMyVideo = false;
        viewHolder.baseVideoShowView.setView(video);
        bindItemClick(position, viewHolder.itemView);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.base_video_show_view)
        BaseVideoShowView baseVideoShowView;

        ViewHolder(View view) {
            super(view);
            // Fills baseVideoShowView through the generated binding class for this holder.
            ButterKnife.bind(this, view);
        }
    }
}
