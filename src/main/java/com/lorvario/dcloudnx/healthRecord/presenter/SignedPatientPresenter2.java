/*
 * Loads the current user's signed patients page by page and searches them by keyword, delivering
 * each result list through a different view callback. Paging sends the user id from
 * UserInfoManager with page and size, while searching sends only the keyword.
 */
package com.lorvario.dcloudnx.healthRecord.presenter;

import com.common.base.model.doctorShow.SignedPatientInfo;
import com.common.base.net.BaseSubscriber;
import com.common.base.util.session.UserInfoManager;
import com.lorvario.dcloudnx.healthRecord.contract.SignedPatientPagingContract;
import com.lorvario.router.base.BasePresenter;

import java.util.List;

/**
 * 加载签约患者分页列表 / 按关键字搜索
 */
public class SignedPatientPresenter2
        extends BasePresenter<SignedPatientPagingContract.SignedPatientPagingView>
        implements SignedPatientPagingContract.SignedPatientPagingPresenter {

    @Override
    public void loadPatientsPage(final int page, final int size) {
        // The user id is read at call time. page and size are final so the callback reports the
        // same values back to showPatientsPage.
        executeRequest(
                getRequestHelper().getSignedPatients(
                        UserInfoManager.getInstance().getUserId(), page, size),
                new BaseSubscriber<List<SignedPatientInfo>>(this) {
                    @Override
                    public void onNext(List<SignedPatientInfo> data) {
                        deliverSignedPatients(data);
                    }

                    private void deliverSignedPatients(List<SignedPatientInfo> patients) {
                        view.showPatientsPage(patients, page, size);
                    }

                });
    }

    @Override
    public void searchPatients(String keyword, int page, int size) {
        // This subscriber is built with a second argument of false, unlike the paging request.
        executeRequest(
                getRequestHelper().searchSignedPatients(keyword),
                new BaseSubscriber<List<SignedPatientInfo>>(this, false) {
                    @Override
                    public void onNext(List<SignedPatientInfo> data) {
                        deliverSearchedPatients(data);
                    }

                    private void deliverSearchedPatients(List<SignedPatientInfo> patients) {
                        // The view gets page 0 and size Integer.MAX_VALUE along with the search
                        // result, through showPatientsFiltered rather than showPatientsPage.
                        view.showPatientsFiltered(patients, 0, Integer.MAX_VALUE);
                    }
                });
    }
}
