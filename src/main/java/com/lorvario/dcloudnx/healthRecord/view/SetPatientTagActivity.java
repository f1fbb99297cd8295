/*
 * Lets the user pick tags for one patient, from two inputs kept in step through the selectedTags
 * list of tag names. The tag edit text shows selectedTags. The flow layout shows the tags the
 * presenter loads, and marks as selected those whose name is in selectedTags. Typing a tag,
 * removing one from the edit text, or tapping a tag in the flow layout each updates selectedTags
 * and refreshes the other view. Tapping complete sends userId and the list to the presenter, and a
 * successful save posts SetPatientTagSuccessEvent and closes the screen.
 */
package com.lorvario.dcloudnx.healthRecord.view;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.base.app.SessionStore;
import com.common.base.event.healthRecord.SetPatientTagSuccessEvent;
import com.common.base.model.peopleCenter.PatientTag;
import com.common.base.util.statusbar.StatusBarUtil;
import com.common.base.view.base.Presenter;
import com.common.base.view.widget.tags.TagView;
import com.lorvario.dcloudnx.healthRecord.R;
import com.lorvario.dcloudnx.healthRecord.R2;
import com.lorvario.dcloudnx.healthRecord.contract.PatientTagFilterContract;
import com.lorvario.dcloudnx.healthRecord.presenter.PatientTagPresenter2;
import com.lorvario.router.base.BaseActivity;
import com.galbetra.android.lib.util.ListUtils;
import com.galbetra.android.lib.util.ToastUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import mabbas007.tagsedittext.TagsEditText;

public class SetPatientTagActivity extends BaseActivity implements PatientTagFilterContract.PatientTagFilterView {


    @BindView(R2.id.tag_edit_text)
    TagsEditText tagEditText;
    @BindView(R2.id.flow_layout)
    TagFlowLayout flowLayout;

    /**
     * Tags loaded by the presenter; the adapter is built on this same list object, so it is
     * refilled in place rather than replaced.
     */
    private List<PatientTag> patientTags = new ArrayList<>();
    /**
     * Names of the chosen tags, in the order they were added; addTag keeps out duplicates and
     * empty names.
     */
    private List<String> selectedTags = new ArrayList<>();
    private TagAdapter<PatientTag> tagAdapter;
    private String userId;

    @Override
    protected Presenter createPresenter() {
        return newPresenter();
    }

    protected PatientTagFilterContract.PatientTagFilterPresenter newPresenter() {
        return new PatientTagPresenter2();
    }

    @Override
    protected int getLayoutId() {
        return com.lorvario.dcloudnx.healthRecord.R.layout.health_record_activity_set_patient_tag;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setDefaultHeadTitle(SessionStore.getInstance().getString(R.string.set_tag));
        StatusBarUtil.setDarkStatusBar(this);
        this.headLayout.noOp();
        // Extras are read before the views are set up, so the first showSelectedTags and the
        // adapter's setSelected already see the passed-in selection.
        if (getIntent() != null) {
            userId = getIntent().getStringExtra("userId");
            ArrayList<String> tags = getIntent().getStringArrayListExtra("selectedTags");
            if (!ListUtils.isEmpty(tags)) {
                selectedTags.addAll(tags);
            }
        }
        watchTags();
        // Must run before loadFilterTags, because showFilterTags calls
        // tagAdapter.notifyDataChanged.
        initTagAdapter();
        showSelectedTags();
        ((PatientTagFilterContract.PatientTagFilterPresenter) presenter).loadFilterTags();
    }

    private void watchTags() {
        tagEditText.setTagsListener(new TagsEditText.TagsEditListenerAdapter() {
            @Override
            public void onTagsChanged(Collection<String> tags) {
                super.onTagsChanged(tags);
                // Only growth is handled here; the edit text reports removals through onTagRemoved
                // instead.
                int newSize = tags.size();
                int currentSize = selectedTags.size();
                if (newSize>currentSize){
                    // New tags are taken from the end of the collection, last first: with 2
                    // selected and 4 reported, i=0 reads index 3 and i=1 reads index 2.
                    int size = newSize-currentSize;
                    for (int i = 0; i < size; i++) {
                        // The cast requires the collection passed in to be an ArrayList.
                        String tagNew = ((ArrayList<String>) tags).get(newSize-i-1);
                        addTag(tagNew);
                        // Refreshes the flow layout only when the typed name matches a loaded tag,
                        // so setSelected can highlight it.
                        for (PatientTag tag : patientTags) {
                            if (TextUtils.equals(tag.name,tagNew)){
                                tagAdapter.notifyDataChanged();
                                break;
                            }
                        }
                    }
                }
            }

            @Override
            public void onTagRemoved(int toPosition) {
                // toPosition indexes selectedTags. The entry is dropped; when its name is also in
                // patientTags, that tag is unselected in the flow layout too.
                if (selectedTags.size() > toPosition) {
                    // The entry is removed by value, which takes out the first equal name in the
                    // list.
                    String tag = selectedTags.get(toPosition);
                    for (PatientTag tagR : patientTags) {
                        if (TextUtils.equals(tagR.name, tag)) {
                            selectedTags.remove(tag);
                            tagR.selectFlag = false;
                            tagAdapter.notifyDataChanged();
                            return;
                        }
                    }
                    selectedTags.remove(tag);
                }
            }
        });
    }


    private void initTagAdapter() {
        // The views follow selection state: getView draws every tag unselected, then onSelected
        // and unSelected restyle it as its state changes.
        tagAdapter = new TagAdapter<PatientTag>(patientTags) {

            @Override
            public View getView(FlowLayout parent, int position, PatientTag tag) {
                TagView tagView = (TagView) LayoutInflater.from(getContext()).inflate(com.common.base.R.layout.common_item_tag_view, null);
                tagView.setText(tag.name);
                tagView.setVisibility(View.VISIBLE);
                tagView.setTextColor(Color.parseColor("#666666"));
                tagView.setTextBackground(getContext().getResources().getDrawable(R.drawable.health_record_tag_background_unselect));
                return tagView;
            }

            /**
             * 设置选中时调用
             */
            @Override
            public void onSelected(int position, View view) {
                super.onSelected(position, view);
                TagView tagView = (TagView) view;
                tagView.setTextBackground(getContext().getResources().getDrawable(R.drawable.health_record_tag_background));

                tagView.setTextColor(Color.parseColor("#12b4cd"));
            }

            /**
             * 取消
             */
            @Override
            public void unSelected(int position, View view) {
                super.unSelected(position, view);
                TagView tagView = (TagView) view;
                tagView.setTextBackground(getContext().getResources().getDrawable(com.lorvario.dcloudnx.healthRecord.R.drawable.health_record_tag_background_unselect));
                tagView.setTextColor(Color.parseColor("#666666"));
            }

            @Override
            public boolean setSelected(int position, PatientTag tag) {
                // Matches by name, not by id. A match also sets selectFlag, which the click
                // listener reads to decide between adding and removing. With no match the flag is
                // left as it was.
                for (String tagId : selectedTags) {
                    if (TextUtils.equals(tag.name, tagId)) {
                        tag.selectFlag = true;
                        return true;
                    }
                }
                return super.setSelected(position, tag);
            }
        };
        flowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // The bounds check ignores a stale position if patientTags was refilled since the
                // layout last drew.
                if (patientTags.size() > position) {
                    final PatientTag tag = patientTags.get(position);
                    if (tag.selectFlag) {
                        removeTag(patientTags.get(position).name);
                    } else {
                        addTag(patientTags.get(position).name);
                    }
                    // XOR with true flips the flag after the list has been updated; returning true
                    // marks the click as handled.
                    tag.selectFlag = tag.selectFlag ^ true;
                    tagAdapter.notifyDataChanged();
                }
                return true;
            }
        });
        flowLayout.setAdapter(tagAdapter);
    }

    @OnClick(R2.id.tv_complete)
    public void onCompleteClick() {
        ((PatientTagFilterContract.PatientTagFilterPresenter) presenter).saveFilterTags(userId, selectedTags);
    }

    private void showSelectedTags() {
        // Pushes the whole list into the edit text each time, so it always mirrors selectedTags.
        tagEditText.setTags(selectedTags);
    }

    private void addTag(String tag) {
        if (TextUtils.isEmpty(tag)) return;
        if (!selectedTags.contains(tag)) {
            selectedTags.add(tag);
        } else {
            // A repeat name is not added again; the user gets a toast, and the edit text is still
            // reset from the list.
            ToastUtils.showToast(this, SessionStore.getInstance().getString(R.string.please_not_repeat_add));
        }
        showSelectedTags();
    }

    private void removeTag(String tag) {
        if (TextUtils.isEmpty(tag)) return;
        // Returning right after the first removal means the loop never reads past the list's new,
        // shorter end.
        int len = selectedTags.size();
        for (int i = 0; i < len; i++) {
            String tagR = selectedTags.get(i);
            if (TextUtils.equals(tag, tagR)) {
                selectedTags.remove(tagR);
                showSelectedTags();
                return;
            }
        }
    }

    @Override
    public void showFilterTags(List<PatientTag> list) {
        patientTags.clear();
        // clear plus addAll keeps the list object the adapter holds, so notifyDataChanged redraws
        // the new tags.
        patientTags.addAll(list);
        tagAdapter.notifyDataChanged();
    }

    @Override
    public void setFilterEnabled(boolean enabled) {
        // Only true is acted on: it confirms, notifies listeners of the event, and closes the
        // screen. On false the screen stays open with the selection intact.
        if (enabled) {
            ToastUtils.showSuccessToast(SessionStore.getInstance().getString(R.string.health_record_save_success));
            EventBus.getDefault().post(new SetPatientTagSuccessEvent());
            finish();
        }
    }

    @Override
    protected int getStatusBarColor() {
        return getResources().getColor(com.lorvario.dcloudnx.healthRecord.R.color.white);
    }
}
