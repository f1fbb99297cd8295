/*
 * Creates a patient group (tag) or edits one, depending on whether a "tagName" intent extra was
 * given. In edit mode the presenter loads the group and pages its members into loadedMembers; in
 * create mode the list starts empty. Local edits go into displayedMembers, which backs the
 * adapter, and the changes from the server state are kept in addedMembers and removedMembers.
 * onCompleteClick sends those lists to the presenter. The presenter replies through the
 * SignedPatientGroupView callbacks, which refresh the list and count or finish the screen. The
 * add-member picker returns its choices through onActivityResult.
 */
package com.lorvario.dcloudnx.healthRecord.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.base.app.SessionStore;
import com.common.base.event.healthRecord.CreatePatientTagEvent;
import com.common.base.model.doctorShow.SignedPatientInfo;
import com.common.base.util.statusbar.StatusBarUtil;
import com.common.base.view.base.Presenter;
import com.common.base.view.base.adapter.OnItemLongClickListener;
import com.common.base.view.base.adapter.RecyclerViewHelper;
import com.common.base.view.widget.VpSwipeRefreshLayout;
import com.lorvario.dcloudnx.healthRecord.R;
import com.lorvario.dcloudnx.healthRecord.R2;
import com.lorvario.dcloudnx.healthRecord.contract.SignedPatientGroupContract;
import com.lorvario.dcloudnx.healthRecord.presenter.PatientGroupPresenter;
import com.lorvario.dcloudnx.healthRecord.view.adapter.PatientListAdapter;
import com.lorvario.router.base.BaseActivity;
import com.lorvario.router.navigation.RouterHelper;
import com.galbetra.android.lib.util.KeyboardUtils;
import com.galbetra.android.lib.util.ListUtils;
import com.galbetra.android.lib.util.ToastUtils;
import com.gavin.com.smartpopupwindow.SmartPopupWindow;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Create or edit an existing patient group
 */
public class PatientTagCreateActivity extends BaseActivity implements SignedPatientGroupContract.SignedPatientGroupView {
    /**
     * Request code for the add-member picker; onActivityResult handles only results that carry it.
     */
    private static final int REQUEST_CODE_ADD_MEMBER = 1;
    //Activity UI Components
    @BindView(R2.id.et_tag_name)
    EditText etTagName;
    @BindView(R2.id.tv_complete)
    TextView tvComplete;
    @BindView(R2.id.fl_frgment)
    FrameLayout flFrgment;
    @BindView(R2.id.iv_clear)
    ImageView ivClear;
    @BindView(R2.id.tv_tag_member)
    TextView tvTagMember;
    @BindView(R2.id.rv)
    RecyclerView rv;
    @BindView(R2.id.swipe_layout)
    VpSwipeRefreshLayout mRefreshLayout;
    private PatientListAdapter adapter;

    //Variables
    private String tagName;
    /**
     * Member count shown in the header: it starts at the server total from showGroupCount and is
     * then changed locally by removals and picker results.
     */
    private int memberCount;
    /**
     * Offset sent with the next page request; loadMoreMembers recomputes it before every request.
     */
    private int memberOffset;
    /**
     * Number of members asked for in each page request.
     */
    private int pageSize = 10;
    private List<SignedPatientInfo> loadedMembers = new ArrayList<>();//Record originally loaded members
    /**
     * Picked members that were not already server members; removeMember drops them again if they
     * are deleted before saving.
     */
    private List<SignedPatientInfo> addedMembers = new ArrayList<>();
    /**
     * Server members that were removed locally; sent on save so the server can drop them.
     */
    private List<SignedPatientInfo> removedMembers = new ArrayList<>();
    /**
     * The list given to the adapter's constructor; this class edits it directly and then notifies
     * the adapter.
     */
    private List<SignedPatientInfo> displayedMembers = new ArrayList<>();

    @Override
    protected Presenter createPresenter() {
        return newGroupPresenter();
    }

    /**
     * Protected factory for the presenter; other methods cast presenter to
     * SignedPatientGroupPresenter, so an override has to return that type.
     */
    protected SignedPatientGroupContract.SignedPatientGroupPresenter newGroupPresenter() {
        return new PatientGroupPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.health_record_activity_patient_tag_create;
    }

    @Override
    public void initData(Bundle bundle) {
        setDefaultHeadTitle("");
        headLayout.noOp();
        StatusBarUtil.setDarkStatusBar(this);
        flFrgment.setBackgroundColor(getResources().getColor(R.color.white));
        mRefreshLayout.setEnabled(false);
        initTagNameInput();
        tagName = getIntent().getStringExtra("tagName");

        //Set up the adapter
        adapter = new PatientListAdapter(getContext(), displayedMembers);
        // Long-pressing a row opens the delete popup, and reaching the end of the list asks for
        // the next page.
        RecyclerViewHelper.create()
                .attachVertical(getContext(), rv, adapter)
                .setOnLoadMoreListener(this::onLoadMore)
                .setOnItemLongClickListener((OnItemLongClickListener) this::onMemberItemClick);
        // Paging and change tracking start from an empty state before the first request is made.
        memberOffset = 0;
        displayedMembers.clear();
        loadedMembers.clear();
        addedMembers.clear();
        //Make a choice based on whether it is editing or creating
        String buttonText;
        // Edit mode loads the group and its first page, and shows the old name, which fires the
        // text watcher and re-checks the button.
        if (hasTagName()) {
            //Modify
            buttonText = SessionStore.getInstance().getString(R.string.common_save);
            setDefaultHeadTitle(SessionStore.getInstance().getString(R.string.edit_tag));
            ((SignedPatientGroupContract.SignedPatientGroupPresenter) presenter).loadPatientGroup(tagName);
            loadMoreMembers();
            etTagName.setText(tagName);
        } else {
            //Create
            buttonText = SessionStore.getInstance().getString(R.string.complete);
            setDefaultHeadTitle(SessionStore.getInstance().getString(R.string.create_tag));
            // Create mode has nothing to page, so the count is shown as 0 and the list is marked
            // as having no more items.
            tvTagMember.setText(String.format(SessionStore.getInstance().getString(R.string.tag_member_s), "0"));
            adapter.showNoMore();
        }
        tvComplete.setText(buttonText);
    }

    private void onLoadMore() {
        loadMoreMembers();
    }

    /**
     * member item click event
     */
    private void onMemberItemClick(int position, View view) {
        // A long-press position past the end of the list, for example a row that has just been
        // removed, is ignored.
        if (displayedMembers.size() > position) {
            showDeletePopup(view, displayedMembers.get(position));
        }
    }

    /**
     * Load the next page of members
     */
    private void loadMoreMembers() {
        // The offset comes from the members loaded from the server, not from those on screen, so
        // local removals do not shift the paging. For example, after two pages of 10 with 3
        // removed, the next request still starts at 20.
        memberOffset = loadedMembers.size();
        ((SignedPatientGroupContract.SignedPatientGroupPresenter) presenter)
                .loadPatientGroupPage(tagName, memberOffset, pageSize);
    }

    /**
     * 长按 删除成员
     */
    private void showDeletePopup(View anchor, SignedPatientInfo member) {
        // The popup's whole content view acts as the delete button.
        View contentView =
                getLayoutInflater().inflate(R.layout.common_popup_delete, null);
        SmartPopupWindow popupWindow = SmartPopupWindow.Builder
                .build(this, contentView)
                .setSize(-2, -2)
                .setAlpha(1f)
                .createPopupWindow();
        contentView.setOnClickListener(v -> {
            removeMember(member, popupWindow, v);
        });
        popupWindow.showAtAnchorView(anchor, 1, 0);
    }

    /**
     * Removes a member from the screen and records the change. If the member had been picked in
     * this session (matched by userId), it is just dropped from addedMembers. Otherwise, if it
     * came from the server, it is added to removedMembers.
     */
    private void removeMember(SignedPatientInfo member, SmartPopupWindow popupWindow, View v) {
        if (displayedMembers.remove(member)) {
            adapter.notifyDataSetChanged();
            if (hasTagName()) {
                //普通edit 界面
                if (displayedMembers.size() < 10) {
                    loadMoreMembers();
                }

            } else {
                adapter.showNoMore();
            }
            // The count never goes below zero.
            if (memberCount > 0) {
                memberCount--;
            }
            showMemberCount(memberCount);
            updateCompleteButton();
            popupWindow.dismiss();
            for (SignedPatientInfo addedMember : addedMembers) {
                if (TextUtils.equals(addedMember.userId, member.userId)) {
                    // Returning right after removing from the list being iterated avoids a
                    // ConcurrentModificationException.
                    addedMembers.remove(addedMember);
                    return;
                }
            }
            for (SignedPatientInfo loadedMember : loadedMembers) {
                if (TextUtils.equals(loadedMember.userId, member.userId)) {
                    removedMembers.add(member);
                    return;
                }
            }
        }
    }

    /**
     * Whether an existing tag is being edited
     */
    private boolean hasTagName() {
        // The mode is set by the intent extra, not by the text field, so renaming a group in edit
        // mode keeps it in edit mode.
        return !TextUtils.isEmpty(tagName);
    }

    /**
     * Watch the tag name input and set up the clear button
     */
    private void initTagNameInput() {
        etTagName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon is shown only while there is text to clear.
                if (s.length() > 0) {
                    ivClear.setVisibility(View.VISIBLE);
                } else {
                    ivClear.setVisibility(View.GONE);
                }
                // Every text change re-checks whether the button can be enabled.
                updateCompleteButton();
            }
        });
        ivClear.setOnClickListener(this::clearTagName);
    }

    /**
     * Clear the tag name
     */
    private void clearTagName(View v) {
        etTagName.setText("");
    }

    /**
     * Enable the complete button when a name and at least one member are present
     */
    private void updateCompleteButton() {
        //At least one group member
        boolean visible = etTagName.getText().toString().trim().length() > 0 && displayedMembers.size() > 0;
        // A name made only of spaces counts as empty after trim, so it keeps the button disabled.
        tvComplete.setEnabled(visible);
    }

    /**
     * Click the button in the upper right corner
     */
    @OnClick(R2.id.tv_complete)
    public void onCompleteClick() {
        KeyboardUtils.hideKeyboard(this);
        // This local trimmed name hides the field, so this.tagName below still means the original
        // group name.
        String tagName = etTagName.getText().toString().trim();
        // Edit mode sends the old name, the new name and both change lists. Create mode sends only
        // the new name and the picked members. The outcome comes back through showGroupSaved,
        // showGroupRemoved or showGroupEmpty.
        if (hasTagName()) {
            //Modify
            ((SignedPatientGroupContract.SignedPatientGroupPresenter) presenter)
                    .saveGroupMembers(this.tagName, tagName, addedMembers, removedMembers);
        } else {
            //Create
            ((SignedPatientGroupContract.SignedPatientGroupPresenter) presenter)
                    .moveGroupMembers(tagName, addedMembers);
        }
    }

    /**
     * Click the Add group member button
     */
    @OnClick(R2.id.ll_create_tag)
    public void onAddMemberClick() {
        // The picker gets the current group name and both change lists, and returns its choices to
        // onActivityResult under REQUEST_CODE_ADD_MEMBER.
        RouterHelper.getRouter().openAddTagMember(this, "existMemberNotEditable", this.tagName,
                addedMembers, removedMembers, REQUEST_CODE_ADD_MEMBER);
    }

    /**
     * Created successfully
     */

    @Override
    public void showGroupSaved() {
        // Closes the screen with the created-success message.
        finishWithMessage(SessionStore.getInstance().getString(R.string.common_created_success));
    }

    /**
     * The tag already exists
     */

    @Override
    public void showGroupRemoved() {
        // Shows the tag_is_existing message and keeps the screen open so the name can be changed.
        ToastUtils.showSuccessToast(SessionStore.getInstance().getString(R.string.tag_is_existing));
    }

    /**
     * Updated successfully
     */

    @Override
    public void showGroupEmpty() {
        // Closes the screen with the update-success message.
        finishWithMessage(SessionStore.getInstance().getString(R.string.health_record_update_success));
    }

    /**
     * Shows the message and posts a CreatePatientTagEvent with the trimmed name and the numbers of
     * added and removed members before finishing, so listeners receive the event while the
     * activity is still alive.
     */
    private void finishWithMessage(String string) {
        ToastUtils.showSuccessToast(string);
        EventBus.getDefault().post(new CreatePatientTagEvent(
                etTagName.getText().toString().trim(),
                addedMembers.size(),
                removedMembers.size()));
        finish();
    }

    /**
     * Loading patient list
     */
    @Override
    public void showGroupPatients(int offset, int total, List<SignedPatientInfo> patients) {
        // A null page adds nothing to loadedMembers but is still passed to the adapter with its
        // offset and total.
        if (patients != null) {
            loadedMembers.addAll(patients);
        }
        adapter.updateData(offset, total, patients);
        updateCompleteButton();
    }

    /**
     * Loading group count
     */
    @Override
    public void showGroupCount(int count) {
        // The server total becomes the base that later local edits change.
        memberCount = count;
        showMemberCount(count);
    }

    /**
     * Display group count
     */
    private void showMemberCount(int count) {
        tvTagMember.setText(String.format(
                SessionStore.getInstance().getString(R.string.tag_member_s), String.valueOf(count)));
    }

    @Override
    protected int getStatusBarColor() {
        return getResources().getColor(R.color.white);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results, empty results and results for other requests are ignored.
        if (resultCode == RESULT_OK && data != null && requestCode == REQUEST_CODE_ADD_MEMBER) {
            List<SignedPatientInfo> addList = data.getParcelableArrayListExtra("resultAddMemberList");
            List<SignedPatientInfo> deleteList = data.getParcelableArrayListExtra("resultDeleteMemberList");
            if (!ListUtils.isEmpty(addList)) {
                //Add the member to the edit UI
                displayedMembers.addAll(0, addList);
                for (SignedPatientInfo item : addList) {
                    // A member added back after being removed is taken out of removedMembers and
                    // is not recorded as added, since it is still a server member.
                    boolean wasRemoved = false;
                    int removeListSize = removedMembers.size();
                    for (int i = 0; i < removeListSize; i++) {
                        SignedPatientInfo removeMember = removedMembers.get(i);
                        if (TextUtils.equals(item.userId, removeMember.userId)) {
                            // The loop stops right after the removal, so the shifted indices are
                            // never used.
                            removedMembers.remove(removeMember);
                            wasRemoved = true;
                            break;
                        }
                    }
                    if (!wasRemoved) {
                        addedMembers.add(item);
                    }
                }
                //Refresh the UI
                adapter.notifyDataSetChanged();
                if (!hasTagName()) {
                    adapter.showNoMore();
                }
                //Refresh the UI
                memberCount += addList.size() - deleteList.size();
                showMemberCount(memberCount);
                updateCompleteButton();
            }
        }
    }
}
