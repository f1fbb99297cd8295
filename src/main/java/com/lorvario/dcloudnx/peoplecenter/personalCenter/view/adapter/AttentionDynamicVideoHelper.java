/*
 * Shows a followed-feed video entry by handing the whole model to a BaseDynamicVideoShowView. That
 * view draws the row itself and reports taps back through a VideoItemClickListener. The listener
 * chooses where to go from the id of the tapped view and from the model the view passes back. Rows
 * use the video item layout and view type 1002.
 */
package com.lorvario.dcloudnx.peoplecenter.personalCenter.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.base.model.user.AttentionDynamicModel;
import com.common.base.view.base.adapter.BaseAdapter3;
import com.common.base.view.widget.business.BaseDynamicVideoShowView;
import com.lorvario.dcloudnx.peoplecenter.R;
import com.lorvario.router.navigation.RouterHelper;

import java.util.List;

/**
 * 关注页 视频
 */
public class AttentionDynamicVideoHelper extends BaseAdapter3<AttentionDynamicModel> {
    public AttentionDynamicVideoHelper(List<AttentionDynamicModel> data) {
        super(data);
    }

    @Override
    public int getLayoutId() {
        return R.layout.people_center_item_attention_dynamic_video;
    }

    @Override
    public RecyclerView.ViewHolder newViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        final ViewHolder holder = (ViewHolder) viewHolder;
        AttentionDynamicModel model = data.get(position);
        // setView receives the entire model, so this adapter reads no display fields itself.
        holder.baseDynamicVideoShowView.setView(model);
        // A new listener is attached on each bind. It works from the object the view hands back,
        // not from the model captured in this method.
        holder.baseDynamicVideoShowView.setOnMyClickListener(new BaseDynamicVideoShowView.VideoItemClickListener() {
            @Override
            public void onItemClick(View view, Object object) {
                int id = view.getId();
                // A null object is dropped here, and any object that is not an
                // AttentionDynamicModel fails the next check, so neither causes navigation.
                if (object == null) {
                    return;
                }
                if (object instanceof AttentionDynamicModel) {
                    AttentionDynamicModel attentionDynamicModel = (AttentionDynamicModel) object;
                    // The avatar id opens the author's profile. Any other view id opens the video detail of sourceId
                    // with no centre id.
                    if (R.id.iv_head_img == id) {
                        // 头像点击
                        RouterHelper.getRouter().openUserHomepage(context, attentionDynamicModel.createBy);
                    } else {
                        // 打开详情
                        RouterHelper.getRouter().openVideoDetail(context, attentionDynamicModel.sourceId, null);
                    }
                }

            }
        });
    }


    @Override
    public int getItemViewType() {
        // Differs from the 1004 and 1006 returned by the company and news helpers.
        return 1002;
    }

    /**
     * The single field is filled by ButterKnife.bind through the matching _ViewBinding class.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.layout.case_item_symptom_mid_alert)
        BaseDynamicVideoShowView baseDynamicVideoShowView;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
