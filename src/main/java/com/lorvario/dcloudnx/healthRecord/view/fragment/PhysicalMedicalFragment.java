/*
 * Shows a health-record page for the logged-in doctor: a header with profile image, brief and
 * tags, and a short treatment history. initView stops early without doctor info. Otherwise it
 * builds the list adapter over the shared caseIntroductions list, registers for events, requests a
 * first page of three from RelationUserPresenter and fills the header. showCaseIntroductions
 * appends at most three results. A HealthRecordEvent only sets needsRefresh, and the next onResume
 * clears the list and reloads it.
 */
package com.lorvario.dcloudnx.healthRecord.view.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.base.app.SessionStore;
import com.common.base.event.healthRecord.HealthRecordEvent;
import com.common.base.model.doctor.DoctorInfo;
import com.common.base.model.healthRecord.HealthRecordTag;
import com.common.base.model.healthRecord.RelationUser;
import com.common.base.model.inquiry.CaseIntroduction;
import com.common.base.util.session.UserInfoManager;
import com.common.base.view.base.Presenter;
import com.common.base.view.base.adapter.RecyclerViewHelper;
import com.lorvario.dcloudnx.R;
import com.lorvario.dcloudnx.healthRecord.contract.HealthRecordContract;
import com.lorvario.dcloudnx.healthRecord.helper.MedicalResourceNavigator;
import com.lorvario.dcloudnx.healthRecord.presenter.RelationUserPresenter;
import com.lorvario.dcloudnx.healthRecord.view.HealthRecordActivityV2;
import com.lorvario.dcloudnx.healthRecord.view.adapter.MedicalTreatmentHistoryAdapter;
import com.lorvario.dcloudnx.healthRecord.view.widget.HealthRecordHeaderView;
import com.lorvario.router.base.BaseMvpFragment;
import com.lorvario.router.navigation.RouterHelper;
import com.galbetra.android.lib.util.ListUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PhysicalMedicalFragment extends BaseMvpFragment implements HealthRecordContract.RelationListView {

    @BindView(R.id.health_record_header_view)
    HealthRecordHeaderView mHealthRecordHeaderView;
    @BindView(R.id.tv_medical_treatment_history_more)
    TextView tvMedicalTreatmentHistoryMore;
    @BindView(R.id.rl_add_case)
    RelativeLayout rlAddCase;
    @BindView(R.id.rv_medical_treatment_history)
    RecyclerView rvMedicalTreatmentHistory;
    @BindView(R.id.tv_no_record)
    View mTvNoRecord;

    protected HealthRecordContract.RelationListPresenter showNextStep() {
        return new RelationUserPresenter();
    }

    @Override
    protected Presenter createPresenter() {
        return showNextStep();
    }

    /**
     * Factory that attaches an empty arguments bundle; no argument is read back in this class.
     */
    public static PhysicalMedicalFragment showEmpty() {
        Bundle bundle = new Bundle();
        PhysicalMedicalFragment fragment = new PhysicalMedicalFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.health_record_fragment_physical_medical;
    }

    @Override
    protected void initView() {
        doctorInfo = UserInfoManager.getInstance().getDoctorInfo();
        // Returning here also skips adapter creation and event registration, so needsRefresh can
        // never become true and onResume never reaches the null historyAdapter.
        if (doctorInfo == null) return;
        // The list is a field that outlives the view, so items left from an earlier view are
        // dropped before a new adapter is built on it.
        caseIntroductions.clear();
        // The adapter holds this same list object, so later clear and addAll calls followed by
        // notifyDataSetChanged show up without a new adapter.
        historyAdapter = new MedicalTreatmentHistoryAdapter(getContext(), caseIntroductions);
        EventBus.getDefault().register(this);
        RecyclerViewHelper.create()
                .attachVertical(getContext(), rvMedicalTreatmentHistory, historyAdapter)
                .setOnItemClickListener((position, view) -> {
                    onCaseItemClick(position, view);
                });
        ((HealthRecordContract.RelationListPresenter) presenter).loadRelationPage(0, 3);
        // Runs after the request for page 0, size 3, whose results arrive in
        // showCaseIntroductions. openSettings needs a non-null doctorInfo, which the early return
        // above guarantees.
        openSettings();
    }

    private MedicalTreatmentHistoryAdapter historyAdapter;

    private void onCaseItemClick(int position, View view) {
        // The navigator gets the whole list plus the tapped position and resolves the item itself.
        MedicalResourceNavigator.openResourceAt(getContext(),caseIntroductions,position);
    }

    @BindView(R.id.tv_normal_check_tip)
    TextView tvNormalCheckTip;
    @BindView(R.id.tv_wait_check_tip)
    TextView tvWaitCheckTip;
    @BindView(R.id.tv_recommend_check_tip)
    TextView tvRecommendCheckTip;
    @BindView(R.id.rl_normal_check)
    RelativeLayout rlNormalCheck;
    @BindView(R.id.tv_organization_check_tip)
    TextView tvOrganizationCheckTip;
    @BindView(R.id.tv_remain_check_tip)
    TextView tvRemainCheckTip;
    @BindView(R.id.tv_organization_recommend_check_tip)
    TextView tvOrganizationRecommendCheckTip;
    @BindView(R.id.rl_organization_check)
    RelativeLayout rlOrganizationCheck;
    @BindView(R.id.tv_medical_treatment_history_tip)
    TextView tvMedicalTreatmentHistoryTip;
    @BindView(R.id.rl_medical_treatment_history)
    RelativeLayout rlMedicalTreatmentHistory;


    @OnClick(value = {R.id.tv_medical_treatment_history_more, R.id.rl_add_case})
    public void onClick(View view) {
        // Both bound clickable views route here and are told apart by id; any other id is ignored.
        switch (view.getId()) {
            case R.id.tv_medical_treatment_history_more:
                RouterHelper.getRouter().openMedicalTreatmentHistory(getContext());
                break;
            case R.id.rl_add_case:
                startActivity(RouterHelper.resolveRouteIntent(getContext(), "case/history/create"));
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void paintEventBus(HealthRecordEvent healthRecordEvent) {
        // Only sets the flag, so the reload is deferred until the page resumes rather than run
        // while it may be hidden.
        needsRefresh = true;
    }

    private DoctorInfo doctorInfo;
    private List<HealthRecordTag> tagList;
    private List<CaseIntroduction> caseIntroductions = new ArrayList<>();

    @Override
    public void onResume() {
        super.onResume();
        // Clearing first is needed because showCaseIntroductions appends; without it a reload
        // would add the same entries again.
        if (needsRefresh) {
            caseIntroductions.clear();
            historyAdapter.notifyDataSetChanged();
            needsRefresh = false;
            ((HealthRecordContract.RelationListPresenter) presenter).loadRelationPage(0, 3);
        }
    }

    /**
     * Package-private and false by default; set by paintEventBus and reset here before the reload
     * is requested.
     */
    boolean needsRefresh;

    public void openSettings() {
        // Tags come only from a HealthRecordActivityV2 host. Otherwise tagList keeps its previous
        // value, which is null at first, and the header's tags are left unchanged.
        if (null != getActivity() && getActivity() instanceof HealthRecordActivityV2) {
            tagList = ((HealthRecordActivityV2) getActivity()).getHealthTags();
        }
        if (tagList != null)
            mHealthRecordHeaderView.setTagAdapter(tagList);
        mHealthRecordHeaderView.setHeadImage(doctorInfo.getProfileImage());
        // A null or empty brief is replaced by a placeholder string.
        mHealthRecordHeaderView.setBrief(TextUtils.isEmpty(doctorInfo.getBrief()) ? SessionStore.getInstance().getString(R.string.common_word_empty_tip) : doctorInfo.getBrief());
    }

    @Override
    public void showRelationList(List<RelationUser> relationUsers) {
    }

    @Override
    public void showCaseIntroductions(List<CaseIntroduction> caseIntroductions) {
        if (!ListUtils.isEmpty(caseIntroductions)) {
            // Takes at most three entries. A result of 5 items adds the first 3, 2 items add 2,
            // and 1 item adds 1, which is min(size, 3). The entries are appended to what is
            // already in the list, not swapped in.
            if (caseIntroductions.size() > 2) {
                this.caseIntroductions.addAll(caseIntroductions.subList(0, 3));
            } else if (caseIntroductions.size() > 1) {
                this.caseIntroductions.addAll(caseIntroductions.subList(0, 2));
            } else {
                this.caseIntroductions.addAll(caseIntroductions.subList(0, 1));
            }
            historyAdapter.notifyDataSetChanged();
            mTvNoRecord.setVisibility(View.GONE);
        } else {
            // On an empty or null result only the "no record" view is shown; the existing list and
            // adapter are left as they are.
            mTvNoRecord.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroyView() {
        // Pairs with the register in initView, so each recreated view registers once.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }
}
