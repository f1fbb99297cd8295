/*
 * Builds its views in code: a head row holding the title and a clear action, with a TagFlowLayout
 * below it. The tags belong wholly to the caller, who passes an adapter and a click listener
 * straight through to the flow layout. This class only owns the title text and whether the clear
 * action shows.
 */
package com.common.base.view.widget.search;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.base.R;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * A titled block of search notes (hot words, history, subjects): a head line with the title and,
 * when expanded, a clear action, above a flow of tags that report their clicks.
 */
public class SearchNoteBlockView extends LinearLayout {

    private final TextView titleView;
    private final TextView actionView;
    private final TagFlowLayout tagLayout;

    public SearchNoteBlockView(Context context) {
        this(context, null);
    }

    public SearchNoteBlockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout head = new LinearLayout(context);
        head.setGravity(Gravity.CENTER_VERTICAL);
        titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        titleView.setTextColor(getResources().getColor(R.color.common_333));
        // Width 0 with weight 1 makes the title take all the room left, which pushes the clear
        // action to the right end.
        head.addView(titleView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        actionView = new TextView(context);
        actionView.setText(R.string.common_note_block_clear);
        actionView.setTextColor(getResources().getColor(R.color.common_text_black_999));
        // Hidden until setExpanded(true).
        actionView.setVisibility(GONE);
        head.addView(actionView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // 12 dp above and below the head, which is 36 px at density 3.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        head.setPadding(0, padding, 0, padding);
        addView(head, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // Created with no attributes, so the flow layout uses its own defaults.
        tagLayout = new TagFlowLayout(context, null);
        addView(tagLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setNoteViewTitle(String title) {
        titleView.setText(title);
    }

    /**
     * Expanded shows the clear action in the head line, which runs the listener when tapped.
     */
    public void setExpanded(boolean expanded, View.OnClickListener listener) {
        actionView.setVisibility(expanded ? VISIBLE : GONE);
        // The listener is stored even when the block is collapsed, but a GONE action cannot be
        // tapped.
        actionView.setOnClickListener(listener);
    }

    public void setTagLayoutAdapter(TagAdapter adapter) {
        // Each call replaces the tags shown.
        tagLayout.setAdapter(adapter);
    }

    public void setTagLayoutOnClickListener(TagFlowLayout.OnTagClickListener listener) {
        tagLayout.setOnTagClickListener(listener);
    }
}
