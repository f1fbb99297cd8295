package com.common.base.model;

import java.io.Serializable;
import java.util.List;

public class HealthTableFormData implements Serializable {
    public boolean required;
    public String componentType;
    public String label;
    public List<String> fields;
    public String id;
    public List<String> visibilityRules;
    public String value;
    public String unit;
    public String valueLabel;
    public boolean hidden;
    public List<HealthTableFormData.HealthTableFormOptions> options;
    public String leftText;
    public String rightText;
    public String start;
    public String size;
    public List<String> units;
    public List<String> labels;
    public List<String> placeholders;
    public List<String> dataSource;
    public String indicators;
    public String placeholder;

    public static class HealthTableFormOptions implements Serializable {
        public String selected;
        public String value;
        public String label;
    }

    public static class HealthTableFormRules implements Serializable {
        public String rules;
        public int requiredNumber;
    }

    public static class HealthTableFormRulesDetail implements Serializable {
        public String field;
        public List<String> value;
        public String operator;
    }
}
