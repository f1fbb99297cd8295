/*
 * Base presenter that keeps a view reference between attachView and detachView and gathers RxJava
 * subscriptions in a lazily created CompositeDisposable, so detaching cancels requests still in
 * flight. Requests go through executeRequest or executeRequestWithError. These apply the shared
 * schedulers, unwrap the BaseResponse and have the subscriber hand its Disposable back here when
 * it subscribes. The subscriber then reports through the SubscriberView callbacks, which reach the
 * view only while it is attached and count finished requests in retryCount until resetRetry clears
 * it.
 */
package com.lorvario.router.base;

import com.common.base.model.BaseResponse;
import com.common.base.net.ApiService;
import com.common.base.net.BaseSubscriber;
import com.common.base.net.RetrofitManager;
import com.common.base.util.RxSchedulers;
import com.common.base.util.callback.ValueCallback2;
import com.common.base.view.base.BaseView;
import com.common.base.view.base.Presenter;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class BasePresenter<T extends BaseView> implements BaseSubscriber.SubscriberView, Presenter<T> {

    protected T view;
    protected CompositeDisposable disposables;
    /**
     * Raised by onRequestFinish, set to zero by resetRetry and compared with getRetryThreshold in
     * hideProgress.
     */
    private long retryCount;

    protected void clearDisposables() {
        if (disposables != null) disposables.dispose();
    }

    protected void addDisposable(Disposable d) {
        // Created on first use, so a presenter that never makes a request allocates no container.
        if (disposables == null) disposables = new CompositeDisposable();
        disposables.add(d);
    }

    @Override
    public void attachView(T view) {
        this.view = view;
        // A disposed CompositeDisposable disposes anything added to it at once, so after a detach
        // and re-attach it is dropped and addDisposable builds a fresh one.
        if (disposables != null && disposables.isDisposed()) disposables = null;

    }


    @Override
    public void detachView() {
        view = null;
        // Disposing cancels pending requests, so none of them calls back into a view that has
        // gone.
        clearDisposables();
    }

    private boolean isViewAttached() {
        if (view != null) {
            return true;
        }
        return false;
    }

    /**
     * Default threshold of 1; subclasses can override it to change when hideProgress acts.
     */
    protected long getRetryThreshold() {
        return 1;
    }

    @Override
    public void showProgress() {
        if (isViewAttached()) {
            view.hideLoading();
        }
    }

    protected ApiService getRequestHelper() {
        return RetrofitManager.getInstance().getApiService();
    }

    private void onSubscribe2(Disposable d) {
        addDisposable(d);
    }

    protected <T> void executeRequest(Observable<BaseResponse<T>> observable, BaseSubscriber<T> subscriber) {
        // The callback is set before subscribe, so the Disposable is registered at subscription
        // time and detachView can cancel it.
        subscriber.setOnSubscribeCallback(d -> onSubscribe2(d));
        observable.compose(RxSchedulers.observableSchedulers())
                .compose(RxSchedulers.unwrapBaseResponse())
                .subscribe(subscriber);
    }

    private void onSubscribeWithError(Disposable d) {
        addDisposable(d);
    }

    protected <T> void executeRequestWithError(Observable<BaseResponse<T>> observable, BaseSubscriber<T> subscriber,
                                               ValueCallback2<String> errorCallback) {
        // Same flow as executeRequest, but the unwrap step also passes a failure message to
        // errorCallback.
        subscriber.setOnSubscribeCallback(d -> onSubscribeWithError(d));
        observable.compose(RxSchedulers.observableSchedulers())
                .compose(RxSchedulers.unwrapWithMessage(errorCallback))
                .subscribe(subscriber);
    }

     @Override
    public void hideProgress() {
        if (isViewAttached() && retryCount >= getRetryThreshold()) {
            view.showLoading();
        }
    }

     @Override
    public void onRequestError(int errorCode, String errorMsg) {
        if (isViewAttached()) {
            view.showError(errorCode, errorMsg);
        }
    }

     @Override
    public void onRequestFinish() {
        // Counts every finished request, whether it succeeded or failed.
        retryCount++;
    }

    public void resetRetry() {
        retryCount = 0;
    }
}
