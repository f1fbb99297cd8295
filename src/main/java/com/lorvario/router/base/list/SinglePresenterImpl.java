/*
 * Single-result presenter: subscribe hands the request and a BaseSubscriber to
 * BasePresenter.executeRequest, and each emitted value goes straight to the view's showData.
 */
package com.lorvario.router.base.list;

import com.common.base.model.BaseResponse;
import com.common.base.net.ApiService;
import com.common.base.net.BaseSubscriber;
import com.common.base.net.RetrofitManager;
import com.lorvario.router.base.BasePresenter;

import io.reactivex.Observable;

public class SinglePresenterImpl<T> extends BasePresenter<SingleDataContract.SingleDataView> implements SingleDataContract.SingleDataPresenter<T> {
    /**
     * Passed to every BaseSubscriber; true unless the one-argument constructor sets it.
     */
    private boolean showDialog = true;

    public SinglePresenterImpl() {
    }

    public SinglePresenterImpl(boolean showDialog) {
        this.showDialog = showDialog;
    }

    @Override
    public void subscribe(Observable<BaseResponse<T>> observable) {
        executeRequest(observable, new BaseSubscriber<T>(this, showDialog) {
            @Override
            public void onNext(T data) {
                view.showData(data);
            }
        });
    }

    @Override
    public ApiService getCompositeDisposable() {
        // Returns the ApiService held by the RetrofitManager singleton.
        return RetrofitManager.getInstance().getApiService();
    }
}
