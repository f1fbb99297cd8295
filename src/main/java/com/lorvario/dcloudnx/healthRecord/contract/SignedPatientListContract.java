/*
 * Loads signed patients by page, by status, by keyword search, or all at once. The view has
 * separate paged callbacks for signed, pending and expired lists, plus a count.
 */
package com.lorvario.dcloudnx.healthRecord.contract;

import com.common.base.model.doctorShow.SignedPatientInfo;
import com.common.base.view.base.BaseView;
import com.common.base.view.base.Presenter;

import java.util.List;

public interface SignedPatientListContract {

    interface SignedPatientListView extends BaseView {
        void showSignedPatients(List<SignedPatientInfo> list, int pageNum, int pageSize);
        void showPendingPatients(List<SignedPatientInfo> list, int pageNum, int pageSize);
        void showExpiredPatients(List<SignedPatientInfo> list, int pageNum, int pageSize);
        /**
         * An Integer, so the count may be null, unlike the int count in the group contract.
         */
        void showPatientCount(Integer count);
    }

    interface SignedPatientListPresenter extends Presenter<SignedPatientListView> {
        void loadSignedPatientPage(int pageNum, int pageSize);
        void loadSignedPatientsByStatus(int pageNum, int pageSize);
        void searchSignedPatients(String keyword, int pageNum, int pageSize);
        void loadSignedPatients();
    }
}
