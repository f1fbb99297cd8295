/*
 * Feeds a doctor-candidate list. Paged loads return the list to the view along with the page and
 * size that were asked for. A keyword search reports only an empty state.
 */
package com.lorvario.dcloudnx.healthRecord.presenter;

import com.common.base.model.doctor.DoctorCandidateBean;
import com.common.base.net.BaseSubscriber;
import com.lorvario.dcloudnx.healthRecord.contract.DoctorCandidateContract;
import com.lorvario.router.base.BasePresenter;

import java.util.List;

public class DoctorCandidatePresenter extends BasePresenter<DoctorCandidateContract.DoctorCandidateView> implements DoctorCandidateContract.DoctorCandidatePresenter {
    @Override
    public void searchDoctorCandidates(String keyword) {
        // The second search argument is always an empty string. Whatever the search returns is
        // discarded, so any successful reply just makes the view show its empty state.
        executeRequest(getRequestHelper().searchDoctors(keyword,""), new BaseSubscriber<Object>(this) {
            @Override
            public void onNext(Object o) {
                view.showEmpty();
            }
        });
    }

    @Override
    public void loadDoctorCandidates(final int page, final int size) {
        // page and size are final so the callback can echo them back, letting the view know which
        // page the list belongs to.
        executeRequest(getRequestHelper().getDoctorCandidates(page,size), new BaseSubscriber<List<DoctorCandidateBean>>(this) {
            @Override
            public void onNext(List<DoctorCandidateBean> doctorCandidateBeans) {
                view.showDoctorCandidates(doctorCandidateBeans,page,size);
            }
        });
    }
}
