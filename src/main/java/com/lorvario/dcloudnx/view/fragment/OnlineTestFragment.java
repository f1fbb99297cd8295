/*
 * Fills the TypedListFragment template for the online tests. The title is set in the showEmpty
 * hook, and rows show the paper's name and description. Pages come from getVisibleOnlineTests by
 * index and size, and a tap hands the whole test object to the router.
 */
package com.lorvario.dcloudnx.view.fragment;

import android.view.View;

import com.common.base.model.BaseResponse;
import com.common.base.model.treatmentCenter.OnlineTest;
import com.common.base.view.base.adapter.LoadMoreAdapter;
import com.lorvario.dcloudnx.R;
import com.lorvario.dcloudnx.view.adapter.TwoLineAdapter;
import com.lorvario.router.base.list.PagedContract;
import com.lorvario.router.base.list.TypedListFragment;
import com.lorvario.router.navigation.RouterHelper;

import java.util.List;

import io.reactivex.Observable;

/**
 * The online tests the user may take, paged; a tap opens the test's declaration.
 */
public class OnlineTestFragment extends TypedListFragment<OnlineTest> {

    @Override
    protected void showEmpty() {
        setTitle(getString(R.string.online_test));
    }

    @Override
    protected boolean isTitleVisible() {
        return true;
    }

    @Override
    protected String getEmptyText() {
        return "";
    }

    @Override
    protected LoadMoreAdapter<OnlineTest> createAdapter() {
        return new TwoLineAdapter<>(getContext(), dataList, new TwoLineAdapter.Lines<OnlineTest>() {
            @Override
            public String first(OnlineTest test) {
                // A test without an examination paper still gets a row, with both lines empty,
                // instead of failing on the null.
                return test.examinationPaper == null ? "" : test.examinationPaper.paperName;
            }

            @Override
            public String second(OnlineTest test) {
                return test.examinationPaper == null ? "" : test.examinationPaper.describe;
            }
        });
    }

    @Override
    protected Observable<BaseResponse<List<OnlineTest>>> fetchPage(int pageIndex, int pageSize) {
        return ((PagedContract.PagedPresenter) presenter).getCompositeDisposable().getVisibleOnlineTests(pageIndex, pageSize);
    }

    @Override
    protected void onItemChildClick(int position, View view) {
        // Ignores taps on positions past the end of the list, which can arrive if the data changed
        // after the row was drawn.
        if (dataList.size() > position) {
            RouterHelper.getRouter().openOnlineTest(getContext(), dataList.get(position));
        }
    }
}
