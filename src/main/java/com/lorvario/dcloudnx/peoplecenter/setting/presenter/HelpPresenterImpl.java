/*
 * Backs the help detail screen with three requests keyed by message id or reply body, each sent
 * through executeRequest with a subscriber that forwards its response to a single HelpView
 * callback.
 */
package com.lorvario.dcloudnx.peoplecenter.setting.presenter;

import com.common.base.model.peopleCenter.HelpDetail;
import com.common.base.model.peopleCenter.HelpReplyBody;
import com.common.base.net.BaseSubscriber;
import com.lorvario.dcloudnx.peoplecenter.setting.contract.HelpContract;
import com.lorvario.router.base.BasePresenter;

public class HelpPresenterImpl extends BasePresenter<HelpContract.HelpView> implements HelpContract.HelpPresenter {


    @Override
    public void loadHelpDetail(String messageId) {
        executeRequest(getRequestHelper().getHelpDetail(messageId), new BaseSubscriber<HelpDetail>(this) {
            @Override
            public void onNext(HelpDetail body) {
                handleDetail(body);
            }

            public void handleDetail(HelpDetail body) {
                view.showHelpDetail(body);
            }
        });

    }

    @Override
    public void submitReply(HelpReplyBody body) {
        // The request yields a HelpDetail.Reply, which is handed unchanged to showReply.
        executeRequest(getRequestHelper().replyHelp(body), new BaseSubscriber<HelpDetail.Reply>(this) {
            @Override
            public void onNext(HelpDetail.Reply body) {
                handleReply(body);
            }

            public void handleReply(HelpDetail.Reply body) {
                view.showReply(body);
            }
        });
    }

    @Override
    public void deleteHelp(String messageId) {
        // Any successful response, whatever its content, ends in onHelpDeleted; errors are left to
        // the base subscriber.
        executeRequest(getRequestHelper().deleteHelp(messageId), new BaseSubscriber<Object>(this) {
            @Override
            public void onNext(Object body) {
                view.onHelpDeleted();
            }
        });
    }
}
