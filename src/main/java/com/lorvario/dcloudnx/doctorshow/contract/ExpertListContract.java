/*
 * Pairs an expert-list view with no callbacks beyond BaseView and a presenter whose only operation
 * is a parameterless refresh.
 */
package com.lorvario.dcloudnx.doctorshow.contract;

import com.common.base.view.base.BaseView;
import com.common.base.view.base.Presenter;

public interface ExpertListContract {

    interface ExpertListView extends BaseView {
    }

    interface ExpertListPresenter extends Presenter<ExpertListView> {
        void refresh();

    }


}
