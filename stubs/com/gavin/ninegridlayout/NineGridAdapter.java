package com.gavin.ninegridlayout;

import android.content.Context;
import android.widget.ImageView;

import java.util.List;

/**
 * Stand-in for NineGridLayout's adapter (com.gavin.ninegridlayout, not served here): holds the
 * images of a grid, loads each into its image view and handles a tap on one. Subclasses supply
 * both; nothing in the project shows a grid with it yet.
 */
public abstract class NineGridAdapter<T> {

    protected final Context context;
    protected final List<T> imageInfo;

    public NineGridAdapter(Context context, List<T> imageInfo) {
        this.context = context;
        this.imageInfo = imageInfo;
    }

    /** Loads one image into its grid cell. */
    public abstract void onDisplayImage(Context context, ImageView imageView, T t);

    /** Handles a tap on the image at index. */
    protected abstract void onItemImageClick(Context context, int index, List<T> imageInfo);
}
