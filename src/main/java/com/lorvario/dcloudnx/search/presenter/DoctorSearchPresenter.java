/*
 * Sends a doctor search built by the request helper from the keyword and the SearchDoctor filter,
 * and hands the resulting doctor list to the view. The page is not part of the request; it is only
 * passed back to showDoctors along with the result.
 */
package com.lorvario.dcloudnx.search.presenter;

import com.common.base.model.cases.DoctorDetail;
import com.common.base.model.search.SearchDoctor;
import com.common.base.net.BaseSubscriber;
import com.lorvario.dcloudnx.search.contract.DoctorSearchContract;
import com.lorvario.router.base.BasePresenter;

import java.util.List;

public class DoctorSearchPresenter extends BasePresenter<DoctorSearchContract.View2> implements DoctorSearchContract.Presenter {

    @Override
    public void searchDoctor(String key, SearchDoctor searchDoctor, int page) {
        executeRequest(getRequestHelper().searchDoctorsByUrl(key, searchDoctor), new BaseSubscriber<List<DoctorDetail>>(this) {
            @Override
            public void onNext(List<DoctorDetail> result) {
                view.showDoctors(result, page);
            }
        });
    }
}
