/*
 * Adapts an RxJava observer to a SubscriberView: it shows progress on subscribe, and on completion
 * or error it reports the request as finished, hides progress and drops the view. Subclasses
 * supply onNext. Clearing the view makes the subscriber terminal: any later onComplete or onError
 * returns early, so the view hears about only one end of the request.
 */
package com.common.base.net;

import com.common.base.net.ExceptionHandler.ApiException;
import com.common.base.util.callback.ValueCallback2;
import com.galbetra.android.lib.util.LogUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public abstract class BaseSubscriber<T> implements Observer<T> {
    private SubscriberView view;
    private boolean showLoading = true;
    private ValueCallback2<Disposable> onSubscribeCallback;

    public BaseSubscriber(SubscriberView view) {
        this.view = view;
    }

    public BaseSubscriber(SubscriberView view, boolean showLoading) {
        this.view = view;
        this.showLoading = showLoading;
    }

    public void setOnSubscribeCallback(ValueCallback2<Disposable> onSubscribeCallback) {
        this.onSubscribeCallback = onSubscribeCallback;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // The callback receives the Disposable before any view handling, which lets the caller
        // hold it for later disposal.
        if (onSubscribeCallback != null) {
            onSubscribeCallback.call(d);
        }
        if (view == null) {
            LogUtil.e("BaseSubscriber mView == null ");
            onError(null);
        } else if (showLoading) {
            view.showProgress();
        }
    }

    @Override
    public void onComplete() {
        if (view == null) {
            return;
        }
        view.onRequestFinish();
        if (showLoading) {
            view.hideProgress();
        }
        view = null;
    }

    @Override
    public void onError(Throwable e) {
        if (view == null) {
            return;
        }
        view.onRequestFinish();
        // A null throwable is reported as 2111 with no text; anything that is not an ApiException
        // is wrapped as ERROR_UNKNOWN.
        if (e == null) {
            view.onRequestError(2111, null);
        } else if (e instanceof ApiException) {
            handleApiError((ApiException) e);
        } else {
            handleApiError(new ApiException(e, ExceptionHandler.ErrorCode.ERROR_UNKNOWN));
        }
        if (e != null) {
            LogUtil.e(e.getMessage());
        }
        if (showLoading) {
            view.hideProgress();
        }
        view = null;
    }

    /**
     * Maps to two view codes: 2114 (set by ExceptionHandler for HTTP 401) with no text, and 2115
     * with the exception's message for everything else.
     */
    private void handleApiError(ApiException exception) {
        // 2114：会话过期
        if (exception.code == 2114) {
            view.onRequestError(2114, null);
        } else {
            view.onRequestError(2115, exception.message);
        }
    }

    public interface SubscriberView {
        void showProgress();

        void hideProgress();

        void onRequestFinish();

        void onRequestError(int errorCode, String info);
    }


    /**
     * A no-op view for callers that need no UI feedback; passing it means requests never take the
     * null-view path.
     */
    public static class EmptyView2 implements SubscriberView {

        @Override
        public void showProgress() {

        }

        @Override
        public void hideProgress() {

        }

        @Override
        public void onRequestFinish() {

        }

        @Override
        public void onRequestError(int errorCode, String info) {
        }

    }

}
