/*
 * Inflates a menu row layout into this RelativeLayout and keeps references to its title, value,
 * icon, arrow, red-point and divider views. When XML attributes are present, initViews styles the
 * row once: title text and colour, icon and row height, divider margins and visibility, and arrow
 * visibility. The public setters then change single parts at runtime, keeping title and value
 * apart: setMenuTitle and setTextColor act on the title, while setText, getText and setValueColor
 * act on the value text.
 */
package com.common.base.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.common.base.R;
import com.common.base.util.TextViewUtils;
import com.galbetra.android.lib.util.DensityUtil;

/**
 * @description 表示菜单中的Item
 */
public class MenuItemView extends RelativeLayout {

    public MenuItemView(Context context) {
        this(context, null);
    }

    public MenuItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MenuItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(attrs);
    }

    private TextView valueView;
    private TextView titleView;
    private ImageView iconView;
    private View topLine;
    private View bottomLine;
    private ImageView arrowView;
    private ImageView redPointView;

    private void initViews(AttributeSet attrs) {
        // Passing this as the root attaches the inflated children directly to this layout, and the
        // ids below are looked up among them.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.common_view_menu_item, this);
        topLine = view.findViewById(R.id.v_menu_item_line_top);
        bottomLine = view.findViewById(R.id.v_menu_item_line_bottom);
        titleView = view.findViewById(R.id.tv_menu_item_text);
        valueView = view.findViewById(R.id.tv_menu_item_value_text);
        iconView = view.findViewById(R.id.iv_menu_item_icon);
        arrowView = view.findViewById(R.id.iv_menu_item_arrow);
        redPointView = view.findViewById(R.id.iv_doctor_red_point);
        // Only the one-argument constructor passes null, which leaves every child as the layout
        // file defines it.
        if (attrs != null) {
            TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.MenuItemView);
            // The colour comes back as a resource id, not a colour value, because setTextColor
            // resolves the id itself.
            int textColor =
                    array.getResourceId(R.styleable.MenuItemView_menu_text_color, R.color.common_black);
            String text = array.getString(R.styleable.MenuItemView_menu_text);
            Drawable icon = array.getDrawable(R.styleable.MenuItemView_menu_icon);

            int marginLeftTop =
                    array.getDimensionPixelOffset(R.styleable.MenuItemView_menu_top_margin, 0);
            int marginLeftTopLeft = array
                    .getDimensionPixelOffset(R.styleable.MenuItemView_menu_top_left_margin, 0);

            int marginLeftBottom =
                    array.getDimensionPixelOffset(R.styleable.MenuItemView_menu_bottom_margin, 0);
            int marginLeftBottomLeft = array
                    .getDimensionPixelOffset(R.styleable.MenuItemView_menu_bottom_left_margin, 0);

            // When an attribute is absent, the dividers default to hidden and the arrow defaults
            // to shown.
            boolean topLineVisible =
                    array.getBoolean(R.styleable.MenuItemView_menu_top_visibility, false);
            boolean bottomLineVisible =
                    array.getBoolean(R.styleable.MenuItemView_menu_bottom_visibility, false);
            boolean arrowVisible =
                    array.getBoolean(R.styleable.MenuItemView_menu_arrow_visibility, true);

            // Every value is read before the array is recycled, since a typed array must not be
            // used after recycling.
            array.recycle();
            // 设置文字
            if (text != null) {
                titleView.setText(text);
            }
            setTextColor(textColor);

            // The parent replaces this view's own layout params once it is inflated, so the height
            // goes on the title, which sets a wrap_content row's: 48dp without an icon, 45dp with one.
            LayoutParams params = (LayoutParams) titleView.getLayoutParams();
            int height = 48;
            if (icon != null) {
                iconView.setVisibility(View.VISIBLE);
                iconView.setImageDrawable(icon);
                height = 45;
            } else {
                iconView.setVisibility(View.GONE);
            }
            params.height = DensityUtil.dip2px(getContext(), height);
            titleView.setLayoutParams(params);

            // A top margin sets both the left and right insets of the top divider, and the
            // top-left margin checked next overrides only the left one: values of 16 and 32 give
            // left 32 and right 16. Only positive values apply, so 0 keeps the layout file's
            // margins.
            if (marginLeftTop > 0) {
                ((LayoutParams) topLine.getLayoutParams()).leftMargin = marginLeftTop;
                ((LayoutParams) topLine.getLayoutParams()).rightMargin = marginLeftTop;
            }

            if (marginLeftTopLeft > 0) {
                ((LayoutParams) topLine.getLayoutParams()).leftMargin = marginLeftTopLeft;
            }

            // The bottom divider follows the same rule, with bottom-left overriding only the left
            // inset.
            if (marginLeftBottom > 0) {
                ((LayoutParams) bottomLine.getLayoutParams()).leftMargin = marginLeftBottom;
                ((LayoutParams) bottomLine.getLayoutParams()).rightMargin = marginLeftBottom;
            }
            if (marginLeftBottomLeft > 0) {
                ((LayoutParams) bottomLine.getLayoutParams()).leftMargin = marginLeftBottomLeft;
            }
            topLine.setVisibility(topLineVisible ? View.VISIBLE : View.GONE);
            setBottomVisible(bottomLineVisible);
            setArrowVisibility(arrowVisible);

        }
    }

    public void setArrowVisibility(boolean visible) {
        arrowView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setBottomVisible(boolean visible) {
        bottomLine.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Writes the value text, not the title; the title changes through setMenuTitle.
     */
    public void setText(String text) {
        TextViewUtils.setTextOrEmpty(valueView, text);
    }

    /**
     * Takes a colour resource id and resolves it here; a colour value passed in would be treated
     * as a resource id.
     */
    public void setTextColor(int colorId) {
        titleView.setTextColor(getContext().getResources().getColor(colorId));
    }

    public void setValueColor(int colorId) {
        valueView.setTextColor(getContext().getResources().getColor(colorId));
    }

    public CharSequence getText() {
        return valueView.getText();
    }

    public void setMenuTitle(String text) {
        titleView.setText(text);
    }

    public void setRedPoint(boolean visiable) {
        redPointView.setVisibility(visiable ? View.VISIBLE : View.GONE);
    }
}
