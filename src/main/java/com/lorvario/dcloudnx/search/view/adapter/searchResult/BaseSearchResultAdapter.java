/*
 * Base for the per-type search result sections: each subclass supplies a title, a row layout, a
 * holder and a bind step, and all share one linear layout helper and one header and footer rule.
 * showTitle, set from outside, decides whether a section draws its group title on the first row
 * and a more footer on its third row.
 */
package com.lorvario.dcloudnx.search.view.adapter.searchResult;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.common.base.view.base.delegate.PagingDelegateAdapter;
import com.lorvario.dcloudnx.R;

import java.util.List;

public abstract class BaseSearchResultAdapter<T> extends PagingDelegateAdapter<T> {
    /**
     * False by default, so a section shows neither title nor more footer until setShowTitle(true)
     * is called.
     */
    protected boolean showTitle;

    public BaseSearchResultAdapter(Context context, List<T> data) {
        super(context, data);
    }

    @Override
    public LayoutHelper createLayoutHelper() {
        // A new LinearLayoutHelper per call stacks this section's rows one after another.
        return new LinearLayoutHelper();
    }

    protected abstract String getTitle();

    public void setShowTitle(boolean showTitle) {
        this.showTitle = showTitle;
    }

    /**
     * With showTitle on, position 0 gets the group title and hides more; position 2 shows more
     * only when it is also the last row, so data must hold exactly three items (size 3 gives last
     * index 2). Any other row, or any row with showTitle off, hides both. A one-item section with
     * showTitle on shows the title on row 0 and never the footer.
     */
    protected void bindHeader(SearchResultHolder viewHolder, int position) {
        if (showTitle) {
            if (position == 0) {
                viewHolder.mGroupTitle.setText(getTitle());
                viewHolder.mTitle.setVisibility(View.VISIBLE);
                viewHolder.mMore.setVisibility(View.GONE);
                return;
            } else if (position == data.size() - 1 && position == 2) {
                viewHolder.mTitle.setVisibility(View.GONE);
                viewHolder.mMore.setVisibility(View.VISIBLE);
                return;
            }
        }
        viewHolder.mTitle.setVisibility(View.GONE);
        viewHolder.mMore.setVisibility(View.GONE);
    }

    /**
     * Holder for the header views every section's row layout must contain; the subclass's bind
     * call fills them.
     */
    public static class SearchResultHolder extends RecyclerView.ViewHolder {
        @BindView(R.layout.rc_item_rich_content_message)
        View mTitle;

        @BindView(R.layout.rc_item_public_service_search)
        View mMore;

        @BindView(R.layout.people_center_header_sml_chat)
        TextView mGroupTitle;

        public SearchResultHolder(View itemView) {
            super(itemView);
        }
    }
}
