/*
 * Saves and loads a self-evaluation record as an object file at the given path, then reports the
 * outcome to the view. Each method starts from a single dummy item, does the file work inside map,
 * applies the shared scheduler transformer, and delivers the outcome in subscribe.
 */
package com.galdalix.expert.re.presenter;

import android.content.Context;

import com.common.base.model.re.CommonEvaluation;
import com.common.base.util.FileUtil;
import com.common.base.util.RxSchedulers;
import com.lorvario.router.base.BasePresenter;
import com.galbetra.android.lib.util.ExceptionUtils;
import com.galdalix.expert.re.contract.EvaluationContract;

import io.reactivex.Observable;

/**
 * @describe: 健康自评Presenter类
 */
public class EvaluationPresenterImpl<R extends CommonEvaluation> extends BasePresenter<EvaluationContract.EvaluationView>
        implements EvaluationContract.EvaluationPresenter<R> {


    @Override
    public void saveEvaluation(Context context, String path, R data) {

        // The single item only starts the chain; the lambda ignores it and emits the boolean
        // returned by writeObject.
        Observable.just(1)
                .map(measureId -> {
                    return FileUtil.writeObject(context, path, data);
                })
                .compose(RxSchedulers.observableSchedulers())
                .subscribe(result -> {
                    view.showSaveResult(result);

                }, ExceptionUtils::print);
    }


    @Override
    public void loadEvaluation(Context context, String path) {
        Observable.just(1)
                .map(measureId -> {
                    // The read object is cast to CommonEvaluation. A file holding another type
                    // fails the cast, and a null read is rejected by RxJava 2, which allows no
                    // null values. Either way the error handler below receives it, and the view
                    // gets no callback.
                    return (CommonEvaluation) FileUtil.readObject(context, path);
                })
                .compose(RxSchedulers.observableSchedulers())
                .subscribe(result -> {
                    view.showEvaluation(result);

                }, e -> {

                });
    }
}
