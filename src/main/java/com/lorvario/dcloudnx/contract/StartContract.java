package com.lorvario.dcloudnx.contract;

import com.lorvario.router.base.BasePresenter;
import com.common.base.view.base.BaseView;

public interface StartContract {
    interface View extends BaseView {
        /**
         * Boxed Integer, so the view must handle a null count.
         */
        void showCount(Integer count);
        void showText(String text);
    }

    interface Presenter extends BasePresenter<View> {
        void start();

        void stop();

        void retry();
    }
}
