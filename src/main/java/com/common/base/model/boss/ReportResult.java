/*
 * Reads a report answer by drilling down to the first data set and its first row. getRowsFirst
 * builds on getRows, so both share the same null guards and never look past index zero.
 */
package com.common.base.model.boss;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Answer of a backend report: data sets of rows, each row a list of cells.
 */
public class ReportResult implements Serializable {
    public List<DataSets> dataSets;

    /**
     * The rows of the first data set; null when there is none.
     */
    public List<DataSets.RowsBean> getRows() {
        // Checks short-circuit, so a null list, an empty list or a null first set all yield null
        // instead of an exception.
        if (dataSets == null || dataSets.isEmpty() || dataSets.get(0) == null) {
            return null;
        }
        return dataSets.get(0).rows;
    }

    /**
     * The cells of the first row of the first data set; empty when there is none.
     */
    public List<String> getRowsFirst() {
        List<DataSets.RowsBean> rows = getRows();
        if (rows == null || rows.isEmpty() || rows.get(0) == null || rows.get(0).data == null) {
            return new ArrayList<>();
        }
        // Returns the stored list itself, not a copy, so changes made by the caller show up in
        // this result.
        return rows.get(0).data;
    }

    public static class DataSets implements Serializable {
        public List<RowsBean> rows;

        public static class RowsBean implements Serializable {
            public List<String> data;

            public List<String> getData() {
                return data;
            }
        }
    }
}
