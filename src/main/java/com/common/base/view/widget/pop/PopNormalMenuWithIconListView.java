/*
 * Turns a list of menu items into rows inside a white rounded box, and rebuilds every row from the
 * list whenever notifyDataChanged runs.
 */
package com.common.base.view.widget.pop;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.base.R;
import com.common.base.model.PopMenuWithIcon;

import java.util.ArrayList;
import java.util.List;

/**
 * Content of a popup menu: one row per item, an icon before a title, shown or hidden by the
 * item's visible flag. A tap runs the item's listener. After changing items, call
 * notifyDataChanged.
 */
public class PopNormalMenuWithIconListView extends LinearLayout {

    private List<PopMenuWithIcon> items = new ArrayList<>();

    public PopNormalMenuWithIconListView(Context context) {
        this(context, null);
    }

    public PopNormalMenuWithIconListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundResource(R.drawable.common_shape_radius_5_white);
    }

    public void setData(List<PopMenuWithIcon> items) {
        // The caller's list is kept, not copied, so changes made to it show after the next
        // notifyDataChanged. Null becomes an empty list.
        this.items = items == null ? new ArrayList<>() : items;
        notifyDataChanged();
    }

    public void notifyDataChanged() {
        removeAllViews();
        for (PopMenuWithIcon item : items) {
            // Inflating with this as parent but not attached gives the row params for this layout
            // before addView adds it.
            View row = LayoutInflater.from(getContext()).inflate(R.layout.common_item_pop_menu_with_icon, this, false);
            ((ImageView) row.findViewById(R.id.iv_menu_icon)).setImageResource(item.icon);
            ((TextView) row.findViewById(R.id.tv_menu_title)).setText(item.title);
            // item.visible goes straight to setVisibility, so it has to hold VISIBLE, INVISIBLE or
            // GONE.
            row.setVisibility(item.visible);
            row.setOnClickListener(item.clickListener);
            addView(row);
        }
    }
}
