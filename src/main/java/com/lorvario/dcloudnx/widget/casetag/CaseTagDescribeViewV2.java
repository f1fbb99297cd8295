/*
 * Lists the selected tags of four diagnosis categories (look, smell, question and touch) under
 * sticky group headers, with an editable detail per tag, using CaseTagDescribeAdapter in TCM mode.
 * setList installs the list, a header decoration that names each row's group from its tag type,
 * and a fresh adapter. updateTags then refills that same list in place from four category lists,
 * keeping only the selected tags. It also scrolls to the tag that changed and refreshes. Clicks on
 * a row's remove icon are only passed to the outside listener; this view removes nothing itself.
 */
package com.lorvario.dcloudnx.widget.casetag;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import com.common.base.constant.BizConstants;
import com.common.base.model.cases.CaseTag;
import com.common.base.view.base.adapter.OnItemClickListener;
import com.lorvario.dcloudnx.R;
import com.galbetra.android.lib.util.DensityUtil;
import com.gavin.com.library.StickyDecoration;

import java.util.ArrayList;
import java.util.List;
import com.gavin.com.library.listener.GroupListener;

/**
 * 描述Item item
 */
public class CaseTagDescribeViewV2 extends RecyclerView {


    private CaseTagDescribeAdapter adapter;
    private List<CaseTag> tags = new ArrayList<>();
    private StickyDecoration stickyDecoration;

    public CaseTagDescribeViewV2(Context context) {
        this(context, null);
    }

    public CaseTagDescribeViewV2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CaseTagDescribeViewV2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupLayout();
    }

    private void setupLayout() {
        setLayoutManager(new LinearLayoutManager(getContext()));
        setNestedScrollingEnabled(false);
    }


    private DescribeV2ItemClickListener itemClickListener;

    public void setOnItemClickListener(DescribeV2ItemClickListener onItemClickListener) {
        this.itemClickListener = onItemClickListener;
    }

    public interface DescribeV2ItemClickListener {
        void onItemClick(int position, View v);
    }

    /**
     * 简单的方法入口设置数据源
     *
     * @param tagList
     */
    public void setList(final List<CaseTag> tagList) {
        // A null list keeps the earlier list and its decoration; a new list replaces both.
        if (tagList == null) {
            return;
        }
        if (stickyDecoration != null) {
            // The old decoration is removed first so that repeated calls do not stack two sets of
            // headers.
            removeItemDecoration(stickyDecoration);
        }
        stickyDecoration = StickyDecoration.Builder.init(new GroupListener() {
            @Override
            public String getGroupName(int i) {
                // The group name is read from the list passed in, using i as a list index. This
                // matches the bound row only while every tag in the list is selected, which
                // updateTags ensures. Types outside the four known ones get an empty name.
                String type = tagList.get(i).type;
                if (BizConstants.DiagnoseMethods.LOOK.equals(type)) {
                    return getContext().getString(R.string.look);
                } else if (BizConstants.DiagnoseMethods.SMELL.equals(type)) {
                    return getContext().getString(R.string.smell);
                } else if (BizConstants.DiagnoseMethods.QUESTION.equals(type)) {
                    return getContext().getString(R.string.question);
                } else if (BizConstants.DiagnoseMethods.TOUCH.equals(type)) {
                    return getContext().getString(R.string.touch);
                }
                return "";
            }
        }).setGroupBackground(Color.parseColor("#ffffff")).setGroupHeight(DensityUtil.dp2px(getContext(), 35.0F)).setDivideColor(Color.parseColor("#f5f5f5")).setDivideHeight(DensityUtil.dp2px(getContext(), 1.0F)).setGroupTextColor(Color.parseColor("#333333")).setGroupTextSize(DensityUtil.sp2px(getContext(), 16.0F)).setTextSideMargin(DensityUtil.dp2px(getContext(), 14.0F)).build();
        addItemDecoration(stickyDecoration);
        if (tagList != null) {
            CaseTagDescribeViewV2.this.tags = tagList;
            adapter = new CaseTagDescribeAdapter(getContext(), tags, "TCM");
            setAdapter(adapter);
            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(int position, View v) {
                    if (tags.size() > position) {
                        if (itemClickListener != null) {
                            itemClickListener.onItemClick(position, v);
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
     * 初始化选中分类
     *
     * @param looks
     * @param smells
     * @param questions
     * @param touchs
     */
    private void init(List<CaseTag> looks, List<CaseTag> smells, List<CaseTag> questions, List<CaseTag> touchs) {
        // All four category lists must be non-null, since each one is walked by findAllSelected.
        lookTags = findAllSelected(looks);
        smellTags = findAllSelected(smells);
        questionTags = findAllSelected(questions);
        touchTags = findAllSelected(touchs);
    }

    List<CaseTag> lookTags;
    List<CaseTag> smellTags;
    List<CaseTag> questionTags;
    List<CaseTag> touchTags;

    public void updateTags(CaseTag replaceTag, List<CaseTag> looks, List<CaseTag> smells, List<CaseTag> questions, List<CaseTag> touchs) {
        // The list is cleared and refilled rather than replaced. The header decoration, which
        // reads the list object given to setList, therefore sees the new content.
        tags.clear();
        init(looks, smells, questions, touchs);
        // Adding in look, smell, question, touch order keeps each category's tags next to each
        // other, so each category forms one run under its header.
        tags.addAll(lookTags);
        tags.addAll(smellTags);
        tags.addAll(questionTags);
        tags.addAll(touchTags);
        if (replaceTag != null) {
            // indexOf returns -1 when the changed tag is no longer in the list, for example after
            // it was deselected, and then no scroll happens.
            int index = tags.indexOf(replaceTag);
            if (index != -1 && index < tags.size()) {
                smoothScrollToPosition(index);
            }
        }

        /**
         * 刷新界面
         */
        refreshAdapter();
    }

    /**
     * 从list中找出所有选中的值并返回
     *
     * @param list
     * @return
     */
    private List<CaseTag> findAllSelected(List<CaseTag> list) {
        // Keeps the selected tags in their original order. The result may be empty.
        List<CaseTag> tempList = new ArrayList<>();
        for (CaseTag caseTag : list) {
            if (caseTag.isSelected) {
                tempList.add(caseTag);
            }
        }
        return tempList;
    }
}
