/*
 * Shows a workspace for one MSL record from the intent: a chat row, a hospital group with its
 * hospitals, and a memo group with paged memos, stacked as delegate adapters in one RecyclerView.
 * initData reads the record, builds the adapters over shared lists, registers for IM events, then
 * asks the presenter for hospitals and memos. The presenter answers through showHospitals,
 * showMemos and showMemo, which change the shared lists and notify the matching adapters. IM
 * events for this MSL update the chat row's active time, which closeActivity posts on the EventBus
 * if one arrived.
 */
package com.lorvario.dcloudnx.peoplecenter.personalCenter.view;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import butterknife.BindView;

import com.common.base.event.MSLNewConversationEvent;
import com.common.base.im.ModuleManager;
import com.common.base.im.SessionService;
import com.common.base.model.im.ConversationDTO;
import com.common.base.model.peopleCenter.MslHospital;
import com.common.base.model.peopleCenter.MslMemo;
import com.common.base.model.peopleCenter.OperatorCenterMSL;
import com.common.base.util.analyse.AnalyseTracker;
import com.common.base.util.listener.ConversationListener;
import com.common.base.util.listener.ConversationListener2;
import com.common.base.util.session.UserInfoManager;
import com.common.base.view.base.delegate.DelegateAdapters;
import com.common.base.view.base.delegate.LoadMoreAdapter;
import com.common.base.view.widget.VpSwipeRefreshLayout;
import com.lorvario.dcloudnx.peoplecenter.R;
import com.lorvario.dcloudnx.peoplecenter.R2;
import com.lorvario.dcloudnx.peoplecenter.personalCenter.contract.PersonalCenterContract;
import com.lorvario.dcloudnx.peoplecenter.personalCenter.presenter.PersonalCenterPresenter;
import com.lorvario.dcloudnx.peoplecenter.personalCenter.view.adapter.msl.OperatorCenterMslChatHelper;
import com.lorvario.dcloudnx.peoplecenter.personalCenter.view.adapter.msl.OperatorCenterMslGroupHelper;
import com.lorvario.dcloudnx.peoplecenter.personalCenter.view.adapter.msl.OperatorCenterMslHospitalHelper;
import com.lorvario.dcloudnx.peoplecenter.personalCenter.view.adapter.msl.OperatorCenterMslMemoHelper;
import com.lorvario.dcloudnx.peoplecenter.personalCenter.view.widget.AddMarkPop;
import com.lorvario.router.base.BaseActivity;
import com.galbetra.android.lib.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 运营中心-MSL 工作台
 */
public class OperatorCenterMSLWorkActivity extends BaseActivity implements ConversationListener, ConversationListener2, PersonalCenterContract.View2 {
    /**
     * Record read from the intent; it is also the only item put in conversations, so writes to its
     * conversation field show in the chat row once chatHelper is notified.
     */
    private OperatorCenterMSL msl;

    /**
     * Offset sent with each memo request: 0 on first load and on refresh, the held memo count when
     * loading more.
     */
    private int pageIndex = 0;
    private int pageSize = 10;
    private String userId;
    /**
     * IM target of this MSL; chat clicks open a private session with it and incoming IM events are
     * matched against it.
     */
    private String imTargetId;

    /**
     * Backing list of the chat adapter, holding just msl after initData.
     */
    private List<OperatorCenterMSL> conversations = new ArrayList<>();

    private OperatorCenterMslChatHelper chatHelper;
    private OperatorCenterMslGroupHelper groupHelper;
    private OperatorCenterMslHospitalHelper hospitalHelper;
    /**
     * Second instance of the group helper, for the memo section; its item clicks open the memo
     * input.
     */
    private OperatorCenterMslGroupHelper memoGroupHelper;
    private OperatorCenterMslMemoHelper memoHelper;

    /**
     * Load-more adapter returned by the builder; memoHelper is given it, and hideLoading asks it
     * whether it is busy.
     */
    private LoadMoreAdapter listManager;

    /**
     * Shared by groupHelper and hospitalHelper; showHospitals refills it in place and notifies
     * both.
     */
    private List<MslHospital> hospitals = new ArrayList<>();
    /**
     * Shared by memoGroupHelper and memoHelper; showMemo inserts new memos at the head and paged
     * results go through memoHelper.updateData.
     */
    private List<MslMemo> memos = new ArrayList<>();

    /**
     * Created on the first showAddMemo call and reused afterwards.
     */
    private AddMarkPop addMarkPop;
    @BindView(R2.id.rv)
    RecyclerView rv;
    @BindView(R2.id.swipe_layout)
    VpSwipeRefreshLayout swipeLayout;
    /**
     * Active time from the latest matching IM event, null until one arrives; closeActivity posts
     * an event only when it is set.
     */
    private String lastActiveTime;

    @Override
    protected PersonalCenterContract.Presenter createPresenter() {
        return new PersonalCenterPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.people_center_activity_operator_center_msl_work;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The extra key is "sml"; without a record the screen shows a toast and stops before
        // building adapters, registering listeners or loading data.
        msl = getIntent().getParcelableExtra("sml");
        if (msl == null) {
            ToastUtils.showMessage(this, "msl is null");
            return;
        }
        userId = msl.userId;
        imTargetId = msl.imTargetId;
        setDefaultHeadTitle(msl.userName);

        conversations.add(msl);
        initHelpers();
        // Listeners are registered only on this path; onDestroy removes them under the same msl !=
        // null check.
        ModuleManager.getInstance().get(SessionService.class).addMessageListener(this);
        ModuleManager.getInstance().get(SessionService.class).addConversationListener(this);
        loadHospitalsAndMemos();
    }

    private void initHelpers() {
        // Each helper is built over one of the activity's lists, which later code changes in place
        // and then follows with notifyDataSetChanged.
        chatHelper = new OperatorCenterMslChatHelper(getContext(), conversations);
        chatHelper.setOnItemClickListener(this::onChatItemClick);

        groupHelper = new OperatorCenterMslGroupHelper(getContext(), hospitals);
        // The two group helper instances are told apart by this type string, HOSPITAL here and
        // MEMO for the memo section.
        groupHelper.setGroupType("HOSPITAL");
        hospitalHelper = new OperatorCenterMslHospitalHelper(getContext(), hospitals);

        memoGroupHelper = new OperatorCenterMslGroupHelper(getContext(), memos);
        memoGroupHelper.setGroupType("MEMO");
        memoGroupHelper.setOnItemClickListener(this::onMemoGroupClick);
        memoHelper = new OperatorCenterMslMemoHelper(getContext(), memos);


        // Pull-to-refresh runs onRefresh and the load-more trigger runs loadMoreMemos; the
        // builder's load-more adapter is kept for memoHelper and hideLoading.
        listManager = DelegateAdapters.Builder
                .create(rv)
                .addAdapter(chatHelper)
                .addAdapter(groupHelper)
                .addAdapter(hospitalHelper)
                .addAdapter(memoGroupHelper)
                .addAdapter(memoHelper)
                .setRefreshLayout(swipeLayout, this::onRefresh)
                .addLoadMore(getContext(), this::loadMoreMemos)
                .getLoadMoreAdapter();
        memoHelper.setLoadMoreAdapter(listManager);
    }

    private void onChatItemClick(int position, int childPosition) {
        // Without an IM target no session can be opened, so the click only shows a toast.
        if (imTargetId == null) {
            ToastUtils.showMessage(this, "imTargetId is null");
            return;
        }
        // The click is tracked before the private IM session with imTargetId is opened.
        AnalyseTracker.getInstance().trackResourceChat("113003", "IM", this.imTargetId, "OPERATOR_CENTER_MSL_WORK");
        ModuleManager.getInstance().get(SessionService.class).login(getContext(), this.imTargetId, "PRIVATE", null);
    }

    private void onMemoGroupClick(int position, int childPosition) {
        showAddMemo();
    }

    private void onRefresh() {
        // Resetting the offset to 0 makes the reload fetch the first memo page along with the
        // hospitals.
        pageIndex = 0;
        loadHospitalsAndMemos();
    }

    private void loadMoreMemos() {
        // The next request starts at the count of memos already held, not at a page number. For
        // example, 20 memos held means the next call passes 20. Memos added locally by showMemo
        // also count toward this.
        pageIndex = memos.size();
        loadMemos();
    }

    /**
     * 添加沟通日志
     */
    private void showAddMemo() {
        // The popup is built and titled once; the submit listener is set again on every show.
        if (addMarkPop == null) {
            addMarkPop = new AddMarkPop(getContext());
            addMarkPop.setTitle(getString(R.string.people_center_communication_memo));
            addMarkPop.setContentHint(getString(R.string.people_center_please_input_communication_memo));
        }
        addMarkPop.setOnSubmitListener(this::submitMemo);
        addMarkPop.show(rv);
    }

    private void submitMemo(String val) {
        // Rejects null, empty and whitespace-only input with a toast; for example "  " trims to
        // empty and nothing is sent.
        if (TextUtils.isEmpty(val) || TextUtils.isEmpty(val.trim())) {
            ToastUtils.showToast(getContext(), getString(R.string.people_center_please_input_communication_memo));
            return;
        }

        // The memo carries the trimmed text, the MSL's userId and the signed-in operator's id; a
        // successful save comes back through showMemo.
        MslMemo memo = new MslMemo();
        memo.content = val.trim();
        memo.mslId = userId;
        memo.operatorId = UserInfoManager.getInstance().getUserId();

        ((PersonalCenterContract.Presenter) presenter).saveMemo(memo);
    }

    private void loadHospitalsAndMemos() {
        ((PersonalCenterContract.Presenter) presenter).loadHospitals(userId, 0, 3);
        loadMemos();
    }

    private void loadMemos() {
        ((PersonalCenterContract.Presenter) presenter).loadMemos(userId, pageIndex, pageSize);
    }

    @Override
    public void showHospitals(List<MslHospital> data) {
        // Cleared before filling, so a null result empties the hospital section instead of keeping
        // old rows.
        hospitals.clear();
        if (data != null) {
            hospitals.addAll(data);
        }
        groupHelper.notifyDataSetChanged();
        hospitalHelper.notifyDataSetChanged();
    }

    @Override
    public void showMemos(List<MslMemo> data, int pageIndex, int pageSize) {
        // The page data with its offset and size goes to memoHelper.updateData; only the memo
        // group header is notified here.
        memoHelper.updateData(pageIndex, pageSize, data);
        memoGroupHelper.notifyDataSetChanged();
    }

    @Override
    public void showMemo(MslMemo memo) {
        // A successful save clears and closes the input popup, then puts the new memo first
        // without reloading, which also raises the next load-more offset by one.
        if (addMarkPop != null) {
            addMarkPop.clearContent();
            addMarkPop.dismiss();
        }
        memos.add(0, memo);
        memoGroupHelper.notifyDataSetChanged();
        memoHelper.notifyDataSetChanged();
    }

    @Override
    public void hideLoading() {
        // The base loading display stays up while the load-more adapter is busy.
        if (!listManager.isBusy()) {
            super.hideLoading();
        }
    }

    @Override
    public void showLoading() {
        super.showLoading();
        // The swipe layout's own refresh spinner is stopped whenever the base loading display is
        // shown.
        swipeLayout.setRefreshing(false);
    }

    @Override
    public void onMessageReceived(ConversationDTO conversation, int position) {
        if (msl == null) {
            return;
        }
        // Null events and events for other conversations are ignored; TextUtils.equals also counts
        // two null ids as equal.
        if (conversation == null || !TextUtils.equals(conversation.getTargetId(), imTargetId)) {
            return;
        }
        // The chat row's conversation object is created on demand before its active time is
        // written.
        if (msl.conversation == null) {
            msl.conversation = new OperatorCenterMSL.ConversationBean();
        }
        msl.conversation.activeTime = conversation.getActiveTime();
        lastActiveTime = msl.conversation.activeTime;
        chatHelper.notifyDataSetChanged();
    }

    @Override
    public void onConversationChanged(ConversationDTO conversation, int position) {
        if (msl == null) {
            return;
        }
        // Same filtering and update as onMessageReceived, for conversation changes.
        if (conversation == null || !TextUtils.equals(conversation.getTargetId(), imTargetId)) {
            return;
        }
        if (msl.conversation == null) {
            msl.conversation = new OperatorCenterMSL.ConversationBean();
        }
        msl.conversation.activeTime = conversation.getActiveTime();
        lastActiveTime = msl.conversation.activeTime;
        chatHelper.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        // Listeners were registered only when msl was present, so removal uses the same check.
        if (msl != null) {
            ModuleManager.getInstance().get(SessionService.class).removeMessageListener(this);
            ModuleManager.getInstance().get(SessionService.class).removeConversationListener(this);
        }
        super.onDestroy();
    }

    @Override
    protected void closeActivity() {
        // Only when a matching IM event arrived during this screen is an MSLNewConversationEvent
        // with the userId and newest active time posted on the default EventBus, before the base
        // class closes the screen.
        if (lastActiveTime != null) {
            EventBus.getDefault().post(new MSLNewConversationEvent(userId, lastActiveTime));
        }
        super.closeActivity();
    }

}
