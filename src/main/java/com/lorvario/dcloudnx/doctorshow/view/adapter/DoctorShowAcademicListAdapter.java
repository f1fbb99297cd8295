/*
 * Shows academic items as article rows. ArticleTransform turns each AcademicMarket into article
 * data, using the Realm passed in at construction, and hands it to a BaseArticleShowView. The row
 * then goes to bindItemClick.
 */
package com.lorvario.dcloudnx.doctorshow.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.base.model.cases.AcademicMarket;
import com.common.base.model.transfrom.ArticleTransform;
import com.common.base.view.base.adapter.LoadMoreAdapter;
import com.common.base.view.widget.business.BaseArticleShowView;
import com.lorvario.dcloudnx.doctorshow.R;
import com.lorvario.dcloudnx.doctorshow.R2;

import io.realm.Realm;

import java.util.List;

public class DoctorShowAcademicListAdapter extends LoadMoreAdapter<AcademicMarket> {
    /**
     * Kept from the constructor and passed to every transform call. The adapter never opens or
     * closes it, so the caller must keep it usable while rows bind.
     */
    private Realm realm;
    /**
     * One transformer serves every row.
     */
    private ArticleTransform articleTransform = new ArticleTransform();

    public DoctorShowAcademicListAdapter(Context context, List<AcademicMarket> dataList,Realm realm) {
        super(context, dataList);
        this.realm=realm;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.doctor_show_item_doctor_academic;
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    protected void bindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        AcademicMarket item = data.get(position);
        viewHolder.mArticleShowView.setData(articleTransform.transform(item,realm));
        bindItemClick(position, viewHolder.itemView);
    }

    /**
     * Wraps the article view filled by ButterKnife.bind.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R2.id.article_view)
        BaseArticleShowView mArticleShowView;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
}
