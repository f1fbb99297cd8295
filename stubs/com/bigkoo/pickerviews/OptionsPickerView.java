package com.bigkoo.pickerviews;

import android.content.Context;

import com.bigkoo.pickerviews.view.WheelOptions;

import java.util.ArrayList;

/**
 * Stand-in for the pickerview fork's OptionsPickerView (com.bigkoo.pickerviews, not served here):
 * a dialog of up to three option wheels (WheelOptions); confirm hands the chosen indexes to the
 * OnOptionsSelectListener.
 */
public class OptionsPickerView extends BasePickerView {

    private final WheelOptions wheelOptions;
    private final OnOptionsSelectListener listener;

    private OptionsPickerView(Context context, WheelOptions wheelOptions, OnOptionsSelectListener listener) {
        super(context, wheelOptions.getView());
        this.wheelOptions = wheelOptions;
        this.listener = listener;
    }

    @Override
    void onSubmit() {
        if (listener != null) {
            int[] options = wheelOptions.getCurrentItems();
            listener.onOptionsSelect(options[0], options[1], options[2]);
        }
    }

    public void setPicker(ArrayList<?> options1Items) {
        wheelOptions.setPicker(options1Items, null, null, false);
    }

    public void setPicker(ArrayList<?> options1Items, ArrayList<?> options2Items, ArrayList<?> options3Items, boolean linkage) {
        wheelOptions.setPicker(options1Items, options2Items, options3Items, linkage);
    }

    public void setLinkageListeners(WheelOptions.OnOption1SelectedListener option1Listener,
                                    WheelOptions.OnOption2SelectedListener option2Listener) {
        wheelOptions.setLinkageListeners(option1Listener, option2Listener);
    }

    /** Replaces the first wheel's items and chooses one of them. */
    public void setOptions1Items(ArrayList<?> items, int selected) {
        wheelOptions.setItems(0, items, selected);
    }

    public void setOptions2Items(ArrayList<?> items, int selected) {
        wheelOptions.setItems(1, items, selected);
    }

    public void setOptions3Items(ArrayList<?> items, int selected) {
        wheelOptions.setItems(2, items, selected);
    }

    public void setCyclic(boolean cyclic) {
        wheelOptions.setCyclic(cyclic, cyclic, cyclic);
    }

    public void setCyclic(boolean cyclic1, boolean cyclic2, boolean cyclic3) {
        wheelOptions.setCyclic(cyclic1, cyclic2, cyclic3);
    }

    public void setSelectOptions(int option1) {
        wheelOptions.setCurrentItems(option1, 0, 0);
    }

    public void setSelectOptions(int option1, int option2, int option3) {
        wheelOptions.setCurrentItems(option1, option2, option3);
    }

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3);
    }

    public static class Builder {
        private final Context context;
        private final OnOptionsSelectListener listener;
        private String title;
        private boolean[] cyclic = {false, false, false};
        private int[] selectOptions = {0, 0, 0};

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setTitleText(String title) {
            this.title = title;
            return this;
        }

        public Builder setCyclic(boolean cyclic1, boolean cyclic2, boolean cyclic3) {
            cyclic = new boolean[]{cyclic1, cyclic2, cyclic3};
            return this;
        }

        public Builder setSelectOptions(int option1, int option2, int option3) {
            selectOptions = new int[]{option1, option2, option3};
            return this;
        }

        public OptionsPickerView build() {
            OptionsPickerView picker = new OptionsPickerView(context, new WheelOptions(context), listener);
            picker.setTitle(title);
            picker.setCyclic(cyclic[0], cyclic[1], cyclic[2]);
            picker.setSelectOptions(selectOptions[0], selectOptions[1], selectOptions[2]);
            return picker;
        }
    }
}
