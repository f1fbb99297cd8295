/*
 * Binding reads three things. The URL at the item's position is loaded into the iv view; a
 * position equal to currentPosition sets the frame colour; and a position held in
 * selectedPositions sets alpha 0.4 instead of 1. Both setters replace their value and call
 * notifyDataSetChanged, so every visible item is bound again. Taps on the image are wired through
 * BaseAdapter2's bindItemClick.
 */
package me.nereo.multi_image_selector.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.common.base.util.ImageLoader2;
import com.common.base.view.base.adapter.BaseAdapter2;

import java.util.ArrayList;
import java.util.List;

import me.nereo.multi_image_selector.R;

/**
 * Thumbnail strip under ImagePagerActivity's pager: the current page is framed and the positions
 * marked for removal are dimmed.
 */
public class ThumbnailAdapter extends BaseAdapter2 {
    private final Context context;
    /**
     * Kept by reference, so the owner's later changes to the list show at the next notify.
     */
    private final List<String> imageUrls;
    /**
     * Empty at first so binding works before setSelectedPositions; after that it is the caller's
     * own list.
     */
    private List<Integer> selectedPositions = new ArrayList<>();
    /**
     * Starts at 0, so the first thumbnail is framed until setCurrentPosition is called.
     */
    private int currentPosition;

    public ThumbnailAdapter(Context context, List<String> imageUrls) {
        this.context = context;
        this.imageUrls = imageUrls;
    }

    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
        notifyDataSetChanged();
    }

    public void setSelectedPositions(List<Integer> selectedPositions) {
        this.selectedPositions = selectedPositions;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.mis_item_thumbnail, parent, false);
        // An empty anonymous subclass because RecyclerView.ViewHolder is abstract; the image view
        // is looked up again on each bind.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ImageView imageView = holder.itemView.findViewById(R.id.iv);
        ImageLoader2.loadOriginal(context, imageUrls.get(position), imageView);
        imageView.setBackgroundColor(position == currentPosition
                ? context.getResources().getColor(R.color.common_27ad9a) : Color.TRANSPARENT);
        // The int is boxed to Integer, so contains checks by value: with [2, 5], items 2 and 5 are
        // dimmed.
        imageView.setAlpha(selectedPositions.contains(position) ? 0.4f : 1f);
        bindItemClick(position, imageView);
    }

    @Override
    public int getItemCount() {
        return imageUrls == null ? 0 : imageUrls.size();
    }
}
