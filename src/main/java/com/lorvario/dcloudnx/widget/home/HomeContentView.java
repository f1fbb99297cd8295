/*
 * Shows a home hot-content item as a title with an image, in one of three layouts. setUiStatus
 * switches between the big and small containers and repoints currentTitle and currentImage.
 * bindData writes only into those current views.
 */
package com.lorvario.dcloudnx.widget.home;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.common.base.util.TextViewUtils;
import com.common.base.view.ViewUtils;
import com.common.base.view.widget.ScaleAndRoundImageView;
import com.lorvario.dcloudnx.R;

/**
 * @description 首页热点内容
 */
public class HomeContentView extends FrameLayout {

    private View bigContainer;
    private TextView bigTitle;
    private ScaleAndRoundImageView bigImage;
    private View smallContainer;
    private TextView smallTitle;
    private ScaleAndRoundImageView smallImage;

    // 当前显示中的
    private TextView currentTitle;
    private ScaleAndRoundImageView currentImage;

    public HomeContentView(Context context) {
        this(context, null);
    }

    public HomeContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.home_content_view, this, true);
        bigContainer = view.findViewById(R.id.ll_big_mode);
        bigTitle = view.findViewById(R.id.tv_title_big_mode);
        bigImage = view.findViewById(R.id.iv_content_big_mode);
        smallContainer = view.findViewById(R.id.ll_small_mode);
        smallTitle = view.findViewById(R.id.tv_title_small_mode);
        smallImage = view.findViewById(R.id.iv_content_small_mode);

        // Defaulting to the big views lets bindData work before any setUiStatus call.
        currentTitle = bigTitle;
        currentImage = bigImage;
    }

    /**
     * Modes 2 and 3 share the small container and differ only in whether its image is visible.
     * Mode 3 still keeps smallImage as currentImage, so bindData loads into a hidden image. Any
     * other value keeps the previous mode.
     */
    public void setUiStatus(int status) {
        switch (status) {
            case 1: // 大图模式
                ViewUtils.switchVisible(smallContainer, bigContainer);
                bigImage.setVisibility(VISIBLE);
                currentTitle = bigTitle;
                currentImage = bigImage;
                break;
            case 2: // 小图模式
                ViewUtils.switchVisible(bigContainer, smallContainer);
                smallImage.setVisibility(VISIBLE);
                currentTitle = smallTitle;
                currentImage = smallImage;
                break;
            case 3: // 无图模式
                ViewUtils.switchVisible(bigContainer, smallContainer);
                smallImage.setVisibility(GONE);
                currentTitle = smallTitle;
                currentImage = smallImage;
                break;
            default:
                break;
        }
    }

    /**
     * 数据绑定
     */
    public void bindData(ContentData contentData) {
        // A null item is ignored, leaving the previous title and image in place.
        if (contentData == null) return;
        TextViewUtils.setTextOrEmpty(currentTitle, contentData.title);
        currentImage.loadImageDefault(contentData.imageUrl);
    }

    /**
     * Plain holder that the caller fills for bindData, which reads both fields into the current
     * mode's views.
     */
    public static class ContentData {
        public String title;
        public String imageUrl;
    }
}
