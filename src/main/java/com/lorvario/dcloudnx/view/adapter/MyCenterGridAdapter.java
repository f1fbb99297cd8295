/*
 * Fills a grid of icon-and-label cells from IconAndTextModel items through the load-more base
 * adapter, and routes clicks through bindItemClick. Each cell's tag is set to its label, so the
 * label can be read from the clicked view itself. Positions beyond the data are left untouched.
 */
package com.lorvario.dcloudnx.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.base.model.IconAndTextModel;
import com.common.base.view.base.adapter.LoadMoreAdapter;
import com.lorvario.dcloudnx.R;

import java.util.List;

public class MyCenterGridAdapter extends LoadMoreAdapter<IconAndTextModel> {


    public MyCenterGridAdapter(Context context, List<IconAndTextModel> data) {
        super(context, data);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.item_my_center_grid;
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(View view) {
        return new Holder(view);
    }

    @Override
    protected void bindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        Holder mHolder = (Holder) holder;
        // Only positions inside the data list are bound, so an extra base-class row such as a
        // load-more row is skipped.
        if (data.size() > position) {
            IconAndTextModel iconAndTextModel = data.get(position);
            // getImage is used as a drawable resource id.
            mHolder.mIvImage.setImageResource(iconAndTextModel.getImage());
            mHolder.mTvContent.setText(iconAndTextModel.getContent());
            // The tag carries the label text, so anything holding only the view can tell which
            // cell it is.
            mHolder.itemView.setTag(iconAndTextModel.getContent());
            bindItemClick(position, mHolder.itemView);
        }
    }

    static class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_image)
        ImageView mIvImage;
        @BindView(R.id.tv_content)
        TextView mTvContent;

        Holder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
