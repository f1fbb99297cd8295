/*
 * Shows a paged, pull-to-refresh list of AttentionDynamicModel items loaded through the
 * AttentionDynamicContract presenter, and shows an empty view when the adapter reports no data.
 * Refresh and load-more both set the shared offset field and then call loadDynamics, which asks
 * the presenter for pageSize items from that offset. The presenter's result arrives in
 * showDynamicList, which passes the same offset and pageSize on to the adapter's updateData. A
 * Realm instance opened in initData is handed to the adapter and closed in onDestroy, which also
 * ends the EventBus registration. A CheckVersionEvent for the upgrade row starts a version check,
 * and its result arrives in showUpdate.
 */
package com.lorvario.dcloudnx.peoplecenter.personalCenter.view;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.common.base.model.Update;
import com.common.base.model.peopleCenter.CheckVersionEvent;
import com.common.base.model.user.AttentionDynamicModel;
import com.common.base.util.analyse.AnalyseTracker;
import com.common.base.app.SessionStore;
import com.common.base.view.base.Presenter;
import com.common.base.view.base.adapter.LoadMoreAdapter;
import com.common.base.view.base.adapter.RecyclerViewHelper;
import com.common.base.view.widget.VpSwipeRefreshLayout;
import com.common.base.view.widget.pop.UpdatePopWindow;
import com.lorvario.dcloudnx.peoplecenter.R;
import com.lorvario.dcloudnx.peoplecenter.R2;
import com.lorvario.dcloudnx.peoplecenter.personalCenter.contract.AttentionDynamicContract;
import com.lorvario.dcloudnx.peoplecenter.personalCenter.presenter.AttentionDynamicPresenter;
import com.lorvario.dcloudnx.doctorshow.view.adapter.AttentionDynamicAdapter;
import com.lorvario.router.base.BaseActivity;
import com.galbetra.android.lib.util.AppUtil;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * describe 今日关注
 */
public class AttentionDynamicListActivity extends BaseActivity implements AttentionDynamicContract.View {
    @BindView(R2.id.rv)
    RecyclerView rv;
    @BindView(R2.id.swipe_layout)
    VpSwipeRefreshLayout swipeLayout;
    @BindView(R2.id.tv_empty)
    TextView tvEmpty;
    @BindView(R2.id.empty)
    LinearLayout empty;
    @BindView(R2.id.fl_frgment)
    FrameLayout flFrgment;

    private Realm realm;
    private AttentionDynamicAdapter adapter;
    /**
     * Handed to the adapter at construction; loadMoreDynamics uses its size as the next offset.
     */
    private List<AttentionDynamicModel> dynamicList = new ArrayList<>();
    /**
     * Start index of the page being requested; showDynamicList reads it again when that page
     * arrives.
     */
    private int offset;
    /**
     * Items per request; e.g. after two full pages the list holds 20 items, so the next load-more
     * asks for offset 20 and count 10.
     */
    private final int pageSize = 10;

    private String versionName;
    private String deviceId;
    @Override
    protected Presenter createPresenter() {
        return showGroupEmpty();
    }

    /**
     * Builds the presenter returned by createPresenter; loadDynamics and refreshEventBus cast the
     * presenter field back to AttentionDynamicContract.Presenter.
     */
    protected AttentionDynamicContract.Presenter showGroupEmpty() {
        return new AttentionDynamicPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.people_center_activity_attention_dynamic_list;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setDefaultHeadTitle(getString(R.string.people_center_today_focus));
        // Registered here and unregistered in onDestroy, so refreshEventBus receives events only
        // during that span.
        EventBus.getDefault().register(this);
        tvEmpty.setText(R.string.people_center_dynamic_empty);
        // Opened before the adapter is built because the adapter takes this instance; closed in
        // onDestroy.
        realm = Realm.getDefaultInstance();
        // Both values are read once here and later passed to checkVersion.
        versionName = AppUtil.getVersionName(getContext());
        deviceId = SessionStore.getInstance().getChannel();
        adapter = new AttentionDynamicAdapter(this, dynamicList, realm);
        // Pull-to-refresh runs reload; reaching the end runs loadMoreDynamics.
        RecyclerViewHelper.create().attachVertical(this, rv, adapter).setRefreshListener(swipeLayout, this::reload).setOnLoadMoreListener(this::loadMoreDynamics);
        // The first load uses offset 0, the field's default value.
        loadDynamics();
        AnalyseTracker.getInstance().trackPageEnter("TODAY_ATTENTION_HOME_PAGE");
    }

    /**
     * A refresh starts again from the first item.
     */
    private void reload() {
        offset = 0;
        loadDynamics();
    }

    private void loadMoreDynamics() {
        offset = dynamicList.size();
        loadDynamics();
    }
    private void loadDynamics() {
        ((AttentionDynamicContract.Presenter) presenter).loadDynamicList(offset, pageSize);
    }

    @Override
    public void showDynamicList(List<AttentionDynamicModel> dynamicList) {
        // The boolean from updateData decides the empty view: true hides it, false shows it.
        if (adapter.updateData(offset, pageSize, dynamicList)) {
            empty.setVisibility(View.GONE);
        } else {
            empty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showUpdate(Update update) {
        // When the update is null, no popup is shown.
        if (null != update) {
            UpdatePopWindow popWindow = new UpdatePopWindow(getContext(), update);
            popWindow.showAtLocation(rv, Gravity.CENTER, 0, 0);
        }
    }

    @Override
    protected LoadMoreAdapter getLoader() {
        return adapter;
    }

    @Override
    protected void onDestroy() {
        realm.close();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEventBus(CheckVersionEvent event) {
        // Only events whose resourceId is the default upgrade row start a version check; all
        // others are ignored.
        if (R.id.rl_default_up_grade == event.resourceId) {
            ((AttentionDynamicContract.Presenter) presenter).checkVersion(versionName, deviceId);
        }
    }
}
