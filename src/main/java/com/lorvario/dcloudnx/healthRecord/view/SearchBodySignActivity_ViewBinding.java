/*
 * Binds the search box and hint list of SearchBodySignActivity from a root view, using the
 * window's decor view when none is given, and sets both to null on unbind. A missing or wrongly
 * typed view makes the lookup throw.
 */
package com.lorvario.dcloudnx.healthRecord.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.common.base.view.widget.business.search.CommonSearchHintListView;
import com.lorvario.dcloudnx.healthRecord.R;

import mabbas007.tagsedittext.TagsEditText;

public class SearchBodySignActivity_ViewBinding implements Unbinder {
    private SearchBodySignActivity target;

    public SearchBodySignActivity_ViewBinding(SearchBodySignActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SearchBodySignActivity_ViewBinding(SearchBodySignActivity target, View source) {
        this.target = target;

        target.searchContent = Utils.findRequiredViewAsType(source, R.id.search_content, "field 'searchContent'", TagsEditText.class);
        target.searchHintList = Utils.findRequiredViewAsType(source, R.id.search_hint_list, "field 'searchHintList'", CommonSearchHintListView.class);
    }

    @Override
    public void unbind() {
        SearchBodySignActivity target = this.target;
        // A second unbind throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.searchContent = null;
        target.searchHintList = null;
    }
}
