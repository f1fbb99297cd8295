/*
 * Contract for the search history and hot-search panel: the presenter loads, saves and clears past
 * keywords stored under a file name, fetches hot searches, and reports both through showHistory
 * and showHotSearch.
 */
package com.lorvario.dcloudnx.search.contract;

import android.content.Context;

import com.common.base.model.search.HotSearch;
import com.common.base.view.base.BaseView;

import java.util.List;

/**
 * desc : 搜索历史和热搜
 */
public interface SearchHistoryContract {

    interface Presenter extends com.common.base.view.base.Presenter<View2> {


        void loadHistory(String fileName);

        void saveHistory(List<String> history, String keyword, int historySize, String fileName);

        void clearHistory(Context context, List<String> history, String fileName);

        void loadHotSearch(String keyword, int page, int pageSize);
    }

    interface View2 extends BaseView {

        void showHotSearch(List<HotSearch> result);

        void showHistory(List<String> history);
    }


}
