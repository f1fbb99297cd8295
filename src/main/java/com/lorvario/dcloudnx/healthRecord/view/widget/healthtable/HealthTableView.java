/*
 * Lays out a form as a vertical list of field cells. setFormData clears the layout and walks the
 * form tree depth-first, visiting each parent before its children. It turns every node whose
 * componentType is recognised into a cell through createFieldView, then adds each cell as a direct
 * child, which flattens any nesting. A node with an unknown or empty type adds no cell of its own,
 * but its children are still visited. The isGeneratedByWidget flag is only stored and returned
 * here.
 */
package com.lorvario.dcloudnx.healthRecord.view.widget.healthtable;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.common.base.model.HealthTableFormData;
import com.common.base.util.StringFormatUtils;
import com.galbetra.android.lib.util.ListUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 表格组件
 */
public class HealthTableView extends LinearLayout {

    /**
     * Defaults to false. This class only sets and returns it and never reads it for layout.
     */
    boolean isGeneratedByWidget = false;

    public HealthTableView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public HealthTableView(Context context) {
        this(context, null);
    }

    public void setIsGeneratedByWidget(boolean isGeneratedByWidget) {
        this.isGeneratedByWidget = isGeneratedByWidget;
    }

    public boolean getIsGeneratedByWidget() {
        return isGeneratedByWidget;
    }

    public void setFormData(HealthTableFormData formData) {
        // Orientation is set here as well as in the constructor. removeAllViews drops the previous
        // form's cells, so a second call replaces the cells rather than appending to them.
        setOrientation(VERTICAL);
        removeAllViews();
        List<HealthBaseTableView> views = createFieldViews(getContext(), formData);
        if (!ListUtils.isEmpty(views)) {
            int length = views.size();
            HealthBaseTableView healthBaseTableView;
            for (int i = 0; i < length; i++) {
                healthBaseTableView = views.get(i);
                addView(healthBaseTableView);
            }
        }
    }

    /**
     * Returns a flat list in tree order. For example, a root group with fields [A Input, B group
     * with fields [C DatePicker]] yields [A, C], while the root and B produce no cell.
     */
    public List<HealthBaseTableView> createFieldViews(Context context, HealthTableFormData groupFormData) {
        List<HealthBaseTableView> views = new ArrayList<>();
        collectViews(context, groupFormData, views);
        return views;
    }
    /**
     * A node with both a recognised componentType and fields contributes its own cell first, then
     * its children's cells. Recursion goes as deep as the form tree.
     */
    private void collectViews(Context context, HealthTableFormData formData, List<HealthBaseTableView> views){
        HealthBaseTableView  healthBaseTableView= createFieldView(context, formData);
        if (healthBaseTableView != null) {
            views.add(healthBaseTableView);
        }

        if (!ListUtils.isEmpty( formData.fields)) {

            for (HealthTableFormData healthTableFormData : formData.fields) {

                collectViews(context,healthTableFormData,views);
            }
        }
    }
    private void addFieldViews(Context context, HealthTableFormData groupFormData) {
        setTag(groupFormData.id);
        if (!ListUtils.isEmpty(groupFormData.fields)) {
            for (HealthTableFormData formData : groupFormData.fields) {
                HealthBaseTableView fieldView = createFieldView(context, formData);
                if (fieldView != null) {
                    addView(fieldView);
                } else if (!ListUtils.isEmpty(formData.fields)) {
                    List<HealthBaseTableView> subViews = createFieldViews(context, formData);
                    if (!ListUtils.isEmpty(subViews)) {
                        HealthTableView column = new HealthTableView(context);
                        column.setTag(formData.id);
                        int length = subViews.size();
                        HealthBaseTableView subView;
                        for (int i = 0; i < length; i++) {
                            subView = subViews.get(i);
                            column.addView(subView);
                        }
                        addView(column);
                    }
                }
            }
        }
    }

    public HealthBaseTableView createFieldView(Context context, HealthTableFormData formData) {
        HealthBaseTableView view = null;
        // A null, empty or unrecognised type leaves view null, and collectViews then skips the
        // node. Input and NumberInput map to the same cell class.
        if (!StringFormatUtils.isEmptyOrNull(formData.componentType)) {
            switch (formData.componentType) {
                //文本框输入场景...
                case "Input":
                case "NumberInput":
                    view = new HealthTableInputText(context);
                    break;
                //多个数字输入场景
                case "MultiNumberInput":
                    view = new HealthTableMutipileInputText(context);
                    break;
                //文段场景...
                case "TextArea":
                    view = new HealthTableTextAreaInputText(context);
                    break;
                //单选框场景...
                case "RadioGroup":
                    view = new HealthTableRadioSelectView(context);
                    break;
                //多选框....
                case "CheckboxGroup":
                    view = new HealthTableCheckSelectView(context);
                    break;
                //矩阵样式的选择框
                case "Segment":
                    view = new HealthTableRectSelectView(context);
                    break;
                //上传图片组件
                case "ImagePicker":
                    view = new HealthTableUploadFileView(context);
                    break;
                //弹出住址选择策略
                case "AddressPicker":
                    view = new HealthTablePopAddressInputText(context);
                    break;
                //弹出时间选择器组件
                case "DatePicker":
                    view = new HealthTablePopDateInputText(context);
                    break;
                //按照分值进行自定义组件加载
                case "Scale":
                    view = new HealthTableGivePointView(context);
                    break;
                default:
                    break;
            }
        }

        if (view != null) {
            // The tag is the form id followed by "T"; for example, id "weight" gives "weightT".
            // setElement then hands the form node to the new cell.
            view.setTag(formData.id + "T");
            view.setElement(formData);
        }
        return view;
    }


}
