package com.bigkoo.pickerviews.view;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the pickerview fork's WheelOptions (com.bigkoo.pickerviews, not served here): up
 * to three wheels of options side by side. A column with no items is hidden. With linkage on, a
 * new choice in the first wheel asks OnOption1SelectedListener for the second wheel's items, and a
 * new choice in the second asks OnOption2SelectedListener for the third's.
 */
public class WheelOptions {

    private final LinearLayout view;
    private final NumberPicker[] wheels = new NumberPicker[3];
    private boolean linkage;
    private OnOption1SelectedListener option1Listener;
    private OnOption2SelectedListener option2Listener;

    public WheelOptions(Context context) {
        view = new LinearLayout(context);
        for (int i = 0; i < wheels.length; i++) {
            NumberPicker wheel = new NumberPicker(context);
            wheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            wheel.setVisibility(View.GONE);
            wheels[i] = wheel;
            view.addView(wheel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        wheels[0].setOnValueChangedListener((picker, oldVal, newVal) -> onWheelChanged(0, newVal));
        wheels[1].setOnValueChangedListener((picker, oldVal, newVal) -> onWheelChanged(1, newVal));
    }

    public View getView() {
        return view;
    }

    public void setLinkageListeners(OnOption1SelectedListener option1Listener, OnOption2SelectedListener option2Listener) {
        this.option1Listener = option1Listener;
        this.option2Listener = option2Listener;
    }

    /**
     * Fills the wheels. With linkage on and a listener set, a wheel given no items is filled from
     * the choice in the wheel before it.
     */
    public void setPicker(List<?> options1, List<?> options2, List<?> options3, boolean linkage) {
        this.linkage = linkage;
        setItems(0, options1, 0);
        if (options2 == null && linkage && option1Listener != null) {
            options2 = option1Listener.onOption1Selected(0);
        }
        setItems(1, options2, 0);
        if (options3 == null && linkage && option2Listener != null) {
            options3 = option2Listener.onOption2Selected(0);
        }
        setItems(2, options3, 0);
    }

    /** Shows items in one wheel (0, 1 or 2) with the given one chosen. */
    public void setItems(int column, List<?> items, int selected) {
        NumberPicker wheel = wheels[column];
        wheel.setDisplayedValues(null);
        if (items == null || items.isEmpty()) {
            wheel.setMinValue(0);
            wheel.setMaxValue(0);
            wheel.setVisibility(View.GONE);
            return;
        }
        String[] labels = new String[items.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = String.valueOf(items.get(i));
        }
        wheel.setMinValue(0);
        wheel.setMaxValue(labels.length - 1);
        wheel.setDisplayedValues(labels);
        wheel.setValue(Math.max(0, Math.min(selected, labels.length - 1)));
        wheel.setVisibility(View.VISIBLE);
    }

    public void setCyclic(boolean cyclic1, boolean cyclic2, boolean cyclic3) {
        wheels[0].setWrapSelectorWheel(cyclic1);
        wheels[1].setWrapSelectorWheel(cyclic2);
        wheels[2].setWrapSelectorWheel(cyclic3);
    }

    public void setCurrentItems(int option1, int option2, int option3) {
        int[] options = {option1, option2, option3};
        for (int i = 0; i < wheels.length; i++) {
            wheels[i].setValue(Math.max(wheels[i].getMinValue(), Math.min(options[i], wheels[i].getMaxValue())));
        }
    }

    /** The chosen index of each wheel; a hidden wheel gives 0. */
    public int[] getCurrentItems() {
        int[] items = new int[wheels.length];
        for (int i = 0; i < wheels.length; i++) {
            items[i] = wheels[i].getVisibility() == View.VISIBLE ? wheels[i].getValue() : 0;
        }
        return items;
    }

    private void onWheelChanged(int column, int value) {
        if (!linkage) {
            return;
        }
        if (column == 0 && option1Listener != null) {
            ArrayList next = option1Listener.onOption1Selected(value);
            setItems(1, next, 0);
            onWheelChanged(1, 0);
        } else if (column == 1 && option2Listener != null) {
            setItems(2, option2Listener.onOption2Selected(value), 0);
        }
    }

    /** Gives the second wheel's items for a choice in the first; null empties it. */
    public interface OnOption1SelectedListener {
        ArrayList onOption1Selected(int option1);
    }

    /** Gives the third wheel's items for a choice in the second; null empties it. */
    public interface OnOption2SelectedListener {
        ArrayList onOption2Selected(int option2);
    }
}
