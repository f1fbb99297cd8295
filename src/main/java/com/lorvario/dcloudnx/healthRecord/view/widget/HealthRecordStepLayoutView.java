/*
 * Compound view showing a step figure: a description tip, a count, its unit and a time, inflated
 * from its own layout. The description and unit are read once from XML attributes at construction,
 * while count and time are pushed in later through the two setters.
 */
package com.lorvario.dcloudnx.healthRecord.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.base.util.TextViewUtils;
import com.lorvario.dcloudnx.healthRecord.R;

/**
 * 运动 时间 步数UI
 **/
public class HealthRecordStepLayoutView extends RelativeLayout {
    private ViewHolder viewHolder;

    public HealthRecordStepLayoutView(Context context) {
        this(context, null);
    }

    public HealthRecordStepLayoutView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HealthRecordStepLayoutView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(attrs);
    }

    private void initView(AttributeSet attrs) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.health_record_view_step_layout, this);
        viewHolder = new ViewHolder(view);
        // When the view is built from code, attrs is null, so the tip and unit keep whatever text
        // the layout defines.
        if (null != attrs) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.HealthRecordStepLayoutView);
            String stepDesc = typedArray.getString(R.styleable.HealthRecordStepLayoutView_health_record_step_desc);
            String stepUnit = typedArray.getString(R.styleable.HealthRecordStepLayoutView_health_record_step_unit);
            // Recycle only after both strings are read; the array must not be used afterwards. An
            // attribute absent from XML gives null, which setText shows as empty.
            typedArray.recycle();
            viewHolder.tvStep1Tip.setText(stepDesc);
            viewHolder.tvStepUnit.setText(stepUnit);
        }
    }


    public void setStepCount(String count) {
        TextViewUtils.setTextOrEmpty(viewHolder.tvStepCount,count);
    }

    public void setStepTime(String time) {
        // Passed straight to setText, unlike the count, which goes through the shared helper.
        viewHolder.tvStepTime.setText(time);
    }


    static class ViewHolder {
        @BindView(R.id.tv_step_1_tip)
        TextView tvStep1Tip;
        @BindView(R.id.tv_step_count)
        TextView tvStepCount;
        @BindView(R.id.tv_step_unit)
        TextView tvStepUnit;
        @BindView(R.id.tv_step_time)
        TextView tvStepTime;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
