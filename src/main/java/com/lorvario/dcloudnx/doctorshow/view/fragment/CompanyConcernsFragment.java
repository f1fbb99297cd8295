/*
 * Fragment that shows a paged list of the companies a user follows. newInstance stores the user id
 * in the arguments, and initView reads it, builds the adapter, attaches the list with
 * pull-to-refresh and load-more, and loads the first page. Every load goes through loadPage, which
 * asks the presenter to subscribe to a request built from userId, pageIndex and pageSize. Results
 * come back through showData and failures through showError, and both decide whether the empty
 * view shows.
 */
package com.lorvario.dcloudnx.doctorshow.view.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.common.base.model.ConcernsCompany;
import com.common.base.view.base.Presenter;
import com.common.base.view.base.adapter.LoadMoreAdapter;
import com.common.base.view.base.adapter.RecyclerViewHelper;
import com.common.base.view.widget.VpSwipeRefreshLayout;
import com.lorvario.dcloudnx.doctorshow.R;
import com.lorvario.dcloudnx.doctorshow.R2;
import com.lorvario.dcloudnx.doctorshow.view.adapter.CompanyConcernsAdapter;
import com.lorvario.router.base.BaseMvpFragment;
import com.lorvario.router.base.list.PagedContract;
import com.lorvario.router.base.list.PagedPresenterImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * 关注的公司列表
 */

public class CompanyConcernsFragment extends BaseMvpFragment implements PagedContract.PagedView<List<ConcernsCompany>> {
    /**
     * Bundle key shared by newInstance, which writes the user id, and initView, which reads it.
     */
    private static String ARG_USER_ID_KEY = "ARGUMENT_USER_ID";
    @BindView(R2.id.fl_frgment)
    FrameLayout flFrgment;
    @BindView(R2.id.empty)
    LinearLayout mEmpty;
    @BindView(R2.id.rv)
    RecyclerView mRv;
    @BindView(R2.id.tv_empty)
    TextView mTvEmpty;
    @BindView(R2.id.swipe_layout)
    VpSwipeRefreshLayout mSwipeLayout;

    /**
     * Is created in initView and also returned by getLoadingHelper.
     */
    private CompanyConcernsAdapter adapter;
    /**
     * The same list instance is given to the adapter; loadMore reads its size to compute the next
     * offset.
     */
    private List<ConcernsCompany> dataList = new ArrayList<>();
    int pageSize = 10;
    /**
     * An item offset rather than a page number: loadMore sets it to dataList.size(), so with
     * pageSize 10 and 20 items loaded the next request starts at 20.
     */
    int pageIndex = 0;
    //用户id
    private String userId;

    @Override
    protected Presenter createPresenter() {
        // loadPage casts presenter to PagedPresenter, so the object built here must stay a
        // PagedPresenter.
        return showEmpty();
    }

    /**
     * The user id travels in the arguments Bundle and is read back in initView.
     */
    public static CompanyConcernsFragment newInstance(String userId) {
        CompanyConcernsFragment fragment = new CompanyConcernsFragment();
        Bundle args = new Bundle();
        args.putString(ARG_USER_ID_KEY, userId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Builds a new PagedPresenterImpl each time it is called; createPresenter returns it.
     */
    protected PagedContract.PagedPresenter<List<ConcernsCompany>> showEmpty() {
        return new PagedPresenterImpl<>();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.doctor_show_fragment_concerns;
    }

    @Override
    protected void initView() {
        // Without arguments userId stays null, and that null is still passed to the request.
        if (getArguments() != null) {
            userId = getArguments().getString(ARG_USER_ID_KEY);
        }
        mTvEmpty.setText(getString(R.string.doctor_show_follow_list_null));
        adapter = new CompanyConcernsAdapter(getContext(), dataList);

        // The adapter must exist before it is attached, and loadPage runs last so the first
        // request is made after the listeners are set up.
        RecyclerViewHelper.create()
                .attachVertical(getContext(), mRv, adapter)
                .setOnLoadMoreListener(this::loadMore)
                .setRefreshListener(mSwipeLayout, this::reload);
        loadPage();
    }

    private void loadMore() {
        pageIndex = dataList.size();
        loadPage();
    }

    /**
     * Starts again from offset 0, which the adapter receives as pageIndex in showData.
     */
    private void reload() {
        pageIndex = 0;
        loadPage();
    }

    @Override
    protected LoadMoreAdapter getLoadingHelper() {
        return adapter;
    }


    /**
     * Raw casts of presenter; the request and the same paging values are passed to subscribe so
     * the result can be matched to its page.
     */
    private void loadPage() {
        ((PagedContract.PagedPresenter) presenter).subscribe(((PagedContract.PagedPresenter) presenter).getCompositeDisposable().getConcernsCompanies(userId, pageIndex, pageSize), pageIndex, pageSize);
    }

    /**
     * The boolean from adapter.updateData decides the empty view: false shows mEmpty and true
     * hides it.
     */
    public void showData(List<ConcernsCompany> doctors, int pageIndex, int pageSize) {
        if (!adapter.updateData(pageIndex, pageSize, doctors)) {
            mEmpty.setVisibility(View.VISIBLE);
        } else {
            mEmpty.setVisibility(View.GONE);
        }
    }

    @Override
    public void showError(int errorCode, String error) {
        // Calls super first, then shows the empty view only if nothing is loaded, so a failed
        // load-more keeps the rows already shown.
        super.showError(errorCode, error);
        if (dataList.size() == 0) {
            mEmpty.setVisibility(View.VISIBLE);
        }
    }
}
