/*
 * Reuses SingeLinePhotoView and changes only how each photo is loaded, drawing it with rounded
 * corners.
 */
package com.common.base.view.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.common.base.util.ImageLoader2;

/**
 * SingeLinePhotoView whose photos have rounded corners (4 dp).
 */
public class SingeLineRoundPhotoView extends SingeLinePhotoView {

    public SingeLineRoundPhotoView(Context context) {
        this(context, null);
    }

    public SingeLineRoundPhotoView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    /**
     * Replaces the parent's loading for every photo, so each one goes through
     * ImageLoader2.loadCornerImage.
     */
    @Override
    protected void loadPhoto(String url, RatioImageView view) {
        // The radius is in dp; CornersTransform converts it.
        ImageLoader2.loadCornerImage(getContext(), url, view, 4);
    }
}
