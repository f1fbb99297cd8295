/*
 * Base for a screen with one search box above a paged list. initView finds the widgets in a fixed
 * layout, sets up an optional filter, the search box and the subclass adapter, and takes the page
 * size from the subclass. Each non-empty keyword, whether from the search action or a keyword
 * change, resets to page 0 and asks the presenter to load the subclass's request observable;
 * results come back through onDataLoaded to renderList. Picking a different filter entry repeats
 * the search with the current keyword, and emptying the text hides both the list and the empty
 * view.
 */
package com.lorvario.router.base;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.base.app.SessionStore;
import com.common.base.model.BaseResponse;
import com.common.base.util.callback.ValueCallback2;
import com.common.base.util.popup.GroupSelectPopup;
import com.common.base.view.base.Presenter;
import com.common.base.view.widget.VpSwipeRefreshLayout;
import com.common.base.view.widget.business.search.CommonSearchEditTextView;
import com.lorvario.router.R;
import com.lorvario.router.contract.RequestContracts;
import com.lorvario.router.presenter.ResponsePresenter;
import com.galbetra.android.lib.util.KeyboardUtils;
import com.galbetra.android.lib.util.ListUtils;
import com.galbetra.android.lib.util.ToastUtils;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

/**
 * 单个搜索+列表的基类实现。
 *
 * @param <E> 列表的实体类型
 * @param <V> 接口返回的数据类型
 * @param <T> 模型类型
 * @param <Y> 需要传递的额外数据的类型
 */
public abstract class BaseSearchListFragment<E, V, T, Y> extends BaseMvpFragment implements RequestContracts.ResultView {
    CommonSearchEditTextView searchEditText;
    protected String keyword;
    RecyclerView recyclerView;
    /**
     * Page to request next; search resets it to 0 before each new query. initView replaces
     * pageSize with the value from hideLoadingPanel().
     */
    protected int pageIndex = 0;
    protected int pageSize = 10;
    public VpSwipeRefreshLayout swipeRefreshLayout;
    View emptyView;
    TextView emptySearchText;
    protected T model;
    public List<E> dataList = new ArrayList<>();
    /***用以传递需要的数据类型*/
    public Y extraData;

    protected abstract int showEmpty();

    protected abstract T createModel();

    protected abstract int hideLoadingPanel();

    protected abstract Observable<BaseResponse<V>> showNextStep();

    protected abstract void initAdapter();

    protected abstract void renderList(List<E> data, int pageIndex, int totalCount);

    /**
     * Default presenter. Its type must stay a RequestContracts.RequestView because requestData
     * casts the stored presenter to it.
     */
    protected RequestContracts.RequestView<V> createListPresenter() {
        return new ResponsePresenter<>(false);
    }

    //////////////////////筛选view/////////////////////////////////////
    TextView filterSelectText;
    LinearLayout filterSelectLayout;
    /**
     * Currently selected filter entry; choosing an entry equal to it does not trigger a search.
     */
    protected String filterLabel = "全部";
    LinearLayout headerLayout;
    /*********************************filter end*****************************************/

    @Override
    protected Presenter createPresenter() {
        return createListPresenter();
    }

    @Override
    public void onDataLoaded(Object data, int page, int pageCount) {
        // The presenter delivers a raw Object, which is cast unchecked to the element list.
        onPageLoaded((List<E>) data, page, pageCount);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.router_base_single_search_fragment;
    }

    protected void requestData() {
        // showNextStep is called once for the null check and again for the observable handed to
        // the presenter; a null result means no request is made.
        if (showNextStep() != null) {
            ((RequestContracts.RequestView) presenter).loadData(showNextStep(), pageIndex, pageSize);
        }
    }

    @Override
    protected void initView() {
        // The widgets are looked up before initFilterView and initSearchView run, since both use
        // them; the page size is read only after initAdapter.
        ensureHeadLayout();
        LinearLayout llParent = rootView.findViewById(R.id.ll_parent);
        llParent.setBackgroundColor(getContext().getResources().getColor(R.color.common_background));
        searchEditText = rootView.findViewById(R.id.search_edit_text);
        emptyView = rootView.findViewById(R.id.empty_search);
        emptySearchText = rootView.findViewById(R.id.tv_empty_search);
        recyclerView = rootView.findViewById(R.id.rv);
        swipeRefreshLayout = rootView.findViewById(R.id.swipe_layout);
        filterSelectText = rootView.findViewById(R.id.tv_filter_select);
        filterSelectLayout = rootView.findViewById(R.id.ll_filter_select);
        headerLayout = rootView.findViewById(R.id.ll_header);

        initFilterView();
        initSearchView();
        initAdapter();
        pageSize = hideLoadingPanel();
        onListReady();
        // When handleLoadingError returns true, applySearchBackground recolors the header, the
        // search box frame and the search field; the same flag also enables the filter.
        if (handleLoadingError()) {
            applySearchBackground();
        }
    }


    private void applySearchBackground() {
        headerLayout.setBackgroundColor(getContext().getResources().getColor(R.color.common_background));
        searchEditText.setBackground(R.color.common_background);
        searchEditText.setEditBackground(R.color.white);
    }

    private void initFilterView() {
        // The filter row stays hidden unless the user is logged in, handleLoadingError returns
        // true and getFilterItems gives a non-empty list.
        if (!SessionStore.getInstance().isLoggedIn()) {
            return;
        }
        if (!handleLoadingError()) {
            return;
        }
        if (ListUtils.isEmpty(getFilterItems())) {
            return;
        }
        filterSelectText.setVisibility(View.VISIBLE);
        filterSelectLayout.setVisibility(View.VISIBLE);
        filterSelectText.setText(getFilterTitle());
        filterSelectText.setOnClickListener(this::onFilterClick);
        filterSelectLayout.setOnClickListener(this::showFilter);

    }

    private void onFilterClick(View b) {
        showFilterPopup();
    }

    private void showFilter(View b) {
        showFilterPopup();
    }

    protected boolean handleLoadingError() {
        return false;
    }

    protected void onListReady() {

    }

    protected List<String> getFilterItems() {
        return null;
    }

    protected String getFilterTitle() {
        return "";
    }

    private void showFilterPopup() {
        GroupSelectPopup.showGroupPopupAll(getContext(), getFilterTitle(), getFilterItems(), filterSelectText, new ValueCallback2<String>() {

            @Override
            public void call(String s) {
                setFilter(s);
            }

            public void setFilter(String s) {
                // Searches again only on a real change; if the keyword is still empty, search
                // shows the please-input toast instead of making a request.
                if (!TextUtils.equals(filterLabel, s)) {
                    filterLabel = s;
                    search(keyword);
                }
            }

        });
    }

    private void initSearchView() {
        // showEmpty supplies a string resource id for the hint; zero or less keeps the hint from
        // the layout.
        if (showEmpty() > 0) {
            searchEditText.getEditText().setHint(showEmpty());
        }
        searchEditText.setBackVisible(View.GONE);
        searchEditText.setCancelVisible(View.VISIBLE);
        searchEditText.setSearchVisible(View.GONE);
        searchEditText.setOnSearEditTextListener(new CommonSearchEditTextView.OnSearchEditListener() {
            @Override
            public void onSearch(String keyword) {
                search(keyword);
            }

            @Override
            public void onClearClicked() {
                onSearchClear();
            }

            @Override
            public void onBackClicked() {
                onSearchBack();

            }

            @Override
            public void onAfterTextChanged(CharSequence s) {
                // Emptying the text clears the keyword and hides the results without a request,
                // the same as onSearchClear.
                if (TextUtils.isEmpty(s)) {
                    keyword = "";
                    recyclerView.setVisibility(View.GONE);
                    emptyView.setVisibility(View.GONE);
                }
            }
        });

        // Every keyword change also runs search, so typing queries page 0 again.
        searchEditText.setOnTextWatcher(new CommonSearchEditTextView.OnKeywordChangedListener() {
            @Override
            public void onKeywordChanged(String keyword) {
                search(keyword);
            }
        });

        searchEditText.requestInputFocus();
    }

    public void setSearchText(String keyword) {
        if (searchEditText != null) {
            searchEditText.getEditText().setText(keyword);
        }
    }

    public void search(String keyword) {

        // Scrolls to the top even when the keyword is empty and no request follows.
        recyclerView.scrollToPosition(0);
        if (TextUtils.isEmpty(keyword)) {
            ToastUtils.showToast(getContext(), getString(R.string.common_please_input_keywords));
        } else {
            this.keyword = keyword;
            recyclerView.setVisibility(View.VISIBLE);
            pageIndex = 0;
            requestData();
        }
    }

    public void onSearchBack() {
        KeyboardUtils.hideSoftInput(this);
        finishFragment();
    }

    public void onSearchClear() {
        this.keyword = "";
        recyclerView.setVisibility(View.GONE);
        emptyView.setVisibility(View.GONE);
    }

    @Override
    public void onDestroy() {
        if (searchEditText != null) {
            // Releases the search box's voice resources before the base teardown runs.
            searchEditText.releaseVoice();
        }
        super.onDestroy();
    }

    public void onPageLoaded(List<E> data, int pageIndex, int pageCount) {
        renderList(data, pageIndex, pageCount);
        // Stops the pull-to-refresh spinner after the subclass renders, so a refresh ends once its
        // page is shown.
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    protected abstract Y getExtraData();
}
