/*
 * Runs a disease-only search. The factory stores the keyword in the arguments, and initData reads
 * it back and, when it is non-empty, fills the search box and starts the search.
 * getSearchObservable builds the request for the current page. showResults passes the disease list
 * from each response on to showSearchResult, and a tap on a row opens that disease's detail web
 * page.
 */
package com.lorvario.dcloudnx.search.view.fragment;

import android.os.Bundle;

import com.common.base.constant.H5Urls;
import com.common.base.model.BaseResponse;
import com.common.base.model.medicalScience.Disease;
import com.common.base.model.search.SearchBody;
import com.common.base.net.ApiConfig;
import com.common.base.util.StringFormatUtils;
import com.common.base.view.base.delegate.BaseDelegateAdapter;
import com.common.base.view.base.delegate.PagingDelegateAdapter;
import com.lorvario.dcloudnx.search.R;
import com.lorvario.dcloudnx.search.contract.ComprehensiveSearchContract;
import com.lorvario.dcloudnx.search.view.adapter.searchResult.DiseaseSearchResultAdapter;
import com.lorvario.router.navigation.WebNavigator;

public class DiseaseSearchFragment extends BaseSingleSearchFragment<Disease, SearchBody> {


    /**
     * Stores the keyword under "searchKey", the same key initData reads; because initData reads it
     * with a "" default, a missing or null value comes back as an empty string.
     */
    public static DiseaseSearchFragment newInstance(String key) {
        DiseaseSearchFragment fragment = new DiseaseSearchFragment();
        Bundle bundle = new Bundle();
        bundle.putCharSequence("searchKey", key);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initData(){
        // Without arguments, or with an empty keyword, no search starts and the keyword field
        // keeps whatever value it already had.
        if (getArguments()!=null){
            keyword = getArguments().getString("searchKey", "");
            if (!StringFormatUtils.isEmptyOrNull(keyword)){
                setSearchText(keyword);
                startSearch(keyword);
            }
        }
    }

    @Override
    protected int getHintResId() {
        return R.string.search_disease_hint;
    }

    @Override
    protected PagingDelegateAdapter<Disease> createAdapter() {
        return new DiseaseSearchResultAdapter(getContext(), items);
    }

    @Override
    protected BaseDelegateAdapter.OnItemClickListener createItemClickListener() {
        return (viewId, position) -> {
            onItemClick(viewId, position);
        };
    }

    /**
     * The size check ignores taps on positions beyond the loaded items; the item's id is converted
     * to a Long and formatted into the disease detail URL template.
     */
    private void onItemClick(int viewId, int position) {
        if (items.size() > position) {
            Disease bean = items.get(position);
            WebNavigator.openWeb(getContext(), String.format(H5Urls.PediaUrls.DISEASE_DETAIL, Long.valueOf(bean.id)));
        }
    }

    @Override
    protected io.reactivex.Observable<BaseResponse<SearchBody>> getSearchObservable() {
        // The keyword is appended as-is to the search path, e.g. "flu" gives
        // <base>bff/global/search/flu; the cast means the presenter must implement
        // ComprehensiveSearchContract.Presenter, or the call fails with a ClassCastException.
        String url = ApiConfig.getService().getBaseUrl() + "bff/global/search/";
        return ((ComprehensiveSearchContract.Presenter) presenter).getScheduler().search(url + keyword, "DISEASE", false, "ALL", "ALL", pageIndex, pageSize);
    }

    @Override
    public void showResults(SearchBody searchBody, int pageIndex, int pageSize) {

        // Only the DISEASE list of the response is shown; the refresh spinner is stopped
        // afterwards so a pull-triggered load does not leave it spinning.
        showSearchResult(searchBody.getDISEASE(), pageIndex, pageSize);
        if (swipeLayout.isRefreshing()) {
            swipeLayout.setRefreshing(false);
        }
    }
}
