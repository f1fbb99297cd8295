/*
 * Builds a vertical, centred, clickable tab holding an ImageView over a TextView, both filled once
 * from the android:src and android:text attributes of the layout. The label colour is the only
 * state kept in step by hand. updateTextColor reads isSelected() and runs at construction and
 * after every setSelected, so callers only need to toggle selection.
 */
package com.common.base.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.base.R;

/**
 * Bottom tab: an icon over a label, both taken from android:src and android:text. Selecting the
 * tab selects both children, so state-list drawables and colours follow it, and tints the label
 * with the main colour.
 */
public class BottomView extends LinearLayout {

    private final ImageView iconView;
    private final TextView textView;

    public BottomView(Context context) {
        this(context, null);
    }

    public BottomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        setClickable(true);
        iconView = new ImageView(context);
        textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        addView(iconView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // The attributes are copied into the children here and the array is then recycled. Without
        // src, the ImageView stays empty.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BottomView);
        Drawable icon = a.getDrawable(R.styleable.BottomView_android_src);
        if (icon != null) {
            iconView.setImageDrawable(icon);
        }
        textView.setText(a.getText(R.styleable.BottomView_android_text));
        a.recycle();
        updateTextColor();
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        // Runs after super so that isSelected() already reports the new state. The single colour
        // set here replaces any colour list the label had before.
        updateTextColor();
    }

    private void updateTextColor() {
        textView.setTextColor(getResources().getColor(isSelected() ? R.color.main : R.color.common_text_black_666));
    }
}
