/*
 * Lists home doctors page by page and searches them by text, opening a doctor's homepage on a tap
 * and offering a footer link to submit a new home doctor's details. BaseSearchListFragment2 drives
 * paging and calls loadData or loadSearchResults, which forward to the home-doctor presenter. The
 * presenter answers through showHomeDoctorPage or showHomeDoctors. Each answer settles whether the
 * list or the search adapter shows its footer before handing the data to the base class. The
 * fragment registers on the default EventBus in beforeInit and unregisters in onDestroyView, and a
 * refresh or bind event closes it.
 */
package com.lorvario.dcloudnx.doctorshow.view.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.common.base.app.SessionStore;
import com.common.base.event.homeDoctor.RefreshHomeDoctorEvent;
import com.common.base.model.doctorShow.BindHomeDoctorEvent;
import com.common.base.model.user.HomeDoctor;
import com.common.base.util.SpannableUtil;
import com.common.base.view.base.Presenter;
import com.common.base.view.base.adapter.LoadMoreAdapter;
import com.lorvario.dcloudnx.doctorshow.R;
import com.lorvario.dcloudnx.doctorshow.contract.HomeDoctorListContract;
import com.lorvario.dcloudnx.doctorshow.presenter.HomeDoctorListPresenter;
import com.lorvario.dcloudnx.doctorshow.view.adapter.SearchHomeDoctorAdapter;
import com.lorvario.router.base.BaseSearchListFragment2;
import com.lorvario.router.navigation.RouterHelper;
import com.galbetra.android.lib.util.KeyboardUtils;
import com.galbetra.android.lib.util.ToastUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchHomeDoctorFragment extends BaseSearchListFragment2 implements HomeDoctorListContract.HomeDoctorListView {
    private static final String ARGUMENT_HOME_DOCTOR_ID_KEY = "homeDoctorId";
    private String homeDoctorId;
    private View footerView;
    private View emptyFooterView;

    public static SearchHomeDoctorFragment newInstance(String homeDoctorId) {
        SearchHomeDoctorFragment fragment = new SearchHomeDoctorFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ARGUMENT_HOME_DOCTOR_ID_KEY, homeDoctorId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Being protected, this can be overridden to supply another presenter of this contract type;
     * loadData and loadSearchResults cast the presenter to that type.
     */
    protected HomeDoctorListContract.HomeDoctorListPresenter createHomeDoctorPresenter() {
        return new HomeDoctorListPresenter();
    }

    @Override
    protected Presenter createPresenter() {
        return createHomeDoctorPresenter();
    }

    @Override
    protected void beforeInit() {
        super.beforeInit();
        // Registration must come before any event the fragment should react to, including the one
        // its own showBindResult posts; it is paired with unregister in onDestroyView.
        EventBus.getDefault().register(this);
        // A missing arguments bundle leaves homeDoctorId null instead of throwing.
        homeDoctorId = getArguments() == null ? null : getArguments().getString(ARGUMENT_HOME_DOCTOR_ID_KEY);
    }

    @Override
    protected LoadMoreAdapter createAdapter(List datas) {
        return new SearchHomeDoctorAdapter(getContext(),datas);
    }

    @Override
    protected LoadMoreAdapter createSearchAdapter(List datas) {
        return new SearchHomeDoctorAdapter(getContext(),datas);
    }

    @Override
    protected String showNextStep() {
        return SessionStore.getInstance().getString(R.string.search_home_doctor_title);
    }

    @Override
    protected String getSearchHint() {
        return SessionStore.getInstance().getString(R.string.search_home_doctor_search_hint);
    }

    @Override
    protected String getEmptyHint() {
        return null;
    }

    @Override
    protected String getEmptySearchHint() {
        return null;
    }

    @Override
    protected boolean openSettings() {
        return false;
    }

    @Override
    protected boolean isLoadingVisible() {
        return false;
    }

    @Override
    protected void loadData(int pageIndex, int pageSize) {
        ((HomeDoctorListContract.HomeDoctorListPresenter) presenter).loadHomeDoctorPage(pageIndex, pageSize);
    }

    @Override
    protected int handleLoadingError() {
        return 20;
    }

    @Override
    protected boolean hideLoadingPanel() {
        return true;
    }

    @Override
    protected void loadSearchResults(String text, int pageIndex, int pageSize) {
        ((HomeDoctorListContract.HomeDoctorListPresenter) presenter).loadHomeDoctorsBy(text, pageIndex, pageSize);
    }

    @Override
    protected void onListItemClick(int position, Object item, View view) {
        // List taps go through onHomeDoctorLongClick and search selections through
        // onHomeDoctorClick; both open the same homepage, so overriding one handler changes only
        // one source of taps.
        onHomeDoctorLongClick(position, (HomeDoctor) item, view);
    }

    @Override
    protected void onSearchItemSelected(int position, Object item, View view) {
        onHomeDoctorClick(position, (HomeDoctor) item, view);
    }

    protected void onHomeDoctorClick(int position, HomeDoctor homeDoctor, View v) {
        openDoctorHome(homeDoctor, v);
    }

    protected void onHomeDoctorLongClick(int position, HomeDoctor homeDoctor, View v) {
        openDoctorHome(homeDoctor, v);
    }

    private void openDoctorHome(HomeDoctor homeDoctor, View v) {
        // A null item is ignored instead of failing on consultantId.
        if (homeDoctor == null) {
            return;
        }
        RouterHelper.getRouter().openUserHomepage(getContext(),homeDoctor.consultantId);
    }

    @Override
    public void showHomeDoctorPage(List<HomeDoctor> homeDoctors, int pageIndex, int pageSize) {
        // A page shorter than pageSize adds the submit footer, while a full page or a null list
        // removes it. For example, with pageSize 20, 7 doctors add the footer and 20 doctors
        // remove it.
        if (homeDoctors != null && homeDoctors.size() < pageSize) {
            initListAdapter();
        } else {
            initHeader();
        }
        // Footer state is settled before the base class receives the page.
        updateListState(homeDoctors, pageIndex, pageSize);
    }

    @Override
    public void showHomeDoctors(String text, List<HomeDoctor> homeDoctors, int pageIndex, int pageSize) {
        // Search follows the same rule. With pageSize 20, 3 matches show the empty-hint footer
        // naming the query, and 20 matches remove it.
        if (homeDoctors != null && homeDoctors.size() < pageSize) {
            showEmptyFooter(text);
        } else {
            initSearch();
        }
        updateSearchState(homeDoctors, pageIndex, pageSize);
    }

    /**
     * 初始化列表页的footer
     *
     */
    private void initListAdapter() {
        // The footer is inflated once and reused across pages, with its click handler attached
        // only when it is created.
        if (footerView == null) {
            footerView = getLayoutInflater().inflate(R.layout.doctor_show_footer_search_home_doctor, null);
            footerView.findViewById(R.id.tv_commit_home_doctor_info)
                    .setOnClickListener(this::onSubmitDoctorClick);
        }
        // The count check stops a second copy being added when several short pages arrive.
        if (adapter.getFooterCount() == 0) {
            adapter.addFooterView(footerView);
        }
    }

    private void onSubmitDoctorClick(View v) {
        KeyboardUtils.hideKeyboard(this);
        RouterHelper.getRouter().openCommitHomeDoctorInfo(getContext());
    }

    /**
     * 移除列表页的footer
     *
     */
    private void initHeader() {
        // Removes the list footer only when the adapter reports one; this runs on every full or
        // null page.
        if(adapter.getFooterCount()>0){
            adapter.removeFooterView(footerView);
        }
    }

    private void showEmptyFooter(String text) {
        if (emptyFooterView == null) {
            // The search adapter gets a separate instance of the same layout, with its own click
            // handler.
            emptyFooterView = getLayoutInflater().inflate(R.layout.doctor_show_footer_search_home_doctor, null);
            emptyFooterView.findViewById(R.id.tv_commit_home_doctor_info)
                    .setOnClickListener(this::openSubmitHomeDoctor);
        }
        TextView emptyHintText = emptyFooterView.findViewById(R.id.tv_search_home_doctor_empty_hint);
        // A null query is treated as empty, so both the formatting and the length used for the
        // colour range stay valid.
        String input = text==null?"":text;
        String emptyHint = String.format(SessionStore.getInstance().getString(R.string.search_home_doctor_empty_footer_hint_2),input);
        // Colours characters from index 10 up to 10 plus the query length; for the query "Li" that
        // is indices 10 to 12.
        emptyHintText.setText(SpannableUtil.colorRange(getContext(),emptyHint,10,10+input.length(),R.color.font_deep_black));
        // As with the list footer, the count check keeps a single copy.
        if (searchAdapter.getFooterCount() == 0)
            searchAdapter.addFooterView(emptyFooterView);
    }

    private void openSubmitHomeDoctor(View view) {
        KeyboardUtils.hideKeyboard(this);
        RouterHelper.getRouter().openCommitHomeDoctorInfo(getContext());
    }

    private void initSearch() {
        // Removes the search footer when present, so a full page of results shows no empty hint.
        if(searchAdapter.getFooterCount()>0){
            searchAdapter.removeFooterView(emptyFooterView);
        }
    }

    @Override
    public void showBindResult(boolean bound) {
        if (bound) {
            ToastUtils.showToast(SessionStore.getInstance().getString(R.string.relevance_success));
        } else {
            ToastUtils.showToast(SessionStore.getInstance().getString(R.string.relevance_failure));
        }
        // The event is posted whether or not binding succeeded, and onBindEvent in this same
        // fragment receives it, so the fragment closes after either toast.
        EventBus.getDefault().post(new BindHomeDoctorEvent());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCreateCustomHomeDoctorEvent(RefreshHomeDoctorEvent event) {
        // Delivered on the main thread, so finishFragment runs where view work is allowed.
        finishFragment();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBindEvent(BindHomeDoctorEvent event) {
        finishFragment();
    }

    @Override
    public void onDestroyView() {
        // Unregisters before the base teardown, so no event reaches the fragment after its views
        // are gone.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }
}
