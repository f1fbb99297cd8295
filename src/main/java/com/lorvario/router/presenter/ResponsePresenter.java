/*
 * Runs a request observable through the base presenter's request handling and forwards each
 * emitted payload to the attached ResultView, together with the page and page size the caller
 * passed in.
 */
package com.lorvario.router.presenter;

import com.common.base.net.ApiService;
import com.common.base.net.BaseSubscriber;
import com.common.base.model.BaseResponse;
import com.lorvario.router.base.BasePresenter;
import com.lorvario.router.contract.RequestContracts;

import io.reactivex.Observable;

public class ResponsePresenter<T> extends BasePresenter<RequestContracts.ResultView> implements
        RequestContracts.RequestView<T> {
    /**
     * Passed to each BaseSubscriber; it stays true unless the one-argument constructor sets it.
     */
    private boolean cacheEnabled = true;

    public ResponsePresenter() {
    }

    public ResponsePresenter(boolean cacheEnabled) {
        this.cacheEnabled = cacheEnabled;
    }

    @Override
    public void loadData(Observable<BaseResponse<T>> observable, int page, int pageSize) {
        executeRequest(observable, new BaseSubscriber<T>(this, cacheEnabled) {

            @Override
            public void onNext(T data) {
                view.onDataLoaded(data, page, pageSize);
            }
        });
    }

    @Override
    public ApiService getPresenter() {
        // Exposes the base class's request helper as the ApiService.
        return getRequestHelper();
    }
}
