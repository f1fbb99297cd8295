/*
 * Declares a counselor view and a presenter for listing, paging and binding counselors and for
 * submitting a relation body. The presenter returns void throughout, so outcomes arrive only
 * through the view.
 */
package com.lorvario.dcloudnx.healthRecord.contract;

import com.common.base.model.cases.Address;
import com.common.base.model.healthRecord.Counselor;
import com.common.base.model.healthRecord.RelationBody;
import com.common.base.view.base.BaseView;

import java.util.List;

public interface CounselorContract {

    /** 健康顾问 */
    interface CounselorView extends BaseView {
        void showCounselor(Counselor counselor);
        void showCounselorPage(List<Counselor> list, int pageNum, int pageSize);
        void showUnbindResult(Counselor result);
        void showAddress(Address address);
    }

    /**
     * Because this interface is itself named Presenter, the base type has to be written fully
     * qualified; the simple name would refer to this interface.
     */
    interface Presenter extends com.common.base.view.base.Presenter<CounselorView> {
        void loadCounselors();
        void loadCounselorPage(int pageNum, int pageSize);
        void bindCounselor(Counselor counselor, String patientId);
        void submitRelation(RelationBody body);
    }
}
