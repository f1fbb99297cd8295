/*
 * Shows video hits. Each MedicalVideo is converted into a UnifiedVideo, two of its display flags
 * are switched off, and it is handed to BaseVideoShowView with the live section hidden. The holder
 * and layout come from the overrides, and each row then gets the shared click and header wiring.
 */
package com.lorvario.dcloudnx.search.view.adapter.searchResult;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.base.model.MedicalVideo;
import com.common.base.model.transfrom.VideoTransform;
import com.common.base.model.unifiedModel.UnifiedVideo;
import com.common.base.view.widget.business.BaseVideoShowView;
import com.lorvario.dcloudnx.search.R;
import com.lorvario.dcloudnx.search.R2;

import java.util.List;

public class VideoSearchResultAdapter extends BaseSearchResultAdapter<MedicalVideo> {

    public VideoSearchResultAdapter(Context context, List<MedicalVideo> data) {
        super(context, data);
    }

    @Override
    protected String getTitle() {
        return context.getString(R.string.search_video);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.search_item_result_video;
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(View itemView) {
        return new VideoViewHolder(itemView);
    }

    @Override
    protected void onBindView(RecyclerView.ViewHolder holder, int position) {
        // Positions at or past data.size() bind nothing, which keeps data.get in range.
        if (data.size() > position) {
            VideoViewHolder videoViewHolder = (VideoViewHolder) holder;
            MedicalVideo item = data.get(position);
            UnifiedVideo unifiedVideo = VideoTransform.transform(item);
            // These two flags are overwritten after the transform and before setView receives the
            // object, whatever VideoTransform produced for them.
            unifiedVideo.isMyVideo = false;
            unifiedVideo.showWatchTimes = false ;
            videoViewHolder.baseVideoShowView.setView(unifiedVideo);
            // This is called after setView on each bind.
            videoViewHolder.baseVideoShowView.hideLiveLayout();

            // The click wiring uses the inherited mMore, not this holder's own tvMore or vMore
            // fields.
            setClickListeners(position, videoViewHolder.itemView, videoViewHolder.mMore);
            bindHeader(videoViewHolder, position);
        }
    }

    /**
     * Type 2 is returned for every position.
     */
    @Override
    public int getItemViewType(int position) {
        return 2;
    }

    /**
     * ButterKnife.bind fills these views through
     * VideoSearchResultAdapter$VideoViewHolder_ViewBinding, which runs the base binding first.
     */
    static class VideoViewHolder extends SearchResultHolder {

        @BindView(R2.id.tv_group_title)
        TextView tvGroupTitle;
        @BindView(R2.id.v_title)
        LinearLayout vTitle;
        @BindView(R2.id.base_video_show_view)
        BaseVideoShowView baseVideoShowView;

        @BindView(R2.id.tv_more)
        TextView tvMore;
        @BindView(R2.id.v_more)
        LinearLayout vMore;

        VideoViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }
}
