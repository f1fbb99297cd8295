/*
 * Runs three requests through executeRequest, each with a BaseSubscriber bound to this presenter.
 * Only onNext is overridden, so these methods reach the view only on a successful response.
 * submitAppend and submitInquireAppend send different body types to different helper calls,
 * addAppend and addInquireAppend.
 */
package com.lorvario.dcloudnx.healthRecord.presenter;

import com.common.base.model.cases.AppendBody;
import com.common.base.model.cases.AppendInfo;
import com.common.base.model.healthRecord.InquireAppendBean;
import com.common.base.model.healthRecord.InquireAppendBody;
import com.common.base.net.BaseSubscriber;
import com.common.base.util.support.EventPoster;
import com.lorvario.dcloudnx.healthRecord.contract.AppendContract;
import com.lorvario.router.base.BasePresenter;

import java.util.List;

public class AppendPresenterImpl extends BasePresenter<AppendContract.AppendView> implements AppendContract.AppendPresenter {
    /**
     * body must not be null: its caseId is read again in onNext, after the request returns.
     */
    @Override
    public void submitAppend(AppendBody body) {
        // Submits the append. On success, the pending state for body.caseId is resolved before the
        // view receives the returned info.
        executeRequest(getRequestHelper().addAppend(body), new BaseSubscriber<AppendInfo>(this) {
            @Override
            public void onNext(AppendInfo info) {
                // The case id comes from the submitted body, not from the response, so the body
                // must carry it.
                EventPoster.postResolvePending(body.caseId);
                view.showAppendInfo(info);
            }
        });
    }

    @Override
    public void submitInquireAppend(InquireAppendBody inquireAppendBody) {
        // The body is sent as given; nothing here checks it before the request.
        executeRequest(getRequestHelper().addInquireAppend(inquireAppendBody), new BaseSubscriber<List<InquireAppendBean>>(this) {
            @Override
            public void onNext(List<InquireAppendBean> inquireAppendBeans) {
                // The returned list is discarded; the view is only told that the save went
                // through.
                view.onAppendSaved();
            }
        });
    }

    @Override
    public void updateAppend(String id, String updateDesc) {
        executeRequest(getRequestHelper().getTextContent(id, updateDesc), new BaseSubscriber<String>(this) {

            @Override
            public void onNext(String str) {
                view.showAppendError(str);
            }
        });
    }
}
