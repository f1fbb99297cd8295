package com.lorvario.dcloudnx.contract;

import com.common.base.view.base.BaseView;

/**
 * Declares no methods; it only supplies View2 and Presenter types for the BasePresenter pairing.
 */
public interface BlankContract {
    interface View2 extends BaseView {

    }

    interface Presenter extends com.common.base.view.base.Presenter<View2> {

    }
}
