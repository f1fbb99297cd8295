package com.common.base.util;

import android.text.TextUtils;

import com.common.base.net.ExceptionHandler;
import com.common.base.model.BaseResponse;
import com.common.base.util.callback.ValueCallback2;

import io.a.ab;
import io.a.ag;
import io.a.ah;
import io.a.ai;
import io.a.ak;
import io.a.aq;
import io.a.ar;
import io.a.f.g;
import io.a.f.h;

import java.util.concurrent.TimeUnit;

/**
 * Transformers that apply threading or unwrap BaseResponse into its data.
 */
public class RxSchedulers {

    public static <T> ah<T, T> observableSchedulers() {
        return new ah<T, T>() {
            @Override
            public ag<T> a(ab<T> upstream) {
                return upstream.c(io.a.m.b_2.b()).f(io.a.m.b_2.b())
                        .a(io.a.a.b.a_2.a());
            }
        };
    }

    public static <T> ar<T, T> singleSchedulers() {
        return new ar<T, T>() {
            @Override
            public aq<T> a(ak<T> upstream) {
                return upstream
                        .b(io.a.m.b_2.b())
                        .c(io.a.m.b_2.b())
                        .a(io.a.a.b.a_2.a());
            }
        };
    }

    /**
     * A non-empty message means failure whatever code holds: it becomes a ServerException, and
     * data is emitted only when message is null or empty. Every error is then mapped by
     * ErrorResumeFunction.
     */
    public static <T> ah<BaseResponse<T>, T> unwrapBaseResponse() {
        return new ah<BaseResponse<T>, T>() {
            @Override public ag<T> a(ab<BaseResponse<T>> upstream) {
                return upstream.o(new h<BaseResponse<T>, ag<T>>() {
                    @Override
                    public ag<T> apply(BaseResponse<T> tBaseResponse)
                            throws Exception {
                        if(!TextUtils.isEmpty(tBaseResponse.message)){
                            return ab.a(new ExceptionHandler.ServerException(tBaseResponse.code,tBaseResponse.message));
                        }
                        return just(tBaseResponse.data);
                    }
                }).v(new ErrorResumeFunction<T>());
            }
        };
    }

    /**
     * Like unwrapBaseResponse, but passes the message to callback first; an exception from
     * callback becomes a stream error.
     */
    public static <T> ah<BaseResponse<T>, T> unwrapWithMessage(final ValueCallback2<String> callback) {
        return new ah<BaseResponse<T>, T>() {
            @Override public ag<T> a(ab<BaseResponse<T>> upstream) {
                return upstream.o(new h<BaseResponse<T>, ag<T>>() {
                    @Override
                    public ag<T> apply(BaseResponse<T> tBaseResponse)
                            throws Exception {
                        if(!TextUtils.isEmpty(tBaseResponse.message)){
                            if (callback != null) {
                                callback.call(tBaseResponse.message);
                            }
                            return ab.a(new ExceptionHandler.ServerException(tBaseResponse.code,tBaseResponse.message));
                        }
                        return just(tBaseResponse.data);
                    }
                }).v(new ErrorResumeFunction<T>());
            }
        };
    }

    /**
     * Emits data once and completes; an exception from onNext or onComplete goes to onError, so a
     * subscriber may see onError after onNext.
     */
    public static <T> ag<T> just(final T data) {
        return new ag<T>() {
            @Override public void a(ai<? super T> observer) {
                try {
                    observer.onNext(data);
                    observer.onComplete();
                }catch (Exception e){
                    observer.onError(e);
                }
            }
        };
    }

    public static <T> org.d.b_2<T> flowableJust(final T data) {
        return new org.d.b_2<T>() {
            @Override
            public void a(org.d.c_2<? super T> subscriber) {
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
    public static io.a.c.c_2 timer(long delayTime,final ValueCallback2<Long> callback){
        // Calls back once after delayTime ms; errors are only printed.
        return ab.b(delayTime,TimeUnit.MILLISECONDS)
            .a(RxSchedulers.<Long>observableSchedulers())
            .b(new g<Long>() {
                @Override public void accept(Long aLong) throws Exception {
                    callback.call(aLong);
                }
            }, new g<Throwable>(){

                @Override
                public void accept(Throwable throwable) throws Exception {
                    throwable.printStackTrace();
                }
            });
    }

    /**
     * Every upstream error is replaced by the result of toApiException, so subscribers never see
     * the raw exception type.
     */
    private static class ErrorResumeFunction<T> implements h<Throwable, ag<T>> {

        @Override public ab<T> apply(Throwable throwable) throws Exception {
            return ab.a(ExceptionHandler.toApiException(throwable));
        }
    }
}
