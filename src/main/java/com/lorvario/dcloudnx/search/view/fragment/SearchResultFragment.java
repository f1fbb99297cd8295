/*
 * Shows search results for one category or for all of them at once, chosen by the type passed to
 * newInstance. initView reads the type and keyword, sets the page size, builds the adapters and
 * their matching lists, and issues the first request. showSearchBody then either rebuilds a
 * stacked multi-section list in the server's rank order, or feeds pages to a single section with a
 * load-more footer. Keyword changes arrive over EventBus and rerun the search from offset 0, and a
 * tap on a section's more view posts a SearchMoreEvent.
 */
package com.lorvario.dcloudnx.search.view.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.common.base.constant.H5Urls;
import com.common.base.event.SearchKeywordChangeEvent;
import com.common.base.event.SearchMoreEvent;
import com.common.base.model.MedicalVideo;
import com.common.base.model.cases.HospitalData;
import com.common.base.model.doctor.DoctorCandidateBean;
import com.common.base.model.medicalScience.Disease;
import com.common.base.model.search.SearchBody;
import com.common.base.model.search.SearchNews;
import com.common.base.net.ApiConfig;
import com.common.base.view.base.Presenter;
import com.common.base.view.base.delegate.DelegateAdapters;
import com.common.base.view.base.delegate.LoadMoreAdapter;
import com.common.base.view.widget.VpSwipeRefreshLayout;
import com.lorvario.dcloudnx.search.R;
import com.lorvario.dcloudnx.search.contract.SearchResultContract;
import com.lorvario.dcloudnx.search.presenter.SearchResultPresenter;
import com.lorvario.dcloudnx.search.constant.SearchTypes;
import com.lorvario.dcloudnx.search.view.adapter.searchResult.BaseSearchResultAdapter;
import com.lorvario.dcloudnx.search.view.adapter.searchResult.CaseSearchResultAdapter;
import com.lorvario.dcloudnx.search.view.adapter.searchResult.DiseaseSearchResultAdapter;
import com.lorvario.dcloudnx.search.view.adapter.searchResult.HospitalSearchResultAdapter;
import com.lorvario.dcloudnx.search.view.adapter.searchResult.MedicalSearchResultAdapter;
import com.lorvario.dcloudnx.search.view.adapter.searchResult.NewsSearchResultAdapter;
import com.lorvario.dcloudnx.search.view.adapter.searchResult.UserSearchResultAdapter;
import com.lorvario.dcloudnx.search.view.adapter.searchResult.VideoSearchResultAdapter;
import com.lorvario.router.base.BaseMvpFragment;
import com.lorvario.router.navigation.RouterHelper;
import com.lorvario.router.navigation.WebNavigator;
import com.galbetra.android.lib.util.ListUtils;
import com.galbetra.android.lib.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchResultFragment extends BaseMvpFragment implements SearchResultContract.View2 {

    /**
     * These argument keys are shared by newInstance and initView; changing the key on one side
     * only would make initView read null.
     */
    private static final String ARGUMENT_TYPE_KEY = "ARGUMENT_TYPE";

    private static final String ARGUMENT_KEYWORD_KEY = "ARGUMENT_KEYWORD";
    @BindView(R.id.rl_title)
    RelativeLayout mRlTitle;
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.swipe_layout)
    VpSwipeRefreshLayout mSwipeLayout;
    @BindView(R.id.tv_empty)
    TextView mTvEmpty;
    @BindView(R.id.empty)
    LinearLayout mEmpty;
    /**
     * "ALL" selects the combined multi-section view; any other value selects the single-section
     * branch of showSearchBody.
     */
    private String searchType = "ALL";// 搜索的关键字和类型
    private String keyword;// 搜索的关键字和类型

    private CaseSearchResultAdapter caseAdapter;//病例
    private UserSearchResultAdapter userAdapter;//人
    private VideoSearchResultAdapter videoAdapter;//课程
    private DiseaseSearchResultAdapter diseaseAdapter;//百科
    private MedicalSearchResultAdapter medicalAdapter;//学术
    private NewsSearchResultAdapter newsAdapter;//新闻new
    private HospitalSearchResultAdapter hospitalAdapter;//机构
    /**
     * adapters and dataLists are filled in the same order in initAdapters, so entry i of one
     * belongs with entry i of the other.
     */
    private List<BaseSearchResultAdapter> adapters = new ArrayList<>();
    /**
     * The raw element type lets the five differently typed result lists share one loop in
     * countItems, isAllEmpty and clearDataLists.
     */
    private List<List> dataLists = new ArrayList<>();

    private List<DoctorCandidateBean> users = new ArrayList<>();
    private List<MedicalVideo> videos = new ArrayList<>();
    private List<Disease> diseases = new ArrayList<>();

    private List<HospitalData> hospitals=new ArrayList<>();

    private List<SearchNews> newsList =new ArrayList<>();


    /**
     * Replaced by a fresh builder for every combined-mode response, so the sections can be
     * re-added in that response's rank order.
     */
    private DelegateAdapters.Builder adapterWrapper;
    /**
     * Set once the single-section adapter and its load-more footer have been added, so later pages
     * only update data instead of adding them again.
     */
    private boolean adaptersAttached = false;
    private LoadMoreAdapter loadMoreHelper;
    /**
     * Number of items already held, sent as the start of the next page; 0 requests the first page.
     */
    private int offset;
    private int pageSize;

    /**
     * The presenter comes from the protected showEmpty, which a subclass can override;
     * requestSearch casts it to SearchResultContract.Presenter.
     */
    @Override
    protected Presenter createPresenter() {
        return showEmpty();
    }

    public static SearchResultFragment newInstance(String searchType, String keyword) {

        SearchResultFragment fragment = new SearchResultFragment();
        Bundle args = new Bundle();
        args.putString(ARGUMENT_TYPE_KEY, searchType);
        args.putString(ARGUMENT_KEYWORD_KEY, keyword);
        fragment.setArguments(args);
        return fragment;
    }

    protected SearchResultContract.Presenter showEmpty() {
        return new SearchResultPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.router_fragment_simple_list;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here, before the view exists, lets onKeywordChange receive events early;
        // until initAdapters has filled the adapter list, that handler only stores the keyword.
        EventBus.getDefault().register(this);
    }

    /**
     * True when searchType is "ALL"; it picks the page size in initView and the branch in
     * showSearchBody.
     */
    private boolean isAllType;

    @Override
    protected void initView() {
        // The keyword is overwritten only when the argument is non-empty, so a keyword already
        // stored by onKeywordChange survives an empty argument.
        searchType = getArguments().getString(ARGUMENT_TYPE_KEY);
        String keyword = getArguments().getString(ARGUMENT_KEYWORD_KEY);
        if (!TextUtils.isEmpty(keyword)) {
            this.keyword = keyword;
        }

        // Pull-to-refresh stays disabled; further pages come through the load-more footer instead.
        mSwipeLayout.setEnabled(false);
        // Without a type there is nothing to query, so a toast is shown and initAdapters and
        // requestSearch are skipped, leaving adapters and dataLists empty.
        if (TextUtils.isEmpty(searchType)) {
            ToastUtils.showToast(getContext(), getString(R.string.search_data_exception));
            return;
        }
        isAllType = TextUtils.equals(searchType, "ALL");

        // The combined result shows only a few items per section
        if (!isAllType) {
            pageSize = 10;
        } else {
            pageSize = 3;
        }


        // The type's label fills the empty-state hint; when the label equals the search_all
        // string, the generic search-result wording is used instead.
        String type = SearchTypes.getTypeLabel(searchType);
        if (TextUtils.equals(type, getString(R.string.search_all))) {
            type = getString(R.string.search_search_result);
        }
        String emptyTip = getString(R.string.search_search_result_empty_hint);
        mTvEmpty.setText(String.format(emptyTip, type));

        initAdapters();

        requestSearch();
    }

    private void initAdapters() {


        // Each adapter is created over the list field that the fragment later fills and clears, so
        // these list fields must stay the same instances.
        userAdapter = new UserSearchResultAdapter(getContext(), users);
        videoAdapter = new VideoSearchResultAdapter(getContext(), videos);
        diseaseAdapter = new DiseaseSearchResultAdapter(getContext(), diseases);
        newsAdapter=new NewsSearchResultAdapter(getContext(),newsList);
        hospitalAdapter=new HospitalSearchResultAdapter(getContext(),hospitals);

        initItemClicks();

        // The order here must match the order of the dataLists additions below, so that entry i of
        // each list belongs together.
        adapters.add(userAdapter);


        adapters.add(videoAdapter);

        adapters.add(diseaseAdapter);
        adapters.add(newsAdapter);
        adapters.add(hospitalAdapter);

        dataLists.add(users);

        dataLists.add(videos);
        dataLists.add(diseases);
        dataLists.add(newsList);
        dataLists.add(hospitals);

        // Combined mode replaces this builder on every response; single mode keeps it and adds the
        // section adapter and footer to it once.
        adapterWrapper = DelegateAdapters.Builder.create(mRv);
        loadMoreHelper = LoadMoreAdapter.create(getContext());
        // Reaching the load-more footer calls loadNextPage.
        loadMoreHelper.attach(mRv, () -> {
            loadNextPage();
        });
    }

    private void loadNextPage() {
        // The next page starts after every item held across all sections; e.g. with 10 diseases
        // and every other list empty, offset becomes 10.
        offset = countItems();

        requestSearch();
    }

    private void initItemClicks() {
        // users
        userAdapter.setOnItemClickListener((viewId, position) -> {
            onUserItemClick(viewId, position);

        });
        // videos
        videoAdapter.setOnItemClickListener((viewId, position) -> {
            onVideoItemClick(viewId, position);
        });
        // diseases
        diseaseAdapter.setOnItemClickListener((viewId, position) -> {
            onDiseaseItemClick(viewId, position);
        });
        //新闻
        newsAdapter.setOnItemClickListener((viewId, position) -> {
            onNewsItemClick(viewId, position);
        });
        //机构
        hospitalAdapter.setOnItemClickListener(((viewId, position) -> {
            onHospitalItemClick(viewId, position);
        }));
    }

    private void onUserItemClick(int viewId, int position) {
        // A tap on the more view posts a SearchMoreEvent carrying this section's fixed code; any
        // other tap opens the item, but only if the position lies inside the list.
        if (viewId == R.id.v_more) {
            EventBus.getDefault().post(new SearchMoreEvent(4));
        } else if (users.size() > position) {
            RouterHelper.getRouter().openUserHomepage(getContext(), users.get(position).getUserId());
        }
    }

    private void onVideoItemClick(int viewId, int position) {
        if (viewId == R.id.v_more) {
            EventBus.getDefault().post(new SearchMoreEvent(3));
        } else if (videos.size() > position) {
            // The numeric id is turned into a String by concatenation, and null is passed as the
            // second argument.
            RouterHelper.getRouter().openVideoDetail(getContext(), videos.get(position).id + "", (String) null);
        }
    }

    private void onDiseaseItemClick(int viewId, int position) {

        if (viewId == R.id.v_more) {
            EventBus.getDefault().post(new SearchMoreEvent(1));
        } else if (diseases.size() > position) {
            Disease bean = diseases.get(position);
            WebNavigator.openWeb(getContext(), String.format(H5Urls.PediaUrls.DISEASE_DETAIL, Long.valueOf(bean.id)));
        }
    }
    private void onNewsItemClick(int viewId, int position) {

        if (viewId == R.id.v_more) {
            EventBus.getDefault().post(new SearchMoreEvent(2));
        } else if (newsList.size() > position) {
            // The news item's id is converted to a Long and formatted into the news view URL
            // template.
            WebNavigator.openWeb(getContext(), String.format(H5Urls.NewsUrls.NEWS_VIEW, Long.valueOf(newsList.get(position).id)));
        }
    }
    private void onHospitalItemClick(int viewId, int position) {

        if (viewId == R.id.v_more) {
            EventBus.getDefault().post(new SearchMoreEvent(5));
        } else if (hospitals.size() > position) {
            // The hospital's id is formatted into the hospital detail URL template.
            WebNavigator.openWeb(getContext(), String.format(H5Urls.MiscH5Urls.HOSPITAL_DETAIL, hospitals.get(position).getId()));
        }
    }


    private void requestSearch() {
        // Without a keyword no request is sent; this covers the first load as well as a cleared
        // keyword.
        if (TextUtils.isEmpty(keyword))
            return;
        // The keyword is appended to the path, and the type, a fixed "ALL", the offset and the
        // page size go as separate arguments; e.g. the combined view asks with offset 0 and
        // pageSize 3.
        String url = ApiConfig.getService().getBaseUrl() + "bff/global/search/";
        ((SearchResultContract.Presenter) presenter).searchAll(url + keyword, searchType, "ALL", offset, pageSize);

    }

    @Override
    public void showSearchBody(SearchBody body, int offset, int pageSize) {
        // A null body leaves the current lists and the empty view unchanged.
        if (body == null)
            return;

        // In combined mode all lists are cleared and a fresh builder is filled, so each response
        // replaces the last one, and sections follow the rank order: ranks [VIDEO, DISEASE] put
        // videos above diseases. Unknown rank names are skipped. A combined body without ranks
        // falls into the other branch, where "ALL" matches no type, so nothing is added.
        if (isAllType && body.getRank() != null) {
            clearDataLists();
            adapterWrapper = DelegateAdapters.Builder.create(mRv);
            List<String> ranks = body.getRank();
            for (String rank : ranks) {
                if (TextUtils.equals(rank, "DISEASE")) {
                    refreshAdapter(diseaseAdapter, diseases, body.getDISEASE(), true);
                } else if (TextUtils.equals(rank, "MEDICAL_POPULAR")) {
                    refreshAdapter(newsAdapter, newsList, body.getMEDICAL_POPULAR(), true);
                } else if (TextUtils.equals(rank, "VIDEO")) {
                    refreshAdapter(videoAdapter, videos, body.getVIDEO(), true);
                } else if (TextUtils.equals(rank, "USER")) {
                    refreshAdapter(userAdapter, users, body.getUSER(), true);
                }else if (TextUtils.equals(rank, "HOSPITAL")) {
                    refreshAdapter(hospitalAdapter, hospitals, body.getHOSPITAL(), true);
                }

            }
        } else {
            // Single mode updates only the section whose name equals searchType, with its title
            // hidden.
            if (TextUtils.equals(searchType, "DISEASE")) {
                updateAdapter(diseaseAdapter, diseases, body.getDISEASE(), false);
            } else if (TextUtils.equals(searchType, "MEDICAL_POPULAR")) {
                updateAdapter(newsAdapter, newsList, body.getMEDICAL_POPULAR(), false);
            } else if (TextUtils.equals(searchType, "VIDEO")) {
                updateAdapter(videoAdapter, videos, body.getVIDEO(), false);
            } else if (TextUtils.equals(searchType, "USER")) {
                updateAdapter(userAdapter, users, body.getUSER(), false);
            }else if (TextUtils.equals(searchType, "HOSPITAL")) {
                updateAdapter(hospitalAdapter, hospitals, body.getHOSPITAL(), false);
            }
        }


        // Runs after either branch so the empty hint reflects the lists as they now stand.
        updateEmptyView();
    }

    /**
     * Adds the adapter to the current builder, shows its section title when isAll is true, appends
     * newData to the backing list and redraws; showSearchBody cleared the lists beforehand, so
     * each section holds only this response's items.
     */
    private <T> void refreshAdapter(BaseSearchResultAdapter<T> adapter, List<T> data, List<T> newData, boolean isAll) {
        adapterWrapper.addAdapter(adapter);
        adapter.setShowTitle(isAll);
        ListUtils.addAll(data, newData);
        adapter.notifyDataSetChanged();
    }

    /**
     * Every caller passes false for showTitle. Page data goes through updateData with the
     * fragment's offset field, not the offset argument that showSearchBody received.
     */
    private <T> void updateAdapter(BaseSearchResultAdapter<T> adapter, List<T> data, List<T> newData, boolean showTitle) {
        // The adapter and its load-more footer are attached only once
        if (!adaptersAttached) {
            adapterWrapper.addAdapter(adapter);
            adapter.setShowTitle(showTitle);
            adapterWrapper.addAdapter(loadMoreHelper);
            adapter.setLoadMoreAdapter(loadMoreHelper);
            adapter.updateData(offset, pageSize, newData);
            adaptersAttached = true;
        } else {
            adapter.updateData(offset, pageSize, newData);
        }
    }

    private void updateEmptyView() {
        if (isAllEmpty()) {
            mEmpty.setVisibility(View.VISIBLE);
        } else {
            mEmpty.setVisibility(View.GONE);
        }
    }

    /**
     * Returns false as soon as any section list holds items, so a single non-empty section hides
     * the empty view.
     */
    private boolean isAllEmpty() {

        for (List data : dataLists) {
            if (!ListUtils.isEmpty(data))
                return false;
        }
        return true;
    }

    private void clearDataLists() {
        for (List data : dataLists) {
            if (!ListUtils.isEmpty(data)) {
                data.clear();
            }
        }
    }

    /**
     * Used when the keyword is cleared, so every adapter redraws from its emptied list.
     */
    private void notifyAllAdapters() {
        for (BaseSearchResultAdapter adapter : adapters) {
            adapter.notifyDataSetChanged();
        }
    }

    private int countItems() {
        int count = 0;
        for (List data : dataLists) {
            if (!ListUtils.isEmpty(data))
                count += data.size();
        }

        return count;
    }

    /**
     * Delivered on the main thread. The keyword is stored before the guard, so even when
     * initAdapters has not run yet, a later requestSearch uses the new keyword.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onKeywordChange(SearchKeywordChangeEvent event) {
        keyword = event.getKeyword();
        if (ListUtils.isEmpty(adapters)
                || ListUtils.isEmpty(dataLists))
            return;
        // A new keyword always restarts paging from the first page.
        offset = 0;
        if (TextUtils.isEmpty(keyword)) {
            // An empty keyword hides the list and empties every section instead of sending a
            // query.
            mRv.setVisibility(View.GONE);
            clearDataLists();
            notifyAllAdapters();
        } else {
            mRv.setVisibility(View.VISIBLE);
            requestSearch();
        }
    }

    @Override
    public void hideLoading() {
        // The base class's hideLoading is not called while loadMoreHelper reports that it is busy.
        if (loadMoreHelper.isBusy())
            return;
        super.hideLoading();
    }

    @Override
    public void showLoading() {
        super.showLoading();
    }

    @Override
    protected void onVisible() {
        super.onVisible();
    }

    @Override
    public void onDestroyView() {
        // Ends the EventBus subscription started in onCreate.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }
}
