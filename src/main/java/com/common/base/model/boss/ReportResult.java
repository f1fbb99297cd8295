package com.common.base.model.boss;

import java.io.Serializable;
import java.util.List;

public class ReportResult implements Serializable {
    public List<String> rowsFirst;
    public List<ReportResult.DataSets.RowsBean> rows;

    public List<String> getRowsFirst() {
        return rowsFirst;
    }

    public List<ReportResult.DataSets.RowsBean> getRows() {
        return rows;
    }

    public static class DataSets implements Serializable {

        public static class RowsBean implements Serializable {
            public List<String> data;

            public List<String> getData() {
                return data;
            }
        }
    }
}
