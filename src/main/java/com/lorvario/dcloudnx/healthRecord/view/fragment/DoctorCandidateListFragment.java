/*
 * Shows a pageable list of doctor candidates and lets the user either open a candidate's homepage
 * or send a request about that candidate. initView builds the adapter over the shared candidates
 * list, wires load-more, pull-to-refresh and item clicks through RecyclerViewHelper, and asks for
 * the first page. Every page request goes through loadCandidates with the current offset and
 * pageSize. The presenter answers through three methods: showDoctorCandidates hands the page to
 * the adapter and toggles the empty layout; showEmpty toasts a sign-up success, posts a
 * FamilyDoctorEvent and closes the screen; showError reports the error.
 */
package com.lorvario.dcloudnx.healthRecord.view.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.common.base.app.SessionStore;
import com.common.base.event.healthRecord.FamilyDoctorEvent;
import com.common.base.model.doctor.DoctorCandidateBean;
import com.common.base.view.base.Presenter;
import com.common.base.view.base.adapter.LoadMoreAdapter;
import com.common.base.view.base.adapter.OnItemClickListener;
import com.common.base.view.base.adapter.RecyclerViewHelper;
import com.common.base.view.widget.VpSwipeRefreshLayout;
import com.lorvario.dcloudnx.healthRecord.R;
import com.lorvario.dcloudnx.healthRecord.R2;
import com.lorvario.dcloudnx.healthRecord.contract.DoctorCandidateContract;
import com.lorvario.dcloudnx.healthRecord.presenter.DoctorCandidatePresenter;
import com.lorvario.dcloudnx.healthRecord.view.adapter.DoctorCandidateAdapter;
import com.lorvario.router.base.BaseMvpFragment;
import com.lorvario.router.navigation.RouterHelper;
import com.galbetra.android.lib.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述：专家列表
 */
public class DoctorCandidateListFragment extends BaseMvpFragment implements DoctorCandidateContract.DoctorCandidateView {

    @BindView(R2.id.rl_title)
    RelativeLayout mRlTitle;
    @BindView(R2.id.rv)
    RecyclerView mRv;
    @BindView(R2.id.swipe_layout)
    VpSwipeRefreshLayout mSwipeLayout;
    @BindView(R2.id.tv_empty)
    TextView mTvEmpty;
    @BindView(R2.id.empty)
    LinearLayout mEmpty;
    @BindView(R2.id.fl_frgment)
    FrameLayout mFlFrgment;
    /**
     * Page size sent with every request; together with offset it picks the slice asked of the
     * presenter, e.g. offset 20 and pageSize 10.
     */
    private int pageSize = 10;
    /**
     * Start index of the next page request: reset to 0 on refresh and set to the list size on
     * load-more.
     */
    private int offset = 0;
    private DoctorCandidateAdapter adapter;
    /**
     * The same list instance is given to the adapter in initView and is indexed by click position,
     * so both read the same rows.
     */
    private List<DoctorCandidateBean> candidates = new ArrayList<>();
    /**
     * Blocks a second add-relation tap while one request is pending; it is set in the click
     * handler and cleared only in showError.
     */
    private boolean requesting = false;

    @Override
    protected Presenter createPresenter() {
        // The presenter comes from showNextStep, so a subclass can override that method to supply
        // another presenter.
        return showNextStep();
    }

    protected DoctorCandidateContract.DoctorCandidatePresenter showNextStep() {
        return new DoctorCandidatePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.router_fragment_simple_list;
    }

    @Override
    protected void initView() {
        setTitle(SessionStore.getInstance().getString(R.string.common_substitute_doctor));
        mTvEmpty.setText(SessionStore.getInstance().getString(R.string.common_no_substitute_doctor));
        mRlTitle.setVisibility(View.VISIBLE);
        adapter = new DoctorCandidateAdapter(getContext(), candidates);
        // Load-more goes to loadMore and pull-to-refresh to reload. Both end in
        // loadCandidates, which loads one page.
        RecyclerViewHelper.create().attachVertical(getContext(), mRv, adapter)
                .setOnLoadMoreListener(() -> loadMore())
                .setRefreshListener(mSwipeLayout, () -> reload())
                .setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(int position, View view) {
                        // Taps on the tv_add_relation child view send a request for that
                        // candidate; taps anywhere else on the row open the candidate's homepage.
                        if (R.id.tv_add_relation == view.getId()) {
                            if (!requesting) {
                                requesting = true;
                                DoctorCandidateBean candidateBean = candidates.get(position);
                                // A null entry is reported with an error toast instead of being
                                // sent.
                                if(null != candidateBean) {
                                    ((DoctorCandidateContract.DoctorCandidatePresenter) presenter).searchDoctorCandidates(candidateBean.getUserId());
                                }else {
                                    ToastUtils.showErrorToast(getContext(), SessionStore.getInstance().getString(R.string.common_doctor_get_info_error));
                                }
                            }
                        } else {
                            DoctorCandidateBean candidateBean = candidates.get(position);
                            if(null != candidateBean) {
                                RouterHelper.getRouter().openUserHomepage(getContext(), candidateBean.getUserId());
                            }else {
                                ToastUtils.showErrorToast(getContext(), SessionStore.getInstance().getString(R.string.common_doctor_get_info_error));
                            }
                        }
                    }
                });
        // First page load, with offset still at 0.
        loadCandidates();
    }

    private void loadMore() {
        // The next page starts right after the rows already held: with 10 candidates the request
        // is offset 10, pageSize 10.
        offset = candidates.size();
        loadCandidates();
    }

    private void reload() {
        // A refresh starts again from the first page.
        offset = 0;
        loadCandidates();
    }

    @Override
    protected LoadMoreAdapter getLoadingHelper() {
        // The adapter also serves as the load-more helper that the base fragment drives.
        return adapter;
    }

    @Override
    public void showEmpty() {
        ToastUtils.showSuccessToast(getContext(), SessionStore.getInstance().getString(R.string.common_family_doctor_sign_success));
        EventBus.getDefault().post(new FamilyDoctorEvent());
        finishFragment();
    }

    private void loadCandidates() {
        ((DoctorCandidateContract.DoctorCandidatePresenter) presenter).loadDoctorCandidates(offset, pageSize);
    }

    @Override
    public void showDoctorCandidates(List<DoctorCandidateBean> list, int offset, int pageSize) {
        // updateData receives the page with its offset and size; when it returns false the empty
        // layout is shown, otherwise it is hidden.
        if (!adapter.updateData(offset, pageSize, list)) {
            mEmpty.setVisibility(View.VISIBLE);
        } else {
            mEmpty.setVisibility(View.GONE);
        }
    }

    @Override
    public void showError(int code, String errorMessage) {
        // Releases the add-relation guard after the base class has handled the error, so the user
        // can tap again.
        super.showError(code, errorMessage);
        requesting = false;
    }
}
