/*
 * Collects a blood-pressure reading, as a low and a high value, in a bottom popup anchored to a
 * given view. The constructor builds the save popup and both input fields. fillRecord preloads a
 * saved record, and show opens the window with focus on the low value. When the popup's save
 * action fires, notifyResult reads both fields and passes them to the listener as raw strings, low
 * first.
 */
package com.lorvario.dcloudnx.healthRecord.helper;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.common.base.model.healthRecord.HealthDailyRecord;
import com.common.base.util.StringFormatUtils;
import com.lorvario.dcloudnx.healthRecord.R;
import com.lorvario.dcloudnx.healthRecord.view.widget.CaseSavePopup;
import com.lorvario.dcloudnx.healthRecord.view.widget.HealthRecordEditTextView;

/**
 * 血压弹窗（高压/低压）
 */
public class BloodPressurePopup {

    /**
     * Only used as the parent passed to showAtLocation when the popup opens.
     */
    private final View anchorView;
    private final Context context;
    private CaseSavePopup popupWindow;
    private HealthRecordEditTextView highPressureView;
    private HealthRecordEditTextView lowPressureView;
    private ResultListener resultListener;

    public BloodPressurePopup(Context context, View anchorView) {
        this.context = context;
        this.anchorView = anchorView;
        initViews();
    }

    private void initViews() {
        View contentView = LayoutInflater.from(context).inflate(R.layout.health_record_item_blood_pressure, null, false);
        // The lambda is the popup's save hook, so the listener is called only through this popup's
        // save action, never on dismiss.
        popupWindow = new CaseSavePopup(context, context.getString(R.string.health_record_today_blood_pressure), contentView, ViewGroup.LayoutParams.WRAP_CONTENT, () -> notifyResult());
        lowPressureView = contentView.findViewById(R.id.et_low_pressure);
        highPressureView = contentView.findViewById(R.id.et_high_pressure);
        // Both fields are limited to whole numbers before any record is filled in.
        lowPressureView.setIntegerInput();
        highPressureView.setIntegerInput();
    }

    /**
     * The texts are read even with no listener set. Either text may be empty, and the caller gets
     * it unparsed.
     */
    private void notifyResult() {
        String low = lowPressureView.getText();
        String high = highPressureView.getText();
        if (resultListener != null) resultListener.onResult(low, high);
    }

    /**
     * A null record leaves whatever the fields already hold. Null values on a record become empty
     * text, not "null".
     */
    public void fillRecord(HealthDailyRecord record) {
        if (record == null) return;
        lowPressureView.setText(StringFormatUtils.emptyIfNull(record.lowPressure));
        highPressureView.setText(StringFormatUtils.emptyIfNull(record.highPressure));
    }

    public void show() {
        popupWindow.showAtLocation(anchorView, Gravity.BOTTOM, 0, 0);
        lowPressureView.requestInputFocus();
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
         * @param lowPressure  低压
         * @param highPressure 高压
         */
        void onResult(String lowPressure, String highPressure);
    }
}
