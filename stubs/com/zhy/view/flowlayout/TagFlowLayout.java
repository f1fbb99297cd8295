package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Stand-in for hongyang's TagFlowLayout (not served here): a FlowLayout of the adapter's tags, each
 * in a TagView. A tap toggles the tag's selection (any number may be selected), styles it through
 * the adapter's onSelected/unSelected, then reports the tap to the OnTagClickListener.
 */
public class TagFlowLayout extends FlowLayout {

    private TagAdapter adapter;
    private OnTagClickListener onTagClickListener;
    private final Set<Integer> selected = new LinkedHashSet<>();

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(TagAdapter adapter) {
        this.adapter = adapter;
        adapter.attach(this);
        selected.clear();
        rebuild();
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        this.onTagClickListener = listener;
    }

    /** Positions of the selected tags (a copy; changing it changes nothing here). */
    public Set<Integer> getSelectedList() {
        return new LinkedHashSet<>(selected);
    }

    @SuppressWarnings("unchecked")
    void rebuild() {
        removeAllViews();
        selected.clear();
        Set<Integer> preselected = adapter.takePreselected();
        for (int i = 0; i < adapter.getCount(); i++) {
            View tag = adapter.getView(this, i, adapter.getItem(i));
            final TagView frame = new TagView(getContext());
            tag.setDuplicateParentStateEnabled(true);
            if (tag.getLayoutParams() != null) {
                frame.setLayoutParams(generateLayoutParams(tag.getLayoutParams()));
            }
            frame.addView(tag);
            addView(frame);
            if (preselected.contains(i) || adapter.setSelected(i, adapter.getItem(i))) {
                setChecked(i, frame, true);
            }
            final int position = i;
            frame.setOnClickListener(v -> onTap(frame, position));
        }
    }

    private void onTap(TagView frame, int position) {
        // Every tap toggles the tag, and there is no limit on how many are selected. The library's
        // TagFlowLayout also honours a max_select count (setMaxSelectCount). With a count of 1, a
        // tap moves the selection to the tapped tag, and once the limit is reached further
        // selections are refused.
        setChecked(position, frame, !frame.isChecked());
        if (onTagClickListener != null) {
            onTagClickListener.onTagClick(frame, position, this);
        }
    }

    private void setChecked(int position, TagView frame, boolean checked) {
        frame.setChecked(checked);
        if (checked) {
            selected.add(position);
            adapter.onSelected(position, frame.getTagView());
        } else {
            selected.remove(position);
            adapter.unSelected(position, frame.getTagView());
        }
    }

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }
}
