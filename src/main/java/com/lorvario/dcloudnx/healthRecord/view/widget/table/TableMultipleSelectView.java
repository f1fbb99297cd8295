/*
 * Shows a multiple-choice row: the element's name plus the comma-joined labels of the chosen
 * options. selectedLabels is the shared state. It is filled from the JSON draft by mapping option
 * values to labels, replaced by whatever the SportTagSelector returns, and mapped back to option
 * items in getViewValue. The picker is built once, from the labels of constraintValueItems.
 */
package com.lorvario.dcloudnx.healthRecord.view.widget.table;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.common.base.model.I18nData;
import com.common.base.model.healthRecord.InspectionTable;
import com.common.base.util.StringFormatUtils;
import com.common.base.view.widget.MenuItemView;
import com.lorvario.dcloudnx.healthRecord.R;
import com.lorvario.dcloudnx.healthRecord.helper.SportTagSelector;
import com.galbetra.android.lib.util.ListUtils;
import com.galbetra.android.lib.util.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class TableMultipleSelectView extends BaseTableView<List<I18nData>> {

    /**
     * Holds display labels, not option values. getViewValue maps them back, so a label with no
     * matching option is dropped there.
     */
    private List<String> selectedLabels = new ArrayList<>();

    private SportTagSelector picker;
    private MenuItemView menuItem;

    public TableMultipleSelectView(Context context) {
        super(context);
    }

    @Override
    void setView(InspectionTable.Element element) {
        if (element == null) {
            return;
        }
        // Clears earlier children so that calling setElement again does not stack a second row.
        removeAllViews();
        menuItem = (MenuItemView) LayoutInflater.from(getContext()).inflate(R.layout.health_record_table_single_select, null);
        menuItem.setMenuTitle(element.nameDesc);
        String hint = getContext().getString(R.string.common_no_special);
        // The hint text and hint color stay until a draft or a selection replaces them.
        menuItem.setText(hint);
        menuItem.setValueColor(R.color.common_text_hint_bbb);
        // Must run after menuItem is created, because it writes the restored labels into it.
        setDraft(element);
        menuItem.setOnClickListener(this::onItemClick);
        addView(menuItem);
    }

    private void onItemClick(View view) {
        showPicker();
    }

    /**
     * The draft is a JSON array of option values. Each value is matched to the first option with
     * an equal getValue, its label is appended, and values with no match are skipped. For example,
     * draft ["a","c"] with options a→"A" and b→"B" gives ["A"] and the text "A". If parsing
     * throws, the exception is caught and the row keeps its hint.
     */
    private void setDraft(InspectionTable.Element element) {
        try {
            if (TextUtils.isEmpty(element.draft) || ListUtils.isEmpty(this.element.constraintValueItems)) {
                return;
            }
            List<String> selectedValues = new Gson().fromJson(element.draft, new TypeToken<List<String>>() {
            }.getType());
            selectedLabels.clear();
            // An empty array leaves the labels cleared and the hint showing.
            if (ListUtils.isEmpty(selectedValues)) {
                return;
            }
            for (String selectedValue : selectedValues) {
                for (I18nData i18nData : this.element.constraintValueItems) {
                    if (TextUtils.equals(selectedValue, i18nData.getValue())) {
                        selectedLabels.add(i18nData.getLabel());
                        break;
                    }
                }
            }
            menuItem.setText(StringFormatUtils.joinWithComma(selectedLabels));
            menuItem.setValueColor(R.color.common_black);
        } catch (Exception e) {
        }
    }

    @Override
    public boolean validateInput(boolean isDraft) {
        List<I18nData> viewValue = getViewValue();
        // No selection is accepted when saving a draft. Otherwise it toasts "please select" plus
        // the element name and fails.
        if (viewValue.size() == 0) {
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
        // The picker and its option labels are built only on first use, so later changes to
        // constraintValueItems do not reach an existing picker.
        if (picker == null) {
            picker = new SportTagSelector(getContext(), this);
            picker.setListener(new SportTagSelector.OnSportsSelectedListener() {
                @Override
                public void onSelected(List<String> selectedSports) {
                    // A selection replaces the whole label list, rather than merging with it.
                    selectedLabels.clear();
                    selectedLabels.addAll(selectedSports);
                    menuItem.setText(StringFormatUtils.joinWithComma(selectedLabels));
                    menuItem.setValueColor(R.color.common_black);
                }
            });
            List<String> sports = new ArrayList<>();
            if (element.constraintValueItems != null) {
                for (I18nData i18nData : element.constraintValueItems) {
                    sports.add(i18nData.getLabel());
                }
            }
            picker.setSports(sports);
        }
        // Pushes the current labels every time, so reopening shows the previous choices checked.
        picker.setSelected(selectedLabels);
        picker.show();
    }

    /**
     * The result follows the order of selectedLabels. Each label maps to the first option carrying
     * that label, and if either list is empty the result is empty.
     */
    @Override
    public List<I18nData> getViewValue() {
        List<I18nData> result = new ArrayList<>();
        if (ListUtils.isEmpty(element.constraintValueItems) || ListUtils.isEmpty(selectedLabels)) {
            return result;
        }
        for (String selectedLabel : selectedLabels) {
            for (I18nData i18nData : element.constraintValueItems) {
                if (TextUtils.equals(selectedLabel, i18nData.getLabel())) {
                    result.add(i18nData);
                    break;
                }
            }
        }
        return result;
    }
}
