/*
 * Configurable title bar built from an inflated layout: a left back icon and text, a title, a
 * segmented title, a right text, icon, badge or custom view, a blue right button and a no-network
 * strip. Most left, title and right setters funnel into updateItemWithBadge, which first hides
 * both badges and the custom right layout. It then shows or hides the chosen slot's text and icon
 * depending on whether text and a resource were given, and attaches the click listener. The
 * remaining setters change single views directly and reset nothing else, so the last call for a
 * slot decides what shows.
 */
package com.common.base.view.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.common.base.R;
import com.common.base.util.StringFormatUtils;
import com.common.base.util.callback.Callback;
import com.common.base.util.callback.ValueCallback2;

/**
 *  通用标题头，可以配置名称
 */
public class XItemHeadLayout extends RelativeLayout {

    /**
     * Left
     */
    private final static int TYPE_LEFT = 0;
    /**
     * Right
     */
    private final static int TYPE_RIGHT = 2;
    /**
     * title-TEXT
     */
    private final static int TYPE_TITLE = 1;

    /**
     * 白色主题右边蓝色button
     */
    private TextView whiteThemeRightText;

    /**
     * left text button
     */
    private TextView leftText;
    /**
     * left close button
     */
    private TextView leftCloseText;
    /**
     * title-text
     */
    private TextView titleText;
    /**
     * left button
     */
    private ImageView backImage;
    /**
     * title background
     */
    private RelativeLayout actionBar;
    /**
     * right button
     */
    private TextView rightText;
    /**
     * segmented title
     */
    private SelectTitleView selectTitleView;
    /**
     * No Network Layout
     */
    private LinearLayout noNetworkLayout;
    /**
     * right icon button
     */
    private ImageView recordsImage;

    /**
     * Right Layout
     */
    private FrameLayout rightLayout;
    /**
     * 标题栏红点
     */
    private ImageView redPointImage;

    /**
     * Only the right text's enabled state changes; the right icon keeps its own, unlike
     * setRightEnable.
     */
    public void setRightClickabled(boolean type) {
        rightText.setEnabled(type);
    }

    /**
     * Both constructors inflate the children immediately, so every setter can be called right
     * after construction.
     */
    public XItemHeadLayout(Context context) {
        super(context);
        initViews();
    }

    public XItemHeadLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    private TextView redDotNumText;// 用于显示 数字的红点 数字大于0显示

    /**
     * init Views
     */
    private void initViews() {
        // Inflating with this as root attaches the layout's views as children of this bar; the
        // fields must be found here before any setter runs.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.common_item_headlayout, this);
        actionBar = (RelativeLayout) view.findViewById(R.id.action_bar);
        backImage = (ImageView) view.findViewById(R.id.item_head_img_back);
        leftCloseText = (TextView) view.findViewById(R.id.tv_left_close_text);
        recordsImage = (ImageView) view.findViewById(R.id.item_head_img_records);
        titleText = (TextView) view.findViewById(R.id.item_head_tv_title);
        selectTitleView = view.findViewById(R.id.select_title_view);
        leftText = (TextView) view.findViewById(R.id.item_head_tv_left_text);
        rightText = (TextView) view.findViewById(R.id.item_head_tv_right_text);
        whiteThemeRightText = (TextView) view.findViewById(R.id.item_head_tv_white_theme_right);
        noNetworkLayout = (LinearLayout) view.findViewById(R.id.ll_no_network);
        rightLayout = (FrameLayout) view.findViewById(R.id.fl_right);
        redPointImage = (ImageView) view.findViewById(R.id.iv_red_point);
        redDotNumText = (TextView) view.findViewById(R.id.tv_red_dot_with_num);
    }


    /**
     * Change the title bar background
     *
     * @param resId
     */
    public void setRlBackground(int resId) {
        actionBar.setBackgroundResource(resId);
    }

    /**
     * Change the title text color
     *
     * @param color title color
     */
    public void setTitleColor(int color) {
        titleText.setTextColor(color);
    }

    /**
     * Changing the left icon
     *
     * @param resId
     */
    public void setLeftBackIcon(int resId) {
        backImage.setImageResource(resId);
    }


    /**
     * 设置左边上部的图标显示
     * @param visibility
     */
    public void setLeftVisible(int visibility) {
        backImage.setVisibility(visibility);
    }

    /**
     * set LeftIcon, 0 uses the default back icon
     *
     * @param resId
     * @param listener
     */
    public void setLeftIconClick(int resId, View.OnClickListener listener) {
        // Zero stands for the default blue back selector, so a resource id of 0 never hides the
        // back icon through this method.
        setLeftIcon(resId == 0 ? R.drawable.blue_headview_back_selector : resId, listener);
    }

    /**
     * 设置左边  文本
     *
     * @param visible
     * @param callback
     */
    public void setLeftTextClick(boolean visible, Callback callback) {
        // The click listener is attached whether or not the text is shown, and a null callback
        // only fails when the text is clicked.
        leftCloseText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.call();
            }
        });
        if (visible) {
            leftCloseText.setVisibility(VISIBLE);
        } else {
            leftCloseText.setVisibility(GONE);
        }
    }

    /**
     * 分段标题显示
     *
     * @param left    left textView
     * @param right   right TextView
     * @param visible Visible
     */
    public void setSelectTitle(String left, String right, boolean visible, final ValueCallback2 callback) {
        selectTitleView.setTitles(left, right);
        // The switch listener passes the selected type straight to the callback.
        selectTitleView.setSelectTitleListener(new SelectTitleView.TitleSwitchListener() {
            @Override
            public void onTypeChanged(int type) {
                callback.call(type);
            }
        });
        if (visible) {
            selectTitleView.setVisibility(VISIBLE);
        } else {
            selectTitleView.setVisibility(GONE);
        }
    }

    /**
     * 分段标题 默认显示设置
     *
     * @param pos
     */
    public void setSelectTitlePosition(int pos) {
        selectTitleView.setTypeStyle(pos);
    }


    /**
     * set TitleText
     *
     * @param text
     */
    public void setTitle(String text) {
        // 1 is TYPE_TITLE; an empty string hides the title, and the call also hides any badges and
        // the custom right layout.
        updateItem(1, null, text, true, null);
    }

    private void updateItem(Integer type, Integer resId, String text, Boolean enable, OnClickListener listener) {
        // Passes no badge type, so any badge shown earlier is hidden.
        updateItemWithBadge(type, resId, text, enable, listener, 0, null);
    }

    private void updateItemWithBadge(Integer type, Integer resId, String text, Boolean enable, OnClickListener listener,
            int badgeCount, String badgeType) {

        // Badges are cleared first so that only the badge asked for in this call remains; any
        // other badgeType string shows none.
        hideBadges();
        if ("numberBadge".equals(badgeType)) {
            setRedDotWithNum(badgeCount);
        } else if ("pointBadge".equals(badgeType)) {
            setRedPointShowHide(badgeCount);
        }

        // Every call hides the custom right layout, even calls that update the left slot or the
        // title.
        rightLayout.setVisibility(GONE);

        TextView textView = null;
        ImageView imageView = null;
        // type and enable are unboxed, so passing null for either throws.
        if (type == TYPE_LEFT) {
            textView = leftText;
            imageView = backImage;
            // The enable flag is applied to both the text and the icon of the slot.
            if (enable) {
                textView.setEnabled(true);
                imageView.setEnabled(true);
            } else {
                textView.setEnabled(false);
                imageView.setEnabled(false);
            }
            if (!TextUtils.isEmpty(text)) {
                textView.setVisibility(VISIBLE);
            } else {
                textView.setVisibility(GONE);
            }
            // The icon is shown only for a non-null, non-zero resource.
            if (resId == null || resId == 0) {
                imageView.setVisibility(GONE);
            } else {
                imageView.setVisibility(VISIBLE);
            }
        } else if (type == TYPE_TITLE) {
            // The title slot has no icon, so imageView stays null; title calls must pass a null
            // resId, or the icon steps below throw.
            textView = titleText;
            if (!TextUtils.isEmpty(text)) {
                textView.setVisibility(VISIBLE);
            } else {
                textView.setVisibility(GONE);
            }
        } else if (type == TYPE_RIGHT) {
            textView = rightText;
            imageView = recordsImage;
            if (enable) {
                textView.setEnabled(true);
                imageView.setEnabled(true);
            } else {
                textView.setEnabled(false);
                imageView.setEnabled(false);
            }
            // Empty right text hides the text and both badges, so setRightTextWithBadge with empty
            // text shows no badge even for a positive count.
            if (!TextUtils.isEmpty(text)) {
                textView.setVisibility(VISIBLE);
            } else {
                textView.setVisibility(GONE);
                hideBadges();
            }
            if (resId == null || resId == 0) {
                imageView.setVisibility(GONE);
            } else {
                imageView.setVisibility(VISIBLE);
            }
        }

        // An empty text or a zero resource leaves the previous text or image in place; only
        // visibility changes.
        if (resId != null && resId != 0) {
            imageView.setImageResource(resId);
        }
        if (!TextUtils.isEmpty(text)) {
            textView.setText(text);
        }
        // Listeners are attached only when given, so passing null keeps any listener set earlier;
        // the icon gets the listener for any non-null resId, including 0.
        if (listener != null) {
            if (!TextUtils.isEmpty(text)) {
                textView.setOnClickListener(listener);
            }
            if (resId != null) {
                imageView.setOnClickListener(listener);
            }
        }
    }

    /**
     * @param resId    integer
     * @param listener listener
     */
    public void setRightIconClick(Integer resId, View.OnClickListener listener) {
        // No text is passed, so the right text is hidden along with any badge.
        updateItem(TYPE_RIGHT, resId, null, true, listener);
    }

    /**
     * @param resId    integer
     * @param enable   enable
     * @param listener listener
     */
    public void setRightIconWithEnable(Integer resId, boolean enable, View.OnClickListener listener) {
        updateItem(TYPE_RIGHT, resId, null, enable, listener);
    }

    /**
     * @param text     String
     * @param listener listener
     */
    public void setRightTextClick(String text, View.OnClickListener listener) {
        updateItem(TYPE_RIGHT, null, text, true, listener);
    }

    /**
     * Right text with badge
     *
     * @param text       String
     * @param listener   listener
     * @param badgeCount int
     * @param badgeType   String
     */
    public void setRightTextWithBadge(String text, View.OnClickListener listener, int badgeCount, String badgeType) {
        updateItemWithBadge(TYPE_RIGHT, null, text, true, listener, badgeCount, badgeType);
    }


    /**
     * Only replaces the text; visibility, badges and listeners are left as they are.
     */
    public void setRightText(String text) {
        rightText.setText(text);
    }

    /**
     *  设置 右侧 的图标按钮是 enable
     * @param enable
     */
    public void setRightEnable(boolean enable) {
        rightText.setEnabled(enable);
        recordsImage.setEnabled(enable);
    }


    /**
     * @param resId    integer
     * @param listener onClickListener
     */
    public void setLeftIcon(Integer resId, View.OnClickListener listener) {
        updateItem(TYPE_LEFT, resId, null, true, listener);
    }

    /**
     * @param text     String
     * @param listener listener
     */
    public void setLeftText(String text, View.OnClickListener listener) {
        updateItem(TYPE_LEFT, null, text, true, listener);
    }


    /**
     * No Network Visible
     *
     * @param visible visible
     */
    public void setNoNetworkVisible(boolean visible) {
        noNetworkLayout.setVisibility(visible ? VISIBLE : GONE);
    }


    /**
     * No Network click
     *
     * @param listener listener
     */
    public void setNoNetworkClick(View.OnClickListener listener) {
        noNetworkLayout.setOnClickListener(listener);
    }

    /**
     * Right layout
     *
     * @param view view
     */
    public void setRightLayout(View view) {
        // The right icon and text are hidden so the custom view takes the slot, which ends up
        // holding exactly this one view; any later updateItem-based setter hides it again.
        recordsImage.setVisibility(GONE);
        rightText.setVisibility(GONE);

        rightLayout.setVisibility(VISIBLE);
        rightLayout.removeAllViews();
        rightLayout.addView(view);
    }

    /**
     * Set the display and hiding of the right layout
     *
     * @param show t
     */
    public void setRightLayoutShow(boolean show) {
        // Shows or hides the custom layout without changing its content; the right icon and text
        // are hidden either way.
        recordsImage.setVisibility(GONE);
        rightText.setVisibility(GONE);

        rightLayout.setVisibility(show ? VISIBLE : GONE);
    }

    /**
     * Right layout blue button
     *
     * @param text     String
     * @param listener listener
     */
    public void setRightBlueButton(String text, View.OnClickListener listener) {
        // This button is independent of updateItemWithBadge, so no other setter hides it.
        whiteThemeRightText.setVisibility(VISIBLE);
        whiteThemeRightText.setText(text);
        whiteThemeRightText.setOnClickListener(listener);
    }


    /**
     * @param enable enable
     */
    public void setRightBlueButtonClickable(boolean enable) {
        whiteThemeRightText.setEnabled(enable);
    }

    /**
     * @return recordsImage
     */
    public ImageView getRightIV() {
        // Exposes the right icon view so callers can change it beyond what these setters offer.
        return recordsImage;
    }


    /**
     * 显示隐藏 红点 数字 当num大于0的时候显示具体数字
     *
     * @param num 红点上的数字
     */
    public void setRedDotWithNum(int num) {
        // A positive count also forces the right text visible, with the shown number formatted by
        // StringFormatUtils.capAt99; a count of 0 or less hides only the badge and leaves the text
        // as it is.
        if (num > 0) {
            redDotNumText.setVisibility(VISIBLE);
            rightText.setVisibility(VISIBLE);
            redDotNumText.setText(StringFormatUtils.capAt99(num));
        } else {
            redDotNumText.setVisibility(GONE);
        }
    }

    /**
     * 显示隐藏 红点  当num大于0的时候显示红点
     *
     * @param num
     */
    public void setRedPointShowHide(int num) {
        // Same rule as setRedDotWithNum, with a plain dot instead of a number.
        if (num > 0) {
            redPointImage.setVisibility(VISIBLE);
            rightText.setVisibility(VISIBLE);
        } else {
            redPointImage.setVisibility(GONE);
        }
    }

    /**
     * 隐藏角标
     */
    private void hideBadges() {
        // Hides both badge kinds; the right text's visibility is not touched.
        redPointImage.setVisibility(GONE);
        redDotNumText.setVisibility(GONE);
    }

    public void noOp() {
    }
}
