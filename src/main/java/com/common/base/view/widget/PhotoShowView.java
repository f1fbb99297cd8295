/*
 * Shows image URLs as a three-column grid with nested scrolling turned off, and reports which
 * image was tapped. setImageUrls fills the one list this view owns and points the shared
 * BigImgBean at it. setClickCallback must come after setImageUrls: on its first call it builds the
 * adapter from that list, and afterwards it only refreshes the adapter. clearImages empties the
 * same list and refreshes.
 */
package com.common.base.view.widget;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import com.common.base.model.cases.BigImgBean;
import com.common.base.util.StringFormatUtils;
import com.common.base.util.callback.ValueCallback2;
import com.common.base.view.adapter.PhotoAdapter;
import com.common.base.view.base.adapter.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class PhotoShowView extends RecyclerView {
    public PhotoShowView(Context context) {
        super(context);
        init();
    }

    public PhotoShowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PhotoShowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private BigImgBean bigImgBean = new BigImgBean();

    private void init() {
        setLayoutManager(new GridLayoutManager(getContext(), 3));
        addItemDecoration(new DividerGridItemDecoration(getContext()));
        setNestedScrollingEnabled(false);
    }

    private List<String> imageUrls;
    private PhotoAdapter adapter;

    public void setClickCallback(ValueCallback2<BigImgBean> clickCallback) {
        // The adapter is created once; later calls only notify it and keep the callback given the
        // first time.
        if (adapter == null) {
            if (imageUrls != null) {
                setVisibility(View.VISIBLE);
                adapter = new PhotoAdapter(getContext(), imageUrls);
                adapter.setOnItemClickListener((OnItemClickListener) (position, v) -> onItemClick(clickCallback, position, v));
                setAdapter(adapter);
            } else {
                // Without an earlier setImageUrls the grid is hidden, and because the adapter is
                // still null, a later call can still build it.
                setVisibility(View.GONE);
            }
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    private void onItemClick(ValueCallback2<BigImgBean> clickCallback, int position, View v) {
        // The same bean is reused for every click, so only its position changes between callbacks.
        bigImgBean.position = position;
        clickCallback.call(bigImgBean);
    }

    public PhotoShowView setImageUrls(List<String> imageUrls) {
        if (this.imageUrls == null) {
            this.imageUrls = new ArrayList<>();
        }
        // The list is cleared and refilled in place, never replaced, so the list object handed to
        // the adapter holds the new URLs.
        this.imageUrls.clear();
        if (imageUrls == null || imageUrls.size() == 0) {
            // A null or empty input leaves the list empty; an empty list still makes
            // setClickCallback show the grid.
            return this;
        }
        for (String url : imageUrls) {
            // Null and empty URLs are dropped, so from ["a", "", null] only "a" remains, and click
            // positions count over the filtered list.
            if (!StringFormatUtils.isEmptyOrNull(url)) {
                this.imageUrls.add(url);
            }
        }
        bigImgBean.absolutelyImgList = this.imageUrls;
        return this;
    }

    public void clearImages() {
        if (imageUrls != null) {
            imageUrls.clear();
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
