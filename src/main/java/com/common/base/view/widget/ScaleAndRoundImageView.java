/*
 * Wraps an ImageView inflated from a layout into this container and loads remote images into it,
 * choosing a placeholder drawable from the aspect-ratio code that getScale returns. Construction
 * reads an optional src_image drawable and starts the inner image in CENTER_CROP. The loading
 * methods hand the URL, the inner ImageView and a placeholder id or a corner value to
 * ImageLoader2.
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
public class ScaleAndRoundImageView extends UnifiedView {
    /**
     * Assigned during construction by readAttributes; every public method below works on it.
     */
    private ImageView imageView;

    public ScaleAndRoundImageView(Context context) {
        this(context, null);
    }

    public ScaleAndRoundImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScaleAndRoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Runs after the parent constructor so the layout's children are added to an already built
        // container.
        readAttributes(attrs);
    }


    private void readAttributes(AttributeSet attrs) {
        TypedArray a = getContext()
                .obtainStyledAttributes(attrs, R.styleable.ScaleImageView);
        Drawable drawable = a.getDrawable(R.styleable.ScaleImageView_src_image);
        a.recycle();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // With this as root the layout is attached here and inflate returns this container, so the
        // lookup below searches the new children.
        View view = inflater.inflate(R.layout.common_scale_and_round_image, this);
        imageView = (ImageView) view.findViewById(R.id.iv_scale);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        if (drawable != null) {
            imageView.setImageDrawable(drawable);
        }
    }

    /**
     * Only scale codes 0 to 3 load anything: for any other code placeHoldImgId stays -1 and the
     * URL is ignored; round picks the round loader over the plain one.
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
     * Same mapping as loadImage, but an unknown scale code falls back to common_ic_empty_two_one
     * instead of -1, so loadImageWithPlaceHolder always starts a load.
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
     * Non-round load; like loadImage, it does nothing when the scale code is outside 0 to 3.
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
     * Uses no placeholder; the fixed 5 is passed straight to loadCornerImage.
     */
    public void loadRoundImage(String url){
        ImageLoader2.loadCornerImage(getContext(),url,imageView,5);
    }

    /**
     * 设置图片缩放方式
     * @param type
     */
    public void setImageScaleType(ImageView.ScaleType type){
        // Same effect as setScaleType, applied to the inner image.
        imageView.setScaleType(type);
    }
}
