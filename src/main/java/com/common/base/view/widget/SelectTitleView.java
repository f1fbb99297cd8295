/*
 * Switches between two titles by color: typeStyle 0 highlights the left title and any other value
 * highlights the right. Clicking the unselected title notifies the listener with 0 or 1 and then
 * restyles, while clicking the already selected one does nothing.
 */
package com.common.base.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.common.base.R;
import com.common.base.util.TextViewUtils;

/**
 * 多选一型标题切换，支持左右两种分类切换
 */
public class SelectTitleView extends FrameLayout {


    private TextView leftTitle;
    private TextView rightTitle;
    private TitleSwitchListener listener;
    /**
     * Starts at 0, and initView applies it, so the left title is highlighted from construction.
     */
    private int typeStyle = 0;

    public void setSelectTitleListener(TitleSwitchListener listener) {
        this.listener = listener;
    }

    public SelectTitleView(Context context) {
        this(context, null);
    }

    public SelectTitleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SelectTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.common_select_title, this);
        leftTitle = rootView.findViewById(R.id.tv_left_title);
        rightTitle = rootView.findViewById(R.id.tv_right_title);
        leftTitle.setOnClickListener(this::onLeftClick);
        rightTitle.setOnClickListener(this::onRightClick);
        setTypeStyle(typeStyle);
    }

    private void onLeftClick(View view) {
        // Returning early keeps the listener from firing when the selected title is tapped again.
        if (typeStyle == 0) {
            return;
        }
        if (listener != null) {
            // The listener runs before setTypeStyle, so during the callback typeStyle still holds
            // the previous value.
            listener.onTypeChanged(0);
        }
        setTypeStyle(0);
    }

    private void onRightClick(View view) {
        if (typeStyle == 1) {
            return;
        }
        if (listener != null) {
            listener.onTypeChanged(1);
        }
        setTypeStyle(1);
    }

    /**
     * 设置标题内容
     */
    public void setTitles(String left, String right) {
        TextViewUtils.setTextOrEmpty(leftTitle, left);
        TextViewUtils.setTextOrEmpty(rightTitle, right);
    }

    /**
     * 设置当前风格
     *
     * @param style 风格类型
     */
    public void setTypeStyle(int style) {
        // Any value other than 0 is stored as given and styled as the right title. For example, 2
        // highlights the right title, yet a right click still fires because typeStyle is not 1.
        typeStyle = style;
        if (typeStyle == 0) {
            leftTitle.setTextColor(getResources().getColor(R.color.common_shadow_white));
            rightTitle.setTextColor(getResources().getColor(R.color.common_shadow_white_tran));
        } else {
            leftTitle.setTextColor(getResources().getColor(R.color.common_shadow_white_tran));
            rightTitle.setTextColor(getResources().getColor(R.color.common_shadow_white));
        }
    }


    public interface TitleSwitchListener {

        void onTypeChanged(int type);

    }
}
