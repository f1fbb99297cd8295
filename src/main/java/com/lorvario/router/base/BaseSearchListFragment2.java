/*
 * Runs a list screen with a collapsible search overlay. initView binds the views, builds the main
 * list (with a tappable search header) and a second search list, then loads the first page;
 * subclasses supply adapters, loading and texts through the abstract hooks and report results via
 * updateListState and updateSearchState. Tapping the header calls showSearchBar, which measures
 * how far the header sits from the search box and animates margin, cancel width, overlay alpha and
 * colours; hideSearchBar plays those distances in reverse. The measured offsets, the current
 * animatorSet and the keyword are shared between these steps, so a hide relies on an earlier show.
 */
package com.lorvario.router.base;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.common.base.util.TextViewUtils;
import com.common.base.util.statusbar.StatusBarUtil;
import com.common.base.view.base.Presenter;
import com.common.base.view.base.adapter.LoadMoreAdapter;
import com.common.base.view.base.adapter.OnLoadMoreListener;
import com.common.base.view.base.adapter.RecyclerViewHelper;
import com.common.base.view.widget.VpSwipeRefreshLayout;
import com.common.base.view.widget.business.search.CommonSearchEditTextView;
import com.lorvario.router.R;
import com.galbetra.android.lib.util.AnimationUtils;
import com.galbetra.android.lib.util.KeyboardUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * T is the presenter type and V the row type shared by the main list and the search list, which
 * keep separate backing lists, items and searchResults.
 */
public abstract class BaseSearchListFragment2<T extends Presenter, V> extends BaseMvpFragment<T> {


    /**
     * 列表
     */
    protected RecyclerView recyclerView;
    protected LoadMoreAdapter<V> adapter;
    /**
     * Backing list given to createAdapter; its size is both the next main-list offset and the
     * bound for click positions.
     */
    protected List<V> items = new ArrayList<>();

    protected LinearLayout titleBar;
    protected RelativeLayout titleLayout;
    protected VpSwipeRefreshLayout swipeLayout;
    protected TextView emptyText;
    protected LinearLayout emptyLayout;
    /**
     * Offset of the next main-list request: 0 on first load and refresh, items.size() on load
     * more.
     */
    int offset;
    /**
     * Colour resource ids, not colour values; animateSearchBar resolves them. The normal colour
     * applies to the title and status bar while search is closed, the search colour while it is
     * open.
     */
    private int normalBackgroundColor = R.color.white;
    private int searchBackgroundColor = R.color.common_background;
    /**
     * When false, initView resets the toolbar style and darkens the status bar; hideSearchBar
     * clears the dark status bar only when true.
     */
    private boolean lightStatusBar = false;
    /**
     * title
     */
    protected LinearLayout rightLayout;
    protected LinearLayout searchLayout;
    protected CommonSearchEditTextView searchEditText;
    protected TextView cancelText;
    protected RecyclerView searchRecyclerView;

    protected FrameLayout searchContainer;
    /**
     * 搜索为空
     */
    protected TextView emptySearchText;
    protected LinearLayout emptySearchLayout;
    /**
     * Last non-empty search text, reused by search load-more; clearing the box leaves its old
     * value in place.
     */
    private String keyword;

    protected View headerView;

    @Override
    protected int getLayoutId() {
        return R.layout.router_activity_list_with_search;
    }

    @Override
    public void initView() {
        // beforeInit runs before any view is looked up, so the view fields are still unset there;
        // the title comes from showNextStep().
        beforeInit();
        setTitle(showNextStep());
        titleLayout = rootView.findViewById(R.id.rl_title);
        recyclerView = rootView.findViewById(R.id.rv);
        swipeLayout = rootView.findViewById(R.id.swipe_layout);
        emptyText = rootView.findViewById(R.id.tv_empty);
        emptyLayout = rootView.findViewById(R.id.empty);
        rightLayout = rootView.findViewById(R.id.ll_right);
        searchLayout = rootView.findViewById(R.id.ll_search);
        titleBar = rootView.findViewById(R.id.ll_title);
        searchEditText = rootView.findViewById(R.id.search_edit_text);
        cancelText = rootView.findViewById(R.id.tv_cancel);
        searchRecyclerView = rootView.findViewById(R.id.rv_search);
        searchContainer = rootView.findViewById(R.id.fl_list_search);
        emptySearchText = rootView.findViewById(R.id.tv_empty_search);
        emptySearchLayout = rootView.findViewById(R.id.empty_search);

        int bgColor = R.color.common_background;
        int hintBg = R.drawable.common_shape_radius_5_white;
        if (!lightStatusBar) {
            ToolbarUtils.resetStyle();
            if (getActivity() != null) {
                StatusBarUtil.setDarkStatusBar(getActivity());
            }
        }
        searchEditText.setBackground(bgColor);
        searchEditText.setEditBackground(hintBg);

        emptyText.setText(getEmptyHint());
        emptySearchText.setText(getEmptySearchHint());

        // showEmpty installs the back-key handler on the search input.
        showEmpty();
        // Both adapters are built before the first loadData, so results reported through the
        // update methods have somewhere to go; the first page uses offset 0 and
        // handleLoadingError() as its size.
        initListAdapter();
        initSearch();
        loadData(offset, handleLoadingError());
        onAfterInit();

    }

    private void showEmpty() {
        if (null != searchEditText.getEditText()) {
            searchEditText.getEditText().setOnKeyListener((v, code, event) -> onSearchKey(v, code, event));
        }
    }

    private boolean onSearchKey(View v, int code, KeyEvent event){
        // Back is consumed on both key down and key up but acts only on up, so one press calls
        // exitPage once; other keys fall through to normal handling.
        if (KeyEvent.KEYCODE_BACK == code) {
            if (event.getAction() == KeyEvent.ACTION_UP) {
                exitPage();
            }
            return true;
        } else {
            return false;
        }
    }

    public void updateListState(List<V> list, int offset, int size) {
        // On true the empty layout is hidden; on false it is shown only if openSettings() allows
        // it, and otherwise its visibility is left unchanged.
        if (adapter.updateData(offset, size, list)) {
            emptyLayout.setVisibility(View.GONE);
        } else {
            if (openSettings()) {
                emptyLayout.setVisibility(View.VISIBLE);
            }

        }
    }

    public void updateSearchState(List<V> list, int offset, int size) {
        // On false the empty-search text is refreshed, the results list stays visible only when
        // hideLoadingPanel() is true (false by default), and the empty-search layout appears when
        // isLoadingVisible() is true (the default).
        if (searchAdapter.updateData(offset, size, list)) {
            searchRecyclerView.setVisibility(View.VISIBLE);
            emptySearchLayout.setVisibility(View.GONE);
        } else {
            emptySearchText.setText(getEmptySearchHint());
            if (hideLoadingPanel()) {
                searchRecyclerView.setVisibility(View.VISIBLE);
            } else {
                searchRecyclerView.setVisibility(View.GONE);
            }

            if (isLoadingVisible()) {
                emptySearchLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    public String getKeyword() {
        return keyword;
    }

    @Override
    public void setRightView(View view) {
        rightLayout.removeAllViews();
        rightLayout.addView(view);
    }

    @Override
    public void ensureHeadLayout() {
        // Only changes fields: it switches off the light setup and makes common_white the
        // closed-state colour that later hide animations return to.
        this.lightStatusBar = false;
        this.normalBackgroundColor = R.color.common_white;
    }

    /**
     * Page size for every search request, both the first page on typing and each load-more.
     */
    protected int getSearchPageSize(){
        return 20;
    }

    private void initListAdapter() {
        // Tapping the search container and tapping cancel both collapse the search bar.
        searchContainer.setOnClickListener(v -> onSearchContainerClick(v));
        cancelText.setOnClickListener(v -> onCancelClick(v));
        adapter = createAdapter(items);

        // Pull-to-refresh restarts from offset 0, reaching the end requests the next page after
        // the loaded rows, and taps go through onItemClick.
        RecyclerViewHelper.create().attachVertical(getContext(), recyclerView, adapter)
                .setRefreshListener(swipeLayout, () -> onRefresh())
                .setOnLoadMoreListener(() -> loadMore())
                .setOnItemClickListener((position, itemView) -> {

                    onItemClick(position, itemView);
                });

        // The header is added after the adapter is attached and serves as the tap target that
        // opens the search bar.
        initHeader();
    }

    private void onSearchContainerClick(View v) {
        hideSearchBar();
    }

    private void onCancelClick(View v) {
        hideSearchBar();
    }

    @Override
    public LoadMoreAdapter<V> getLoadingHelper() {
        return adapter;
    }

    private void loadMore() {
        // Example: with 20 rows loaded and the default page size, the next request is loadData(20,
        // 10).
        offset = items.size();
        loadData(offset, handleLoadingError());
    }

    private void onRefresh() {
        // onBeforeRefresh runs after the offset is reset and before the request.
        offset = 0;
        onBeforeRefresh();
        loadData(offset, handleLoadingError());
    }

    private void onItemClick(int position, View itemView) {
        // Positions past the data list are ignored; any running search-bar animation is finished
        // first, so its end-state work is done before the subclass handles the row.
        if (position < items.size()) {
            cancelAnimation();
            onSearchItemSelected(position, items.get(position), itemView);
        }

    }

    private void initHeader() {
        headerView = LayoutInflater.from(getContext()).inflate(R.layout.router_header_search, null);
        TextView hintText = headerView.findViewById(R.id.tv_seaerch_hint);
        TextViewUtils.setTextOrEmpty(hintText, getSearchHint());
        headerView.setOnClickListener(v -> {
            openSearchBar(v);
        });

        adapter.addHeaderView(headerView);
    }
    private void openSearchBar(View v){
        showSearchBar();
    }

    protected LoadMoreAdapter<V> searchAdapter;
    protected List<V> searchResults = new ArrayList<>();

    /**
     * 初始化搜索
     */
    private void initSearch() {
        searchEditText.setOnSearEditTextListener(new CommonSearchEditTextView.OnSearchEditListener() {
            @Override
            public void onSearch(String value) {
            }

            @Override
            public void onBackClicked() {
            }

            @Override
            public void onClearClicked() {
                // Clearing hides both views but leaves searchResults as they were.
                searchRecyclerView.setVisibility(View.GONE);
                emptySearchLayout.setVisibility(View.GONE);
            }

            @Override
            public void onAfterTextChanged(CharSequence s) {
                // Empty text drops all results and hides both views without a request; any other
                // text becomes the keyword and restarts from offset 0, so each edit issues a fresh
                // first-page request.
                if (TextUtils.isEmpty(s)) {
                    searchResults.clear();
                    searchAdapter.notifyDataSetChanged();
                    searchRecyclerView.setVisibility(View.GONE);
                    emptySearchLayout.setVisibility(View.GONE);
                    return;
                }
                keyword = s.toString();
                loadSearchResults(keyword, 0, getSearchPageSize());

            }
        });
        //隐藏搜索的返回和搜索的按钮
        searchEditText.setBackVisible(View.GONE);
        searchEditText.setSearchVisible(View.GONE);
        //设置搜索框hint文字
        searchEditText.getEditText().setHint(getSearchHint());
        // The search list has no pull-to-refresh; load-more continues the current keyword from the
        // number of results held, e.g. offset 20 after one default page.
        searchAdapter = createSearchAdapter(searchResults);
        RecyclerViewHelper.create().attachVertical(getContext(), searchRecyclerView, searchAdapter)
                .setOnLoadMoreListener(new OnLoadMoreListener() {
                    @Override
                    public void onLoadMore() {
                        loadSearchResults(keyword, searchResults.size(), getSearchPageSize());
                    }
                })
                .setOnItemClickListener((position, itemView) -> {
                    onSearchItemClick(position, itemView);
                });
    }
    private void onSearchItemClick(int position, View itemView) {
        // Search taps are bounded by searchResults, finish any running animation and hide the
        // keyboard before the row goes to onListItemClick.
        if (position < searchResults.size()) {
            cancelAnimation();
            KeyboardUtils.hideKeyboard(this);
            onListItemClick(position, searchResults.get(position), itemView);
        }

    }

    /**
     * Set by showSearchBar and reused by hideSearchBar; both stay 0 until the bar has been shown
     * once, which makes a hide animate no distance.
     */
    int verticalOffset;
    int horizontalOffset;

    /**
     * 显示搜索按钮
     */
    private void showSearchBar() {
        searchLayout.setVisibility(View.VISIBLE);

        if (getActivity() != null) {
            StatusBarUtil.setDarkStatusBar(getActivity());
        }

        // One array serves both window-location reads; index 1 holds the y coordinate.
        int[] position = new int[2];

        headerView.getLocationInWindow(position);
        int headerViewTop = position[1];
        searchEditText.getLocationInWindow(position);
        int editTextTop = position[1];

        // The box is first pushed down by the vertical gap so it starts over the header, then
        // slides up to margin 0. Example: header at y 300 and box at y 120 give 180; right edges
        // 1040 and 900 give a cancel width animated from 0 to 140.
        verticalOffset = Math.abs(headerViewTop - editTextTop);
        horizontalOffset = Math.abs(headerView.getRight() - searchEditText.getRight());

        LinearLayout.LayoutParams editParam = (LinearLayout.LayoutParams) searchEditText.getLayoutParams();
        editParam.setMargins(0, verticalOffset, 0, 0);
        searchEditText.setLayoutParams(editParam);


        // This local listener hides the adapter field inside the method; when the slide ends,
        // focus and the soft keyboard go to the search input.
        AnimatorListenerAdapter adapter = new AnimatorListenerAdapter() {

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                searchEditText.getEditText().requestFocus();

                KeyboardUtils.showKeyboard(searchEditText.getEditText(), getContext());
            }
        };

        animateSearchBar(verticalOffset, 0, 0, horizontalOffset, adapter);

    }

    /**
     * 隐藏搜索按钮
     */
    private void hideSearchBar() {

        // Results are cleared and hidden at once, before the reverse animation starts.
        searchResults.clear();
        searchAdapter.notifyDataSetChanged();
        searchRecyclerView.setVisibility(View.GONE);

        AnimatorListenerAdapter adapter = new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);

                // After the reverse slide, the layout becomes invisible, the text and top margin
                // are reset, and the cancel width is set back to horizontalOffset.
                searchLayout.setVisibility(View.INVISIBLE);
                if (getActivity() != null && lightStatusBar) {
                    StatusBarUtil.clearDarkStatusBar(getActivity());
                }
                searchEditText.getEditText().setText("");


                KeyboardUtils.hideKeyboard(BaseSearchListFragment2.this);
                //重置距离顶部距离
                LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) searchEditText.getLayoutParams();
                param.setMargins(0, 0, 0, 0);
                searchEditText.setLayoutParams(param);
                //重置取消按钮的宽度
                LinearLayout.LayoutParams param2 = (LinearLayout.LayoutParams) cancelText.getLayoutParams();
                param2.width = horizontalOffset;
                cancelText.setLayoutParams(param2);
            }
        };
        // Reverse of showSearchBar: margin from 0 to verticalOffset and cancel width from
        // horizontalOffset to 0.
        animateSearchBar(0, verticalOffset, horizontalOffset, 0, adapter);
    }

    private AnimatorSet animatorSet;

    /**
     * 动画过程
     * <p>
     * 1.搜索框距离顶部的距离
     * 2.取消按钮的宽度
     * 3.View的出现和消失
     * 4.状态栏和Title的颜色
     */
    private void animateSearchBar(int fromTopMargin, int toTopMargin, int fromWidth, int toWidth, Animator.AnimatorListener listener) {

        // offset is the larger margin, i.e. verticalOffset in both directions, and the title's top
        // margin is value minus offset so it moves up with the box. With 180, showing takes the
        // title from 0 to -180 and hiding brings it back to 0.
        int offset = fromTopMargin > toTopMargin ? fromTopMargin : toTopMargin;

        ValueAnimator topMarginAnimator = ValueAnimator.ofInt(fromTopMargin, toTopMargin);
        topMarginAnimator.addUpdateListener(animation -> onTopMarginAnimate(offset, animation));

        ValueAnimator widthAnimator = ValueAnimator.ofInt(fromWidth, toWidth);
        widthAnimator.addUpdateListener(animation -> onWidthAnimate(animation));


        int colorFrom;
        int colorTo;
        int emptyListFrom = 0;
        int emptyListTo = 0;
        // A falling margin means opening: colours go from normal to search and the container fades
        // from alpha 0 to 1; otherwise the reverse. Equal margins take the closing branch.
        if (fromTopMargin > toTopMargin) {
            //显示的时候背景透明-> 渐变背景
            colorFrom = getResources().getColor(normalBackgroundColor);
            colorTo = getResources().getColor(searchBackgroundColor);
            emptyListFrom = 0;
            emptyListTo = 1;
        } else {
            //消失的时候渐变背景->背景透明
            colorFrom = getResources().getColor(searchBackgroundColor);
            colorTo = getResources().getColor(normalBackgroundColor);
            emptyListTo = 0;
            emptyListFrom = 1;
        }

        ObjectAnimator searchContainerAnimator = AnimationUtils.ofAlpha(searchContainer, emptyListFrom, emptyListTo);


        ValueAnimator colorAnimator = ValueAnimator.ofObject(new ArgbEvaluator(), colorFrom, colorTo);
        colorAnimator.addUpdateListener(animation -> onColorAnimate(animation));
        AnimatorSet animatorSet = new AnimatorSet();
        // All four animators run together for 300 ms, and the listener sits on the set, so its end
        // callback fires once after all of them.
        animatorSet.play(topMarginAnimator).with(widthAnimator).with(searchContainerAnimator).with(colorAnimator);
        animatorSet.setDuration(300);

        if (listener != null) {
            animatorSet.addListener(listener);
        }
        animatorSet.start();

        // Kept for cancelAnimation; each new call replaces the reference without stopping the
        // previous set.
        this.animatorSet = animatorSet;
    }

    private void onTopMarginAnimate(int offset, ValueAnimator animation) {
        int value = (int) animation.getAnimatedValue();

        LinearLayout.LayoutParams editParam = (LinearLayout.LayoutParams) searchEditText.getLayoutParams();
        editParam.setMargins(0, value, 0, 0);
        searchEditText.setLayoutParams(editParam);

        //标题栏也向上移
        LinearLayout.LayoutParams titleParam = (LinearLayout.LayoutParams) titleLayout.getLayoutParams();
        titleParam.topMargin = value - offset;
        titleLayout.setLayoutParams(titleParam);
    }

    private void onWidthAnimate(ValueAnimator animation) {
        int value = (int) animation.getAnimatedValue();

        LinearLayout.LayoutParams cancelParam = (LinearLayout.LayoutParams) cancelText.getLayoutParams();
        cancelParam.width = value;
        cancelText.setLayoutParams(cancelParam);
    }

    private void onColorAnimate(ValueAnimator animation) {
        int value = (int) animation.getAnimatedValue();
        // Each frame colours the title bar and, on API 21 and later where Window.setStatusBarColor
        // exists, the status bar.
        titleBar.setBackgroundColor(value);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (getActivity() != null) {
                Window window = getActivity().getWindow();
                window.setStatusBarColor(value);
            }
        }
    }

    private void cancelAnimation() {
        // end() jumps to final values and still fires the end listener, so the focus, keyboard and
        // layout resets of show or hide still happen.
        if (animatorSet != null && animatorSet.isRunning()) {
            animatorSet.end();
        }
    }


    @Override
    protected void exitPage() {
        // While the search layout is visible, back collapses the search instead of leaving the
        // page.
        if (searchLayout.getVisibility() == View.VISIBLE) {
            hideSearchBar();
            KeyboardUtils.hideKeyboard(this);
        } else {
            super.exitPage();
        }

    }

    @Override
    public void showLoading() {
        super.showLoading();
        // Stops the pull-to-refresh spinner whenever the general loading view is shown; the null
        // check covers calls before initView assigns swipeLayout.
        if (swipeLayout != null) {
            swipeLayout.setRefreshing(false);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Finishing the animation here applies its end-state work before the fragment stops.
        cancelAnimation();
    }

    @Override
    public void onDestroy() {
        // The search view's voice resources are released before the base class tears down.
        searchEditText.releaseVoice();
        super.onDestroy();
    }

    /**
     * 下拉刷新前调用
     */
    protected void onBeforeRefresh() {

    }

    /**
     * 系列回调方法
     */
    protected abstract LoadMoreAdapter<V> createAdapter(List<V> datas);

    protected abstract LoadMoreAdapter<V> createSearchAdapter(List<V> datas);

    /**
     * offset is the number of rows already loaded, and size comes from handleLoadingError().
     */
    protected abstract void loadData(int offset, int size);

    /**
     * Called with offset 0 on every non-empty text change and with searchResults.size() on
     * load-more.
     */
    protected abstract void loadSearchResults(String keyword, int offset, int size);

    /**
     * 点击了一个搜索条目
     */
    protected abstract void onListItemClick(int position, V data, View view);

    /**
     * 点击了列表中的条目
     */
    protected abstract void onSearchItemSelected(int position, V data, View view);

    /**
     * 标题栏文字
     */
    protected abstract String showNextStep();

    /**
     * 列表为空显示的文本内容
     */
    protected abstract String getEmptyHint();

    /**
     * 搜索为空显示的文本内容
     */
    protected abstract String getEmptySearchHint();

    /**
     * 搜索框提示的内容
     */
    protected abstract String getSearchHint();

    /**
     * 列表为空的时候是否显示空视图
     */
    protected boolean openSettings() {
        // Returning false leaves the main empty layout untouched when a page comes back empty.
        return true;
    }

    /**
     * 搜索为空的时候是否显示空视图,默认显示
     */
    protected boolean isLoadingVisible() {
        return true;
    }

    /**
     * 搜索为空的时候是否仍显示搜索列表
     */
    protected boolean hideLoadingPanel() {
        // Returning true keeps the search list visible over an empty result.
        return false;
    }

    /**
     * 列表每次加载的数量
     */
    protected int handleLoadingError() {
        // Used as the size argument of every main-list loadData call.
        return 10;
    }


    /**
     * 初始化之后的操作
     */
    protected void onAfterInit() {

    }

    /**
     * 初始化之前调用
     */
    protected void beforeInit() {

    }



}
