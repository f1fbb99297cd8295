/*
 * Keeps the caller's list of BodySign items and, on refresh, shows them through a new adapter. The
 * adapter works over a copy of the list with a null appended as the add tag. A tap flips
 * isTagSelected on the item itself, so the choice lives in the caller's objects, and then
 * refreshes; getSelectedTags collects the flipped items.
 */
package com.common.base.view.widget.tags;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.base.R;
import com.common.base.model.healthRecord.BodySign;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Tags the user selects by tapping, with an optional add tag at the end. Setters only store;
 * refresh() shows what they set. A tag shows its name and keeps its choice in isTagSelected, the
 * fields that BodySign gives its tags.
 */
public class SelectTagView<T extends BodySign> extends LinearLayout {

    public interface OnAddClickListener {
        boolean onAddClick();
    }

    private final TagFlowLayout tagLayout;
    /**
     * Held by reference: toggles write into these objects and getSelectedTags reads them back.
     */
    private List<T> tags = new ArrayList<>();
    private boolean addable;
    private String addText;
    private OnAddClickListener addClickListener;

    public SelectTagView(Context context) {
        this(context, null);
    }

    public SelectTagView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        tagLayout = new TagFlowLayout(context, null);
        addView(tagLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        tagLayout.setOnTagClickListener((view, position, parent) -> onTagClick(position));
    }

    /**
     * An empty text labels the add tag with "+" alone.
     */
    public SelectTagView<T> setAddable(boolean addable, String addText) {
        this.addable = addable;
        this.addText = addText;
        return this;
    }

    public SelectTagView<T> setTags(List<T> tags) {
        // Null becomes an empty list.
        this.tags = tags == null ? new ArrayList<>() : tags;
        return this;
    }

    public SelectTagView<T> setOnAddClickListener(OnAddClickListener listener) {
        this.addClickListener = listener;
        return this;
    }

    public List<T> getSelectedTags() {
        List<T> selected = new ArrayList<>();
        for (T tag : tags) {
            // Null entries are skipped.
            if (tag != null && tag.isTagSelected) {
                selected.add(tag);
            }
        }
        return selected;
    }

    public void refresh() {
        List<T> items = new ArrayList<>(tags);
        if (addable) {
            // The null marks the add tag. It sits at position tags.size(), which is how onTagClick
            // tells it apart from real tags.
            items.add(null);
        }
        tagLayout.setAdapter(new TagAdapter<T>(items) {
            @Override
            public View getView(FlowLayout parent, int position, T tag) {
                TextView view = (TextView) LayoutInflater.from(getContext())
                        .inflate(R.layout.common_item_widget_tag, parent, false);
                if (tag == null) {
                    // With addText "tag", the label reads "+ tag".
                    view.setText(TextUtils.isEmpty(addText) ? "+" : "+ " + addText);
                } else {
                    view.setText(tag.name);
                    // Each rebuild copies the current choice onto the new view.
                    view.setSelected(tag.isTagSelected);
                }
                return view;
            }
        });
    }

    private boolean onTagClick(int position) {
        // With three tags and the add tag shown, position 3 is the add tag. The return value of
        // its listener is not used.
        if (position >= tags.size()) {
            if (addClickListener != null) {
                addClickListener.onAddClick();
            }
        } else if (tags.get(position) != null) {
            T tag = tags.get(position);
            tag.isTagSelected = !tag.isTagSelected;
            // Refreshing rebuilds every tag view so the new choice shows.
            refresh();
        }
        return true;
    }
}
