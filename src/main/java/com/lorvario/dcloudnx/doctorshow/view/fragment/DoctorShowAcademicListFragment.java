/*
 * Shows a paged, vertically scrolling list of academic articles for the doctor whose id and name
 * arrive in the fragment arguments. initView reads the arguments and builds the title. It then
 * opens a Realm instance for the adapter, wires item clicks, refresh and load-more, and requests
 * the first page. Each request goes through the paged presenter, and its result comes back in
 * showData, which feeds the adapter and shows or hides the empty view. The offset field is shared
 * by reload, loadMore and refreshEvent, and each sets it before loadPage reads it. The EventBus
 * registration and the Realm opened in initView are both released in onDestroyView.
 */
package com.lorvario.dcloudnx.doctorshow.view.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.common.base.event.DoctorInfoRefreshEvent;
import com.common.base.model.cases.AcademicMarket;
import com.common.base.util.session.UserInfoManager;
import com.common.base.view.base.Presenter;
import com.common.base.view.base.adapter.OnItemClickListener;
import com.common.base.view.base.adapter.RecyclerViewHelper;
import com.common.base.view.widget.VpSwipeRefreshLayout;
import com.lorvario.dcloudnx.doctorshow.R;
import com.lorvario.dcloudnx.doctorshow.view.adapter.DoctorShowAcademicListAdapter;
import com.lorvario.router.base.BaseMvpFragment;
import com.lorvario.router.base.list.PagedContract;
import com.lorvario.router.base.list.PagedPresenterImpl;
import com.lorvario.router.navigation.PurchaseRouter;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DoctorShowAcademicListFragment extends BaseMvpFragment implements PagedContract.PagedView<List<AcademicMarket>> {

    private static String USER_ID_ARG = "doctorUserId";
    private static String USER_NAME_ARG = "doctorUserName";
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.swipe_layout)
    VpSwipeRefreshLayout swipeLayout;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.empty)
    LinearLayout empty;
    @BindView(R.id.fl_frgment)
    FrameLayout flFrgment;
    /**
     * Content type sent with every list request; fixed to articles in this fragment.
     */
    private String type = "ARTICLE";
    private DoctorShowAcademicListAdapter adapter;
    /**
     * Start index of the next request: 0 for the first page or a refresh, the current list size
     * when loading more.
     */
    private int offset;//数据偏移量
    private int pageSize = 10;
    private String doctorUserId;//博士id
    private String doctorUserName;
    /**
     * Passed to the adapter at construction; onItemClick indexes it and loadMore reads its size as
     * the next offset.
     */
    private List<AcademicMarket> list = new ArrayList<>();
    /**
     * Opened in initView and handed to the adapter, then closed in onDestroyView, so the adapter
     * must not touch it once the view is destroyed.
     */
    private Realm realm;

    @Override
    protected Presenter createPresenter() {
        return newPresenter();
    }

    /**
     * The arguments are set only here, and initView calls getArguments() without a null check, so
     * the fragment has to be created through this method.
     */
    public static DoctorShowAcademicListFragment newInstance(String userId, String userName) {
        DoctorShowAcademicListFragment fragment = new DoctorShowAcademicListFragment();
        Bundle bundle = new Bundle();
        bundle.putString(USER_ID_ARG, userId);
        bundle.putString(USER_NAME_ARG, userName);
        fragment.setArguments(bundle);
        return fragment;
    }

    protected PagedContract.PagedPresenter<List<AcademicMarket>> newPresenter() {
        return new PagedPresenterImpl<>();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.doctor_show_recyclerview_fragment;
    }

    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        // Bundle.getString with a default yields "" when the key is missing or mapped to null.
        doctorUserId = getArguments().getString(USER_ID_ARG, "");
        doctorUserName = getArguments().getString(USER_NAME_ARG, "");
        String title;
        // TextUtils.equals tolerates nulls. On the signed-in user's own page the title uses the
        // "me" string, otherwise the doctor's name, and the article suffix is appended in both
        // cases.
        if (TextUtils.equals(doctorUserId, UserInfoManager.getInstance().getUserId())) {
            title = getString(R.string.doctor_show_me);
        } else {
            title = doctorUserName;
        }
        setTitle(title + getString(R.string.doctor_show_de_article));
        realm = Realm.getDefaultInstance();
        tvEmpty.setText(R.string.doctor_show_not_have_academic);
        // The pull-to-refresh gesture is turned off, while the refresh listener below stays wired
        // to reload.
        swipeLayout.setEnabled(false);
        adapter = new DoctorShowAcademicListAdapter(getContext(), list, realm);
        RecyclerViewHelper.create()
                .attachVertical(getContext(), rv, adapter)
                .setOnItemClickListener((OnItemClickListener) this::onItemClick)
                .setRefreshListener(swipeLayout, DoctorShowAcademicListFragment.this::reload)
                .setOnLoadMoreListener(this::loadMore);
        // offset is still 0 here, so this requests the first page.
        loadPage();
    }

    /**
     * position indexes list directly: an index past its end throws, and only a null entry is
     * skipped.
     */
    private void onItemClick(int position, View view) {
        AcademicMarket minfo = list.get(position);
        if (minfo != null) {
            PurchaseRouter.openAcademicMarket(getContext(), minfo);
        }
    }

    private void reload() {
        offset = 0;
        loadPage();
    }

    /**
     * For example, with 20 items in list the next request asks for offset 20 with pageSize 10.
     */
    private void loadMore() {
        offset = list.size();
        loadPage();
    }

    /**
     * Builds the request from doctorUserId, type, offset and pageSize and hands it to the
     * presenter together with offset and pageSize. presenter is cast to the paged presenter type
     * to reach subscribe and getCompositeDisposable.
     */
    private void loadPage() {
        ((PagedContract.PagedPresenter) presenter).subscribe(((PagedContract.PagedPresenter) presenter).getCompositeDisposable().getAcademicList(doctorUserId, type, offset, pageSize), offset, pageSize);
    }

    @Override
    public void showData(List<AcademicMarket> data, int offset, int size) {
        // The adapter's result decides the empty view: true hides it, false shows it with the "no
        // academic" text set in initView.
        if (adapter.updateData(offset, size, data)) {
            empty.setVisibility(View.GONE);
        } else {
            empty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideLoading() {
        // The base loading indicator is kept while the swipe layout is refreshing or the adapter
        // reports it is loading.
        if (!swipeLayout.isRefreshing() && !adapter.isLoading()) {
            super.hideLoading();
        }
    }

    @Override
    public void showLoading() {
        super.showLoading();
        // Stops any swipe spinner, so only the base indicator and the adapter's own loading state
        // are shown.
        if (swipeLayout.isRefreshing()) {
            swipeLayout.setRefreshing(false);
        }
        adapter.showLoading();
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        // Closes the Realm opened in initView; the null check covers a view destroyed before
        // initView assigned it.
        if (realm != null) realm.close();
        super.onDestroyView();
    }

    /**
     * Runs on the main thread whenever a DoctorInfoRefreshEvent is posted, and restarts from the
     * first page the same way reload does.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEvent(DoctorInfoRefreshEvent event) {
        offset = 0;
        loadPage();
    }
}
