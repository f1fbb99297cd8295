/*
 * Pairs a paged view, which receives each page together with the start position and size it was
 * requested with, and a presenter that subscribes to the page request and passes those two values
 * back.
 */
package com.lorvario.router.base.list;

import com.common.base.model.BaseResponse;
import com.common.base.net.ApiService;
import com.common.base.view.base.BaseView;
import com.common.base.view.base.Presenter;

import io.reactivex.Observable;

public interface PagedContract {

    interface PagedView<T> extends BaseView {
        void showData(T data, int pageIndex, int pageSize);
    }

    interface PagedPresenter<T> extends Presenter<PagedView> {
        void subscribe(Observable<BaseResponse<T>> observable, int pageIndex, int pageSize);

        ApiService getCompositeDisposable();
    }
}
