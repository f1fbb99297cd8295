/*
 * Shows a paged list of videos for the user whose id arrives in the fragment arguments, along with
 * a caller-supplied empty-list text. Unlike the article and case lists, the arguments are read and
 * the title prefix is built in onCreate, before any view exists. initView then sets the title and
 * empty text, wires the adapter, clicks, refresh and load-more, and requests the first page. Pages
 * come back through showData into the adapter. Clicking a video opens its detail screen by id. The
 * offset field is shared by reload, loadMore and refreshEvent.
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
import com.common.base.model.MedicalVideo;
import com.common.base.util.session.UserInfoManager;
import com.common.base.view.base.Presenter;
import com.common.base.view.base.adapter.OnItemClickListener;
import com.common.base.view.base.adapter.RecyclerViewHelper;
import com.common.base.view.widget.VpSwipeRefreshLayout;
import com.lorvario.dcloudnx.doctorshow.R;
import com.lorvario.dcloudnx.doctorshow.view.adapter.DoctorShowVideoListAdapter;
import com.lorvario.router.base.BaseMvpFragment;
import com.lorvario.router.base.list.PagedContract;
import com.lorvario.router.base.list.PagedPresenterImpl;
import com.lorvario.router.navigation.RouterHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DoctorShowVideoListFragment extends BaseMvpFragment implements PagedContract.PagedView<List<MedicalVideo>> {

    private static String USER_ID_ARG = "doctorUserId";
    private static String USER_NAME_ARG = "doctorUserName";
    /**
     * Argument key for the text shown when the list is empty; the caller chooses the wording.
     */
    private static String EMPTY_TIP_ARG = "emptyTip";
    private String userId;
    private String emptyTip;
    /**
     * Set in onCreate and read in initView, which appends the video suffix to it.
     */
    String title;
    private String userName;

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

    private DoctorShowVideoListAdapter adapter;

    /**
     * Passed to the adapter at construction; onItemClick indexes it and loadMore reads its size as
     * the next offset.
     */
    ArrayList<MedicalVideo> videoList = new ArrayList<>();
    private int offset = 0;//数据偏移量
    private int pageSize = 10;


    @Override
    protected Presenter createPresenter() {
        return newPresenter();
    }

    /**
     * The arguments are set only here, and onCreate reads getArguments() without a null check, so
     * the fragment has to be created through this method.
     */
    public static DoctorShowVideoListFragment newInstance(String userId, String emptyTip, String userName) {
        DoctorShowVideoListFragment fragment = new DoctorShowVideoListFragment();
        Bundle bundle = new Bundle();
        bundle.putString(USER_ID_ARG, userId);
        bundle.putString(EMPTY_TIP_ARG, emptyTip);
        bundle.putString(USER_NAME_ARG, userName);
        fragment.setArguments(bundle);
        return fragment;
    }

    protected PagedContract.PagedPresenter<List<MedicalVideo>> newPresenter() {
        return new PagedPresenterImpl<>();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.doctor_show_recyclerview_fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read in onCreate so that initView only needs fields. A missing or null argument falls
        // back to "".
        userId = getArguments().getString(USER_ID_ARG, "");
        emptyTip = getArguments().getString(EMPTY_TIP_ARG, "");
        userName = getArguments().getString(USER_NAME_ARG, "");

        // TextUtils.equals tolerates nulls: the "me" string for the signed-in user, otherwise the
        // given name.
        if (TextUtils.equals(userId, UserInfoManager.getInstance().getUserId())) {
            title = getString(R.string.doctor_show_me);
        } else {
            title = userName;
        }

    }

    @Override
    protected void initView() {
        EventBus.getDefault().register(this);


        setTitle(title + getString(R.string.doctor_show_de_video));
        // Shown as given; an empty string if the caller passed none.
        tvEmpty.setText(emptyTip);
        adapter = new DoctorShowVideoListAdapter(getContext(), videoList);
        RecyclerViewHelper.create()
                .attachVertical(getContext(), rv, adapter)
                .setOnItemClickListener((OnItemClickListener) DoctorShowVideoListFragment.this::onItemClick)
                .setRefreshListener(swipeLayout, DoctorShowVideoListFragment.this::reload)
                .setOnLoadMoreListener(this::loadMore);
        // The pull-to-refresh gesture is turned off after the refresh listener has been wired to
        // reload.
        swipeLayout.setEnabled(false);
        loadPage();
    }


    private void onItemClick(int position, View view) {
        // Positions at or beyond videoList's size are ignored rather than indexed.
        if (position < videoList.size()) {
            MedicalVideo videoVM = videoList.get(position);
            // The id is turned into a String by concatenation with ""; the second argument is
            // passed as null.
            RouterHelper.getRouter().openVideoDetail( getContext(), "" +videoVM.id, (String) null);
        }
    }

    private void reload() {
        offset = 0;
        loadPage();
    }

    private void loadMore() {
        // For example, with 10 videos loaded the next request asks for offset 10 with pageSize 10.
        offset = videoList.size();
        loadPage();
    }

    /**
     * Requests the user's videos by userId, offset and pageSize with no content type, passing
     * offset and pageSize to the presenter as well.
     */
    private void loadPage() {
        ((PagedContract.PagedPresenter) presenter).subscribe(((PagedContract.PagedPresenter) presenter).getCompositeDisposable().getUserVideoList(userId, offset, pageSize), offset, pageSize);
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
        // Stops any swipe spinner before the adapter shows its own loading state.
        if (swipeLayout.isRefreshing()) {
            swipeLayout.setRefreshing(false);
        }
        adapter.showLoading();
    }

    @Override
    public void showData(List<MedicalVideo> data, int offset, int size) {
        // false from updateData shows the empty view with emptyTip; true hides it.
        if (!adapter.updateData(offset, size, data)) {
            empty.setVisibility(View.VISIBLE);
        } else {
            empty.setVisibility(View.GONE);
        }
    }


    @Override
    public void onPause() {
        super.onPause();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEvent(DoctorInfoRefreshEvent event) {
        // Runs on the main thread whenever a DoctorInfoRefreshEvent is posted, and reloads from
        // offset 0.
        offset = 0;
        loadPage();
    }

    @Override
    public void onDestroyView() {
        // Pairs with the register call in initView, so a recreated view can register again without
        // EventBus rejecting a duplicate subscriber.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }
}
