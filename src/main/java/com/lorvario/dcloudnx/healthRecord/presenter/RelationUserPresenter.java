/*
 * Loads two lists for the view: the user's relation users, and one page of case introductions.
 * Each reply is cast unchecked to a List of the expected element type. A reply that is a List of
 * other elements therefore fails only when an element is read as the expected type.
 */
package com.lorvario.dcloudnx.healthRecord.presenter;

import com.common.base.model.healthRecord.RelationUser;
import com.common.base.model.inquiry.CaseIntroduction;
import com.common.base.net.BaseSubscriber;
import com.lorvario.dcloudnx.healthRecord.contract.HealthRecordContract;
import com.lorvario.router.base.BasePresenter;

import java.util.List;

public class RelationUserPresenter extends BasePresenter<HealthRecordContract.RelationListView>
        implements HealthRecordContract.RelationListPresenter {
    @Override
    public void loadRelationList() {
        executeRequest(getRequestHelper().getRelationUsers(), new BaseSubscriber(this,false) {
            @Override
            public void onNext(Object request) {
                handleRelationUsers((List<RelationUser>) request);
            }

            public void handleRelationUsers(List<RelationUser > userList){
                view.showRelationList(userList);
            }
        });
    }

    @Override
    public void loadRelationPage(int pageIndex, int pageSize) {
        // pageIndex and pageSize go to getCaseIntroductions unchanged. This presenter keeps no
        // paging state, so the caller must track which page comes next.
        executeRequest(getRequestHelper().getCaseIntroductions(pageIndex,pageSize), new BaseSubscriber(this,false) {
            @Override
            public void onNext(Object request) {
                handleCaseIntroductions((List<CaseIntroduction>) request);
            }
            public void handleCaseIntroductions(List<CaseIntroduction> list)
            {
                view.showCaseIntroductions(list);
            }
        });
    }
}
