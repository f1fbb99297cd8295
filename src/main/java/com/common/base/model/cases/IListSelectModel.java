/*
 * Implementers hold the selection state that isSelected reads and setSelect changes.
 */
package com.common.base.model.cases;

/**
 * A row of a list whose rows can be selected.
 */
public interface IListSelectModel {
    String getItemName();

    boolean isSelected();

    void setSelect(boolean select);
}
