/*
 * Runs three independent requests for the start view: the unread count, a stop notification and
 * the start text. The count and the text go straight to the view, and the stop reply is discarded.
 */
package com.lorvario.dcloudnx.presenter;

import com.common.base.net.BaseSubscriber;
import com.lorvario.dcloudnx.contract.StartContract;
import com.lorvario.router.base.BasePresenter;

public class UnreadPresenter extends BasePresenter<StartContract.View2> implements StartContract.Presenter {
    @Override
    public void start() {
        executeRequest(getRequestHelper().getUnreadCount(), new BaseSubscriber<Integer>(this, false) {
            @Override
            public void onNext(Integer data) {
                view.showCount(data);
            }
        });
    }

    @Override
    public void stop() {
        // Only sending the request matters here. onNext is empty, so the reply never reaches the
        // view.
        executeRequest(getRequestHelper().postStop(), new BaseSubscriber<Object>(this, false) {
            @Override
            public void onNext(Object data) {
            }
        });
    }

    @Override
    public void retry() {
        // The fetched text is passed unchanged to showText.
        executeRequest(getRequestHelper().getStartText(), new BaseSubscriber<String>(this, false) {
            @Override
            public void onNext(String data) {
                view.showText(data);
            }
        });
    }

}
