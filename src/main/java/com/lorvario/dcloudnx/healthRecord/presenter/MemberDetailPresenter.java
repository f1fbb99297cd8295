/*
 * Serves two separate calls for a member screen. One submits a relation request for a user id and
 * shows the returned RelationRequest. The other looks a member up by phone and name and shows the
 * returned MemberDetail. Both go through executeRequest, and each reply is cast from Object before
 * the view sees it.
 */
package com.lorvario.dcloudnx.healthRecord.presenter;

import com.common.base.model.inquiry.MemberDetail;
import com.common.base.model.inquiry.RelationRequest;
import com.common.base.net.BaseSubscriber;
import com.lorvario.dcloudnx.healthRecord.contract.DoctorCandidateContract;
import com.lorvario.router.base.BasePresenter;

public class MemberDetailPresenter extends BasePresenter<DoctorCandidateContract.MemberDetailView>
        implements DoctorCandidateContract.MemberDetailPresenter {
    @Override
    public void submitRelationRequest(String fromAppUserId) {
        // The second argument to getRelationRequest is always the empty string here; only
        // fromAppUserId varies between calls.
        executeRequest(getRequestHelper().getRelationRequest(fromAppUserId, ""), new BaseSubscriber(this) {
            @Override
            public void onNext(Object request) {
                handleRelationRequest((RelationRequest) request);
            }

            public void handleRelationRequest(RelationRequest relationRequest ){

                view.showRelationRequestResult(relationRequest);

        }
    });
    }

    @Override
    public void loadMemberDetail(String phone, String name) {
        // Sends phone and name through getMemberDetail; the reply is shown as a MemberDetail.
        executeRequest(getRequestHelper().getMemberDetail(phone,name), new BaseSubscriber(this) {
            @Override
            public void onNext(Object request) {
                handleMemberDetail((MemberDetail) request);
            }

            public void handleMemberDetail(MemberDetail memberDetail ){
                view.showMemberDetail(memberDetail);
            }
        });
    }
}
