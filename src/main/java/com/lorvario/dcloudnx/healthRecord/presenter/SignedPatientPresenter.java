/*
 * Presenter for signed-patient lists: it loads the total count, focused patients, signed patients
 * and search results, each through one request whose result goes to one view method. The focused
 * and signed lists are requested for the current user's id from UserInfoManager.
 */
package com.lorvario.dcloudnx.healthRecord.presenter;

import com.common.base.app.SessionStore;
import com.common.base.model.doctorShow.SignedPatientInfo;
import com.common.base.net.BaseSubscriber;
import com.common.base.util.session.UserInfoManager;
import com.lorvario.dcloudnx.healthRecord.R;
import com.lorvario.dcloudnx.healthRecord.contract.SignedPatientListContract;
import com.lorvario.router.base.BasePresenter;

import java.util.List;

public class SignedPatientPresenter extends BasePresenter<SignedPatientListContract.SignedPatientListView>  implements SignedPatientListContract.SignedPatientListPresenter {

    @Override
    public void loadSignedPatients() {
        executeRequest(getRequestHelper().getSignedPatientCount(), new BaseSubscriber<Integer>(this,false) {
            @Override
            public void onNext(Integer patientCount) {
                // The count is passed on as received, and it can be null.
                view.showPatientCount(patientCount);//返回患者总人数
            }
        });
    }

    @Override
    public void loadSignedPatientPage(int page, int size) {
        executeRequest(getRequestHelper().getFocusedPatients(UserInfoManager.getInstance().getUserId(), page, size), new BaseSubscriber<List<SignedPatientInfo>>(this) {
            @Override
            public void onNext(List<SignedPatientInfo> signedPatientInfoList) {
                // Every focused patient gets its userNameFirstLetter replaced by the special_focus
                // string, so all entries share that label. A null list is passed on untouched.
                if (signedPatientInfoList != null) {
                    for (SignedPatientInfo info: signedPatientInfoList) {
                        info.userNameFirstLetter = SessionStore.getInstance().getString(R.string.special_focus);
                    }
                }
                view.showSignedPatients(signedPatientInfoList,page,size);
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                // After the base error handling, the view still gets a call for this page, with a
                // null list.
                view.showSignedPatients(null,page,size);
            }
        });
    }

    @Override
    public void loadSignedPatientsByStatus(int page, int size) {
        executeRequest(getRequestHelper().getSignedPatients(UserInfoManager.getInstance().getUserId(), page, size), new BaseSubscriber<List<SignedPatientInfo>>(this) {
            @Override
            public void onNext(List<SignedPatientInfo> pendingPatients) {
                view.showPendingPatients(pendingPatients,page,size);
            }
        });
    }

    @Override
    public void searchSignedPatients(String key,int page,int size) {
        // Only the key is sent; page and size are ignored. The view receives page 0 and size
        // Integer.MAX_VALUE in place of the caller's values.
        executeRequest(getRequestHelper().searchSignedPatients(key), new BaseSubscriber<List<SignedPatientInfo>>(this) {
            @Override
            public void onNext(List<SignedPatientInfo> expiredPatients) {
                view.showExpiredPatients(expiredPatients,0,Integer.MAX_VALUE);
            }
        });
    }

}
