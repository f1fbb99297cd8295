/*
 * Deprecated contract that puts search history, hot searches, suggestions and full search behind
 * one presenter and one view. The history and hot-search methods match SearchHistoryContract and
 * SearchHomeContract, and the full search with SearchBody results matches SearchResultContract.
 * The view receives both simple result lists and full search bodies, each with the paging values
 * of the request.
 */
package com.lorvario.dcloudnx.search.contract;

import android.content.Context;

import com.common.base.model.search.HotSearch;
import com.common.base.model.search.SearchAllSimple;
import com.common.base.model.search.SearchBody;
import com.common.base.view.base.BaseView;

import java.util.List;

@Deprecated
public interface SearchContract {

    interface Presenter extends com.common.base.view.base.Presenter<SearchContract.View2> {

        void loadHistory(String fileName);

        void saveHistory(List<String> history, String keyword, int historySize, String fileName);

        void clearHistory(Context context, List<String> history, String fileName);

        void loadHotSearch(String keyword, int page, int pageSize);

        void loadSearchSuggest(String key, int page, int pageSize);

        void searchAll(String key, String type, String userCity, int page, int pageSize);
    }

    interface View2 extends BaseView {

        void showHotSearch(List<HotSearch> result);

        void showHistory(List<String> history);

        void showSimpleResults(List<SearchAllSimple> result, int page, int pageSize);

        void showSearchBody(SearchBody searchBody, int page, int pageSize);
    }
}
