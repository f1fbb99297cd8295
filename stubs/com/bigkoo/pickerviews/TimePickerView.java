package com.bigkoo.pickerviews;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.NumberPicker;

import java.util.Calendar;
import java.util.Date;

/**
 * Stand-in for the pickerview fork's TimePickerView (com.bigkoo.pickerviews, not served here): a
 * dialog with year, month and day wheels (the platform DatePicker in spinner mode) limited to a
 * range of years; confirm hands the chosen date to the OnTimeSelectListener.
 */
public class TimePickerView extends BasePickerView {

    private final DatePicker datePicker;
    private OnTimeSelectListener listener;

    /**
     * The type argument is ignored in this stub, which always shows year, month and day wheels; in
     * the library's TimePickerView the type chooses which wheels the dialog shows.
     */
    public TimePickerView(Context context, Type type) {
        this(context, new DatePicker(context));
    }

    private TimePickerView(Context context, DatePicker datePicker) {
        super(context, datePicker);
        this.datePicker = datePicker;
        datePicker.setCalendarViewShown(false);
        datePicker.setSpinnersShown(true);
    }

    @Override
    void onSubmit() {
        if (listener != null) {
            Calendar calendar = Calendar.getInstance();
            calendar.clear();
            calendar.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
            listener.onTimeSelect(calendar.getTime());
        }
    }

    /** Whether each wheel wraps from its last value to its first. */
    public void setCyclic(boolean cyclic) {
        setWrap(datePicker, cyclic);
    }

    private static void setWrap(View view, boolean cyclic) {
        if (view instanceof NumberPicker) {
            ((NumberPicker) view).setWrapSelectorWheel(cyclic);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                setWrap(((ViewGroup) view).getChildAt(i), cyclic);
            }
        }
    }

    /** Limits the choice to 1 January of startYear through 31 December of endYear. */
    public void setRange(int startYear, int endYear) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(startYear, Calendar.JANUARY, 1);
        datePicker.setMinDate(calendar.getTimeInMillis());
        calendar.set(endYear, Calendar.DECEMBER, 31);
        datePicker.setMaxDate(calendar.getTimeInMillis());
    }

    public void setTime(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        datePicker.updateDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
    }

    public void setOnTimeSelectListener(OnTimeSelectListener listener) {
        this.listener = listener;
    }

    public enum Type {
        YEAR_MONTH_DAY
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date);
    }
}
