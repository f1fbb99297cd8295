/*
 * Carries one cell id, set by the constructor and public afterwards.
 */
package com.common.base.event;

public class TableCellChangedEvent {
    public String cellId;

    public TableCellChangedEvent(String cellId) {
        this.cellId = cellId;
    }
}
