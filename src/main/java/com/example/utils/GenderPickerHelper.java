/*
 * Wraps a single-column picker listing the male and female labels and reports the chosen label to
 * a listener. The constructor fills the list and builds the picker, so showPicker and the
 * selection setters work right after construction. The setters only move the highlighted row.
 */
package com.example.utils;

import android.content.Context;

import com.bigkoo.pickerviews.OptionsPickerView;
import android.text.TextUtils;

import com.common.base.app.SessionStore;
import com.example.addresspicker.R;

import java.util.ArrayList;

public class GenderPickerHelper {

    private com.bigkoo.pickerviews.OptionsPickerView pickerView;

    private ArrayList<String> genders;

    private GenderPickerListener listener;

    private Context context;

    /**
     * Default title read from the app-wide context when the field is initialised; a non-null title
     * passed to the constructor replaces it.
     */
    private String title = SessionStore.getInstance().getContext().getString(R.string.select_gender);

    public interface GenderPickerListener {
        void onGenderSelected(String gender);

        void onDismiss();
    }

    public GenderPickerHelper(Context context, GenderPickerListener listener) {
        this(context, listener, null);
    }

    public GenderPickerHelper(Context context, GenderPickerListener listener, String title) {
        genders = new ArrayList<>();

        this.context = context;
        this.listener = listener;
        if (title != null) {
            this.title = title;
        }
        // The order fixes the index: 0 is male, 1 is female; labelToGender reads the same strings.
        genders.add(context.getString(R.string.male));
        genders.add(context.getString(R.string.female));
        initPicker();
    }

    private void initPicker() {
        pickerView = new OptionsPickerView.Builder(context, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options, int option2, int options3) {
                String gender = null;
                // An index past the list sends null to the listener instead of throwing.
                if (genders != null && genders.size() > options) {
                    gender = genders.get(options);
                }
                // A null listener is tolerated; the selection is then dropped.
                if (listener != null) {
                    listener.onGenderSelected(gender);
                }
            }
        }).build();
        pickerView.setPicker(genders, null, null, true);
        pickerView.setTitle(title);
        pickerView.setCyclic(false, false, false);
        pickerView.setSelectOptions(0, 0, 0);
    }

    public void showPicker() {
        pickerView.show();
    }

    public void setSelectedIndex(int index) {
        pickerView.setOptions1Items(genders, index);
    }

    /**
     * Matches by exact text with TextUtils.equals, which accepts null. An unmatched or null gender
     * leaves row 0 selected, which is the male label.
     */
    public void setSelectedGender(String gender) {
        int options = 0;
        for (String sex : genders) {
            if (TextUtils.equals(sex, gender)) {
                options = genders.indexOf(sex);
                break;
            }
        }
        pickerView.setOptions1Items(genders, options);
    }
}
