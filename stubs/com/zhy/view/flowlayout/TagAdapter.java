package com.zhy.view.flowlayout;

import android.view.View;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Stand-in for hongyang's TagAdapter (not served here): gives TagFlowLayout one view per item,
 * the items to show selected, and hooks that style a tag when it is selected or unselected.
 */
public abstract class TagAdapter<T> {

    private final List<T> data;
    private final Set<Integer> checkedPositions = new HashSet<>();
    private TagFlowLayout layout;

    /**
     * Only a List is taken here; the library's TagAdapter also has a constructor that takes an
     * array.
     */
    public TagAdapter(List<T> data) {
        this.data = data;
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    /** Called when the tag at position becomes selected. */
    public void onSelected(int position, View view) {
    }

    /** Called when the tag at position stops being selected. */
    public void unSelected(int position, View view) {
    }

    /** Whether the item shows selected when the tags are (re)built. */
    public boolean setSelected(int position, T t) {
        return false;
    }

    /** Selects these positions, after the current selection is cleared. */
    public void setSelectedList(Set<Integer> positions) {
        checkedPositions.clear();
        if (positions != null) {
            checkedPositions.addAll(positions);
        }
        notifyDataChanged();
    }

    /** Rebuilds every tag from the data. */
    public void notifyDataChanged() {
        if (layout != null) {
            layout.rebuild();
        }
    }

    Set<Integer> takePreselected() {
        Set<Integer> positions = new HashSet<>(checkedPositions);
        checkedPositions.clear();
        return positions;
    }

    void attach(TagFlowLayout layout) {
        this.layout = layout;
    }

    public int getCount() {
        return data == null ? 0 : data.size();
    }

    public T getItem(int position) {
        return data.get(position);
    }

    List<T> items() {
        return data == null ? new ArrayList<T>() : data;
    }
}
