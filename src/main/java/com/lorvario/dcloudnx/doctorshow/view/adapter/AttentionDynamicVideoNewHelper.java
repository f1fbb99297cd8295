/*
 * Shows one followed-video entry by handing the whole model to a DoctorBaseDynamicVideoShowView,
 * then routes that view's clicks. A tap on the head image opens the creator's homepage, and any
 * other reported tap opens the video detail. Its overrides of BaseAdapter3 supply the layout, the
 * ViewHolder and the TYPE_VIDEO view type.
 */
package com.lorvario.dcloudnx.doctorshow.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.base.model.user.AttentionDynamicModel;
import com.common.base.view.base.adapter.BaseAdapter3;
import com.lorvario.dcloudnx.doctorshow.R;
import com.lorvario.dcloudnx.doctorshow.R2;
import com.lorvario.dcloudnx.doctorshow.view.addview.DoctorBaseDynamicVideoShowView;
import com.lorvario.router.navigation.RouterHelper;

import java.util.List;

/**
 * Description :新关注动态 动态视频显示
 */
public class AttentionDynamicVideoNewHelper extends BaseAdapter3<AttentionDynamicModel> {


    public AttentionDynamicVideoNewHelper(List<AttentionDynamicModel> data) {
        super(data);
    }

    @Override
    public int getLayoutId() {
        return R.layout.doctor_show_item_attention_dynamic_video;
    }

    @Override
    public RecyclerView.ViewHolder newViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        AttentionDynamicModel mFollowVideoItem = data.get(position);
        viewHolder.baseDynamicVideoShowView.setView(mFollowVideoItem);
        // A new listener is made on each bind. Inside it, data is the callback's argument, not the
        // adapter's list, and only an AttentionDynamicModel leads anywhere.
        viewHolder.baseDynamicVideoShowView.setOnMyClickListener(new DoctorBaseDynamicVideoShowView.OnVideoClickListener() {
            @Override
            public void onClick(View view, Object data) {
                int viewId = view.getId();
                if (data == null) {
                    return;
                }
                if (data instanceof AttentionDynamicModel) {
                    AttentionDynamicModel attentionDynamicModel = (AttentionDynamicModel) data;
                    // Clicks are told apart by view id. iv_head_img uses createBy, and every other
                    // id uses sourceId with null as the third argument to openVideoDetail.
                    if (R.id.iv_head_img == viewId){
                        RouterHelper.getRouter().openUserHomepage(context, attentionDynamicModel.createBy);
                    } else {
                        RouterHelper.getRouter().openVideoDetail(context, attentionDynamicModel.sourceId, null);
                    }
                }
            }
        });
    }

    @Override
    public int getItemViewType() {
        return AttentionDynamicAdapter.TYPE_VIDEO;
    }


    /**
     * ButterKnife.bind fills the one bound field from the item view.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R2.id.base_dynamic_video_show_view)
        DoctorBaseDynamicVideoShowView baseDynamicVideoShowView;

        ViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }

}
