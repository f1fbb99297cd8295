/*
 * Pairs a view that shows one result with a presenter that subscribes to one request; no page
 * start or size travels with the data.
 */
package com.lorvario.router.base.list;

import com.common.base.model.BaseResponse;
import com.common.base.net.ApiService;
import com.common.base.view.base.BaseView;
import com.common.base.view.base.Presenter;

import io.reactivex.Observable;

public interface SingleDataContract {

    interface SingleDataView<T> extends BaseView {
        void showData(T data);
    }

    interface SingleDataPresenter<T> extends Presenter<SingleDataView> {
        void subscribe(Observable<BaseResponse<T>> observable);

        ApiService getCompositeDisposable();
    }
}
