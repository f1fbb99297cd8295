/*
 * Runs whatever request observable the caller builds, for example from the API service given by
 * getScheduler, and forwards the unwrapped result with its paging values to the view.
 * executeRequest subscribes a BaseSubscriber to it. The showLoading flag chosen at construction is
 * passed to every subscriber this presenter creates, so it cannot differ between searches.
 */
package com.lorvario.dcloudnx.search.presenter;

import com.common.base.model.BaseResponse;
import com.common.base.net.ApiService;
import com.common.base.net.BaseSubscriber;
import com.common.base.net.RetrofitManager;
import com.lorvario.dcloudnx.search.contract.ComprehensiveSearchContract;
import com.lorvario.router.base.BasePresenter;

import io.reactivex.Observable;

public class ComprehensiveSearchPresenter<T> extends BasePresenter<ComprehensiveSearchContract.View2> implements ComprehensiveSearchContract.Presenter<T> {

    // 交给 BaseSubscriber 的加载标志 (默认 true)
    private boolean showLoading = true;

    public ComprehensiveSearchPresenter(){
        super();
    }

    /**
     * Passing false hands BaseSubscriber a false loading flag for every search this presenter
     * runs.
     */
    public ComprehensiveSearchPresenter(boolean showLoading){
        super();
        this.showLoading = showLoading;
    }

    @Override
    public void search(Observable<BaseResponse<T>> observable, int page, int pageSize){
        executeRequest(observable, new BaseSubscriber<T>(this, showLoading){
            @Override
            public void onNext(T result) {
                // page and pageSize are captured from the call, so the view learns which request
                // this result answers.
                view.showResults(result, page, pageSize);
            }
        });
    }

    @Override
    public ApiService getScheduler() {
        return RetrofitManager.getInstance().getApiService();
    }
}
