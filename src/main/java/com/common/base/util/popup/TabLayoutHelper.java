/*
 * Resizes the tabs of a TabLayout so each tab's width follows its text. It does this after layout
 * by giving every tab equal side margins computed from the layout's width and the tab count.
 */
package com.common.base.util.popup;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.lang.reflect.Field;

public class TabLayoutHelper {
    /**
     * 设置标签列表项宽度与文字一致
     *
     * @param tabLayout 标签列表
     */
    public static void equalizeTabWidths(final TabLayout tabLayout) {
        // Posted so it runs after the TabLayout has been measured; before layout getWidth()
        // returns 0, which would make avgWidth 0 and every margin negative.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                try {
                    //拿到tabLayout的mTabStrip属性
                    LinearLayout mTabStrip = (LinearLayout) tabLayout.getChildAt(0);
                    int offset = 10;
                    int childCount = mTabStrip.getChildCount();
                    // 每个 Tab 的宽度
                    int avgWidth = tabLayout.getWidth() / childCount;

                    for (int i = 0; i < childCount; i++) {
                        View tabView = mTabStrip.getChildAt(i);
                        // Reads the tab view's private mTextView field by reflection. If the field
                        // is missing, the exception is printed and the loop stops, leaving later
                        // tabs unchanged.
                        Field mTextView = tabView.getClass().getDeclaredField("mTextView");
                        mTextView.setAccessible(true);
                        TextView tv = (TextView) mTextView.get(tabView);
                        tabView.setPadding(0, 0, 0, 0);

                        //文字长度自适应
                        int width = tv.getWidth();
                        // A label that is not yet laid out reports width 0, so it is measured
                        // unconstrained to get its natural width.
                        if (width == 0) {
                            tv.measure(0, 0);
                            width = tv.getMeasuredWidth();
                        }
                        //设置左右的外边距,来设置宽度
                        int padding = (avgWidth - width) / 2 - offset;
                        ViewGroup.LayoutParams params = tabView.getLayoutParams();
                        ((LinearLayout.LayoutParams) params).leftMargin = padding;
                        ((LinearLayout.LayoutParams) params).rightMargin = padding;
                        tabView.setLayoutParams(params);

                        tabView.invalidate();
                    }
                } catch (NoSuchFieldException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
