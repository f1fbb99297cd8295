/*
 * Lists medical videos in a paging list built on LoadMoreAdapter, with one video card per item.
 * Each bind converts the stored MedicalVideo into a UnifiedVideo for BaseVideoShowView. It also
 * registers a click on the whole row, carrying that row's position.
 */
package com.lorvario.dcloudnx.doctorshow.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.base.model.MedicalVideo;
import com.common.base.model.transfrom.VideoTransform;
import com.common.base.model.unifiedModel.UnifiedVideo;
import com.common.base.view.base.adapter.LoadMoreAdapter;
import com.common.base.view.widget.business.BaseVideoShowView;
import com.lorvario.dcloudnx.doctorshow.R;

import java.util.List;

public class DoctorShowVideoListAdapter extends LoadMoreAdapter<MedicalVideo> {

    public DoctorShowVideoListAdapter(Context context, List<MedicalVideo> data) {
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
        // A new UnifiedVideo is built on every bind from the data at this position. isMyVideo is
        // then forced to false before setView, so the card is always rendered as not the viewer's
        // own.
        UnifiedVideo video = VideoTransform.transform(data.get(position));
        video.isMyVideo = false;
        viewHolder.baseVideoShowView.setView(video);
        // The click is bound to itemView, so a tap anywhere on the card reports this position.
        bindItemClick(position, new View[]{viewHolder.itemView});
    }


    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.base_video_show_view)
        BaseVideoShowView baseVideoShowView;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
