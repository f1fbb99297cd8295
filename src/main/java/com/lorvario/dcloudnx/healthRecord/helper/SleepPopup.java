/*
 * Collects sleep time in a bottom popup with total, deep and shallow fields. The popup's save hook
 * runs notifyResult. That method reports the typed total and deep values, plus a shallow value it
 * works out itself as total minus deep, so text typed into the shallow field is never reported.
 * fillRecord preloads all three fields from a saved record, and show focuses the total field.
 */
package com.lorvario.dcloudnx.healthRecord.helper;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.common.base.model.healthRecord.HealthDailyRecord;
import com.common.base.util.StringFormatUtils;
import com.lorvario.dcloudnx.healthRecord.R;
import com.lorvario.dcloudnx.healthRecord.view.widget.CaseSavePopup;
import com.lorvario.dcloudnx.healthRecord.view.widget.HealthRecordEditTextView;

public class SleepPopup {

    private final Context context;
    private final View anchorView;
    private CaseSavePopup popupWindow;
    private HealthRecordEditTextView deepSleepView;
    private HealthRecordEditTextView shallowSleepView;
    private HealthRecordEditTextView totalSleepView;
    private ResultListener resultListener;

    public SleepPopup(Context context, View anchorView) {
        this.context = context;
        this.anchorView = anchorView;
        initViews();
    }

    private void initViews() {
        View contentView = LayoutInflater.from(context).inflate(R.layout.health_record_item_sleep, null, false);
        // Unlike the other popups, no field here calls setIntegerInput.
        popupWindow = new CaseSavePopup(context, context.getString(R.string.health_record_yesterday_sleep), contentView, ViewGroup.LayoutParams.WRAP_CONTENT, () -> notifyResult());
        totalSleepView = contentView.findViewById(R.id.et_sleep_total);
        deepSleepView = contentView.findViewById(R.id.et_deep_sleep_total);
        // The shallow field is filled by fillRecord but never read back.
        shallowSleepView = contentView.findViewById(R.id.et_shallow_sleep_total);
    }

    private void notifyResult() {
        if (resultListener == null) return;

        String totalSleep = totalSleepView.getText();
        String deepSleep = deepSleepView.getText();
        // Stays empty unless both total and deep are present and both parse as doubles.
        String shallowSleep = "";

        if (!TextUtils.isEmpty(totalSleep) && !TextUtils.isEmpty(deepSleep)) {
            try {
                // For example total "8" and deep "2.5" give 5.5, which formatGrouped turns into
                // the shallow string. Deep larger than total is not checked and gives a negative
                // result, such as -1 for "7" and "8".
                double shallow = Double.parseDouble(totalSleep) - Double.parseDouble(deepSleep);
                shallowSleep = StringFormatUtils.formatGrouped(shallow);
            } catch (Exception e) {
                // ignore
            }
        }
        resultListener.onResult(totalSleep, deepSleep, shallowSleep);
    }

    public void fillRecord(HealthDailyRecord record) {
        if (record == null) {
            return;
        }
        // Null values become empty text, and a null record leaves the fields untouched.
        totalSleepView.setText(StringFormatUtils.emptyIfNull(record.totalSleep));
        deepSleepView.setText(StringFormatUtils.emptyIfNull(record.deepSleep));
        shallowSleepView.setText(StringFormatUtils.emptyIfNull(record.shallowSleep));
    }

    public void show() {
        popupWindow.showAtLocation(anchorView, Gravity.BOTTOM, 0, 0);
        totalSleepView.requestInputFocus();
    }

    public void dismiss() {
        popupWindow.dismiss();
    }

    public void setResultListener(ResultListener listener) {
        this.resultListener = listener;
    }

    public interface ResultListener {
        /**
         * 返回结果
         *
         * @param total   总睡眠
         * @param deep    深睡
         * @param shallow 浅睡
         */
        void onResult(String total, String deep, String shallow);
    }
}
