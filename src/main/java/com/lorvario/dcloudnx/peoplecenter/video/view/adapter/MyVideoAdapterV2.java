/*
 * Shows MedicalVideo items in a load-more list that uses the shared medical video item layout. For
 * each row, the item is converted to a UnifiedVideo, flagged as the user's own, and handed to the
 * row's BaseVideoShowView. The whole row view is passed to the base adapter's bindItemClick for
 * item clicks.
 */
package com.lorvario.dcloudnx.peoplecenter.video.view.adapter;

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
import com.lorvario.dcloudnx.peoplecenter.R;
import com.lorvario.dcloudnx.peoplecenter.R2;

import java.util.List;

public class MyVideoAdapterV2 extends LoadMoreAdapter<MedicalVideo> {

    public MyVideoAdapterV2(Context context, List<MedicalVideo> data) {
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
        // data is the list field of LoadMoreAdapter, and position indexes it directly.
        UnifiedVideo temp = VideoTransform.transform(data.get(position));
        // Every row is flagged as the user's own video before setView renders it.
        temp.isMyVideo = true;
        viewHolder.baseVideoShowView.setView(temp);
        viewHolder.baseVideoShowView.setOnMyClickListener(new BaseVideoShowView.OnMyClickListener() {
            @Override
            public void onClick(View view, Object object) {

            }
        });
        // Item clicks are wired per position, and the fragment's OnItemClickListener receives
        // them.
        bindItemClick(position, viewHolder.itemView);
    }

    /**
     * Holds the row's video view. ButterKnife.bind in the constructor fills the field through the
     * matching binding class.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R2.id.base_video_show_view)
        BaseVideoShowView baseVideoShowView;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
