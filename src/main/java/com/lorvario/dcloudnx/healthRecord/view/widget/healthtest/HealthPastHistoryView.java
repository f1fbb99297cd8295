/*
 * Past-history editor on HealthTagViewV2 with Disease items. Preset diseases come from the
 * diseaseHistoryPart module of the shared form data, and each is named by diseaseName. Unlike the
 * family-heredity view, keyword search goes to the server. doSearch sends the request and
 * onSearchResult shows the reply in the inherited search list, but only if no newer search has
 * started.
 */
package com.lorvario.dcloudnx.healthRecord.view.widget.healthtest;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.base.model.medicalScience.Disease;
import com.common.base.net.RetrofitManager;
import com.common.base.util.DownloadUtils;
import com.lorvario.dcloudnx.healthRecord.R;
import com.lorvario.dcloudnx.healthRecord.view.widget.healthtable.HealthTableDataManager;
import com.galbetra.android.lib.util.ToastUtils;

import java.util.List;

/**
 * 既往史
 *
 */

public class HealthPastHistoryView extends HealthTagViewV2<Disease> {

    public HealthPastHistoryView(Context context) {
        this(context, null);
    }

    public HealthPastHistoryView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HealthPastHistoryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected boolean isEditableTag(Disease disease) {
        return disease.isSelected;
    }

    @Override
    protected void setTagSelected(Disease disease, boolean isSelected) {
        disease.isSelected = isSelected;
    }

    @Override
    protected String getTagName(Disease disease) {
        return disease.diseaseName;

    }

    @Override
    protected List<Disease> getModuleTagList() {
        // Null when the module has no options; otherwise a fresh list of unselected Disease
        // objects.
        return HealthTableDataManager.getInstance().getDiseaseHistory();
    }


    @Override
    protected int getTagState(Disease disease) {
        return disease.showCategory;
    }

    @Override
    protected int getInputHint() {
        return R.string.case_other_disease_hint;
    }

    @Override
    protected String getModuleType() {
        return HealthTableDataManager.diseaseHistoryPart;
    }


    @Override
    protected boolean isTagExists(Disease disease) {
        // 是否有重复的标签
        for (Disease disease1 : editTags) {
            // Exact name match against each edited disease. A hit shows the repeat-disease toast
            // before returning true.
            if (disease != null && TextUtils.equals(disease.diseaseName, disease1.diseaseName)) {
                ToastUtils.showToast(getContext().getString(R.string.case_repeat_disease_toast));
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean isTagNameExists(String s) {
        // The typed name is wrapped in a throwaway Disease so the same check and toast apply.
        Disease disease = new Disease();
        disease.diseaseName = s;
        return isTagExists(disease);
    }

    @Override
    protected Disease getLastOneData() {
        // The trailing entry is named with the same string resource used as the input hint.
        return new Disease(getContext().getString(R.string.case_other_disease_hint), -1L);
    }


    @Override
    protected void doSearch(String keyword) {
        // searchSeq is copied now so the reply can be checked against the search that was current
        // when it was sent.
        final int seq = searchSeq;
        // The endpoint is the base URL plus a fixed path, and the full address is passed to the
        // API method.
        String url = RetrofitManager.getBaseUrl() + "bdc/disease/search/list";
        DownloadUtils.subscribe(RetrofitManager.getInstance().getApiService().searchDiseases(url,keyword,"ALL",0,10), diseases -> onSearchResult(seq, diseases));
    }

    private void onSearchResult(int seq, List<Disease> diseases) {
        // A reply is dropped if searchSeq has moved on; e.g. sent with 3 but arriving when
        // searchSeq is 4, it is ignored. A matching reply is shown even when it is empty.
        if (searchSeq == seq) {
            searchAdapter.updateData(0, 12, diseases);
            searchRecycler.setVisibility(VISIBLE);
        }
    }


    @Override
    protected Disease createTag(String s) {
        // 搜索输入
        Disease disease = new Disease();
        disease.diseaseName = s;
        disease.isSelected = false;
        return disease;
    }

    @Override
    protected void onTagsChanged() {
    }


    static class TopViewHolder {
        @BindView(com.lorvario.dcloudnx.R.layout.item_case_tag_describe)
        ImageView ivRemove;
        @BindView(R.id.tv_tag)
        TextView tvTag;
        @BindView(R.id.tv_cancel)
        TextView tvCancel;

        TopViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
