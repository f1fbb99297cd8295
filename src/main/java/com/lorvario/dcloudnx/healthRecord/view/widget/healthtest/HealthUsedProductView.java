/*
 * Specializes the generic tag editor for used products, where every ISearchList item is handled as
 * a CaseTag. It gets its suggestion list from HealthTableDataManager, reports "usedProductPart" as
 * its module type, and supplies a fixed "other product" entry. Typed text becomes a new,
 * unselected CaseTag. Before a tag is accepted, the inherited editTags list is scanned for an
 * equal value, and a repeat shows a toast.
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
import com.common.base.model.cases.ISearchList;
import com.lorvario.dcloudnx.healthRecord.R;
import com.lorvario.dcloudnx.healthRecord.view.widget.healthtable.HealthTableDataManager;
import com.galbetra.android.lib.util.ToastUtils;

import java.util.List;

public class HealthUsedProductView extends HealthTagViewV2 {

    /**
     * This and the other ISearchList overrides cast to CaseTag, so callers must pass CaseTag
     * instances or the cast throws.
     */
    @Override
    protected void setTagSelected(ISearchList item, boolean txtSelected) {
        setTagSelected((CaseTag) item, txtSelected);
    }

    /**
     * Besides answering, this shows the repeat-name toast whenever a duplicate is found.
     */
    @Override
    protected boolean isTagExists(ISearchList item) {
        return hasDuplicate((CaseTag) item);
    }

    @Override
    protected int getTagState(ISearchList item) {
        return getTagCategory((CaseTag) item);
    }

    @Override
    protected String getTagName(ISearchList item) {
        return getTagValue((CaseTag) item);
    }

    /**
     * The typed text becomes the tag value as is, with no trimming or empty check.
     */
    @Override
    protected ISearchList createTag(String s) {
        return onSearchTextChanged(s);
    }

    @Override
    protected boolean isEditableTag(ISearchList item) {
        return isTagSelected((CaseTag) item);
    }

    public HealthUsedProductView(Context context) {
        this(context, null);
    }

    public HealthUsedProductView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HealthUsedProductView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onTagsChanged() {

    }

    protected boolean isTagSelected(CaseTag tag) {
        return tag.isSelected;
    }

    protected void setTagSelected(CaseTag tag, boolean isSelected) {
        tag.isSelected = isSelected;
    }

    private String getTagValue(CaseTag tag) {
        return tag.value;
    }

    @Override
    protected List<CaseTag> getModuleTagList() {
        return HealthTableDataManager.getInstance().getUsedProductTags();
    }

    @Override
    protected void doSearch(String content) {

    }

    protected int getTagCategory(CaseTag tag) {
        return tag.showCategory;
    }

    @Override
    protected String getModuleType() {
        return "usedProductPart";
    }

    @Override
    protected int getInputHint() {
        return R.string.case_input_used_product;
    }

    /**
     * Adds a fixed, unselected entry whose text is the localized "other product" name.
     */
    @Override
    protected CaseTag getLastOneData() {
        return new CaseTag(getContext().getString(R.string.case_other_product_name), false);
    }

    protected CaseTag onSearchTextChanged(String content) {
        CaseTag tag = new CaseTag();
        tag.value = content;
        tag.isSelected = false;
        return tag;
    }

    /**
     * Compares only value, through TextUtils.equals, so two null values also count as equal. Null
     * entries are skipped, and the scan stops at the first match. For example, with editTags
     * holding "A" and "B", checking "B" shows the toast and returns true, while checking "C"
     * returns false silently.
     */
    protected boolean hasDuplicate(CaseTag tag) {
        for (CaseTag editTag : (List<CaseTag>) editTags) {
            if (editTag != null && TextUtils.equals(editTag.value, tag.value)) {
                ToastUtils.showToast(getContext().getString(R.string.case_repeat_product_name));
                return true;
            }
        }
        return false;
    }

    /**
     * Wraps the bare name in a temporary CaseTag so it goes through the same value comparison and
     * toast as real tags.
     */
    @Override
    protected boolean isTagNameExists(String name) {
        CaseTag caseTag = new CaseTag();
        caseTag.value = name;
        return hasDuplicate(caseTag);
    }


    /**
     * Its three fields are filled by ButterKnife.bind from the view passed to the constructor and
     * cleared again by the matching unbind.
     */
    static class TopViewHolder {


        @BindView(R.id.iv_remove)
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
