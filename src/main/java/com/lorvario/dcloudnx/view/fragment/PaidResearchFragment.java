/*
 * Supplies a ResearchLinearAdapter list of academic research for the TypedListFragment base. The
 * list is fetched page by page from getOnlineAcademics with "PATIENT" as a fixed argument, and
 * keyword is the only filter that varies. A tap opens the research H5 page for the item's id.
 */
package com.lorvario.dcloudnx.view.fragment;

import android.view.View;

import com.common.base.constant.H5Urls;
import com.common.base.model.BaseResponse;
import com.common.base.model.OnlineAcademicModel;
import com.common.base.view.base.adapter.LoadMoreAdapter;
import com.lorvario.dcloudnx.view.adapter.research.ResearchLinearAdapter;
import com.lorvario.router.base.list.PagedContract;
import com.lorvario.router.base.list.TypedListFragment;
import com.lorvario.router.navigation.WebNavigator;

import java.util.List;

import io.reactivex.Observable;

/**
 * The paid research open to the user, paged. keyword, when set, narrows the list to research of
 * that disease.
 */
public class PaidResearchFragment extends TypedListFragment<OnlineAcademicModel> {
    /**
     * Protected so SearchResearchFragment can set it. It is read on every fetch, so a change
     * applies from the next request.
     */
    protected String keyword;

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
    protected LoadMoreAdapter<OnlineAcademicModel> createAdapter() {
        return new ResearchLinearAdapter(getContext(), dataList);
    }

    @Override
    protected Observable<BaseResponse<List<OnlineAcademicModel>>> fetchPage(int pageIndex, int pageSize) {
        return ((PagedContract.PagedPresenter) presenter).getCompositeDisposable()
                .getOnlineAcademics(pageIndex, pageSize, keyword, null, null, null, null, "PATIENT", false);
    }

    @Override
    protected void onItemChildClick(int position, View view) {
        // The position is used without a bounds check, so it must lie within dataList.
        WebNavigator.openWeb(getContext(), String.format(H5Urls.MiscH5Urls.RESEARCH_ACADEMIC, dataList.get(position).id));
    }
}
