/*
 * Renders an article row of the attention feed from an AttentionDynamicModel. Time, vote count and
 * visit count come from the item itself. Title, summary and a keyword line come from its
 * articleDetail. A tap opens the creator's product through PurchaseRouter with the item's creator,
 * score, purchase flag, subject code and source id. getItemViewType reports TYPE_ARTICLE.
 */
package com.lorvario.dcloudnx.doctorshow.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.base.model.Subjects;
import com.common.base.model.user.AttentionDynamicModel;
import com.common.base.util.StringFormatUtils;
import com.common.base.util.TextViewUtils;
import com.common.base.view.base.adapter.BaseAdapter3;
import com.lorvario.dcloudnx.doctorshow.R;
import com.lorvario.router.navigation.PurchaseRouter;
import com.galbetra.android.lib.util.DateUtil;

import io.realm.Realm;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AttentionDynamicArticleNewHelper extends BaseAdapter3<AttentionDynamicModel> {

    private Realm realm;
    private Map<String, Subjects> subjectMap = new HashMap<>();

    /**
     * The Realm passed in is kept in a field; the bind and click paths read only data and context.
     */
    public AttentionDynamicArticleNewHelper(List<AttentionDynamicModel> data, Realm realm) {
        super(data);
        this.realm = realm;
    }

    @Override
    public int getLayoutId() {
        return R.layout.doctor_show_item_attention_dynamic_article;
    }

    @Override
    public RecyclerView.ViewHolder newViewHolder(View itemView) {
        return new AttentionDynamicArticleNewHelper.ViewHolder(itemView);
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AttentionDynamicArticleNewHelper.ViewHolder viewHolder = (AttentionDynamicArticleNewHelper.ViewHolder) holder;
        AttentionDynamicModel attentionDynamicModel = data.get(position);
        AttentionDynamicModel.ArticleDetailBean detail = attentionDynamicModel.articleDetail;
        // These three fields are set before the articleDetail check, so they are refreshed even
        // when the detail is missing.
        TextViewUtils.setTextOrEmpty(viewHolder.tvTime, DateUtil.formatDate(attentionDynamicModel.createTime));
        // The vote count goes through setTextOrEmpty, while the visit count below goes through
        // setTextOrHide, so the two views may treat a missing value differently.
        TextViewUtils.setTextOrEmpty(viewHolder.tvPraiseCount, attentionDynamicModel.voteCount);
        TextViewUtils.setTextOrHide(viewHolder.tvVisitCount, attentionDynamicModel.visitCount);
        // Without articleDetail, the title, summary and keywords are cleared and the click listener
        // is removed.
        if (detail != null) {
            TextViewUtils.setTextOrEmpty(viewHolder.tvTitle, detail.title);
            TextViewUtils.setTextOrEmpty(viewHolder.tvContent, detail.summary);
            // The keyword line is the localized prefix string followed by detail.keywords joined
            // with the mark 、 between entries.
            String keywords = context.getString(R.string.people_center_keywords_colon) + StringFormatUtils.join(detail.keywords, "、");
            TextViewUtils.setTextOrEmpty(viewHolder.tvKeyword, keywords);
            // The lambda captures this position's model, and each bind replaces it, so a tap uses
            // the item bound last.
            viewHolder.itemView.setOnClickListener(v -> openArticleDetail(attentionDynamicModel, v));
        } else {
            viewHolder.tvTitle.setText("");
            viewHolder.tvContent.setText("");
            viewHolder.tvKeyword.setText("");
            viewHolder.itemView.setOnClickListener(null);
        }
    }

    /**
     * The view argument is not read; every value sent to the router comes from the model captured
     * at bind time.
     */
    private void openArticleDetail(AttentionDynamicModel attentionDynamicModel, View view) {
        PurchaseRouter.openCreatorProduct(context ,
                attentionDynamicModel.createBy ,
                attentionDynamicModel.score,
                attentionDynamicModel.purchased,
                attentionDynamicModel.subjectCode ,
                attentionDynamicModel.sourceId);
    }

    @Override
    public int getItemViewType() {
        return AttentionDynamicAdapter.TYPE_ARTICLE;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_keyword)
        TextView tvKeyword;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_visit_count)
        TextView tvVisitCount;
        @BindView(R.id.tv_praise_count)
        TextView tvPraiseCount;
        @BindView(R.id.v_line)
        View vLine;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
