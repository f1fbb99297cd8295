/*
 * Shows drop-down lists under a TextView and writes the tapped entry back into that view. The
 * age-unit popup is built once per instance and then reused: its ListView, item list and adapter
 * stay in fields, so later calls only show the same window again and re-attach the click listener.
 * The boolean argument only matters on that first build. The general list popup builds a new
 * window, list and adapter on each call and keeps nothing in fields. It also passes the chosen
 * string to a callback before dismissing.
 */
package com.example.utils;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.common.base.util.callback.ValueCallback2;
import com.common.base.view.adapter.SingleTextAdapter;
import com.galbetra.android.lib.util.DensityUtil;
import com.example.addresspicker.R;

import java.util.ArrayList;
import java.util.List;

public class CaseSelectorPopup {
    private PopupWindow popupWindow;
    private ListView listView;
    private List<String> items = new ArrayList<>();
    private SingleTextAdapter adapter;
    /**
     * 显示年龄单位弹框
     */
    public void showAgeUnitPopup(Context context, TextView tv, boolean ageGt18s) {
        // The build runs only while no window exists, so after the first call the items, adapter
        // and size are fixed. A different ageGt18s or a wider anchor on later calls has no effect.
        if (popupWindow == null) {
            LayoutInflater mLayoutInflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View mQuickView = mLayoutInflater.inflate(R.layout.case_group_list,
                    null);
            listView = (ListView) mQuickView.findViewById(R.id.lvGroup);
            if (adapter == null) {
                // items starts as an empty list, so the first build fills three entries: a year
                // label picked by ageGt18s, then month, then day.
                if (items == null || items.size() == 0) {
                    items = new ArrayList<>();
                    if (ageGt18s) {
                        items.add(context.getString(R.string.case_age_unit_year_2));
                    } else {
                        items.add(context.getString(R.string.case_age_unit_year_1));
                    }
                    items.add(context.getString(R.string.case_age_unit_mouth));
                    items.add(context.getString(R.string.case_age_unit_day));
                }
                adapter = new SingleTextAdapter(context, items);
            }

            listView.setAdapter(adapter);

            // Height is 31 dp per row before conversion to pixels, e.g. three units give 93 dp.
            // The width copies the anchor's current pixel width.
            int h = items.size() * 31;
            popupWindow = new PopupWindow(mQuickView, tv.getWidth(), DensityUtil.dp2px(context, h));
        }
        // 设置菜单视图为焦点
        popupWindow.setFocusable(true);
        // 触摸外部，取消显示
        popupWindow.setOutsideTouchable(true);
        // A background drawable is set along with outside-touchable so that a touch outside the
        // window dismisses it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.showAsDropDown(tv, 0, 0);

        // The listener is set again on every call, but it reads the same fields, so the chosen
        // text always comes from the item list built on the first call.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                tv.setText(items.get(position));
                popupWindow.dismiss();
            }

        });
    }
    /**
     * Unlike the age-unit popup, nothing is cached here: each call inflates a new view and a new
     * window 90 dp wide.
     */
    public void showListPopup(Context context, List<String> items1, final TextView tv, final ValueCallback2<String> mCallback) {
        LayoutInflater mLayoutInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View mQuickView = mLayoutInflater.inflate(R.layout.case_group_list,
                null);
        ListView listView = (ListView) mQuickView.findViewById(R.id.lvGroup);
        // A null list is replaced by an empty one so the adapter and the height sum still work;
        // the popup then opens with no rows.
        final List<String> items = (items1 == null ? new ArrayList<String>() : items1);
        SingleTextAdapter adapter = new SingleTextAdapter(
                context, items);
        listView.setAdapter(adapter);

        // 31 dp per row minus 1 before conversion, e.g. four items give 123 dp.
        int h = items.size() * 31 - 1;
        final PopupWindow popup = new PopupWindow(mQuickView, DensityUtil.dp2px(context, 90.0F), DensityUtil.dp2px(context, h));
        // 设置菜单视图为焦点
        popup.setFocusable(true);
        // 触摸外部，取消显示
        popup.setOutsideTouchable(true);
        popup.setBackgroundDrawable(new BitmapDrawable());
        popup.showAsDropDown(tv, 0, 0);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                // The anchor text is set before the callback runs, so the callback sees the anchor
                // already showing the choice. The window is dismissed last.
                String item = items.get(position);
                tv.setText(items.get(position));
                mCallback.call(item);
                popup.dismiss();
            }

        });
    }

}
