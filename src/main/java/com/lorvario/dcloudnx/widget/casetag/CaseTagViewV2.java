/*
 * Shows a two-column grid of tag chips where a tap flips a tag's isSelected flag. The change is
 * mirrored into a linked CaseTagDescribeView by adding or removing the tag there, and then a
 * TagV2SelectListener is told. Each setList call installs a new adapter over the given list, which
 * this view keeps for later lookups. deselectTag is the reverse path, called by the describe view
 * when a row is removed; it clears the chip whose fragmentId matches.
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

import java.util.List;

/**
 * 标签组件，根据传入的list来渲染
 */

public class CaseTagViewV2 extends RecyclerView {

    private CaseTagAdapter adapter;
    private List<CaseTag> tags;

    private TagV2SelectListener onTagSelectListener;

    public void setOnItemClickListener(TagV2SelectListener onTagSelectListener) {
        this.onTagSelectListener = onTagSelectListener;
    }


    public CaseTagViewV2(Context context) {
        this(context, null);
    }

    public CaseTagViewV2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CaseTagViewV2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupLayout();
    }

    private void setupLayout() {
        setLayoutManager(new GridLayoutManager(getContext(), 2));
        addItemDecoration(new CaseTagItemDecoration(getContext()));
        setNestedScrollingEnabled(false);
    }

    public void setList(final List<CaseTag> list) {
        if (list != null) {
            // The list object is kept here and given to the adapter, so click handling and
            // deselectTag look up tags in this same list.
            CaseTagViewV2.this.tags = list;
            adapter = new CaseTagAdapter(getContext(), tags);
            setAdapter(adapter);
            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(int position, View v) {
                    if (tags.size() > position) {
                        CaseTag tag = tags.get(position);
                        tag.isSelected = !tag.isSelected;
                        // The grid is redrawn first, then the describe view is updated with the
                        // tag's new state, and only then does the listener run.
                        refreshAdapter();
                        if (describeView != null) {
                            if (tag.isSelected) {
                                describeView.addTag(tag);
                            } else {
                                describeView.removeTag(tag);
                            }
                        }
                        if (onTagSelectListener != null) {
                            onTagSelectListener.onTagSelected(tag);
                        }
                    }
                }
            });
        }
    }

    public void refreshAdapter() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    private CaseTagDescribeView describeView;

    public void setDescribeView(CaseTagDescribeView describeView) {
        if (describeView == null)
            return;
        // A null argument is ignored, so once a describe view is set it stays linked.
        this.describeView = describeView;
    }

    /**
     * 从src中去掉当前元素，同时设置为未选中
     *
     * @param caseTag
     */
    public void deselectTag(CaseTag caseTag) {
        // setList must have run first, since tags starts as null. Nothing changes unless the
        // passed tag is itself marked selected; then only the first grid tag with an equal
        // fragmentId is cleared.
        if (caseTag == null)
            return;
        for (CaseTag tag : tags) {
            if (caseTag.isSelected && TextUtils.equals(caseTag.fragmentId, tag.fragmentId)) {
                tag.isSelected = false;
                refreshAdapter();
                break;
            }
        }
    }

    public interface TagV2SelectListener {
        void onTagSelected(CaseTag caseTag);
    }
}
