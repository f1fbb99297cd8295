/*
 * Lets the user pick members for a tag from a paged patient list, with a separate search overlay.
 * Paging runs loadPatients → presenter.loadPatientsPage(offset, pageSize) → showPatientsPage.
 * Search text runs through the watcher to searchPatients(keyword, 0, 50) → showPatientsFiltered,
 * which fills rvSearch. Both lists have their own SelectPatientAdapter but share the state in
 * addedMembers, originalMembers and deletedMembers. markSelections derives each incoming row's
 * isSelected from that state, and markAdded/markRemoved update it on clicks. onCompleteClick
 * returns the selection, additions and deletions in a result intent.
 */
package com.lorvario.dcloudnx.healthRecord.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.base.app.SessionStore;
import com.common.base.model.doctorShow.SignedPatientInfo;
import com.common.base.util.RxSchedulers;
import com.common.base.util.TextViewUtils;
import com.common.base.util.callback.ValueCallback2;
import com.common.base.util.statusbar.StatusBarUtil;
import com.common.base.view.base.Presenter;
import com.common.base.view.base.adapter.LoadMoreAdapter;
import com.common.base.view.base.adapter.RecyclerViewHelper;
import com.common.base.view.widget.VpSwipeRefreshLayout;
import com.lorvario.dcloudnx.healthRecord.R;
import com.lorvario.dcloudnx.healthRecord.R2;
import com.lorvario.dcloudnx.healthRecord.contract.SignedPatientPagingContract;
import com.lorvario.dcloudnx.healthRecord.presenter.SignedPatientPresenter2;
import com.lorvario.dcloudnx.healthRecord.view.adapter.SelectPatientAdapter;
import com.lorvario.router.base.BaseActivity;
import com.galbetra.android.lib.util.DensityUtil;
import com.galbetra.android.lib.util.KeyboardUtils;
import com.galbetra.android.lib.util.ListUtils;
import com.gavin.com.library.listener.PowerGroupListener;
import com.gavin.com.library.PowerfulStickyDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 选择成员界面
 */
public class SelectPatientActivity extends BaseActivity implements SignedPatientPagingContract.SignedPatientPagingView {
    @BindView(R2.id.tv_complete)
    TextView tvComplete;
    @BindView(R2.id.rv)
    RecyclerView rv;
    @BindView(R2.id.et_search)
    EditText etSearch;
    @BindView(R2.id.empty)
    LinearLayout empty;
    @BindView(R2.id.swipe_layout)
    VpSwipeRefreshLayout swipeLayout;
    @BindView(R2.id.tv_empty)
    TextView tvEmpty;
    /**
     * Overlay list, visible only while search results are shown; clearSearch hides it again.
     */
    @BindView(R2.id.rv_search)
    RecyclerView rvSearch;

    private SelectPatientAdapter adapter;

    /**
     * Starts as null; TextUtils.equals treats null and a value as different, so the first
     * non-blank input always searches.
     */
    private String lastSearchKeyword;
    /**
     * Start index of the next page request. Refresh sets it to 0 and load-more sets it to the rows
     * already loaded, e.g. 40 loaded rows request from 40.
     */
    private int offset;
    private int pageSize = 20;
    private List<SignedPatientInfo> patientList = new ArrayList<>();
    private List<SignedPatientInfo> searchResults = new ArrayList<>();
    private SelectPatientAdapter searchAdapter;

    /**
     * 来源标签信息，点编辑或者新增标签进入两种状态，进入时具备不同的功能
     */
    private ArrayList<SignedPatientInfo> addedMembers = new ArrayList<>();
    /**
     * Copy of the incoming "addMemberList". Both adapters mark these rows unselectable. In
     * non-editable mode updateCompleteButton subtracts this count, so only new picks are counted.
     */
    private ArrayList<SignedPatientInfo> originalMembers = new ArrayList<>();
    /**
     * Seeded from "deleteMemberList". In editable mode it holds originals the user deselected, and
     * markAdded removes an entry again when that member is reselected.
     */
    private ArrayList<SignedPatientInfo> deletedMembers = new ArrayList<>();
    /**
     * 来源标签名称
     */
    private String tagName;
    /**
     * 来源标签跳转时状态："existMemberEditable" 或 "existMemberNotEditable"
     */
    private String editType = "existMemberNotEditable";

    @Override
    protected Presenter createPresenter() {
        return showGroupEmpty();
    }

    @Override
    public LoadMoreAdapter getLoader() {
        // Returns the main adapter, which stays null until initList runs inside initData.
        return showDownloadButton();
    }

    protected SignedPatientPagingContract.SignedPatientPagingPresenter showGroupEmpty() {
        return new SignedPatientPresenter2();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.health_record_activity_select_patient;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setDefaultHeadTitle(SessionStore.getInstance().getString(R.string.add_member));
        tvEmpty.setText(SessionStore.getInstance().getString(R.string.common_member_is_empty));
        headLayout.noOp();
        StatusBarUtil.setDarkStatusBar(this);
        if (getIntent() != null) {
            tagName = getIntent().getStringExtra("tagName");
            ArrayList<SignedPatientInfo> addMemberList = getIntent().getParcelableArrayListExtra("addMemberList");
            ArrayList<SignedPatientInfo> deleteList = getIntent().getParcelableArrayListExtra("deleteMemberList");

            String editTypeIntent = getIntent().getStringExtra("editType");
            // An absent or empty extra keeps the default non-editable mode.
            if (!TextUtils.isEmpty(editTypeIntent)) {
                editType = editTypeIntent;
            }

            // addedMembers and originalMembers start with the same entries; later clicks change
            // only addedMembers.
            if (!ListUtils.isEmpty(addMemberList)) {
                addedMembers.addAll(addMemberList);
                originalMembers.addAll(addMemberList);
            }
            if (!ListUtils.isEmpty(deleteList)) {
                deletedMembers.addAll(deleteList);
            }
        }

        updateCompleteButton();
        // Must run before loadPatients, because showPatientsPage calls adapter.updateData.
        initList();
        watchSearchInput();
        loadPatients();
    }

    private void initList() {
        adapter = new SelectPatientAdapter(getContext(), patientList);
        // Mode 1 for editable and 0 otherwise. The search adapter below is configured the same
        // way, so both lists treat originals and deletions alike.
        adapter.setMode(isMemberEditable() ? 1 : 0);
        adapter.setLabel(tagName);
        adapter.addUnselectablePatients(originalMembers);
        adapter.setSelectedPatients(deletedMembers);
        RecyclerViewHelper.create().attachVertical(getContext(), rv, adapter)
                .setOnItemClickListener((position, view) -> onMemberClick(position, view))
                .setRefreshListener(swipeLayout, () -> refreshFromStart())
                .setOnLoadMoreListener(() -> loadMore());
        initGroupDecoration();

        searchAdapter = new SelectPatientAdapter(getContext(), searchResults);
        searchAdapter.setMode(isMemberEditable() ? 1 : 0);
        searchAdapter.setLabel(tagName);
        searchAdapter.addUnselectablePatients(originalMembers);
        searchAdapter.setSelectedPatients(deletedMembers);
        RecyclerViewHelper.create().attachVertical(getContext(), rvSearch, searchAdapter)
                .setOnItemClickListener((position, view) -> onSearchItemClick(position, view));
    }

    private void onMemberClick(int position, View view) {
        // The row object's own flag is flipped, and the membership lists follow that new value.
        SignedPatientInfo p = patientList.get(position);
        p.isSelected = !p.isSelected;
        adapter.notifyItemChanged(position);
        if (p.isSelected) {
            markAdded(p);
        } else {
            markRemoved(p);
        }
        updateCompleteButton();
    }

    private void refreshFromStart() {
        // A refresh restarts at index 0 and clears the decoration's cached headers so group titles
        // are rebuilt for the new rows.
        offset = 0;
        loadPatients();
        groupDecoration.clearCache();
    }

    private void loadMore() {
        // Continues after the rows already loaded.
        offset = patientList.size();
        loadPatients();
    }

    private void onSearchItemClick(int position, View view) {
        SignedPatientInfo p = searchResults.get(position);
        p.isSelected = !p.isSelected;
        searchAdapter.notifyDataSetChanged();
        // Marking, syncing and clearing wait 200 ms. Clearing etSearch fires the watcher, whose
        // clearSearch empties and hides the overlay.
        RxSchedulers.timer(200, new ValueCallback2<Long>() {
            @Override
            public void call(Long aLong) {
                if (p.isSelected) {
                    markAdded(p);
                } else {
                    markRemoved(p);
                }
                // 两个数据是独立的数组，再把搜索列表的选中状态应用到主列表。
                syncSelection(p);
                updateCompleteButton();
                etSearch.setText("");
            }
        });
    }

    private boolean isMemberEditable() {
        // Only the exact value "existMemberEditable" enables edit mode; null or any other value
        // counts as non-editable.
        return "existMemberEditable".equals(editType);
    }

    private PowerfulStickyDecoration groupDecoration;

    private void initGroupDecoration() {
        groupDecoration = PowerfulStickyDecoration.Builder.init(new PowerGroupListener() {
            @Override
            public View getGroupView(int i) {
                // An index past the list gives a null letter, which toGroupName turns into "#".
                String str = null;
                if (patientList.size() > i) {
                    SignedPatientInfo patient = patientList.get(i);
                    str = patient.userNameFirstLetter;
                }
                String group = toGroupName(str);
                View p = LayoutInflater.from(getContext()).inflate(R.layout.health_record_item_patient_list_group, null);
                TextView tv = p.findViewById(R.id.tv_group_name);
                ImageView iv = p.findViewById(R.id.iv_star);
                TextViewUtils.setTextOrEmpty(tv, group);
                iv.setVisibility(View.GONE);
                return p;
            }

            @Override
            public String getGroupName(int i) {
                if (patientList.size() > i) {
                    SignedPatientInfo p = patientList.get(i);
                    String letter = p.userNameFirstLetter;
                    return toGroupName(letter);
                }
                return null;
            }
        }).setGroupHeight(DensityUtil.dip2px(getContext(), 22.0f)).build();
        rv.addItemDecoration(groupDecoration);
    }

    private String toGroupName(String letter) {
        // Patients with no first letter are grouped under "#", e.g. null or "" maps to "#".
        return TextUtils.isEmpty(letter) ? "#" : letter;
    }

    private void syncSelection(SignedPatientInfo patient) {
        for (SignedPatientInfo p : patientList) {
            // Only the first row with a matching userId is updated. A patient not yet loaded in
            // the main list is unchanged here; markSelections sets it when its page arrives.
            if (TextUtils.equals(p.userId, patient.userId)) {
                p.isSelected = patient.isSelected;
                adapter.notifyDataSetChanged();
                break;
            }
        }
    }

    /**
     * 搜索框输入监听
     */
    private void watchSearchInput() {
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                String value = editable.toString().trim();

                // Blank or whitespace-only text hides the overlay instead of searching.
                if (TextUtils.isEmpty(value)) {
                    clearSearch();
                    return;
                }
                // Unchanged trimmed text sends no new request.
                if (TextUtils.equals(lastSearchKeyword, value)) {
                    return;
                }
                // Search always asks for the first 50 matches, with no paging.
                lastSearchKeyword = value;
                ((SignedPatientPagingContract.SignedPatientPagingPresenter) presenter).searchPatients(lastSearchKeyword, 0, 50);
            }
        });
    }

    private void clearSearch() {
        // Resetting the keyword means typing the same word again after clearing searches once
        // more.
        lastSearchKeyword = "";
        searchResults.clear();
        searchAdapter.notifyDataSetChanged();
        rvSearch.setVisibility(View.GONE);
    }

    @OnClick(R2.id.tv_complete)
    public void onCompleteClick() {
        Intent intent = new Intent();
        // Returns three lists: the whole selection, the additions and the editable-mode deletions.
        intent.putParcelableArrayListExtra("resultSelectedMemberList", getSelectedMembers());
        intent.putParcelableArrayListExtra("resultAddMemberList", addedMembers);
        intent.putParcelableArrayListExtra("resultDeleteMemberList", deletedMembers);
        setResult(RESULT_OK, intent);
        KeyboardUtils.hideKeyboard(SelectPatientActivity.this);
        finish();
    }


    public ArrayList<SignedPatientInfo> getSelectedMembers() {
        // addedMembers starts as a copy of the originals and markRemoved takes out each one that
        // is deselected, so it holds the whole selection.
        return new ArrayList<>(addedMembers);
    }

    private void markAdded(SignedPatientInfo patient) {
        // A null patient changes nothing.
        if (patient == null) return;

        // A userId already present makes this a no-op, so addedMembers holds no duplicates.
        for (SignedPatientInfo m : addedMembers) {
            if (TextUtils.equals(m.userId, patient.userId)) {
                return;
            }
        }
        addedMembers.add(patient);

        // Only editable mode tracks deletions; reselecting a deselected original removes it from
        // deletedMembers. The loop breaks right after removing, so iteration never continues over
        // the changed list.
        if (isMemberEditable()) {
            for (SignedPatientInfo m2 : deletedMembers) {
                if (TextUtils.equals(m2.userId, patient.userId)) {
                    deletedMembers.remove(m2);
                    break;
                }
            }
        }

    }

    /**
     * Removes the first entry with a matching userId from addedMembers. In editable mode it then
     * records the patient in deletedMembers once, if it is an original. Example: originals A and
     * B; deselecting B gives added [A], deleted [B]; reselecting B gives added [A, B], deleted [].
     */
    private void markRemoved(SignedPatientInfo patient) {
        if (patient == null) return;

        int count = addedMembers.size();
        for (int i = 0; i < count; i++) {
            SignedPatientInfo m = addedMembers.get(i);

            if (TextUtils.equals(m.userId, patient.userId)) {
                // Breaks right after the removal, so the loop bound taken from the old size is
                // never reused.
                addedMembers.remove(m);
                break;
            }
        }
        // In non-editable mode originals are unselectable in the adapters, so nothing is recorded
        // as deleted.
        if (isMemberEditable()) {
            for (SignedPatientInfo m2 : deletedMembers) {
                if (TextUtils.equals(m2.userId, patient.userId)) {
                    return;
                }
            }
            int size = originalMembers.size();
            for (int i = 0; i < size; i++) {
                SignedPatientInfo m3 = originalMembers.get(i);
                if (TextUtils.equals(m3.userId, patient.userId)) {
                    deletedMembers.add(patient);
                    break;
                }
            }
        }
    }

    private void loadPatients() {
        ((SignedPatientPagingContract.SignedPatientPagingPresenter) presenter).loadPatientsPage(offset, pageSize);
    }

    @Override
    public void showPatientsPage(List<SignedPatientInfo> list, int page, int total) {
        // Selection flags are set before the adapter sees the rows, so each row draws with its
        // state.
        markSelections(list);
        // updateData's boolean decides whether the empty view is hidden (true) or shown (false).
        if (adapter.updateData(page, total, list)) {
            empty.setVisibility(View.GONE);
        } else {
            empty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showPatientsFiltered(List<SignedPatientInfo> list, int page, int total) {
        // Results that arrive after the box was cleared are dropped, so the overlay stays hidden.
        if (TextUtils.isEmpty(etSearch.getText().toString())) {
            return;
        }

        markSelections(list);
        rvSearch.setVisibility(View.VISIBLE);
        // Reapplied on every result set so originals stay unselectable in the overlay.
        searchAdapter.addUnselectablePatients(originalMembers);

        // The list is cleared and notified before the new rows are added and notified again.
        searchResults.clear();
        searchAdapter.notifyDataSetChanged();
        searchResults.addAll(list);
        searchAdapter.notifyDataSetChanged();

    }

    private void updateCompleteButton() {
        // Editable mode counts every selected member; otherwise only new picks count. Example:
        // with 3 originals and 2 added, addedMembers has 5, so non-editable shows 2 and editable
        // shows 5. A count of 0 or less disables the button and shows the plain label.
        int count = isMemberEditable() ? addedMembers.size() : addedMembers.size() - originalMembers.size();
        if (count > 0) {
            tvComplete.setEnabled(true);
            tvComplete.setText(String.format(SessionStore.getInstance().getString(R.string.complete_s), count + ""));
        } else {
            tvComplete.setEnabled(false);
            tvComplete.setText(SessionStore.getInstance().getString(R.string.complete));
        }
    }

    private void markSelections(List<SignedPatientInfo> list) {
        if (ListUtils.isEmpty(list)) return;

        for (SignedPatientInfo p : list) {
            // A null label list counts as empty, so the patient is treated as not yet in the tag.
            List<String> labels = p.labels != null ? p.labels : new ArrayList<>();
            // A tag member is selected unless it is in deletedMembers. A non-member is selected
            // only if it is in addedMembers.
            if (labels.contains(tagName)) {
                p.isSelected = true;

                for (SignedPatientInfo m : deletedMembers) {
                    if (TextUtils.equals(m.userId, p.userId)) {
                        p.isSelected = false;
                        break;
                    }
                }
            } else {
                for (SignedPatientInfo m : addedMembers) {
                    if (TextUtils.equals(m.userId, p.userId)) {
                        p.isSelected = true;
                        break;
                    }
                }
            }
        }
    }

    /**
     * Supplies the main list's adapter to getLoader.
     */
    public SelectPatientAdapter showDownloadButton() {
        return adapter;
    }

    @Override
    protected int getStatusBarColor() {
        // White status bar background, matching the dark status bar icons set in initData.
        return getResources().getColor(R.color.white);
    }
}
