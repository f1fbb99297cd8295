/*
 * Single-method interface, so an implementer only has to return one int.
 */
package com.common.base.model;

/**
 * An item of the home lists; the item type picks the view that shows it.
 */
public interface HomeTypeInterface {
    int getItemType();
}
