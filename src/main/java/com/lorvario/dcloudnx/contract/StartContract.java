package com.lorvario.dcloudnx.contract;

import com.common.base.view.base.BaseView;

public interface StartContract {
    interface View2 extends BaseView {
        /**
         * Boxed Integer, so the view must handle a null count.
         */
        void showCount(Integer count);
        void showText(String text);
    }

<<<<<<< HEAD
    interface Presenter extends BasePresenter<View2> {
=======
    interface Presenter extends com.common.base.view.base.Presenter<View> {
>>>>>>> main
        void start();

        void stop();

        void retry();
    }
}
