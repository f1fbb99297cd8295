/*
 * Pairs a presenter that loads shop authorization with a view that receives the resulting
 * YouzanAuth.
 */
package com.lorvario.dcloudnx.mall.contract;

import com.common.base.model.mall.YouzanAuth;
import com.common.base.view.base.BaseView;

public interface MallContract {
    interface Presenter extends com.common.base.view.base.Presenter<View2> {
        void loadAuth();
    }

    interface View2 extends BaseView {
        void onAuthLoaded(YouzanAuth auth);
    }
}
