/*
 * Serializable standard item pairing a named, coded element with its unit, normal value, UI
 * metadata and allowed constraint values. Only value and selected have setters, so those are what
 * callers change, while the rest is read as delivered.
 */
package com.common.base.model.cases;

import com.common.base.model.I18nData;
import com.common.base.model.doctorShow.InspectionNormalElement;
import com.common.base.model.healthRecord.InspectionTable;
import java.io.Serializable;
import java.util.List;

public class AbnormalStandardBean implements Serializable {
    public String name;
    public I18nData unit;
    public InspectionNormalElement normalValue;
    public String type;
    public String value;
    public InspectionTable.Element.UiMetaData uiMetaData;
    public String label;
    public String code;
    public boolean selected;
    public String constraintType;
    public List<AbnormalStandardBean.ConstraintValueItemsBean> constraintValueItems;

    /**
     * Leaves every reference null and selected false.
     */
    public AbnormalStandardBean() {
    }

    /**
     * Fills only name; code, type and the constraint list stay null, and selected stays false.
     */
    public AbnormalStandardBean(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public String getCode() {
        return code;
    }

    public boolean isSelected() {
        return selected;
    }

    public String getConstraintType() {
        return constraintType;
    }

    public List<AbnormalStandardBean.ConstraintValueItemsBean> getConstraintValueItems() {
        return constraintValueItems;
    }

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * One allowed entry, a label paired with its value string; either may be null.
     */
    public static class ConstraintValueItemsBean implements Serializable {
        public String label;
        public String value;

        public String getLabel() {
            return label;
        }

        public String getValue() {
            return value;
        }
    }
}
