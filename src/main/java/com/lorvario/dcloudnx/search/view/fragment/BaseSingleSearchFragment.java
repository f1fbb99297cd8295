/*
 * Runs a keyword search screen whose results page into a single list, leaving the request,
 * adapter, item click handling, hint and start-up work to subclasses. initView hides the empty
 * placeholder, sets the hint, wires the search box and builds the adapter before calling initData,
 * so subclasses can already use the adapter there. A new keyword, pull-to-refresh and load-more
 * each set pageIndex first and then call loadData, which hands the subclass's observable to the
 * presenter with pageIndex and pageSize. A returned page goes through showSearchResult into the
 * paging adapter, and the empty placeholder shows the keyword when the adapter reports no data.
 */
package com.lorvario.dcloudnx.search.view.fragment;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.common.base.model.BaseResponse;
import com.common.base.view.base.Presenter;
import com.common.base.view.base.delegate.BaseDelegateAdapter;
import com.common.base.view.base.delegate.DelegateAdapters;
import com.common.base.view.base.delegate.LoadMoreAdapter;
import com.common.base.view.base.delegate.PagingDelegateAdapter;
import com.common.base.view.widget.VpSwipeRefreshLayout;
import com.common.base.view.widget.business.search.CommonSearchEditTextView;
import com.lorvario.dcloudnx.search.R;
import com.lorvario.dcloudnx.search.R2;
import com.lorvario.dcloudnx.search.contract.ComprehensiveSearchContract;
import com.lorvario.dcloudnx.search.presenter.ComprehensiveSearchPresenter;
import com.lorvario.router.base.BaseMvpFragment;
import com.galbetra.android.lib.util.KeyboardUtils;
import com.galbetra.android.lib.util.ToastUtils;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseSingleSearchFragment<E, V> extends BaseMvpFragment implements ComprehensiveSearchContract.View2<V> {

    /**
     * Filled by the matching view binding class once the layout is inflated, and set back to null
     * when it unbinds.
     */
    @BindView(R2.id.search_edit_text)
    CommonSearchEditTextView searchEditText;
    @BindView(R2.id.rv)
    RecyclerView rv;
    @BindView(R2.id.swipe_layout)
    VpSwipeRefreshLayout swipeLayout;
    @BindView(R2.id.empty_search)
    View emptySearch;
    @BindView(R2.id.tv_empty_search)
    TextView tvEmptySearch;

    /**
     * Stays null when createAdapter returns null; then no list is wired and showSearchResult does
     * nothing.
     */
    private PagingDelegateAdapter<E> listAdapter;
    private LoadMoreAdapter listConfig;
    private BaseDelegateAdapter.OnItemClickListener dataLoader;

    protected String keyword;
    protected int pageIndex = 0;
    protected int pageSize = 10;

    /**
     * loadMore reads only its size to set the next offset; nothing in this class adds to it.
     */
    public List<E> items = new ArrayList<>();

    @Override
    protected Presenter createPresenter() {
        // createPresenter must keep returning this contract's presenter, since loadData casts the
        // presenter field to it.
        return createSearchPresenter();
    }

    protected ComprehensiveSearchContract.Presenter<V> createSearchPresenter() {
        return new ComprehensiveSearchPresenter<>(false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.router_base_single_search_fragment;
    }

    /**
     * 搜索请求
     */
    protected abstract Observable<BaseResponse<V>> getSearchObservable();

    /**
     * Sends nothing when the subclass returns a null observable; otherwise the presenter runs it
     * with the current pageIndex and pageSize, so callers set pageIndex first.
     */
    protected void loadData() {
        if (getSearchObservable() != null) {
            ((ComprehensiveSearchContract.Presenter<V>) presenter).search(getSearchObservable(), pageIndex, pageSize);
        }
    }

    private void initSearchEditText() {
        searchEditText.setBackVisible(View.GONE);
        searchEditText.setCancelVisible(View.VISIBLE);
        searchEditText.setSearchVisible(View.GONE);
        // Search events route into startSearch; clearing the box or deleting all text only hides
        // the list, and the back action closes the screen.
        searchEditText.setOnSearEditTextListener(new CommonSearchEditTextView.OnSearchEditListener() {
            @Override
            public void onSearch(String s) {
                startSearch(s);
            }

            @Override
            public void onClearClicked() {
                hideResultList();
            }

            @Override
            public void onBackClicked() {
                cancelSearch();
            }

            @Override
            public void onAfterTextChanged(CharSequence charSequence) {
                if (TextUtils.isEmpty(charSequence)) {
                    rv.setVisibility(View.GONE);
                }
            }
        });
        // Every keyword change starts a search at once; if the view reports an empty keyword,
        // startSearch shows the prompt toast instead of searching.
        searchEditText.setOnTextWatcher(new CommonSearchEditTextView.OnKeywordChangedListener() {
            @Override
            public void onKeywordChanged(String keyword) {
                startSearch(keyword);
            }
        });
    }

    @Override
    protected void initView() {
        setupBase();
        // Resource ids are positive, so a subclass returns 0 to keep the layout's own hint.
        if (getHintResId() > 0) {
            searchEditText.getEditText().setHint(getHintResId());
        }
        initSearchEditText();
        initAdapter();
        initData();
    }

    /**
     * Nothing has been searched yet, so the empty-result placeholder starts hidden.
     */
    private void setupBase() {
        emptySearch.setVisibility(View.GONE);
    }

    public void setSearchText(String str) {
        if (searchEditText != null) {
            searchEditText.getEditText().setText(str);
        }
    }

    private void initAdapter() {
        listAdapter = createAdapter();
        dataLoader = createItemClickListener();
        if (listAdapter == null) {
            return;
        }
        listAdapter.setOnItemClickListener(dataLoader);
        // Pull-to-refresh calls refreshData and reaching the end calls loadMore; the builder
        // returns the load-more adapter, which is handed back to listAdapter just below.
        listConfig = DelegateAdapters.Builder.create(rv)
                .addAdapter(listAdapter)
                .setRefreshLayout(swipeLayout, this::refreshData)
                .addLoadMore(getContext(), this::loadMore)
                .getLoadMoreAdapter();
        listAdapter.setLoadMoreAdapter(listConfig);
    }

    private void refreshData() {
        pageIndex = 0;
        loadData();
    }

    private void loadMore() {
        // pageIndex carries an entry count, not a page number: with 20 items held, the next
        // request asks from 20 with pageSize 10.
        pageIndex = items.size();
        loadData();
    }

    public void startSearch(String key) {
        // Scrolls to the top before the keyword check, so even an empty keyword resets the scroll
        // position.
        rv.scrollToPosition(0);
        if (TextUtils.isEmpty(key)) {
            ToastUtils.showToast(getContext(), getString(R.string.common_please_input_keywords));
        } else {
            // The keyword is kept so the empty placeholder can show it, and the first page is
            // requested.
            this.keyword = key;
            rv.setVisibility(View.VISIBLE);
            pageIndex = 0;
            loadData();
        }
    }

    public void cancelSearch() {
        KeyboardUtils.hideKeyboard(this);
        finishFragment();
    }

    public void hideResultList() {
        rv.setVisibility(View.GONE);
    }

    @Override
    public void onDestroy() {
        searchEditText.releaseVoice();
        super.onDestroy();
    }

    public final void showSearchResult(List<E> list, int offset, int limit) {
        if (listAdapter == null) {
            return;
        }
        // updateData gets the page's offset and limit from the caller; when it reports false the
        // placeholder appears with the searched keyword.
        if (listAdapter.updateData(offset, limit, list)) {
            emptySearch.setVisibility(View.GONE);
        } else {
            emptySearch.setVisibility(View.VISIBLE);
            tvEmptySearch.setText(keyword);
        }
    }

    /**
     * 初始化
     */
    protected abstract void initData();

    /**
     * 搜索框提示文字
     */
    protected abstract int getHintResId();

    /**
     * 列表适配器
     */
    protected abstract PagingDelegateAdapter<E> createAdapter();

    /**
     * 条目点击监听
     */
    protected abstract BaseDelegateAdapter.OnItemClickListener createItemClickListener();

}
