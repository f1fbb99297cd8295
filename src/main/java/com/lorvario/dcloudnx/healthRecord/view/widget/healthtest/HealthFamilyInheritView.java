/*
 * Family-heredity tag editor: it supplies the CaseTag-specific hooks that HealthTagViewV2 calls
 * and draws its preset tags from the familyHeredityPart module of the shared form data. Selection
 * lives in each tag's isSelected flag, and the display name is its value. Duplicates are judged by
 * equal value among the edited tags. Keyword search and tag-change notification do nothing here.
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

import com.common.base.model.cases.CaseTag;
import com.lorvario.dcloudnx.healthRecord.R;
import com.lorvario.dcloudnx.healthRecord.view.widget.healthtable.HealthTableDataManager;
import com.galbetra.android.lib.util.ToastUtils;

import java.util.List;

/**
 * 家族遗传病史
 *
 */

public class HealthFamilyInheritView extends HealthTagViewV2<CaseTag> {

    public HealthFamilyInheritView(Context context) {
        this(context, null);
    }

    public HealthFamilyInheritView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HealthFamilyInheritView(Context context, AttributeSet attrs, int defStyleAttr) {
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
        // Rebuilt on each call from the form data, so it is null when the module has no tag
        // options.
        return HealthTableDataManager.getInstance().getFamilyHeredityTags();
    }


    @Override
    protected int getTagState(CaseTag caseTag) {
        return caseTag.showCategory;
    }

    @Override
    protected int getInputHint() {
        return R.string.case_input_family_inherit_hint;
    }

    @Override
    protected CaseTag getLastOneData() {
        return new CaseTag(getContext().getString(R.string.case_other_family_inherit), false);
    }

    @Override
    protected String getModuleType() {
        return HealthTableDataManager.familyHeredityPart;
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
            // Exact, case-sensitive match through TextUtils.equals. The first hit shows the repeat
            // toast as a side effect before returning true.
            if (tag != null && TextUtils.equals(tag.value, caseTag.value)) {
                ToastUtils.showToast(getContext().getString(R.string.case_repeat_family_inherit));
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean isTagNameExists(String s) {

        // The raw text is wrapped in a throwaway tag so the same duplicate check and toast apply.
        CaseTag caseTag = new CaseTag();
        caseTag.value = s;
        return isTagExists(caseTag);
    }

    @Override
    protected void doSearch(String keyword) {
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
