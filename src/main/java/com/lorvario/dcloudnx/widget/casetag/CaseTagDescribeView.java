/*
 * Shows the tags a user has picked as a vertical list of rows, each with an editable detail and a
 * remove icon, using CaseTagDescribeAdapter in STANDARD mode. setList keeps the given list and
 * builds an adapter over it; addTag and removeTag change that list in place and then refresh.
 * Removing a row through its icon deletes the tag, tells the outside listener, and asks the linked
 * CaseTagViewV2 to clear the matching chip. CaseTagViewV2 in turn calls addTag and removeTag when
 * chips are toggled, so both views must be linked to each other to stay in step.
 */
package com.lorvario.dcloudnx.widget.casetag;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.common.base.model.cases.CaseTag;
import com.common.base.view.base.adapter.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 选中标签后，最上面的描述内容，用于编辑，删除
 */

public class CaseTagDescribeView extends RecyclerView {

    private CaseTagDescribeAdapter adapter;
    private List<CaseTag> tags = new ArrayList<>();
    private DescribeItemClickListener itemClickListener;

    public CaseTagDescribeView(Context context) {
        this(context, null);
    }

    public CaseTagDescribeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CaseTagDescribeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupLayout();
    }

    private void setupLayout() {
        setLayoutManager(new LinearLayoutManager(getContext()));
        setNestedScrollingEnabled(false);
    }

    public void setOnItemClickListener(CaseTagDescribeView.DescribeItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public interface DescribeItemClickListener {
        void onItemClick(int position, View v);
    }

    /**
     * 简单的方法入口设置数据源
     */
    public void setList(final List<CaseTag> tagList) {
        if (tagList != null) {
            this.tags = tagList;
            // Each call builds a fresh adapter over the given list; a null list leaves the current
            // adapter and list in place.
            adapter = new CaseTagDescribeAdapter(getContext(), tags, "STANDARD");
            setAdapter(adapter);
            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(int position, View v) {
                    // The tag is removed before the listener runs, so onItemClick gets the index
                    // of an item that is already gone.
                    if (tags.size() > position) {
                        // position is a list index here, because the adapter reports the remove
                        // icon's click with the data index.
                        CaseTag replaceTag = tags.get(position);
                        tags.remove(position);
                        refreshAdapter();
                        if (itemClickListener != null) {
                            itemClickListener.onItemClick(position, v);
                        }
                        if (linkedTagView != null) {
                            // The removed tag is passed on so that the grid can clear the chip
                            // with the same fragmentId.
                            linkedTagView.deselectTag(replaceTag);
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

    /**
     * 添加标签
     */
    public void addTag(CaseTag caseTag) {
        if (caseTag == null)
            return;
        // The passed tag itself is changed here, before clone() is called, so its detail is also
        // cleared in the caller's list.
        caseTag.detail = null;
        caseTag.isSelected = true;
        tags.add(caseTag.clone());
        refreshAdapter();
    }

    /**
     * 移除标签
     */
    public void removeTag(CaseTag caseTag) {
        if (caseTag == null)
            return;
        for (CaseTag tag : tags) {
            if (TextUtils.equals(caseTag.fragmentId, tag.fragmentId)) {
                // Only the first tag with an equal fragmentId is removed, and two null ids count
                // as equal. The break right after the removal stops the for-each loop from going
                // on over a changed list, which would throw ConcurrentModificationException.
                tags.remove(tag);
                refreshAdapter();
                break;
            }
        }
    }

    private CaseTagViewV2 linkedTagView;

    public void setLinkedTagView(CaseTagViewV2 linkedTagView) {
        this.linkedTagView = linkedTagView;
    }
}
