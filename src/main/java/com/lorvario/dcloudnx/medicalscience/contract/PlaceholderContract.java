/*
 * Declares an empty view and presenter pair whose only members are those inherited from the base
 * view and presenter types.
 */
package com.lorvario.dcloudnx.medicalscience.contract;

import com.common.base.view.base.BaseView;

/**
 * Placeholder Contract
 */
public interface PlaceholderContract {

    interface View extends BaseView {
    }

    interface Presenter extends com.common.base.view.base.Presenter<View> {
    }
}
