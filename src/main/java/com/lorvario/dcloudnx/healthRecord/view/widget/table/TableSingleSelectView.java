/*
 * Shows a single-choice row whose state is selectedItem and its position, selectedIndex. Both are
 * set either from the draft, matched against each option's value or label, or from an
 * OptionsPickerView selection. Each time either path sets a selection, updateValueColor colors the
 * shown label according to InspectionChecker's verdict on the chosen option's value, compared with
 * element.normalValue.
 */
package com.lorvario.dcloudnx.healthRecord.view.widget.table;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.bigkoo.pickerviews.OptionsPickerView;
import com.common.base.app.SessionStore;
import com.common.base.model.I18nData;
import com.common.base.model.healthRecord.InspectionTable;
import com.common.base.util.support.InspectionChecker;
import com.common.base.view.widget.MenuItemView;
import com.lorvario.dcloudnx.healthRecord.R;
import com.galbetra.android.lib.util.ListUtils;
import com.galbetra.android.lib.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class TableSingleSelectView extends BaseTableView<I18nData> {

    private OptionsPickerView picker;
    private MenuItemView menuItem;
    /**
     * Stays 0 until something is selected, so the picker then opens on the first option.
     */
    private int selectedIndex;
    private I18nData selectedItem;

    public TableSingleSelectView(Context context) {
        super(context);
    }

    @Override
    void setView(InspectionTable.Element element) {
        if (element == null) {
            return;
        }
        removeAllViews();
        menuItem = (MenuItemView) LayoutInflater.from(getContext()).inflate(R.layout.health_record_table_single_select, null);
        menuItem.setMenuTitle(element.nameDesc);
        String hint = getContext().getString(R.string.common_no_special);
        menuItem.setText(hint);
        menuItem.setValueColor(R.color.common_text_hint_bbb);
        if (!TextUtils.isEmpty(element.draft) && !ListUtils.isEmpty(this.element.constraintValueItems)) {
            int size = this.element.constraintValueItems.size();
            // The loop does not break, so when several options match the draft the last one wins.
            // For example, draft "2" matching the value of index 1 and the label of index 3
            // selects index 3.
            for (int i = 0; i < size; i++) {
                I18nData i18nData = this.element.constraintValueItems.get(i);
                if (TextUtils.equals(i18nData.getValue(), element.draft)
                        || TextUtils.equals(i18nData.getLabel(), element.draft)) {
                    selectedItem = i18nData;
                    menuItem.setText(selectedItem.getLabel());
                    updateValueColor(selectedItem.getValue());
                    selectedIndex = i;
                }
            }
        }
        menuItem.setOnClickListener(this::onItemClick);
        addView(menuItem);
    }

    private void onItemClick(View view) {
        showPicker();
    }


    /**
     * An empty value leaves the current color, which is the hint color on a fresh row. The
     * branches follow the text row's coloring rules, without any icon.
     */
    private void updateValueColor(String value) {
        if (TextUtils.isEmpty(value)) {
            return;
        }
        int color;
        int result = InspectionChecker.checkResult(element.normalValue, element.type, value);
        if (InspectionChecker.getValueType(element.type) == 16) {
            if (result == 3) {
                color = R.color.common_orange_e27a42;
            } else if (result == 4) {
                color = R.color.common_orange_e27a42;
            } else {
                color = R.color.common_font_deep_black;
            }
        } else if (InspectionChecker.getValueType(element.type) == 17) {
            if (result == 1) {
                color = R.color.common_font_deep_black;
            } else {
                color = R.color.common_orange_e27a42;
            }
        } else {
            color = R.color.common_font_deep_black;
        }
        menuItem.setValueColor(color);
    }

    @Override
    public boolean validateInput(boolean isDraft) {
        // Only a null selection fails, and it is accepted when saving a draft.
        if (selectedItem == null) {
            if (isDraft) {
                return true;
            }
            ToastUtils.showToast(getContext(),
                    getContext().getString(R.string.health_record_please_select) + element.nameDesc);
            return false;
        }
        return true;
    }

    @Override
    public void setUnderLineVisible(boolean visible) {
        menuItem.setBottomVisible(visible);
    }

    public void showPicker() {
        // With no options, a message is shown and no picker is built.
        if (ListUtils.isEmpty(element.constraintValueItems)) {
            ToastUtils.showMessage(getContext(), SessionStore.getInstance().getString(R.string.common_option_empty));
            return;
        }
        showOptions(element.constraintValueItems);
    }

    private void showOptions(List<I18nData> options) {
        // The picker is built once. Its labels, and the starting position from selectedIndex, are
        // taken at that first call only.
        if (picker == null) {
            ArrayList<String> relationships = new ArrayList<>();
            if (options != null) {
                for (I18nData i18nData : options) {
                    relationships.add(i18nData.getLabel());
                }
            }
            picker = new OptionsPickerView.Builder(getContext(), new OptionsPickerView.OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3) {
                    // Ignores an index beyond the option list before storing the choice.
                    if (options != null && options.size() > options1) {
                        selectedItem = options.get(options1);
                        menuItem.setText(selectedItem.getLabel());
                        updateValueColor(selectedItem.getValue());
                        selectedIndex = options1;
                    }
                }
            }).build();
            picker.setTitle(SessionStore.getInstance().getString(R.string.common_select_relationship));
            picker.setPicker(relationships);
            picker.setCyclic(false);
            picker.setSelectOptions(selectedIndex);
        }
        picker.show();
    }

    /**
     * Null while nothing has been selected.
     */
    @Override
    public I18nData getViewValue() {
        return selectedItem;
    }
}
