/*
 * Shows a two-column grid of tag chips that flip between selected and unselected when tapped,
 * reporting the change to a TagSelectListener. The adapter is created only on the first non-null
 * setList, and its click handler edits that first list. A separate list set through setTagList is
 * used by deselectTag. deselectTag drops the tag from that list, clears its flag, and then copies
 * the flag to the grid chip with the same value text.
 */
package com.lorvario.dcloudnx.widget.casetag;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.common.base.model.cases.CaseTag;
import com.common.base.view.base.adapter.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 标签组件，根据传入的list来渲染
 */

public class CaseTagView extends RecyclerView {

    private CaseTagAdapter adapter;

    private TagSelectListener onTagSelectListener;

    public void setOnItemClickLitener(TagSelectListener onTagSelectListener) {
        this.onTagSelectListener = onTagSelectListener;
    }


    public CaseTagView(Context context) {
        super(context);
        setupLayout();
    }

    public CaseTagView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupLayout();
    }

    public CaseTagView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupLayout();
    }

    private void setupLayout() {
        setLayoutManager(new GridLayoutManager(getContext(), 2));
        addItemDecoration(new CaseTagItemDecoration(getContext()));
        setNestedScrollingEnabled(false);
    }

    public void setList(final List<CaseTag> tags) {
        // Later calls, even with a different list, only refresh the grid; to show new tags, change
        // the list that was passed the first time.
        if (adapter == null) {
            if (tags != null) {
                adapter = new CaseTagAdapter(getContext(), tags);
                setAdapter(adapter);
                adapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(int position, View v) {
                        CaseTag tag = tags.get(position);
                        if (tag.isSelected) {
                            tag.isSelected = false;
                        } else {
                            tag.isSelected = true;
                        }
                        if (onTagSelectListener != null) {
                            // The listener sees the tag with its flag already flipped, before the
                            // grid is redrawn.
                            onTagSelectListener.onTagSelected(tag);
                        }

                        adapter.notifyDataSetChanged();

                    }
                });
            }
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Returns every tag in the grid, selected or not, or a new empty list before setList has set
     * up an adapter.
     */
    public List<CaseTag> getSelectList() {
        if (adapter != null)
            return adapter.getTags();
        return new ArrayList<>();
    }

    /**
     * 从列表中去掉当前元素，同时设置为未选中
     *
     * @param caseTag
     */
    public void deselectTag(CaseTag caseTag) {
        // caseTag must not be null. A tag that is already unselected skips the removal, but the
        // sync below still runs and clears the matching chip's flag.
        if (caseTag.isSelected) {
            if (tagList.contains(caseTag)) {
                tagList.remove(caseTag);
            }
            caseTag.isSelected = false;
        }
        syncSelection(caseTag);
    }

    /**
     * 将选中状态同步给列表
     *
     * @param caseTag
     */
    private void syncSelection(CaseTag caseTag) {
        List<CaseTag> caseTags = getSelectList();
        if (caseTags == null || caseTag == null)
            return;
        for (CaseTag tag : caseTags) {
            // Tags with empty value text never match. For a deselected tag with value X, the first
            // grid chip with value X gets isSelected false and the grid redraws.
            if (!TextUtils.isEmpty(caseTag.value)) {
                if (caseTag.value.equals(tag.value)) {
                    tag.isSelected = caseTag.isSelected;
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                    break;
                }
            }
        }
    }

    private List<CaseTag> tagList = new ArrayList<>();

    public void setTagList(List<CaseTag> tagList) {
        if (tagList != null) {
            this.tagList = tagList;
        }
    }

    public interface TagSelectListener {
        void onTagSelected(CaseTag caseTag);
    }
}
