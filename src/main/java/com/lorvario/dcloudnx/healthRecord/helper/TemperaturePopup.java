/*
 * Collects a body temperature in a bottom popup with one field. The constructor inflates the
 * layout and builds a save popup whose save hook calls notifyResult. notifyResult passes the field
 * text to the listener unparsed. fillRecord preloads a saved value, and show opens the popup and
 * focuses the field.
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

public class TemperaturePopup {

    private final Context context;
    private final View anchorView;
    private CaseSavePopup popupWindow;
    private HealthRecordEditTextView temperatureView;
    private ResultListener resultListener;

    public TemperaturePopup(Context context, View anchorView) {
        this.context = context;
        this.anchorView = anchorView;
        initViews();
    }

    private void initViews() {
        View contentView = LayoutInflater.from(context).inflate(R.layout.health_record_item_temperature, null, false);
        // The popup wraps its content height. The lambda runs only on the popup's save action.
        popupWindow = new CaseSavePopup(context, context.getString(R.string.health_record_today_temperature), contentView, ViewGroup.LayoutParams.WRAP_CONTENT, () -> notifyResult());
        // No integer restriction is set here, unlike the heart-rate and blood-pressure fields.
        temperatureView = contentView.findViewById(R.id.et_temperature);
    }

    private void notifyResult() {
        // The text is read before the listener check and handed over raw, empty or not, so any
        // validation is left to the listener.
        String temperature = temperatureView.getText().toString();
        if (resultListener != null) {
            resultListener.onResult(temperature);
        }
    }

    public void fillRecord(HealthDailyRecord record) {
        if (record == null) return;
        // A null record keeps the current text. A null temperature becomes empty text.
        temperatureView.setText(StringFormatUtils.emptyIfNull(record.temperature));
    }

    public void show() {
        popupWindow.showAtLocation(anchorView, Gravity.BOTTOM, 0, 0);
        temperatureView.requestInputFocus();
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
         * @param temperature 体温内容
         */
        void onResult(String temperature);
    }
}
