/*
 * Turns inspection elements into form row views. Each element's uiMetaData.widget string chooses
 * between a text row, a single-select row and a multiple-select row, and the new view is then
 * bound to the element. createViews keeps the input order and skips elements that produce no view.
 */
package com.lorvario.dcloudnx.healthRecord.view.widget.table;

import android.content.Context;
import android.text.TextUtils;

import com.common.base.model.healthRecord.InspectionTable;
import com.galbetra.android.lib.util.ListUtils;

import java.util.ArrayList;
import java.util.List;

public class TableViewFactory {
    /**
     * Widget names are matched exactly and case-sensitively.
     */
    interface WidgetType {
        String TEXT = "TEXT";

        String SINGLE_SELECT = "SINGLE_SELECT";

        String MULTIPLE_SELECT = "MULTIPLE_SELECT";
    }

    /**
     * A null or empty list gives an empty list, never null.
     */
    public static List<BaseTableView> createViews(Context context, List<InspectionTable.Element> elements) {
        List<BaseTableView> result = new ArrayList<>();
        if (!ListUtils.isEmpty(elements)) {
            for (InspectionTable.Element element : elements) {
                BaseTableView view = createView(context, element);
                if (view != null) {
                    result.add(view);
                }
            }
        }
        return result;
    }

    /**
     * Returns null for a null context or element, missing uiMetaData, or an unknown widget name.
     * Otherwise setElement builds the row before the view is returned.
     */
    public static BaseTableView createView(Context context, InspectionTable.Element element) {
        BaseTableView view = null;
        if (context == null || element == null) {
            return view;
        }
        InspectionTable.Element.UiMetaData metaData = element.uiMetaData;
        if (metaData == null) {
            return view;
        }
        if (TextUtils.equals(metaData.widget, WidgetType.TEXT)) {
            view = new TableSingleLineText(context);
        } else if (TextUtils.equals(metaData.widget, WidgetType.SINGLE_SELECT)) {
            view = new TableSingleSelectView(context);
        } else if ((TextUtils.equals(metaData.widget, WidgetType.MULTIPLE_SELECT))) {
            view = new TableMultipleSelectView(context);
        }
        if (view != null) {
            view.setElement(element);
        }
        return view;
    }
}
