/*
 * Load-more adapter over image URL strings. Each row loads its URL into the RatioImageView with id
 * iv_photo through ImageLoader2 and registers the base class's click handling for that position.
 */
package com.common.base.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.common.base.R;
import com.common.base.util.ImageLoader2;
import com.common.base.view.base.adapter.LoadMoreAdapter;
import com.common.base.view.widget.RatioImageView;

import java.util.List;

public class PhotoAdapter extends LoadMoreAdapter<String> {

    public PhotoAdapter(Context context, List<String> data) {
        super(context, data);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.common_item_photo_view;
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(View view) {
        return new PhotoViewHolder(view);
    }

    @Override
    protected void bindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        PhotoViewHolder viewHolder = (PhotoViewHolder) holder;
        // The position must lie within data; unlike a guarded bind, get throws otherwise.
        String url = data.get(position);

        ImageLoader2.load(context, url, viewHolder.imageView);

        bindItemClick(position, viewHolder.itemView);
    }

    static class PhotoViewHolder extends RecyclerView.ViewHolder {

        RatioImageView imageView;

        PhotoViewHolder(View itemView) {
            super(itemView);
            // iv_photo in common_item_photo_view must be a RatioImageView, or the cast fails.
            imageView = (RatioImageView) itemView.findViewById(R.id.iv_photo);
        }
    }
}
