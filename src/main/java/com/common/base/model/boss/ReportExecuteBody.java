/*
 * Request body built through setters: a report name plus a list of parameters, each a key with a
 * list of string values. Only the parameter list has a getter; reportName is read from its public
 * field.
 */
package com.common.base.model.boss;

import java.io.Serializable;
import java.util.List;

public class ReportExecuteBody implements Serializable {
    public List<ParameterListBean> parameterList;
    public String reportName;

    public List<ParameterListBean> getParameterList() {
        return parameterList;
    }

    public void setParameterList(List<ParameterListBean> parameterList) {
        this.parameterList = parameterList;
    }

    public void setReportName(String reportName) {
        this.reportName = reportName;
    }

    /**
     * A key always carries a list, so a single value still has to be wrapped as a one-element list
     * before setValue.
     */
    public static class ParameterListBean implements Serializable {
        public String key;
        public List<String> value;

        public void setKey(String key) {
            this.key = key;
        }

        public void setValue(List<String> value) {
            this.value = value;
        }
    }
}
