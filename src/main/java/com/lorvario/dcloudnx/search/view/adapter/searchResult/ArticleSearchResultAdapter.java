/*
 * Renders the article section of search results: each DoctorPublish row is turned by an
 * ArticleTransform into the data a BaseArticleShowView shows, then the base adapter wires clicks
 * and sets the section header or more footer. getLayoutId and createViewHolder supply the row
 * layout and its ArticleViewHolder, which onBindView casts back to reach the article view.
 */
package com.lorvario.dcloudnx.search.view.adapter.searchResult;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.base.model.doctor.DoctorPublish;
import com.common.base.model.transfrom.ArticleTransform;
import com.common.base.view.widget.business.BaseArticleShowView;
import com.lorvario.dcloudnx.search.R;

import java.util.List;

public class ArticleSearchResultAdapter extends BaseSearchResultAdapter<DoctorPublish> {

    /**
     * One transform instance is reused for every bound row.
     */
    private ArticleTransform articleTransform = new ArticleTransform();

    public ArticleSearchResultAdapter(Context context, List<DoctorPublish> data) {
        super(context, data);
    }

    @Override
    protected String getTitle() {
        return context.getString(R.string.search_article);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.search_item_result_article;
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(View view) {
        return new ArticleViewHolder(view);
    }

    @Override
    protected void onBindView(RecyclerView.ViewHolder holder, int position) {
        // Binding is skipped when position is not below data.size(), so an index past the list
        // never reaches data.get.
        if (data.size() > position) {
            ArticleViewHolder articleViewHolder = (ArticleViewHolder) holder;

            DoctorPublish doctorPublish = data.get(position);

            articleViewHolder.mArticleShowView.setData(articleTransform.transform(doctorPublish));

            // mMore is the more footer inherited from SearchResultHolder; setClickListeners
            // receives both it and the whole row for this position.
            setClickListeners(position, articleViewHolder.itemView, articleViewHolder.mMore);

            bindHeader(articleViewHolder, position);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Constant 3 for every position; the other search result adapters here return 0, 1, 4 and
        // 5.
        return 3;
    }

    public static class ArticleViewHolder extends SearchResultHolder {
        @BindView(R.id.article_view)
        BaseArticleShowView mArticleShowView;

        public ArticleViewHolder(View itemView) {
            super(itemView);
            // Binds mArticleShowView and, through the binding class's super constructor, the
            // header fields declared in SearchResultHolder.
            ButterKnife.bind(this, itemView);
        }
    }
}
