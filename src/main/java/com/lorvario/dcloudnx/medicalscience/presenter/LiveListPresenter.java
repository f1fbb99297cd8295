/*
 * Requests one page of lives for a patient and forwards the returned list to the view. A single
 * subscriber carries the response from executeRequest to view.showLiveList.
 */
package com.lorvario.dcloudnx.medicalscience.presenter;

import com.common.base.model.medicalScience.Live;
import com.common.base.net.BaseSubscriber;
import com.lorvario.dcloudnx.medicalscience.contract.LiveListContract;
import com.lorvario.router.base.BasePresenter;

import java.util.List;

public class LiveListPresenter extends BasePresenter<LiveListContract.View> implements LiveListContract.Presenter {

    @Override
    public void loadLiveList(String patientId, int pageNo, int pageSize) {
        BaseSubscriber<List<Live>> subscriber = new BaseSubscriber<List<Live>>(this) {

            @Override
            public void onNext(List<Live> t) {
                showLiveList(t);
            }

            private void showLiveList(List<Live> t) {
                view.showLiveList(t);
            }
        };
        // Paging values pass through untouched, so each call fetches exactly the page the caller
        // names.
        executeRequest(getRequestHelper().getLiveList(patientId, pageNo, pageSize), subscriber);
    }
}
