/*
 * The type parameter T is not used by getSearchName, the only method.
 */
package com.common.base.model.cases;

/**
 * An item of a search list, shown by its search name.
 */
public interface ISearchList<T> {
    String getSearchName();
}
