/*
 * Shows a list of strings in a popup at an anchor view and writes the chosen entry back to the
 * anchor when it is a TextView. The inflated select_group_list content is cached per anchor view
 * in a static map, so every call after the first reuses the same views. Each call still builds a
 * fresh SmartPopupWindow around those views and replaces the item and title listeners so they
 * close that newest popup. Four short entry points pick one of three show methods with a fixed
 * gravity and width rate. The three differ in how the title is filled and in how a "全部" entry maps
 * to and from the title text.
 */
package com.common.base.util.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.common.base.R;
import com.common.base.util.callback.ValueCallback2;
import com.common.base.view.adapter.SelectableTextAdapter;
import com.galbetra.android.lib.util.DensityUtil;
import com.galbetra.android.lib.util.ScreenUtils;
import com.gavin.com.smartpopupwindow.SmartPopupWindow;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GroupSelectPopup {

    /**
     * Keyed by the anchor view and shared by all three show methods, so the first method to
     * inflate views for an anchor decides their layout for every later call on that anchor.
     */
    private static HashMap<View, CachedViews> CACHE = new HashMap<>();

    /**
     * The anchorView field holds the inflated popup root returned by the inflater, and that root
     * is what gets passed to the popup as content.
     */
    private static class CachedViews {
        View anchorView;
        ListView listView;
        TextView titleView;

        public CachedViews(View anchorView, ListView listView, TextView titleView) {
            this.anchorView = anchorView;
            this.listView = listView;
            this.titleView = titleView;
        }
    }

    /**
     * Left gravity with rate 0f, so a newly inflated list gets 10dp side margins, and "全部" is
     * mapped to and from the title text.
     */
    public static void showGroupPopup(Context context,
                                      String name,
                                      List<String> entirePopData,
                                      View anchorView, ValueCallback2<String> valueCallback) {
        showGroupPopupAllAt(context, name, entirePopData, anchorView, valueCallback, Gravity.LEFT, 0f);

    }

    /**
     * Gravity 0 with rate 1f, so a newly inflated list is as wide as the screen.
     */
    public static void showGroupPopupAll(Context context,
                                         String name,
                                         List<String> entirePopData,
                                         View anchorView, ValueCallback2<String> valueCallback) {
        showGroupPopupAllAt(context, name, entirePopData, anchorView, valueCallback, 0, 1f);
    }


    /**
     * Uses showGroupPopupAt, which differs from showGroupPopup only in not turning a title-equal
     * anchor text into "全部" before marking the selection.
     */
    public static void showGroupPopupPlain(Context context,
                                           String name,
                                           List<String> entirePopData,
                                           View anchorView, ValueCallback2<String> valueCallback) {
        showGroupPopupAt(context, name, entirePopData, anchorView, valueCallback, Gravity.LEFT, 0f);
    }

    /**
     * Uses the inverted variant, where the title shows the anchor's current text with the
     * common_img_inverted_triangle drawable on its right and name is not used.
     */
    public static void showGroupPopupDefault(Context context,
                                             String name,
                                             List<String> entirePopData,
                                             View anchorView, ValueCallback2<String> valueCallback) {
        showGroupPopupInverted(context, name, entirePopData, anchorView, valueCallback, Gravity.LEFT, 0f);

    }

    public static void showGroupPopupAt(Context context,
                                        String name,
                                        List<String> data,
                                        View anchorView,
                                        ValueCallback2<String> valueCallback,
                                        int gravity, float rate) {
        View view;
        ListView listView;
        TextView titleView;
        // A cache hit reuses views sized by the first call, so a later rate is ignored. Example: a
        // first call with rate 0 sets 10dp margins, and a later call for the same anchor with rate
        // 1f keeps those margins.
        if (CACHE.get(anchorView) != null) {
            view = CACHE.get(anchorView).anchorView;
            listView = CACHE.get(anchorView).listView;
            titleView = CACHE.get(anchorView).titleView;
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.select_group_list, null);
            LinearLayout parentView = view.findViewById(R.id.ll_real_parent);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) parentView.getLayoutParams();
            // Example: a screen 1080 px wide with rate 1f gives width 1080, and rate 0.5f would
            // give 540. A rate of zero or less takes the margin branch instead.
            if (rate > 0) {
                layoutParams.width = (int) (ScreenUtils.getScreenWidth(context) * rate);
                parentView.setLayoutParams(layoutParams);
            } else {
                layoutParams.leftMargin = DensityUtil.dp2px(context, 10);
                layoutParams.rightMargin = DensityUtil.dp2px(context, 10);
                parentView.setLayoutParams(layoutParams);
            }
            listView = view.findViewById(R.id.lvGroup);
            titleView = view.findViewById(R.id.tv_title);
            CACHE.put(anchorView, new CachedViews(view, listView, titleView));
        }
        titleView.setText(name);
        // A null list becomes empty so both the adapter and the click listener have a list to
        // read.
        if (data == null) {
            data = new ArrayList<>();
        }
        String select = "";
        // The anchor's text decides which entry is passed to the adapter as selected; a
        // non-TextView anchor passes the empty string.
        if (anchorView instanceof TextView) {
            select = ((TextView) anchorView).getText().toString();
        }
        listView.setAdapter(new SelectableTextAdapter(context, data, select));

        // The cast requires context to be an Activity; any other Context throws ClassCastException
        // here.
        SmartPopupWindow popupWindow = SmartPopupWindow.Builder.build((Activity) context, view)
                .setAlpha(0.8f)
                .createPopupWindow();
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        // Sets the framework PopupWindow's private mLayoutInScreen field through reflection on API
        // 21 and above. If the field is missing or inaccessible, the exception is printed and the
        // popup is still shown.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            try {
                Field field = PopupWindow.class.getDeclaredField("mLayoutInScreen");
                field.setAccessible(true);
                field.set(popupWindow, true);
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        popupWindow.showAtAnchorView(anchorView, 3, gravity, 0, 0, true);

        // data was reassigned above, so this effectively final copy is what the anonymous listener
        // can capture.
        final List<String> finalData = data;
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // The callback receives the raw entry first, including "全部"; only the anchor's
                // text is translated afterwards.
                valueCallback.call(finalData.get(position));
                if (anchorView instanceof TextView) {
                    // Picking "全部" puts the title name back on the anchor, restoring the state the
                    // All variant maps to "全部". Any other entry is written to the anchor as is.
                    if (TextUtils.equals("全部", finalData.get(position))) {
                        ((TextView) anchorView).setText(name);
                    } else {
                        ((TextView) anchorView).setText(finalData.get(position));
                    }
                }
                popupWindow.dismiss();
            }
        });

        // Listeners are reassigned on every call, so cached views always close the popup created
        // by the latest call rather than an earlier one.
        titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
    }


    public static void showGroupPopupAllAt(Context context,
                                           String name,
                                           List<String> data,
                                           View anchorView,
                                           ValueCallback2<String> valueCallback,
                                           int gravity, float rate) {
        View view;
        ListView listView;
        TextView titleView;
        if (CACHE.get(anchorView) != null) {
            view = CACHE.get(anchorView).anchorView;
            listView = CACHE.get(anchorView).listView;
            titleView = CACHE.get(anchorView).titleView;
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.select_group_list, null);
            LinearLayout parentView = view.findViewById(R.id.ll_real_parent);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) parentView.getLayoutParams();
            if (rate > 0) {
                layoutParams.width = (int) (ScreenUtils.getScreenWidth(context) * rate);
                parentView.setLayoutParams(layoutParams);
            } else {
                layoutParams.leftMargin = DensityUtil.dp2px(context, 10);
                layoutParams.rightMargin = DensityUtil.dp2px(context, 10);
                parentView.setLayoutParams(layoutParams);
            }
            listView = view.findViewById(R.id.lvGroup);
            titleView = view.findViewById(R.id.tv_title);
            CACHE.put(anchorView, new CachedViews(view, listView, titleView));
        }
        // Unlike the inverted variant, the title here always shows name.
        titleView.setText(name);
        if (data == null) {
            data = new ArrayList<>();
        }
        String select = "";
        if (anchorView instanceof TextView) {
            select = ((TextView) anchorView).getText().toString();
        }
        // When the anchor still shows the title, "全部" is passed as selected. Example: name "科室"
        // with anchor text "科室" gives select "全部", while anchor text "内科" stays "内科".
        select = TextUtils.equals(select, name) ? "全部" : select;

        listView.setAdapter(new SelectableTextAdapter(context, data, select));

        SmartPopupWindow popupWindow = SmartPopupWindow.Builder.build((Activity) context, view)
                .setAlpha(0.8f)
                .createPopupWindow();
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            try {
                Field field = PopupWindow.class.getDeclaredField("mLayoutInScreen");
                field.setAccessible(true);
                field.set(popupWindow, true);
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        popupWindow.showAtAnchorView(anchorView, 3, gravity, 0, 0, true);

        final List<String> finalData = data;
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                valueCallback.call(finalData.get(position));
                if (anchorView instanceof TextView) {
                    if (TextUtils.equals("全部", finalData.get(position))) {
                        ((TextView) anchorView).setText(name);
                    } else {
                        ((TextView) anchorView).setText(finalData.get(position));

                    }
                }
                popupWindow.dismiss();
            }
        });

        titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
    }


    public static void showGroupPopupInverted(Context context,
                                              String name,
                                              List<String> data,
                                              View anchorView,
                                              ValueCallback2<String> valueCallback,
                                              int gravity, float rate) {
        View view;
        ListView listView;
        TextView titleView;
        if (CACHE.get(anchorView) != null) {
            view = CACHE.get(anchorView).anchorView;
            listView = CACHE.get(anchorView).listView;
            titleView = CACHE.get(anchorView).titleView;
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.select_group_list, null);
            LinearLayout parentView = view.findViewById(R.id.ll_real_parent);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) parentView.getLayoutParams();
            if (rate > 0) {
                layoutParams.width = (int) (ScreenUtils.getScreenWidth(context) * rate);
                parentView.setLayoutParams(layoutParams);
            } else {
                layoutParams.leftMargin = DensityUtil.dp2px(context, 10);
                layoutParams.rightMargin = DensityUtil.dp2px(context, 10);
                parentView.setLayoutParams(layoutParams);
            }
            listView = view.findViewById(R.id.lvGroup);
            titleView = view.findViewById(R.id.tv_title);
            CACHE.put(anchorView, new CachedViews(view, listView, titleView));
        }
        // Set on every call, and on a cached title view the drawable stays for later calls through
        // the other show methods too.
        Drawable drawable = context.getResources().getDrawable(R.drawable.common_img_inverted_triangle);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        titleView.setCompoundDrawables(null, null, drawable, null);
        if (data == null) {
            data = new ArrayList<>();
        }
        String select = "";
        if (anchorView instanceof TextView) {
            select = ((TextView) anchorView).getText().toString();
        }
        // The title mirrors the anchor's current text, so the name argument has no effect in this
        // variant.
        titleView.setText(select);
        listView.setAdapter(new SelectableTextAdapter(context, data, select));

        SmartPopupWindow popupWindow = SmartPopupWindow.Builder.build((Activity) context, view)
                .setAlpha(0.8f)
                .createPopupWindow();
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            try {
                Field field = PopupWindow.class.getDeclaredField("mLayoutInScreen");
                field.setAccessible(true);
                field.set(popupWindow, true);
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        popupWindow.showAtAnchorView(anchorView, 3, gravity, 0, 0, true);

        final List<String> finalData = data;
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                valueCallback.call(finalData.get(position));
                // There is no "全部" mapping here: the chosen entry is always written as is to a
                // TextView anchor.
                if (anchorView instanceof TextView) {
                    ((TextView) anchorView).setText(finalData.get(position));
                }
                popupWindow.dismiss();
            }
        });

        titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
    }

}
