package com.common.base.model.cases;

import java.io.Serializable;
import java.util.List;

public class AbnormalStandardBean implements Serializable {
    public String name;
    public String unit;
    public String normalValue;
    public String type;
    public String value;
    public Object /*FIXME OBJ?widget*/ uiMetaData;
    public String label;
    public String code;
    public boolean selected;
    public String constraintType;
    public List<AbnormalStandardBean.ConstraintValueItemsBean> constraintValueItems;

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
