/*
 * Drives a global search screen: a search box with live hints, a row of tabs each backed by a
 * result fragment, and a scrollable notes area of hot words, history and subjects shown while no
 * search is active. Every search, whether typed, picked from a hint or a note tag, or passed in
 * the launch intent, goes through search(). A non-empty search saves history, hides the notes and
 * posts a SearchKeywordChangeEvent for the result fragments. The presenter loads the note lists
 * and calls back into showHotSearch, showHistory and showSubjects. showSearchNotes and selectedTab
 * together decide what the notes area shows, and tab selection and pager position follow each
 * other in both directions.
 */
package com.lorvario.dcloudnx.search.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.common.base.app.SessionStore;
import com.common.base.event.SearchKeywordChangeEvent;
import com.common.base.event.SearchMoreEvent;
import com.common.base.model.Subject;
import com.common.base.model.search.HotSearch;
import com.common.base.model.search.SearchAllSimple;
import com.common.base.net.ApiConfig;
import com.common.base.net.RetrofitManager;
import com.common.base.util.TextViewUtils;
import com.common.base.util.analyse.AnalyseTracker;
import com.common.base.util.statusbar.StatusBarUtil;
import com.common.base.view.ViewUtils;
import com.common.base.view.base.Presenter;
import com.common.base.view.widget.CustomViewPager;
import com.common.base.view.widget.TabFragmentAdapter;
import com.common.base.view.widget.dialog.ActionCallback;
import com.common.base.view.widget.dialog.DialogHelper;
import com.common.base.view.widget.business.search.CommonSearchEditTextView;
import com.common.base.view.widget.business.search.CommonSearchHintListView;
import com.common.base.view.widget.search.SearchNoteBlockView;
import com.lorvario.dcloudnx.search.R;
import com.lorvario.dcloudnx.search.R2;
import com.lorvario.dcloudnx.search.contract.SearchHomeContract;
import com.lorvario.dcloudnx.search.presenter.HomeSearchPresenter;
import com.lorvario.dcloudnx.search.constant.SearchTypes;
import com.lorvario.dcloudnx.search.view.fragment.SearchResultFragment;
import com.lorvario.router.base.BaseActivity;
import com.galbetra.android.lib.util.KeyboardUtils;
import com.galbetra.android.lib.util.ListUtils;
import com.galbetra.android.lib.util.LogUtil;
import com.galbetra.android.lib.util.ToastUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 全局搜索实现
 */
public class SearchActivityV2 extends BaseActivity implements SearchHomeContract.View2 {


    //当前默认的Tab
    public static final String SEARCH_TYPE_EXTRA = "SEARCH_TYPE_KEY";

    //默认搜索的Key值
    public static final String SEARCH_KEY_EXTRA = "searchKey";

    /**
     * Passed as the key to loadHistory, saveHistory and clearHistory alike, so all three calls
     * must keep using the same value.
     */
    public static final String HISTORY_SEARCH_TYPE = "HISTORY_SEARCH";

    @BindView(R2.id.search_edit_text)
    CommonSearchEditTextView mSearchEditTextView;

    @BindView(R2.id.search_hint_list)
    CommonSearchHintListView<SearchAllSimple> mSearchHintListView;

    @BindView(R2.id.tab_layout)
    TabLayout mTabLayout;

    @BindView(R2.id.cvp)
    CustomViewPager mCvp;

    @BindView(R2.id.ll_hot_and_history)
    View mLlHotAndHistory;

    @BindView(R2.id.snbv_hot_search)
    SearchNoteBlockView mSnbvHotSearch;

    @BindView(R2.id.snbv_history_search)
    SearchNoteBlockView mSnbvHistorySearch;

    @BindView(R2.id.snbv_search_follow_subject)
    SearchNoteBlockView mSnbvFollowSubjectSearch;

    @BindView(R2.id.sv_all_search_note)
    ScrollView mSvAllSearchNote;

    /**
     * True while no search is active; search() sets it false, clearSearch() sets it true, and
     * updateNoteVisibility() checks it before looking at the tab.
     */
    private boolean showSearchNotes = true;


    /**
     * Last tab passed to onTabChanged, or null before any selection; while null,
     * updateNoteVisibility shows the scroll view without choosing between the note blocks.
     */
    private TabLayout.Tab selectedTab;


    //需要被搜索的关键词
    private String keyword;

    //存放Fragment
    private List<Fragment> fragments = new ArrayList<>();

    //历史搜索记录
    private List<String> historyWords = new ArrayList<>();

    //存放Tab的 Type值
    private List<String> tabTypes = new ArrayList<>();


    /**
     * Index of the tab to select first, taken from the intent's type extra; if getTabAt returns
     * null for it, no tab is selected explicitly.
     */
    private int currentTabIndex;


    /**
     * Delegates to showGroupEmpty so a subclass can supply another presenter; every presenter call
     * in this class casts it to SearchHomeContract.Presenter.
     */
    @Override
    protected Presenter createPresenter() {
        return showGroupEmpty();

    }

    protected SearchHomeContract.Presenter showGroupEmpty() {
        return new HomeSearchPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.search_activity_search_v2_part_2;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Lets onMoreClick receive SearchMoreEvent; undone in onDestroy.
        EventBus.getDefault().register(this);

        // Must run before initResultTabs: it sets keyword and currentTabIndex, which that
        // method passes to the fragments and uses to pick the first tab.
        readSearchExtras();


        StatusBarUtil.setDarkStatusBar(this);


        mSearchEditTextView.clearInputFocus();

        //提示查询列表绑定
        mSearchEditTextView.setHintListView(mSearchHintListView);

        // Emptying the text, with the clear button or by editing it down to nothing, returns the
        // screen to the notes state through clearSearch.
        mSearchEditTextView.setOnSearEditTextListener(new CommonSearchEditTextView.OnSearchEditListener() {
            @Override
            public void onSearch(String text) {
                search(text);
            }

            @Override
            public void onClearClicked() {
                clearSearch();
            }

            @Override
            public void onBackClicked() {
                closeActivity();
            }

            @Override
            public void onAfterTextChanged(CharSequence str) {
                if (TextUtils.isEmpty(str)) {
                    clearSearch();
                }
            }
        });
        // The hint list builds its request from the typed text with fetchGlobalSearch and sends a
        // tapped hint to onHintItemClicked.
        mSearchHintListView.setObservable(SearchActivityV2::fetchGlobalSearch);
        mSearchHintListView.setOnClickListener(this::onHintItemClicked);
        // Must be set before initResultTabs, which builds one fragment and one tab per entry in
        // this order.
        tabTypes = SearchTypes.getTypeNames();
        initResultTabs();
        loadSearchNotes();
        AnalyseTracker.getInstance().trackPageEnter("GLOBAL_SEARCH_PAGE");
        initNotes();
    }

    /**
     * Appends the text to the flat-search path, e.g. "abc" gives the base URL followed by
     * bff/global/search/flat/abc; null text becomes "", so the URL ends in flat/. The 0 and 10 go
     * straight to getGlobalSearch.
     */
    private static Observable fetchGlobalSearch(String s) {
        s = TextUtils.isEmpty(s) ? "" : s;
        String baseUrl = ApiConfig.getService().getBaseUrl();
        String url = baseUrl + String.format("bff/global/search/flat/%s", s);
        return RetrofitManager.getInstance().getApiService().getGlobalSearch(url, 0, 10);
    }

    /**
     * Ignores hints without a name; otherwise searches by the name and puts it in the box without
     * starting another hint request.
     */
    private void onHintItemClicked(final int index, final SearchAllSimple item) {
        if (item == null || TextUtils.isEmpty(item.getName())) {
            return;
        }
        searchKeyword(item.getName());
    }

    /**
     * Starts three presenter loads whose results arrive later in showHistory, showHotSearch and
     * showSubjects.
     */
    private void loadSearchNotes() {
        //加载历史搜索记录
        ((SearchHomeContract.Presenter) presenter).loadHistory(HISTORY_SEARCH_TYPE);
        String baseUrl = ApiConfig.getService().getBaseUrl();
        String url = baseUrl + "bdc/hot_word/list";
        ((SearchHomeContract.Presenter) presenter).loadHotSearch(url, 0, 10);

        ((SearchHomeContract.Presenter) presenter).loadSubjects();
    }

    /**
     * Only the history block gets a callback, which opens the clear-history confirmation; the
     * other two blocks get null.
     */
    private void initNotes() {

        mSnbvHotSearch.setNoteViewTitle(SessionStore.getInstance().getString(R.string.search_hot_search));
        mSnbvHistorySearch.setNoteViewTitle(SessionStore.getInstance().getString(R.string.search_search_history));
        mSnbvFollowSubjectSearch.setNoteViewTitle(SessionStore.getInstance().getString(R.string.search_with_subject));

        mSnbvFollowSubjectSearch.setExpanded(false, null);
        mSnbvHotSearch.setExpanded(false, null);
        mSnbvHistorySearch.setExpanded(true, this::confirmClearHistory);
    }


    /**
     * Cancel does nothing; OK hands the current historyWords list and the history key to the
     * presenter's clearHistory.
     */
    private void confirmClearHistory(View view) {
        DialogHelper.showDualButtonDialog(getContext(), getString(R.string.search_confirm_clear_history),
                getString(R.string.search_cancel), new ActionCallback() {
                    @Override
                    protected void execute(Object... objects) {

                    }
                }, getString(R.string.search_ok), new ActionCallback() {
                    @Override
                    protected void execute(Object... objects) {
                        ((SearchHomeContract.Presenter) presenter).clearHistory(getContext(), historyWords, HISTORY_SEARCH_TYPE);
                    }
                });
    }

    /**
     * Returns to the notes state and posts the event with a null keyword, so subscribers see that
     * the search was cleared.
     */
    private void clearSearch() {
        showSearchNotes = true;
        updateNoteVisibility();
        keyword = null;
        EventBus.getDefault().post(new SearchKeywordChangeEvent(keyword));
    }

    /**
     * With a key extra, the box is filled and search() runs at once, setting keyword before
     * initResultTabs creates the fragments. The second setTextSkipRequest writes keyword back into
     * the box; without a key extra, keyword is still null here. The type extra may be absent, and
     * typeToIndex decides which index that yields.
     */
    private void readSearchExtras() {
        Intent intent = getIntent();
        String searchTypeExtra = intent.getStringExtra(SEARCH_TYPE_EXTRA);
        String searchKeyExtra = intent.getStringExtra(SEARCH_KEY_EXTRA);
        if (!TextUtils.isEmpty(searchKeyExtra)) {
            //有默认搜索项
            mSearchEditTextView.setTextSkipRequest(searchKeyExtra);
            search(searchKeyExtra);
        }
        mSearchEditTextView.setTextSkipRequest(keyword);
        currentTabIndex = SearchTypes.typeToIndex(searchTypeExtra);

    }

    /**
     * Builds one fragment and one tab per tabTypes entry in the same order, so tab i and page i
     * share a type. Each fragment receives the keyword current now; this is how a keyword from the
     * intent reaches them, since the event search() posted earlier came before they existed.
     */
    private void initResultTabs() {
        for (String typeExtra : tabTypes) {
            fragments.add(SearchResultFragment.newInstance(typeExtra, keyword));
        }
        for (String typeName : tabTypes) {
            TabLayout.Tab tab = mTabLayout.newTab();
            tab.setText(SearchTypes.getTypeLabel(typeName));
            mTabLayout.addTab(tab);
        }
        mCvp.setPagingEnabled(true);
        // Two-way link: a selected tab moves the pager through TabSelectionListener, and a page
        // change selects the matching tab through TabLayoutOnPageChangeListener.
        mTabLayout.addOnTabSelectedListener(new TabSelectionListener(mCvp));
        mCvp.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mTabLayout));
        // Keeps up to nine pages on each side of the current one alive, so result fragments are
        // not destroyed while the user switches tabs.
        mCvp.setOffscreenPageLimit(9);
        TabFragmentAdapter tabAdapter = new TabFragmentAdapter(getSupportFragmentManager(), fragments, null);
        mCvp.setAdapter(tabAdapter);
        // A tab that changes the selection goes through TabSelectionListener, which moves the
        // pager and records selectedTab.
        TabLayout.Tab tab = mTabLayout.getTabAt(currentTabIndex);
        if (tab != null) {
            tab.select();
        }

    }


    /**
     * Empty text only shows a toast and changes nothing else. Otherwise it hides the keyboard and
     * hints, switches to results, stores the keyword, asks the presenter to save it to history and
     * posts SearchKeywordChangeEvent.
     */
    private void search(String text) {
        if (TextUtils.isEmpty(text)) {
            ToastUtils.showToast(getContext(), getString(R.string.search_please_input_keywords));
        } else {
            KeyboardUtils.hideSoftInput(this);
            showSearchNotes = false;
            updateNoteVisibility();
            mSearchHintListView.hideHints();
            keyword = text;
            if (historyWords != null) {
                ((SearchHomeContract.Presenter) presenter).saveHistory(historyWords, keyword, 10, HISTORY_SEARCH_TYPE);
            }
            EventBus.getDefault().post(new SearchKeywordChangeEvent(keyword));
        }
    }


    /**
     * 展示热门搜索记录
     *
     * @param hotSearches .
     */
    @Override
    public void showHotSearch(List<HotSearch> hotSearches) {
        if (ListUtils.isEmpty(hotSearches)) {
            return;
        }
        mSnbvHotSearch.setTagLayoutAdapter(new TagAdapter<HotSearch>(hotSearches) {
            @Override
            public View getView(FlowLayout parent, int position, HotSearch hotSearch) {
                TextView tvDiagnose = (TextView) getLayoutInflater().inflate(R.layout.search_item_hot_search, parent, false);
                if (hotSearch != null && hotSearch.getHotWord() != null && hotSearch.getHotWord().length() > 10) {
                    TextViewUtils.setTextOrEmpty(tvDiagnose, hotSearch.getHotWord().substring(0, 10) + "...");
                } else {
                    TextViewUtils.setTextOrEmpty(tvDiagnose, hotSearch == null ? null : hotSearch.getHotWord());
                }
                return tvDiagnose;
            }
        });
        // The handler captures this same list, so a tag's position maps back to the word it shows.
        mSnbvHotSearch.setTagLayoutOnClickListener((view, position, parent) -> onHotWordTagClick(hotSearches, view, position, parent));

    }

    /**
     * Positions past the end of the list are ignored; the method returns false in every case.
     */
    private boolean onHotWordTagClick(List<HotSearch> list, View view, int position, FlowLayout parent) {
        if (list.size() <= position) {
            return false;
        }
        HotSearch hotSearch = list.get(position);
        searchKeyword(hotSearch.getHotWord());
        return false;
    }

    /**
     * 展示历史搜索记录
     *
     * @param history .
     */
    @Override
    public void showHistory(List<String> history) {
        if (history == null || history.size() == 0) {
            mSnbvHistorySearch.setVisibility(View.GONE);
            return;
        }
        historyWords = history;
        mSnbvHistorySearch.setVisibility(View.VISIBLE);
        mSnbvHistorySearch.setTagLayoutAdapter(new TagAdapter<String>(history) {
            @Override
            public View getView(FlowLayout parent, int position, String str) {
                TextView tvDiagnose = (TextView) getLayoutInflater().inflate(R.layout.search_item_hot_search, parent, false);
                if (str != null && str.length() > 10) {
                    TextViewUtils.setTextOrEmpty(tvDiagnose, str.substring(0, 10) + "...");
                } else {
                    TextViewUtils.setTextOrEmpty(tvDiagnose, str);
                }
                return tvDiagnose;
            }
        });

        mSnbvHistorySearch.setTagLayoutOnClickListener((view, position, parent) -> onHistoryTagClick(view, position, parent));
    }

    /**
     * Reads historyWords rather than a captured list; showHistory set it to the list this adapter
     * shows.
     */
    private boolean onHistoryTagClick(View view, int position, FlowLayout parent) {
        if (historyWords.size() <= position) {
            return false;
        }
        String str = historyWords.get(position);
        searchKeyword(str);
        return false;
    }

    @Override
    public void showSubjects(List<Subject> subjects) {
        if (ListUtils.isEmpty(subjects)) {
            return;
        }
        mSnbvFollowSubjectSearch.setTagLayoutAdapter(new TagAdapter<Subject>(subjects) {
            @Override
            public View getView(FlowLayout parent, int position, Subject subject) {
                TextView tvDiagnose = (TextView) getLayoutInflater().inflate(R.layout.search_item_hot_search,
                        parent, false);
                if (subject != null && subject.getDepartment() != null && subject.getDepartment().length() > 10) {
                    TextViewUtils.setTextOrEmpty(tvDiagnose, subject.getDepartment().substring(0, 10) + "...");
                } else {
                    TextViewUtils.setTextOrEmpty(tvDiagnose, subject == null ? null : subject.getDepartment());
                }
                return tvDiagnose;
            }
        });
        mSnbvFollowSubjectSearch.setTagLayoutOnClickListener((view, index, parent) -> onSubjectTagClick(subjects, view, index, parent));
    }

    private boolean onSubjectTagClick(List<Subject> list, View view, int position, FlowLayout parent) {
        if (list.size() <= position) {
            return false;
        }
        Subject subject = list.get(position);
        searchKeyword(subject.getDepartment());
        return false;
    }

    /**
     * Runs the search, then writes this.keyword, not the argument, into the box without a hint
     * request; for an empty argument search() leaves this.keyword unchanged, so the box shows the
     * previous keyword.
     */
    private void searchKeyword(String keyword) {
        search(keyword);
        //不需要再进行一次HttpRequest
        mSearchEditTextView.setTextSkipRequest(this.keyword);
    }


    /**
     * Non-static so it can call the activity's onTabChanged; only a new selection is handled,
     * while unselect and reselect do nothing.
     */
    public class TabSelectionListener implements TabLayout.OnTabSelectedListener {


        private final ViewPager viewPager;

        public TabSelectionListener(ViewPager viewPager) {
            this.viewPager = viewPager;
        }

        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            viewPager.setCurrentItem(tab.getPosition());
            onTabChanged(tab);
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {

        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }


    }

    @Override
    protected int getStatusBarColor() {
        return getResources().getColor(R.color.common_white);
    }

    /**
     * Selects the tab at the event's index, e.g. index 2 selects the third tab, which then moves
     * the pager; an index with no tab does nothing.
     */
    @Subscribe
    public void onMoreClick(SearchMoreEvent event) {
        if (event == null) {
            return;
        }
        int index = event.getIndex();
        TabLayout.Tab tab = mTabLayout.getTabAt(index);
        if (tab != null) {
            tab.select();
        }
    }

    /**
     * Unregisters from EventBus to match initData and drops the fragment references before the
     * base class tears down.
     */
    @Override
    protected void onDestroy() {
        StatusBarUtil.clearDarkStatusBar(this);
        EventBus.getDefault().unregister(this);
        mSearchEditTextView.releaseVoice();
        fragments.clear();
        super.onDestroy();
    }

    /**
     * Runs on each new tab selection and records the tab, so updateNoteVisibility can match its
     * label.
     */
    private void onTabChanged(TabLayout.Tab tab) {
        this.selectedTab = tab;
        LogUtil.log(tab.getText() + "");
        updateNoteVisibility();
    }

    /**
     * Notes show only when no search is active and the selected tab's label equals the label for
     * type ALL or DISEASE, compared as text. These two tabs swap which of mLlHotAndHistory and
     * mSnbvFollowSubjectSearch is visible through ViewUtils.switchVisible, with the arguments in
     * opposite order. Any other tab, or an active search, hides the whole scroll view.
     */
    private void updateNoteVisibility() {
        if (showSearchNotes) {
            mSvAllSearchNote.setVisibility(View.VISIBLE);
            if (selectedTab == null || selectedTab.getText() == null) {
                return;
            }
            if (selectedTab.getText().equals(SearchTypes.getTypeLabel("ALL"))) {
                ViewUtils.switchVisible(mSnbvFollowSubjectSearch, mLlHotAndHistory);
            } else if (selectedTab.getText().equals(SearchTypes.getTypeLabel("DISEASE"))) {
                ViewUtils.switchVisible(mLlHotAndHistory, mSnbvFollowSubjectSearch);
            } else {
                mSvAllSearchNote.setVisibility(View.GONE);
            }
        } else {
            mSvAllSearchNote.setVisibility(View.GONE);
        }
    }
}
