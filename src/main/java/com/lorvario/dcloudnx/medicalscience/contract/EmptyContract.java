/*
 * Declares a view and presenter pair with no methods of their own, adding nothing to the inherited
 * base view and presenter types.
 */
package com.lorvario.dcloudnx.medicalscience.contract;

import com.common.base.view.base.BaseView;

/**
 * Empty Placeholder Contract
 */
public interface EmptyContract {

    interface View extends BaseView {
    }

    interface Presenter extends com.common.base.view.base.Presenter<View> {
    }
}
