/*
 * An empty view and presenter pair that adds nothing beyond BaseView and Presenter.
 */
package com.lorvario.dcloudnx.healthRecord.contract;

import com.common.base.view.base.BaseView;
import com.common.base.view.base.Presenter;

public interface NoopContract {

    interface NoopView extends BaseView {}

    interface NoopPresenter extends Presenter<NoopView> {}
}
