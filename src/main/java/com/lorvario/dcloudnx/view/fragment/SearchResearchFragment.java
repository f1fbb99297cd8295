package com.lorvario.dcloudnx.view.fragment;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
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
        titleLayout.addView(etSearch);
    }

    private boolean onSearchAction(TextView view, int actionId, KeyEvent event) {
        keyword = view.getText().toString().trim();
        refresh();
        return true;
    }
}
