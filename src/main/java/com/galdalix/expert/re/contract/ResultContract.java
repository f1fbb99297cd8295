/*
 * Declares an empty view and presenter pair for the evaluation result screen.
 */
package com.galdalix.expert.re.contract;

import com.common.base.view.base.BaseView;
import com.common.base.view.base.Presenter;

public interface ResultContract {

    interface ResultView extends BaseView {
    }


    interface ResultPresenter extends Presenter<ResultView> {

    }
}
