/*
 * Symptom tag editor on HealthTagViewV2 with CaseTag items, taking its preset options from the
 * bodyInfoPart module. Each change to the edited tags, whether it comes from the user or from
 * setSymptomExtract, reruns onDataChanged. That method sends the current selection to the server
 * and replaces the shown suggestions with the reply, minus tags already chosen. Two counters keep
 * late replies from being applied: latestRequestId for suggestions and the inherited searchSeq for
 * keyword search.
 */
package com.lorvario.dcloudnx.healthRecord.view.widget.healthtest;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.common.base.app.SessionStore;
import com.common.base.model.cases.CaseTag;
import com.common.base.net.RetrofitManager;
import com.common.base.util.DownloadUtils;
import com.common.base.util.callback.ValueCallback2;
import com.lorvario.dcloudnx.healthRecord.R;
import com.lorvario.dcloudnx.healthRecord.view.widget.healthtable.HealthTableDataManager;
import com.galbetra.android.lib.util.ListUtils;
import com.galbetra.android.lib.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 症状
 *
 */

public class HealthSymptomView extends HealthTagViewV2<CaseTag> {
    /**
     * Raised for every suggestion request; only the reply carrying the latest value is applied.
     */
    private int latestRequestId = 0;

    public HealthSymptomView(Context context) {
        this(context, null);
    }

    public HealthSymptomView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HealthSymptomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected boolean isEditableTag(CaseTag caseTag) {
        return caseTag.isSelected;
    }

    @Override
    protected void setTagSelected(CaseTag caseTag, boolean isSelected) {
        caseTag.isSelected = isSelected;
    }

    @Override
    protected String getTagName(CaseTag caseTag) {
        return caseTag.value;
    }

    @Override
    protected List<CaseTag> getModuleTagList() {
        return HealthTableDataManager.getInstance().getBodyInfoTags();
    }

    @Override
    public void onDataChanged() {
        // Selected values are joined with commas; e.g. fever and cough give "fever,cough", and no
        // tags give an empty string.
        final StringBuilder names = new StringBuilder();
        int size = editTags.size();
        for (int i = 0; i < size; i++) {
            CaseTag tag = editTags.get(i);
            if (i > 0) {
                names.append(",");
            }
            names.append(tag.value);
        }
        // The counter is raised before it is captured, so this request owns the new value and any
        // earlier reply fails the check in onTagsLoaded.
        latestRequestId++;
        final int requestId = latestRequestId;
        DownloadUtils.subscribe(RetrofitManager.getInstance().getApiService()
                .getSymptomSuggestion(names.toString(), userId), new ValueCallback2<List<String>>() {
            @Override
            public void call(List<String> v) {
                onTagsLoaded(v);
            }

            public void onTagsLoaded(List<String> tags) {
                // Replies from older requests are dropped. A current reply that is empty after
                // removing chosen names still clears the shown tags instead of keeping old ones.
                if (requestId == latestRequestId) {
                    // 先移除已经选择过的tags
                    removeSelectedNames(tags);
                    // 再转成tag model对象进行显示
                    if (!ListUtils.isEmpty(tags)) {
                        List<CaseTag> tagModels = new ArrayList<>();
                        for (String tag : tags) {
                            tagModels.add(new CaseTag(null, tag));
                        }
                        resetShowTags(tagModels);
                    } else {
                        List<CaseTag> tagModels = new ArrayList<>();
                        resetShowTags(tagModels);
                    }
                }
            }
        }, new ValueCallback2<Throwable>() {
            @Override
            public void call(Throwable v) {
                onLoadFailed(v);
            }

            // This path does not check requestId, so a failed reply empties the shown tags even if
            // a newer request is pending.
            public void onLoadFailed(Throwable e) {
                List<CaseTag> tagModels = new ArrayList<>();
                resetShowTags(tagModels);
            }
        });
    }


    @Override
    protected int getTagState(CaseTag caseTag) {
        return caseTag.showCategory;
    }

    @Override
    protected int getInputHint() {
        return R.string.case_other_symptom;
    }

    @Override
    protected String getModuleType() {
        return HealthTableDataManager.bodyInfoPart;
    }

    public void setSymptomExtract(List<String> symptomList) {
        if (!ListUtils.isEmpty(symptomList)) {
            for (String s : symptomList) {
                CaseTag tagModel = new CaseTag(null, s);
                // Duplicates are skipped through CaseTag's equals. An empty or null list changes
                // nothing and sends no request.
                if (!editTags.contains(tagModel)) {
                    editTags.add(tagModel);
                }
            }
            // The edited group is redrawn first, then suggestions are fetched for the new
            // selection.
            updateEditGroup();
            onDataChanged();
        }
    }

    @Override
    protected void onTagsChanged() {
        // Suggestions are refreshed before the listener hears of the change, and the listener
        // receives null and 0.
        onDataChanged();
        if (tagEditChangeListener != null) {
            tagEditChangeListener.changeContent(null, 0);
        }
    }


    @Override
    protected void doSearch(String keyword) {
        // searchSeq is copied now so a reply for an older keyword can be told apart.
        final int seq = searchSeq;
        DownloadUtils.subscribe(RetrofitManager.getInstance()
                .getApiService().searchSymptoms(keyword, 0, 12), retList -> onSearchResult(seq, retList));
    }

    private void onSearchResult(int seq, List<String> retList) {
        if (searchSeq == seq) {
            // An empty result is ignored and the previous search list stays on screen; a stale
            // reply is ignored as well.
            if (ListUtils.isEmpty(retList)) {
                return;
            }
            List<CaseTag> modelList = toTagList(retList);
            searchAdapter.updateData(0, 12, modelList);
            searchRecycler.setVisibility(VISIBLE);
        }
    }

    /**
     * Each string becomes an unselected CaseTag, in the order the server sent them.
     */
    private List<CaseTag> toTagList(List<String> list) {
        List<CaseTag> modelList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            CaseTag model = new CaseTag();
            model.value = list.get(i);
            model.isSelected = false;
            modelList.add(model);
        }
        return modelList;
    }


    @Override
    protected CaseTag createTag(String s) {
        // 搜索输入
        CaseTag tag = new CaseTag();
        tag.value = s;
        tag.isSelected = false;
        return tag;
    }

    @Override
    protected boolean isTagExists(CaseTag caseTag) {
        // 是否有重复的标签
        for (CaseTag tag : editTags) {
            // Case-sensitive comparison of values. The toast text is read through SessionStore
            // rather than the view's context.
            if (tag != null && TextUtils.equals(tag.value, caseTag.value)) {
                ToastUtils.showToast(SessionStore.getInstance().getString(R.string.add_symptom_repetition_hint));
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean isTagNameExists(String s) {
        // A throwaway tag carries the typed name so the same duplicate check and toast apply.
        CaseTag caseTag = new CaseTag();
        caseTag.value = s;
        caseTag.isSelected = false;
        return isTagExists(caseTag);
    }


    @Override
    protected CaseTag getLastOneData() {
        // The trailing entry uses the same string resource as the input hint.
        return new CaseTag(getResources().getString(R.string.case_other_symptom), false);
    }
}
