/*
 * Contract for a generic search screen: the presenter runs any caller-built observable of
 * BaseResponse<T>, and the view receives the unwrapped T with the paging values of the request.
 */
package com.lorvario.dcloudnx.search.contract;

import com.common.base.model.BaseResponse;
import com.common.base.net.ApiService;
import com.common.base.view.base.BaseView;

import io.reactivex.Observable;

public class ComprehensiveSearchContract {

    public interface Presenter<T> extends com.common.base.view.base.Presenter<View2> {

        void search(Observable<BaseResponse<T>> observable, int page, int pageSize);

        /**
         * Exposes the API service that callers use to build the observable passed to search.
         */
        ApiService getScheduler();
    }

    public interface View2<T> extends BaseView {

        void showResults(T model, int page, int pageSize);
    }
}
