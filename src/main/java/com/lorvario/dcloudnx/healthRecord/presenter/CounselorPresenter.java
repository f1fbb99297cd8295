/*
 * Presenter for counselor screens where each method sends one request through executeRequest and
 * passes the parsed result to one view method, keeping no state between calls. Paged loads pass
 * the requested page and size back to the view along with the list.
 */
package com.lorvario.dcloudnx.healthRecord.presenter;

import com.common.base.model.cases.Address;
import com.common.base.model.healthRecord.ChangeCounselorBody;
import com.common.base.model.healthRecord.Counselor;
import com.common.base.model.healthRecord.RelationBody;
import com.common.base.net.BaseSubscriber;
import com.lorvario.dcloudnx.healthRecord.contract.CounselorContract;
import com.lorvario.router.base.BasePresenter;

import java.util.List;

public class CounselorPresenter extends BasePresenter<CounselorContract.CounselorView> implements CounselorContract.Presenter {

    @Override
    public void loadCounselorPage(int page, int size) {
        executeRequest(getRequestHelper().getCounselors(page, size), new BaseSubscriber<List<Counselor>>(this) {
            @Override
            public void onNext(List<Counselor> counselors) {
                view.showCounselorPage(counselors, page, size);
            }
        });
    }

    @Override
    public void submitRelation(RelationBody body) {
        executeRequest(getRequestHelper().bindCounselor(body), new BaseSubscriber<Counselor>(this) {
            @Override
            public void onNext(Counselor counselor) {
                view.showCounselor(counselor);
            }
        });
    }

    @Override
    public void loadCounselors() {
        // Fetches an address, not a counselor list, and passes it to showAddress; this is the only
        // call in this class that gives BaseSubscriber an explicit false flag.
        executeRequest(getRequestHelper().getAddress(), new BaseSubscriber<Address>(this,false) {
            @Override
            public void onNext(Address address) {
                view.showAddress(address);
            }
        });
    }

    @Override
    public void bindCounselor(Counselor item, String consultantId) {
        // The change body pairs two ids: the chosen item's consultantId to sign and the caller's
        // consultantId to unsign. The server's reply goes to showUnbindResult.
        ChangeCounselorBody body = new ChangeCounselorBody();
        body.healthConsultantToSign = item.getConsultantId();
        body.healthConsultantToUnsign = consultantId;
        executeRequest(getRequestHelper().changeCounselor(body), new BaseSubscriber<Counselor>(this) {
            @Override
            public void onNext(Counselor counselor) {
                view.showUnbindResult(counselor);
            }
        });
    }
}
