/*
 * Two check boxes whose state the caller sets through setFirstInPeriod and setEndInPeriod and the
 * user may change by touch. Only touches count as changes: they set recordChanged and reach the
 * listener, while setData stores the day's record and clears that flag. The end box's visibility
 * follows the flags endInPeriod and inAfter6Day, recomputed each time either is set.
 */
package com.lorvario.dcloudnx.healthRecord.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.common.base.model.healthRecord.MenstruationRecordDataDTO;
import com.lorvario.dcloudnx.healthRecord.R;

/**
 * The day's period row: whether the period started or ended on that day. The end switch shows
 * while the day is the period's end or more than six days into it.
 */
public class HealthRecordPeriodView extends LinearLayout {
    private final CheckBox startSwitch;
    private final CheckBox endSwitch;
    /**
     * Only stored and returned; the switches never change it.
     */
    private MenstruationRecordDataDTO recordData;
    /**
     * True once the user has toggled a box since the last setData.
     */
    private boolean recordChanged;
    private boolean endInPeriod;
    private boolean inAfter6Day;
    private OnChangeListener changeListener;

    public HealthRecordPeriodView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        startSwitch = new CheckBox(context);
        startSwitch.setText(R.string.health_record_period_start);
        addView(startSwitch);
        endSwitch = new CheckBox(context);
        endSwitch.setText(R.string.health_record_period_end);
        addView(endSwitch);
        startSwitch.setOnCheckedChangeListener((button, checked) -> onSwitchChanged());
        endSwitch.setOnCheckedChangeListener((button, checked) -> onSwitchChanged());
    }

    private void onSwitchChanged() {
        // setChecked from the setters also fires this listener. isPressed is true only while the
        // user touches a box, so programmatic changes return here without marking the record
        // changed or calling the listener.
        if (!startSwitch.isPressed() && !endSwitch.isPressed()) {
            return;
        }
        recordChanged = true;
        if (changeListener != null) {
            changeListener.onChange(startSwitch.isChecked(), endSwitch.isChecked());
        }
    }

    public void setFirstInPeriod(boolean firstInPeriod) {
        // Does not touch the end box's visibility.
        startSwitch.setChecked(firstInPeriod);
    }

    public void setEndInPeriod(boolean endInPeriod) {
        this.endInPeriod = endInPeriod;
        // Checked before the visibility update; since this is not a touch, it is not reported as a
        // change.
        endSwitch.setChecked(endInPeriod);
        updateEndVisibility();
    }

    public void setInAfter6Day(boolean inAfter6Day) {
        this.inAfter6Day = inAfter6Day;
        updateEndVisibility();
    }

    private void updateEndVisibility() {
        // Visible when either flag is true, gone only when both are false.
        endSwitch.setVisibility(endInPeriod || inAfter6Day ? VISIBLE : GONE);
    }

    public void setSwitchChangeAble(boolean changeAble) {
        // Disabled boxes cannot be pressed, so no change is reported while they stay disabled.
        startSwitch.setEnabled(changeAble);
        endSwitch.setEnabled(changeAble);
    }

    public void setData(MenstruationRecordDataDTO recordData) {
        this.recordData = recordData;
        // A new record starts unchanged, so setData must come before user input if isRecordChanged
        // is to describe changes to this record.
        recordChanged = false;
    }

    public MenstruationRecordDataDTO getRecordData() {
        return recordData;
    }

    public boolean isRecordChanged() {
        return recordChanged;
    }

    public void setOnChangeListener(OnChangeListener changeListener) {
        this.changeListener = changeListener;
    }

    public interface OnChangeListener {
        void onChange(boolean periodStarted, boolean periodEnded);
    }
}
