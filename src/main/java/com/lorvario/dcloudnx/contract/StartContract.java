/*
 * Pairs a view that shows a boxed Integer count and text with a presenter driven by start, stop
 * and retry.
 */
package com.lorvario.dcloudnx.contract;

import com.common.base.view.base.BaseView;

public interface StartContract {
    interface View2 extends BaseView {
        void showCount(Integer count);
        void showText(String text);
    }

    interface Presenter extends com.common.base.view.base.Presenter<View2> {
        void start();

        void stop();

        void retry();
    }
}
