/*
 * Pages signed patients either unfiltered or by keyword search. The view has separate callbacks
 * for a plain page and a filtered page, each carrying page number and size.
 */
package com.lorvario.dcloudnx.healthRecord.contract;

import com.common.base.model.doctorShow.SignedPatientInfo;
import com.common.base.view.base.BaseView;
import com.common.base.view.base.Presenter;

import java.util.List;

public interface SignedPatientPagingContract {

    interface SignedPatientPagingView extends BaseView {
        void showPatientsPage(List<SignedPatientInfo> list, int pageNum, int pageSize);
        void showPatientsFiltered(List<SignedPatientInfo> list, int pageNum, int pageSize);
    }

    interface SignedPatientPagingPresenter extends Presenter<SignedPatientPagingView> {
        void loadPatientsPage(int pageNum, int pageSize);
        void searchPatients(String keyword, int pageNum, int pageSize);
    }
}
