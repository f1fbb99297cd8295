/*
 * Turns the paid research list into a search page. showNextStep adds an edit box to the title
 * layout. The box's search action stores the trimmed text as keyword and calls refresh, so the
 * parent's fetch picks up the new keyword.
 */
package com.lorvario.dcloudnx.view.fragment;

import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorvario.dcloudnx.R;

/**
 * Paid research searched by disease: a search box in the title; each search reloads the list
 * from its first page.
 */
public class SearchResearchFragment extends PaidResearchFragment {

    @Override
    protected boolean isTitleVisible() {
        return true;
    }

    @Override
    protected void showNextStep() {
        EditText etSearch = new EditText(getContext());
        etSearch.setHint(R.string.search_research_hint);
        etSearch.setSingleLine();
        etSearch.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        etSearch.setOnEditorActionListener(this::onSearchAction);
        // Below the head bar that shares the title layout.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.BELOW, R.id.xi_head);
        titleLayout.addView(etSearch, params);
    }

    private boolean onSearchAction(TextView view, int actionId, KeyEvent event) {
        // An empty search stores an empty string rather than null, and that empty string is still
        // sent as the keyword.
        keyword = view.getText().toString().trim();
        refresh();
        // Returning true consumes every editor action, not only the search key.
        return true;
    }
}
