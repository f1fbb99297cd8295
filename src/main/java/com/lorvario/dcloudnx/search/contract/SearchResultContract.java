/*
 * Contract for the search result screen: the presenter runs a full search for a keyword, type and
 * filter, and the view gets the SearchBody with the page and pageSize that were requested.
 */
package com.lorvario.dcloudnx.search.contract;

import com.common.base.model.search.SearchBody;
import com.common.base.view.base.BaseView;

public interface SearchResultContract {

    interface Presenter extends com.common.base.view.base.Presenter<SearchResultContract.View2> {

        void searchAll(String keyword, String type, String filter, int page, int pageSize);

    }

    interface View2 extends BaseView {

        void showSearchBody(SearchBody searchBody, int page, int pageSize);
    }
}
