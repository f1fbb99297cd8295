/*
 * Implementers supply a row's single text through getItemName.
 */
package com.common.base.model.cases;

/**
 * A row of a single-text list.
 */
public interface IListModel {
    String getItemName();
}
