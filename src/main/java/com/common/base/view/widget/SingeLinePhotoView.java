/*
 * Inflates a row of three image slots and fills them from a URL list. setImageToView hides all
 * three slots, then shows and loads the first up to three URLs in order; any further URLs are
 * ignored. Loading goes through the protected loadPhoto, which a subclass can override.
 */
package com.common.base.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.common.base.R;
import com.common.base.util.ImageLoader2;

import java.util.List;

/**
 * 单行最多三张照片
 */

public class SingeLinePhotoView extends FrameLayout {

    RatioImageView photoView1;
    RatioImageView photoView2;
    RatioImageView photoView3;

    public SingeLinePhotoView(Context context) {
        this(context, null);
    }

    public SingeLinePhotoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SingeLinePhotoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        // Inflating with this as the root attaches the layout to this FrameLayout, so the returned
        // view is this view.
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.common_item_single_line_photo, this);
        photoView1 = (RatioImageView) rootView.findViewById(R.id.ratio_image_view_1);
        photoView2 = (RatioImageView) rootView.findViewById(R.id.ratio_image_view_2);
        photoView3 = (RatioImageView) rootView.findViewById(R.id.ratio_image_view_3);
    }

    public void setImageToView(List<String> imgList) {
        // Hiding every slot first means a shorter list leaves no stale slot visible; with two
        // URLs, slots 1 and 2 show and slot 3 stays gone.
        photoView1.setVisibility(GONE);
        photoView2.setVisibility(GONE);
        photoView3.setVisibility(GONE);
        if (imgList == null || imgList.size() == 0)
            return;

        if (imgList.size() > 0) {
            String url = imgList.get(0);
            photoView1.setVisibility(VISIBLE);
            loadPhoto(url, photoView1);
        }

        if (imgList.size() > 1) {
            String url = imgList.get(1);
            photoView2.setVisibility(VISIBLE);
            loadPhoto(url, photoView2);
        }

        if (imgList.size() > 2) {
            String url = imgList.get(2);
            photoView3.setVisibility(VISIBLE);
            loadPhoto(url, photoView3);
        }

    }

    /**
     * Hands the URL and target view to ImageLoader2.
     */
    protected void loadPhoto(String url, RatioImageView view) {
        ImageLoader2.load(getContext(), url, view);
    }

}
