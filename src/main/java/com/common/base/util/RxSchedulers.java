/*
 * Supplies reusable RxJava 2 pieces for network calls. The scheduler transformers subscribe and
 * dispose on io threads and deliver on the main thread; the unwrap transformers turn a
 * BaseResponse into its data, or into a ServerException when it carries a message, and pass every
 * error through ExceptionHandler.toApiException via ErrorResumeFunction. just and flowableJust
 * emit a single value, and timer delivers a delayed callback on the main thread.
 */
package com.common.base.util;

import android.text.TextUtils;

import com.common.base.net.ExceptionHandler;
import com.common.base.model.BaseResponse;
import com.common.base.util.callback.ValueCallback2;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.Observer;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class RxSchedulers {

    public static <T> ObservableTransformer<T, T> observableSchedulers() {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                // unsubscribeOn(io) runs disposal on an io thread rather than on the thread that
                // disposes.
                return upstream.subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

    public static <T> SingleTransformer<T, T> singleSchedulers() {
        return new SingleTransformer<T, T>() {
            @Override
            public SingleSource<T> apply(Single<T> upstream) {
                // Same threading as observableSchedulers, for a Single.
                return upstream
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

    public static <T> ObservableTransformer<BaseResponse<T>, T> unwrapBaseResponse() {
        return new ObservableTransformer<BaseResponse<T>, T>() {
            @Override public ObservableSource<T> apply(Observable<BaseResponse<T>> upstream) {
                return upstream.flatMap(new Function<BaseResponse<T>, ObservableSource<T>>() {
                    @Override
                    public ObservableSource<T> apply(BaseResponse<T> tBaseResponse)
                            throws Exception {
                        // Any non-empty message counts as failure whatever the code: message "" or
                        // null emits data, while message "busy" with code 5 becomes
                        // ServerException(5, "busy").
                        if(!TextUtils.isEmpty(tBaseResponse.message)){
                            return Observable.error(new ExceptionHandler.ServerException(tBaseResponse.code,tBaseResponse.message));
                        }
                        return just(tBaseResponse.data);
                    }
                }).onErrorResumeNext(new ErrorResumeFunction<T>());
            }
        };
    }

    public static <T> ObservableTransformer<BaseResponse<T>, T> unwrapWithMessage(final ValueCallback2<String> callback) {
        return new ObservableTransformer<BaseResponse<T>, T>() {
            @Override public ObservableSource<T> apply(Observable<BaseResponse<T>> upstream) {
                return upstream.flatMap(new Function<BaseResponse<T>, ObservableSource<T>>() {
                    @Override
                    public ObservableSource<T> apply(BaseResponse<T> tBaseResponse)
                            throws Exception {
                        if(!TextUtils.isEmpty(tBaseResponse.message)){
                            // The callback runs inside flatMap, on whatever thread delivers the
                            // response, before the error is emitted; a null callback is skipped.
                            if (callback != null) {
                                callback.call(tBaseResponse.message);
                            }
                            return Observable.error(new ExceptionHandler.ServerException(tBaseResponse.code,tBaseResponse.message));
                        }
                        return just(tBaseResponse.data);
                    }
                }).onErrorResumeNext(new ErrorResumeFunction<T>());
            }
        };
    }

    /**
     * Emits data and completes synchronously when subscribed; if the observer's onNext or
     * onComplete throws, that exception is passed to onError.
     */
    public static <T> ObservableSource<T> just(final T data) {
        return new ObservableSource<T>() {
            @Override public void subscribe(Observer<? super T> observer) {
                try {
                    observer.onNext(data);
                    observer.onComplete();
                }catch (Exception e){
                    observer.onError(e);
                }
            }
        };
    }

    /**
     * Same single-value emit for a reactive-streams Subscriber, sending the value as soon as
     * subscribe is called.
     */
    public static <T> org.reactivestreams.Publisher<T> flowableJust(final T data) {
        return new org.reactivestreams.Publisher<T>() {
            @Override
            public void subscribe(org.reactivestreams.Subscriber<? super T> subscriber) {
                try{
                    subscriber.onNext(data);
                    subscriber.onComplete();
                }catch (Exception ex){
                    subscriber.onError(ex);
                }
            }
        };
    }

    // 延迟 delayTime 毫秒后回调
    public static io.reactivex.disposables.Disposable timer(long delayTime,final ValueCallback2<Long> callback){
        // Emits 0L once after delayTime ms; the callback runs on the main thread, and disposing
        // the returned Disposable before then cancels it.
        return Observable.timer(delayTime, TimeUnit.MILLISECONDS)
            .compose(RxSchedulers.<Long>observableSchedulers())
            .subscribe(new Consumer<Long>() {
                @Override public void accept(Long aLong) throws Exception {
                    callback.call(aLong);
                }
            }, new Consumer<Throwable>(){

                @Override
                public void accept(Throwable throwable) throws Exception {
                    // Errors, including one thrown by callback, are only printed.
                    throwable.printStackTrace();
                }
            });
    }

    private static class ErrorResumeFunction<T> implements Function<Throwable, ObservableSource<T>> {

        /**
         * Every throwable, including a ServerException, is replaced by whatever
         * ExceptionHandler.toApiException returns, so subscribers see that converted error.
         */
        @Override public Observable<T> apply(Throwable throwable) throws Exception {
            return Observable.error(ExceptionHandler.toApiException(throwable));
        }
    }
}
