/*
 * Declares the presenter and view pair for paged requests: RequestView loads a BaseResponse
 * observable for a page index and count, and ResultView receives the data with those same page
 * numbers.
 */
package com.lorvario.router.contract;

import com.common.base.net.ApiService;
import com.common.base.model.BaseResponse;
import com.common.base.view.base.BaseView;
import com.common.base.view.base.Presenter;

import io.reactivex.Observable;

public class RequestContracts {

    public interface RequestView<T> extends Presenter<ResultView> {

        void loadData(Observable<BaseResponse<T>> observable, int pageIndex, int pageCount);

        ApiService getPresenter();
    }

    public interface ResultView<T> extends BaseView {

        void onDataLoaded(T data, int pageIndex, int pageCount);

    }
}
