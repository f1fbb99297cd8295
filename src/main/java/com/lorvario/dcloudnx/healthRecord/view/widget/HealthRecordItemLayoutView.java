/*
 * Builds its two text views in code: the value in the theme color and the description in grey
 * below it. setItemData and setItemDes may be called in any order and repeatedly; each only
 * updates its own line.
 */
package com.lorvario.dcloudnx.healthRecord.view.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvario.dcloudnx.healthRecord.R;

/**
 * One tappable cell of the everyday record: the recorded value, or the no-data text while there
 * is none, over an optional description line.
 */
public class HealthRecordItemLayoutView extends LinearLayout {
    private final TextView dataView;
    private final TextView desView;

    public HealthRecordItemLayoutView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        dataView = new TextView(context);
        dataView.setTextColor(getResources().getColor(R.color.common_theme_color));
        addView(dataView);
        desView = new TextView(context);
        desView.setTextColor(getResources().getColor(R.color.common_text_black_999));
        // The description stays hidden until setItemDes receives non-empty text.
        desView.setVisibility(GONE);
        addView(desView);
        // Called here so a fresh cell shows the no-data text instead of an empty line.
        setItemData(null);
    }

    public void setItemData(String data) {
        // Null and empty both count as no data.
        dataView.setText(TextUtils.isEmpty(data) ? getContext().getString(R.string.health_record_empty_data) : data);
    }

    public void setItemDes(String des) {
        desView.setText(des);
        desView.setVisibility(TextUtils.isEmpty(des) ? GONE : VISIBLE);
    }
}
