/*
 * Presenter for a disease search screen with two independent server calls. One sends a paged
 * disease search to an endpoint built from the configured service base URL and hands the returned
 * list to the view. The other posts the personal base info it is given and tells the view once the
 * server accepts it. Both calls go through the inherited executeRequest with a subscriber bound to
 * this presenter.
 */
package com.lorvario.dcloudnx.healthRecord.presenter;

import com.common.base.model.medicalScience.Disease;
import com.common.base.model.peopleCenter.PersonalBaseInfo;
import com.common.base.net.ApiConfig;
import com.common.base.net.BaseSubscriber;
import com.lorvario.dcloudnx.healthRecord.contract.DiseaseContract;
import com.lorvario.router.base.BasePresenter;

import java.util.List;

public class DiseaseSearchPresenter extends BasePresenter<DiseaseContract.DiseaseView> implements DiseaseContract.DiseasePresenter {
    @Override
    public void savePersonalBaseInfo(PersonalBaseInfo personalBaseInfo) {
        // The response body is ignored, so any successful reply, whatever it contains, triggers
        // view.onSaved().
        executeRequest(getRequestHelper().updatePersonalBaseInfo(personalBaseInfo), new BaseSubscriber<Object>(this) {
            @Override
            public void onNext(Object o) {
                view.onSaved();
            }
        });
    }

    /**
     * Counter bumped by every searchDiseases call, and each callback captures its own value. After
     * searches 1 and 2, a late reply for seq 1 finds requestSeq at 2 and is dropped.
     */
    private int requestSeq;
    @Override
    public void searchDiseases(String token, String uid,int page,int pageSize) {
        requestSeq++;
        final int seq=requestSeq;
        // The URL is rebuilt on every call from the service's current base URL, not cached.
        String url= ApiConfig.getService().getBaseUrl()+"bdc/disease/search/list";
        executeRequest(getRequestHelper().searchDiseases(url,token, uid,page,pageSize), new BaseSubscriber<List<Disease>>(this,false) {
            @Override
            public void onNext(List<Disease> diseases) {
                // only the latest search updates the view
                if(requestSeq==seq) {
                    view.showDiseases(diseases);
                }
            }
        });
    }
}
