/*
 * Runs the full search for the result screen and passes the SearchBody, with the requested page
 * and pageSize, to the view.
 */
package com.lorvario.dcloudnx.search.presenter;

import com.common.base.model.search.SearchBody;
import com.common.base.net.BaseSubscriber;
import com.lorvario.dcloudnx.search.contract.SearchResultContract;
import com.lorvario.router.base.BasePresenter;

public class SearchResultPresenter extends BasePresenter<SearchResultContract.View2> implements SearchResultContract.Presenter {

    @Override
    public void searchAll(String keyword, String type, String filter, int page, int pageSize) {
        // Besides the caller's values, the request always passes false and "ALL" in fixed
        // positions, so those request options cannot be changed through searchAll.
        executeRequest(getRequestHelper().search(keyword, type, false, filter, "ALL", page, pageSize), new BaseSubscriber<SearchBody>(this) {
            @Override
            public void onNext(SearchBody result) {
                view.showSearchBody(result, page, pageSize);
            }
        });
    }
}
