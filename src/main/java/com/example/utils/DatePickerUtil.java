/*
 * Wraps one TimePickerView fixed to year, month and day; the listener and the date are handed
 * straight to that picker, so they stay in force for every later show().
 */
package com.example.utils;

import android.content.Context;

import com.bigkoo.pickerviews.TimePickerView;

import java.util.Date;

/**
 * A year-month-day picker: show() opens it at the date last set (today at first), and confirm
 * hands the chosen date to the listener.
 */
public class DatePickerUtil {

    private final TimePickerView pickerView;

    public interface OnDateSelectedListener {
        void onDateSelected(Date date);
    }

    public DatePickerUtil(Context context) {
        pickerView = new TimePickerView(context, TimePickerView.Type.YEAR_MONTH_DAY);
        // Without cycling, the wheels stop at their first and last values instead of wrapping
        // around.
        pickerView.setCyclic(false);
    }

    public void setOnDateSelectedListener(OnDateSelectedListener listener) {
        // The method reference adapts the picker's callback to this interface and passes its Date
        // through.
        pickerView.setOnTimeSelectListener(listener::onDateSelected);
    }

    public void setDate(Date date) {
        pickerView.setTime(date);
    }

    public void show() {
        pickerView.show();
    }
}
