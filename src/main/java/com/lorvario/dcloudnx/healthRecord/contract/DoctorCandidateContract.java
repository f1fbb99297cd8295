/*
 * Groups two view and presenter pairs. One pages and searches doctor candidates. The other loads a
 * member's detail by phone and name and submits a relation request by member id. Results come back
 * only through the matching view.
 */
package com.lorvario.dcloudnx.healthRecord.contract;

import com.common.base.model.doctor.DoctorCandidateBean;
import com.common.base.model.inquiry.MemberDetail;
import com.common.base.model.inquiry.RelationRequest;
import com.common.base.view.base.BaseView;
import com.common.base.view.base.Presenter;

import java.util.List;

public interface DoctorCandidateContract {

    /** 候选医生列表 */
    interface DoctorCandidateView extends BaseView {
        void showDoctorCandidates(List<DoctorCandidateBean> list, int pageNum, int pageSize);
        void showEmpty();
    }

    interface DoctorCandidatePresenter extends Presenter<DoctorCandidateView> {
        void loadDoctorCandidates(int pageNum, int pageSize);
        /**
         * Search takes a keyword only, with no page arguments, unlike loadDoctorCandidates.
         */
        void searchDoctorCandidates(String keyword);
    }

    /** 成员详情与关系请求 */
    interface MemberDetailView extends BaseView {
        void showMemberDetail(MemberDetail detail);
        void showRelationRequestResult(RelationRequest result);
    }

    interface MemberDetailPresenter extends Presenter<MemberDetailView> {
        void submitRelationRequest(String memberId);
        void loadMemberDetail(String phone, String name);
    }
}
