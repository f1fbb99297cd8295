/*
 * Shows one body-sign reading as four text rows inflated from a layout: a name, a value, a value
 * unit and a time. Callers fill these rows through the setters, which use
 * TextViewUtils.setTextOrEmpty. setValue also hides the unit when the value is the localized
 * "normal" string, and setValueWithColor sets the color before it delegates to setValue.
 */
package com.lorvario.dcloudnx.healthRecord.view.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.common.base.util.TextViewUtils;
import com.lorvario.dcloudnx.healthRecord.R;

public class BodySignView extends FrameLayout {

    private TextView tvName;
    private TextView tvValue;
    private TextView tvValueUnit;
    private TextView tvTime;

    public BodySignView(Context context) {
        this(context, null);
    }

    public BodySignView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BodySignView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {

        // Inflating with this view as root attaches the layout's children to the frame, so the
        // lookups below search that inflated tree.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.health_record_item_body_sign, this);
        tvName = view.findViewById(R.id.tv_name);
        tvValue = view.findViewById(R.id.tv_value);
        tvValueUnit = view.findViewById(R.id.tv_value_unit);
        tvTime = view.findViewById(R.id.tv_time);
    }

    public void setNameAndUnit(String name, String unit) {
        TextViewUtils.setTextOrEmpty(tvName, name);
        TextViewUtils.setTextOrEmpty(tvValueUnit, unit);
    }

    public void setValue(String value) {
        TextViewUtils.setTextOrEmpty(tvValue, value);
        // A value equal to the common_normal text gets no unit, so the unit row is removed from
        // layout with GONE instead of being left blank; any other value, including null, brings it
        // back.
        if (TextUtils.equals(value, getContext().getResources().getString(R.string.common_normal))) {
            tvValueUnit.setVisibility(GONE);
        } else {
            tvValueUnit.setVisibility(VISIBLE);
        }
    }

    public void setValueTextSize(int textSize) {
        // TextView.setTextSize(float) reads the number as scaled pixels, so 16 means 16sp.
        tvValue.setTextSize(textSize);
    }

    public void setValueWithColor(String value, int colorRes) {
        tvValue.setTextColor(getContext().getResources().getColor(colorRes));
        setValue(value);
    }

    public void setUnitColor(int colorRes) {
        tvValueUnit.setTextColor(getContext().getResources().getColor(colorRes));
    }

    public void setTime(String time) {
        TextViewUtils.setTextOrEmpty(tvTime, time);
    }
}
