/*
 * Collects a heart-rate value in a bottom popup with one whole-number field. The constructor
 * inflates the layout and wraps it in a save popup whose save hook calls notifyResult. fillRecord
 * preloads a saved value. show opens the window at the bottom of the anchor and focuses the field.
 * The listener gets the field text as a raw string, which may be empty.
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

public class HeartRatePopup {

    private final Context context;
    private final View anchorView;
    private CaseSavePopup popupWindow;
    private HealthRecordEditTextView heartRateView;
    private ResultListener resultListener;

    public HeartRatePopup(Context context, View anchorView) {
        this.context = context;
        this.anchorView = anchorView;
        initViews();
    }

    private void initViews() {
        View contentView = LayoutInflater.from(context).inflate(R.layout.health_record_item_heart_rate, null, false);
        // The popup height wraps its content. The lambda runs only when the popup reports a save.
        popupWindow = new CaseSavePopup(context, context.getString(R.string.health_record_today_heart_rate), contentView, ViewGroup.LayoutParams.WRAP_CONTENT, () -> notifyResult());
        heartRateView = contentView.findViewById(R.id.et_heart_rate);
        // Restricts entry to whole numbers.
        heartRateView.setIntegerInput();
    }

    private void notifyResult() {
        // Without a listener the save does nothing, and the field text is not even read.
        if (resultListener == null) return;
        String heartRate = heartRateView.getText();
        resultListener.onResult(heartRate);
    }

    /**
     * A null record keeps the current text. A null heartRate becomes empty text.
     */
    public void fillRecord(HealthDailyRecord record) {
        if (record == null) return;
        heartRateView.setText(StringFormatUtils.emptyIfNull(record.heartRate));
    }

    public void show() {
        popupWindow.showAtLocation(anchorView, Gravity.BOTTOM, 0, 0);
        heartRateView.requestInputFocus();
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
         * @param heartRate 心率
         */
        void onResult(String heartRate);
    }
}
