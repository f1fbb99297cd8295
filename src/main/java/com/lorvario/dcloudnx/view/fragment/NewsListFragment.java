/*
 * Supplies the pieces the TypedListFragment base needs for one news tab. Rows come from a
 * TwoLineAdapter showing title and creation time, and the page size comes from the arguments. Each
 * fetch asks the presenter's service for one news type, picked by an index into NEWS_TYPES.
 * Tapping a row opens the news H5 page built from the item's newsId.
 */
package com.lorvario.dcloudnx.view.fragment;

import android.os.Bundle;
import android.view.View;

import com.common.base.constant.H5Urls;
import com.common.base.model.BaseResponse;
import com.common.base.model.News;
import com.common.base.view.base.adapter.LoadMoreAdapter;
import com.lorvario.dcloudnx.view.adapter.TwoLineAdapter;
import com.lorvario.router.base.list.PagedContract;
import com.lorvario.router.base.list.TypedListFragment;
import com.lorvario.router.navigation.WebNavigator;

import java.util.List;

import io.reactivex.Observable;

/**
 * One tab of the news list: the news of one type, paged by the limit the list was opened with. A
 * tap opens the news page.
 */
public class NewsListFragment extends TypedListFragment<News> {
    /**
     * The news types of the tabs, in the order of NewsListActivity's tab names.
     */
    private static final String[] NEWS_TYPES = {"HOT_NEWS", "MEDICAL_FRONTIER", "MEDICAL_TECHNOLOGY"};

    /**
     * Both arguments are read back on every page fetch, so instances must be created here rather
     * than with the bare constructor.
     */
    public static NewsListFragment newInstance(int typeIndex, int limit) {
        Bundle args = new Bundle();
        args.putInt("typeIndex", typeIndex);
        args.putInt("limit", limit);
        NewsListFragment fragment = new NewsListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void showEmpty() {
    }

    @Override
    protected boolean isTitleVisible() {
        return false;
    }

    @Override
    protected String getEmptyText() {
        return "";
    }

    @Override
    protected int getPageSize() {
        // Falls back to 10 only when the key is absent; a passed 0 is used as is.
        return getArguments().getInt("limit", 10);
    }

    @Override
    protected LoadMoreAdapter<News> createAdapter() {
        return new TwoLineAdapter<>(getContext(), dataList, new TwoLineAdapter.Lines<News>() {
            @Override
            public String first(News news) {
                return news.newsTitle;
            }

            @Override
            public String second(News news) {
                return news.createdTime;
            }
        });
    }

    @Override
    protected Observable<BaseResponse<List<News>>> fetchPage(int pageIndex, int pageSize) {
        // typeIndex must be 0, 1 or 2. Any other value falls outside NEWS_TYPES and throws an
        // index exception.
        String newsType = NEWS_TYPES[getArguments().getInt("typeIndex", 0)];
        return ((PagedContract.PagedPresenter) presenter).getCompositeDisposable().getNews(newsType, pageIndex, pageSize, false);
    }

    @Override
    protected void onItemChildClick(int position, View view) {
        // Ignores a tap on a position no longer in the list, for example after a refresh emptied
        // it.
        if (dataList.size() > position) {
            WebNavigator.openWeb(getContext(), String.format(H5Urls.NewsUrls.NEWS_VIEW, dataList.get(position).newsId));
        }
    }
}
