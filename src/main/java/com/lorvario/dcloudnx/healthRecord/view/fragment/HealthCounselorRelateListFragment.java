/*
 * Shows a pull-to-refresh, paged list of health counselors and lets the user bind one, or replace
 * an existing counselor when the fragment was created with a counselor id to change. Page requests
 * go to the presenter through loadCounselorPage with offset and pageSize, and the presenter
 * answers through the CounselorView callbacks, chiefly showCounselorPage. A bind result posts
 * SignedHealthyCounselorEvent and WebReloadEvent, and the fragment subscribes to the first itself,
 * so a finished bind closes it. The event bus registration made in initView is released in
 * onDestroyView, and the alert banner leads to address editing whose OK result makes the presenter
 * load counselors again.
 */
package com.lorvario.dcloudnx.healthRecord.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.base.event.SignedHealthyCounselorEvent;
import com.common.base.event.WebReloadEvent;
import com.common.base.model.cases.Address;
import com.common.base.model.healthRecord.Counselor;
import com.common.base.model.healthRecord.RelationBody;
import com.common.base.app.SessionStore;
import com.common.base.view.base.Presenter;
import com.common.base.view.base.adapter.LoadMoreAdapter;
import com.common.base.view.base.adapter.OnItemClickListener;
import com.common.base.view.base.adapter.RecyclerViewHelper;
import com.common.base.view.widget.VpSwipeRefreshLayout;
import com.common.base.view.widget.dialog.ActionCallback;
import com.common.base.view.widget.dialog.DialogHelper;
import com.lorvario.dcloudnx.healthRecord.R;
import com.lorvario.dcloudnx.healthRecord.R2;
import com.lorvario.dcloudnx.healthRecord.contract.CounselorContract;
import com.lorvario.dcloudnx.healthRecord.presenter.CounselorPresenter;
import com.lorvario.dcloudnx.healthRecord.view.adapter.RelateHealthConsultantAdapter;
import com.lorvario.router.base.BaseMvpFragment;
import com.lorvario.router.navigation.RouterHelper;
import com.galbetra.android.lib.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HealthCounselorRelateListFragment extends BaseMvpFragment implements OnItemClickListener, CounselorContract.CounselorView {


    /**
     * Request code checked in onActivityResult to recognise the return from the address editor
     * that the alert banner starts.
     */
    private static final int REQUEST_CODE_ADDRESS = 264;
    /**
     * Argument key under which newInstance stores the counselor id to replace; initView reads it
     * back from the same key.
     */
    private static final String KEY_CHANGE_COUNSELOR_ID = "KEY_CHANGE_COUNSELOR_ID";

    @BindView(R2.id.iv_close_alert)
    ImageView ivCloseAlert;
    @BindView(R2.id.rl_alert)
    RelativeLayout rlAlert;
    @BindView(R2.id.rv)
    RecyclerView rv;
    @BindView(R2.id.swipe_layout)
    VpSwipeRefreshLayout mSwipeLayout;
    @BindView(R2.id.empty)
    LinearLayout empty;
    @BindView(R2.id.tv_empty)
    TextView tvEmpty;

    private RelateHealthConsultantAdapter adapter;
    /**
     * List handed to the adapter; its size sets the offset for load-more and bounds the positions
     * onItemClick accepts.
     */
    protected List<Counselor> counselors = new ArrayList<>();

    /**
     * Null or empty means a click binds the chosen counselor at once; any other value means the
     * user must confirm replacing this id.
     */
    private String changeCounselorId;
    /**
     * Start index of the page being requested: reset to 0 on refresh and set to the list size on
     * load-more.
     */
    private int offset = 0;
    private int pageSize = 10;

    /**
     * The load-more helper is the adapter built in initView, returned through showNextStep.
     */
    @Override
    public LoadMoreAdapter getLoadingHelper() {
        return showNextStep();
    }

    @Override
    protected Presenter createPresenter() {
        return createCounselorPresenter();
    }

    /**
     * Stores the id in the fragment arguments rather than a field, so initView can read it after
     * the fragment is re-created.
     */
    public static HealthCounselorRelateListFragment newInstance(String changeCounselorId) {
        HealthCounselorRelateListFragment fragment = new HealthCounselorRelateListFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_CHANGE_COUNSELOR_ID, changeCounselorId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Factory used by createPresenter; the rest of the fragment casts presenter back to
     * CounselorContract.Presenter before each call.
     */
    protected CounselorContract.Presenter createCounselorPresenter() {
        return new CounselorPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.health_record_fragment_relate_consultant;
    }

    @Override
    protected void initView() {
        // Registered so onBindingCounselorEvent can close the fragment; onDestroyView removes the
        // registration.
        EventBus.getDefault().register(this);

        setTitle(SessionStore.getInstance().getString(R.string.common_bind_health_consultant));


        // Missing arguments leave changeCounselorId null, which onItemClick treats as a direct
        // bind without confirmation.
        changeCounselorId = getArguments() == null ? null : getArguments().getString(KEY_CHANGE_COUNSELOR_ID);
        mSwipeLayout.setEnabled(true);
        adapter = new RelateHealthConsultantAdapter(getContext(), counselors);
        tvEmpty.setText(SessionStore.getInstance().getString(R.string.common_no_data));
        // Load-more goes to loadMore and pull-to-refresh goes to reload. After
        // wiring, the first page and the counselors are both requested.
        RecyclerViewHelper.create().attachVertical(getContext(), rv, adapter).setOnLoadMoreListener(() -> loadMore()).setRefreshListener(mSwipeLayout, () -> reload()).setOnItemClickListener(this);
        ((CounselorContract.Presenter) presenter).loadCounselorPage(offset, pageSize);
        ((CounselorContract.Presenter) presenter).loadCounselors();
    }

    private void loadMore() {
        // Example: with 20 counselors loaded, the next request is offset 20 and pageSize 10.
        offset = counselors.size();
        ((CounselorContract.Presenter) presenter).loadCounselorPage(offset, pageSize);
    }

    private void reload() {
        // Refresh asks again for the first page, offset 0.
        offset = 0;
        ((CounselorContract.Presenter) presenter).loadCounselorPage(offset, pageSize);
    }

    public RelateHealthConsultantAdapter showNextStep() {
        return adapter;
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }


    /**
     * The banner opens the address editor with no existing address; the close icon only hides the
     * banner.
     */
    @OnClick({R2.id.rl_alert, R2.id.iv_close_alert})
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.rl_alert) {
            RouterHelper.getRouter().startAddressEdit(getActivity(), (Address) null, REQUEST_CODE_ADDRESS);

        } else if (i == R.id.iv_close_alert) {
            rlAlert.setVisibility(View.GONE);

        }
    }

    @Override
    public void onItemClick(int position, View view) {

        // The tv_center_chief view inside a row starts binding; a click anywhere else on the row
        // opens the counselor's homepage.
        if (view.getId() == R.id.tv_center_chief) {
            // Positions at or past the end of counselors are ignored, so get is never called out
            // of range.
            if (position < counselors.size()) {
                final Counselor counselor = counselors.get(position);
                // With nothing to replace, the relation is submitted at once with only the
                // consultant id set.
                if (TextUtils.isEmpty(changeCounselorId)) {
                    RelationBody relationBody = new RelationBody();
                    relationBody.setConsultantId(counselor.getConsultantId());
                    ((CounselorContract.Presenter) presenter).submitRelation(relationBody);
                } else {
                    // With a counselor to replace, a dialog names the chosen counselor, and
                    // bindCounselor runs only from its confirm callback.
                    String msg = String.format(getString(R.string.common_change_counselor_hint), counselor.getName());
                    DialogHelper.showMessage(getContext(), msg, new ActionCallback() {
                        @Override
                        protected void execute(Object... args) {
                            ((CounselorContract.Presenter) presenter).bindCounselor(counselor, changeCounselorId);
                        }
                    });
                }


            }
        } else if (position < counselors.size()) {
            // Opens the homepage with type "HC" and passes changeCounselorId along, which may be
            // null.
            RouterHelper.getRouter().openUserHomepageWithType(getContext(), counselors.get(position).getConsultantId(), "HC", changeCounselorId);
        }
    }

    @Override
    public void showCounselorPage(List<Counselor> page, int offset, int pageSize) {
        // updateData receives the request offset and size with the page; a false result shows the
        // empty view, a true one hides it.
        if (!adapter.updateData(offset, pageSize, page)) {
            empty.setVisibility(View.VISIBLE);
        } else {
            empty.setVisibility(View.GONE);
        }
    }

    @Override
    public void showCounselor(Counselor counselor) {
        showBindResult(counselor);
    }

    @Override
    public void showAddress(Address address) {
        // The banner is hidden only when the address and its detail address are both present;
        // otherwise its visibility stays as it was.
        if (address != null && address.getDetailAddress() != null) {
            rlAlert.setVisibility(View.GONE);
        }
    }

    @Override
    public void showUnbindResult(Counselor counselor) {
        showBindResult(counselor);
    }

    /**
     * Posting SignedHealthyCounselorEvent also reaches onBindingCounselorEvent here, which
     * finishes the fragment; a null counselor puts an empty name into the toast.
     */
    private void showBindResult(Counselor counselor) {
        EventBus.getDefault().post(new SignedHealthyCounselorEvent());
        EventBus.getDefault().post(new WebReloadEvent());
        String msg = String.format(SessionStore.getInstance().getString(R.string.common_bind_doctor_success), counselor == null ? "" : counselor.getName());
        ToastUtils.showToast(getContext(), msg);
    }

    /**
     * Delivered on the main thread, so finishFragment runs on the UI thread wherever the event was
     * posted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBindingCounselorEvent(SignedHealthyCounselorEvent event) {
        finishFragment();
    }

    @Override
    public void showError(int resId, String errMsg) {
        super.showError(resId, errMsg);
        // The empty view appears only when nothing has loaded yet, so a failed later page keeps
        // the rows already shown.
        if (counselors.size() == 0) {
            empty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showLoading() {
        super.showLoading();
        // Clears the swipe refresh indicator after the base loading display starts.
        mSwipeLayout.setRefreshing(false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK return from the address editor reloads; a cancel or any other request code
        // does nothing here.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_ADDRESS) {
            ((CounselorContract.Presenter) presenter).loadCounselors();
        }
    }
}
