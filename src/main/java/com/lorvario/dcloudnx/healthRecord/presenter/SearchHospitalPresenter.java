/*
 * Searches hospitals by keyword one page at a time. Each page goes to the view together with the
 * page and s values that requested it.
 */
package com.lorvario.dcloudnx.healthRecord.presenter;

import com.common.base.model.healthRecord.SearchHospital;
import com.common.base.net.BaseSubscriber;
import com.lorvario.dcloudnx.healthRecord.contract.SearchHospitalContract;
import com.lorvario.router.base.BasePresenter;

import java.util.List;

/**
 * 按关键字分页搜索医院
 */
public class SearchHospitalPresenter
        extends BasePresenter<SearchHospitalContract.SearchHospitalView>
        implements SearchHospitalContract.SearchHospitalPresenter {

    @Override
    public void searchHospitals(String keyword, final int page, final int s) {
        // page and s are final so the anonymous subscriber can pass the same values back to
        // showHospitalResults. The view therefore receives exactly the values this request used.
        executeRequest(
                getRequestHelper().searchHospitalsByUrl(keyword, page, s),
                new BaseSubscriber<List<SearchHospital>>(this, false) {
                    @Override
                    public void onNext(List<SearchHospital> data) {
                        deliverSearchHospitals(data);
                    }

                    private void deliverSearchHospitals(List<SearchHospital> hospitals) {
                        view.showHospitalResults(hospitals, page, s);
                    }

                });
    }
}
