/*
 * One component of a health form, with child components nested in fields, so a form is a tree of
 * this same type. value and valueLabel are plain Object, and visibilityRules holds rule groups,
 * each a list of conditions with a requiredNumber.
 */
package com.common.base.model;

import com.common.base.model.cases.AbnormalStandardBean;
import java.io.Serializable;
import java.util.List;

public class HealthTableFormData implements Serializable {
    public boolean required;
    public String componentType;
    public String label;
    public List<HealthTableFormData> fields;
    public String id;
    public List<HealthTableFormRules> visibilityRules;
    /**
     * Typed as Object, so readers must check its runtime type before casting.
     */
    public Object value;
    public String unit;
    public Object valueLabel;
    public boolean hidden;
    public List<HealthTableFormData.HealthTableFormOptions> options;
    public String leftText;
    public String rightText;
    public int start;
    public int size;
    public List<String> units;
    public List<String> labels;
    public List<String> placeholders;
    public List<String> dataSource;
    public List<AbnormalStandardBean> indicators;
    public String placeholder;

    public static class HealthTableFormOptions implements Serializable {
        public boolean selected;
        public String value;
        public String label;
    }

    public static class HealthTableFormRules implements Serializable {
        public List<HealthTableFormRulesDetail> rules;
        public int requiredNumber;
    }

    /**
     * One condition: a field name, an operator and a list of string values.
     */
    public static class HealthTableFormRulesDetail implements Serializable {
        public String field;
        public List<String> value;
        public String operator;
    }
}
