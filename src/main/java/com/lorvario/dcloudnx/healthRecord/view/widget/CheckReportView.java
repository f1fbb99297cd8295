/*
 * Shows one CheckReport row: the container's name, either a warning icon or a status label
 * depending on the normal flag, and the report date. initView inflates the layout and keeps its
 * four child views; setData fills them. Each branch in setData sets visibility both ways, so
 * setData can be called again with a different report.
 */
package com.lorvario.dcloudnx.healthRecord.view.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.common.base.model.healthRecord.CheckReport;
import com.common.base.util.TextViewUtils;
import com.lorvario.dcloudnx.healthRecord.R;
import com.galbetra.android.lib.util.DateUtil;

public class CheckReportView extends FrameLayout {

    public CheckReportView(Context context) {
        this(context, null);
    }

    public CheckReportView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CheckReportView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private TextView tvName;
    private ImageView ivWarning;
    private TextView tvStatus;
    private TextView tvDate;

    private void initView() {
        View view = LayoutInflater.from(getContext())
                .inflate(R.layout.health_record_item_inspection_factor_check_reprot, this);
        tvName = view.findViewById(R.id.tv_name);
        ivWarning = view.findViewById(R.id.iv_waring);
        tvStatus = view.findViewById(R.id.tv_status);
        tvDate = view.findViewById(R.id.tv_date);
    }

    /**
     * checkReport itself must not be null; a null container only blanks the name.
     */
    public void setData(CheckReport checkReport) {
        if (checkReport.container != null) {
            TextViewUtils.setTextOrEmpty(tvName, checkReport.container.name);
        } else {
            TextViewUtils.setTextOrEmpty(tvName, "");
        }

        // normal is a string: null or exactly "true" counts as normal and shows the status label;
        // any other value, such as "false" or "TRUE", shows the warning and hides the status label
        // while keeping its space.
        if (checkReport.normal == null || TextUtils.equals("true", checkReport.normal)) {
            ivWarning.setVisibility(GONE);
            tvStatus.setVisibility(VISIBLE);
        } else {
            ivWarning.setVisibility(VISIBLE);
            tvStatus.setVisibility(INVISIBLE);
        }

        if (checkReport.reportDate != null) {
            tvDate.setVisibility(VISIBLE);
            TextViewUtils.setTextOrEmpty(tvDate, DateUtil.formatDate(checkReport.reportDate));
        } else {
            // INVISIBLE rather than GONE keeps the date's space, so the row layout does not shift
            // when the date is missing.
            tvDate.setVisibility(INVISIBLE);
        }
    }
}
