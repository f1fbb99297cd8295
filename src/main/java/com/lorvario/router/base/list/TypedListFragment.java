package com.lorvario.router.base.list;

import java.util.List;

/**
 * Specializes CommonAdapterListFragment for list responses: showData forwards each page to
 * setTypedData, which calls setData, so overriding setTypedData intercepts pages.
 */
public abstract class TypedListFragment<T> extends CommonAdapterListFragment<T, List<T>> {

    @Override
    public void showData(List<T> data, int pageIndex, int pageSize) {
        setTypedData(data, pageIndex, pageSize);
    }

    public void setTypedData(List<T> data, int pageIndex, int pageSize) {
        setData(data, pageIndex, pageSize);
    }
}
