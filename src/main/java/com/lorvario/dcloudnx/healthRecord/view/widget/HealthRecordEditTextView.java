/*
 * Wraps a single-line EditText inside a LinearLayout so popups can read, fill and focus the number
 * without reaching the inner field. setIntegerInput may be called at any time and replaces the
 * input type set in the constructor.
 */
package com.lorvario.dcloudnx.healthRecord.view.widget;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * Number field of the everyday-record popups: decimals by default, whole numbers after
 * setIntegerInput.
 */
public class HealthRecordEditTextView extends LinearLayout {
    private final EditText editText;

    public HealthRecordEditTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        editText = new EditText(context);
        // Number with the decimal flag, so a value such as 36.5 can be typed.
        editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        editText.setSingleLine();
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setIntegerInput() {
        // Dropping the decimal flag leaves a digits-only keyboard.
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
    }

    public String getText() {
        // Surrounding spaces are removed; an untouched field returns an empty string.
        return editText.getText().toString().trim();
    }

    public void setText(String text) {
        editText.setText(text);
        // Moves the cursor after the new text so typing continues at the end; the length is read
        // after setText, so it matches the text now shown.
        editText.setSelection(editText.getText().length());
    }

    /**
     * Focuses the field and opens the keyboard on it.
     */
    public void requestInputFocus() {
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // getSystemService can return null, in which case the field is focused without a keyboard.
        if (imm != null) {
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }
}
