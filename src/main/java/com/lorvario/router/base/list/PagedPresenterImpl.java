/*
 * Paged presenter: subscribe hands the request and a BaseSubscriber to
 * BasePresenter.executeRequest. Each emitted value goes to the view along with that call's
 * pageIndex and pageSize.
 */
package com.lorvario.router.base.list;

import com.common.base.model.BaseResponse;
import com.common.base.net.ApiService;
import com.common.base.net.BaseSubscriber;
import com.common.base.net.RetrofitManager;
import com.lorvario.router.base.BasePresenter;

import io.reactivex.Observable;

public class PagedPresenterImpl<T> extends BasePresenter<PagedContract.PagedView> implements PagedContract.PagedPresenter<T> {
    /**
     * Passed to every BaseSubscriber; true unless the one-argument constructor sets it.
     */
    private boolean showDialog = true;

    public PagedPresenterImpl() {
    }

    public PagedPresenterImpl(boolean showDialog) {
        this.showDialog = showDialog;
    }

    @Override
    public void subscribe(Observable<BaseResponse<T>> observable, final int pageIndex, final int pageSize) {
        executeRequest(observable, new BaseSubscriber<T>(this, showDialog) {
            @Override
            public void onNext(T data) {
                // pageIndex and pageSize are the values captured by this subscribe call, so
                // overlapping requests each report their own page.
                view.showData(data, pageIndex, pageSize);
            }
        });
    }

    @Override
    public ApiService getCompositeDisposable() {
        // Returns the ApiService held by the RetrofitManager singleton.
        return RetrofitManager.getInstance().getApiService();
    }
}
