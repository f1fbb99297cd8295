/*
 * Hosts an ImageView inflated from common_scale_image inside this container and feeds it remote
 * images through ImageLoader2. The placeholder for each load is chosen from the aspect-ratio code
 * that getScale returns. An optional src_image drawable from XML is shown until a load replaces
 * it, and the image starts in CENTER_CROP.
 */
package com.common.base.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.common.base.R;
import com.common.base.util.ImageLoader2;

/**
 * <p>带缩放功能的ImageView</p>
 */
public class ScaleImageView extends UnifiedView {
    /**
     * Set once in readAttributes during construction; all public methods below dereference it.
     */
    private ImageView imageView;

    public ScaleImageView(Context context) {
        this(context, null);
    }

    public ScaleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScaleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Must follow super so the container exists before the layout is inflated into it.
        readAttributes(attrs);
    }


    private void readAttributes(AttributeSet attrs) {
        TypedArray a = getContext()
                .obtainStyledAttributes(attrs, R.styleable.ScaleImageView);
        Drawable drawable = a.getDrawable(R.styleable.ScaleImageView_src_image);
        a.recycle();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Passing this as root attaches the layout and returns this container, so findViewById
        // sees the inflated image.
        View view = inflater.inflate(R.layout.common_scale_image, this);
        imageView = (ImageView) view.findViewById(R.id.iv_scale);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        if (drawable != null) {
            imageView.setImageDrawable(drawable);
        }
    }

    /**
     * Codes 0 to 3 map to a placeholder; any other code leaves -1 and the request is dropped
     * without loading. round switches between the round and the plain loader.
     */
    public void loadImage(String url, boolean round) {//图片占位图类型
        int placeHoldImgId = -1;
        switch (getScale()) {
            case 0: // 16:9
                placeHoldImgId = R.drawable.common_ic_empty_sixteen_nine;
                break;
            case 1: // 4:3
                placeHoldImgId = R.drawable.common_ic_empty_four_three;
                break;
            case 2: // 5:2
                placeHoldImgId = R.drawable.common_ic_empty_five_two;
                break;
            case 3: // 77:20
                placeHoldImgId = R.drawable.common_ic_empty_seven_two;
                break;

        }
        if (placeHoldImgId != -1) {
            if (round) {
                ImageLoader2.loadRoundImage(getContext(),url,imageView,placeHoldImgId);
            }else
                ImageLoader2.loadImage(getContext(),url,imageView,placeHoldImgId);
        }
    }


    public void loadImageWithPlaceHolder(String url) {//图片占位图类型
        int placeHoldImgId =  getPlaceHoldImgId();
        ImageLoader2.loadWithPlaceholder(getContext(),url,imageView,placeHoldImgId);
        }

    /**
     * Mirrors the mapping in loadImage, except that an unknown code returns
     * common_ic_empty_two_one, so a load is never skipped.
     */
    private int getPlaceHoldImgId() {
        switch (getScale()) {
            case 0: // 16:9
                return  R.drawable.common_ic_empty_sixteen_nine;
            case 1: // 4:3
                return R.drawable.common_ic_empty_four_three;
            case 2: // 5:2
                return R.drawable.common_ic_empty_five_two;
            case 3: // 77:20
                return R.drawable.common_ic_empty_seven_two;
        }
        return R.drawable.common_ic_empty_two_one;
    }

    /**
     * Plain load with the scale-based placeholder; skipped for codes outside 0 to 3.
     */
    public void loadImageDefault(String url) {
        loadImage(url,false);
    }

    public void setScaleType(ImageView.ScaleType type) {
        imageView.setScaleType(type);
    }

    @Override
    public void setScale(AspectRatio ratio) {
        super.setScale(ratio);
    }

    /**
     * Loads without a placeholder, passing the fixed 5 to loadCornerImage.
     */
    public void loadRoundImage(String url){
        ImageLoader2.loadCornerImage(getContext(),url,imageView,5);
    }

    /**
     * 设置图片缩放方式
     * @param type
     */
    public void setImageScaleType(ImageView.ScaleType type){
        // Identical in effect to setScaleType.
        imageView.setScaleType(type);
    }
}
