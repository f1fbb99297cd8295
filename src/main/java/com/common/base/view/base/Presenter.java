/*
 * Links a presenter to its BaseView through attachView and releases it with detachView.
 */
package com.common.base.view.base;

public interface Presenter<T extends BaseView> {

    void attachView(T view);

    void detachView();
}
