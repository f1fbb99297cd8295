/*
 * Lets the user pick today's work hours from a single-column options picker in half-hour steps.
 * buildHourOptions fills the labels before initPicker hands them to the picker. The picked index
 * divided by 2 is formatted and sent to the listener, so positions and hours are linked by index =
 * hours × 2. fillRecord turns a saved value back into an index using the same rule.
 */
package com.lorvario.dcloudnx.healthRecord.helper;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.bigkoo.pickerviews.OptionsPickerView;
import com.common.base.model.healthRecord.HealthDailyRecord;
import com.common.base.util.StringFormatUtils;
import com.lorvario.dcloudnx.healthRecord.R;

import java.util.ArrayList;

/**
 * @describe 工作时间选择器
 */
public class WorkHoursPicker {

    private final Context context;
    private com.bigkoo.pickerviews.OptionsPickerView pickerView;
    private final ArrayList<String> hours = new ArrayList<>();
    private ResultListener resultListener;

    public WorkHoursPicker(Context context, View anchorView) {
        this.context = context;
        buildHourOptions();
        initPicker();
    }

    private void initPicker() {
        // Index to hours: for example option 17 gives 17 / 2 = 8.5, formatted by formatGrouped.
        pickerView = new OptionsPickerView.Builder(context, (options1, option2, options3) -> {
            if (resultListener != null) {
                String hour = "" + StringFormatUtils.formatGrouped(Double.valueOf(options1 / 2d));
                resultListener.onResult(hour);
            }
        }).build();
        pickerView.setPicker(hours, null, null, true);
        pickerView.setTitle(context.getResources().getString(R.string.health_record_today_work_hours));
        pickerView.setCyclic(false, false, false);
        // Starts at index 8, which is 4 hours. fillRecord later defaults to 16 (8 hours).
        pickerView.setSelectOptions(8, 00, 0);
    }

    /**
     * 填充记录
     *
     * @param record 每日记录
     */
    public void fillRecord(HealthDailyRecord record) {
        // 16 is the 8-hour position, used when there is no record, the value is empty, or parsing
        // fails.
        int currentIndex = 16;
        if (record != null && !TextUtils.isEmpty(record.workHours)) {
            try {
                // For example "7.5" gives index 15. Casting to int drops any remainder, so "7.7"
                // gives 15 as well.
                currentIndex = (int) (Double.parseDouble(record.workHours) * 2);
                // 0 and 24 hours, along with anything outside that range, also fall back to 8
                // hours, even though index 0 and index 48 exist.
                if (currentIndex <= 0 || currentIndex >= 48) {
                    currentIndex = 16;
                }
            } catch (Exception e) {
                // ignore
            }
        }
        pickerView.setSelectOptions(currentIndex);//设置选中的item位置
    }

    public void show() {
        pickerView.show();
    }

    public void dismiss() {
        pickerView.dismiss();
    }

    private void buildHourOptions() {
        // Builds 49 labels, 0, 0.5, 1 and so on up to 24, each followed by the hour unit. The half
        // step after 24 is skipped, so the last index, 48, is 24 hours.
        for (int i = 0; i < 25; i++) {
            hours.add(i + context.getResources().getString(R.string.health_record_hour_unit));
            if (i != 24) {
                hours.add((i + 0.5d) + context.getResources().getString(R.string.health_record_hour_unit));
            }
        }
    }

    public void setResultListener(ResultListener listener) {
        this.resultListener = listener;
    }

    public interface ResultListener {
        /**
         * 返回结果
         *
         * @param hours 工作时长
         */
        void onResult(String hours);
    }
}
