/*
 * Binds article entries of the attention list. Each row shows the author header: name, title tags,
 * time, vote and visit counts, and the avatar. When the item carries article detail, the row also
 * shows the title, summary and keyword line. The class gives BaseAdapter3 the type key 1003, the
 * row layout and a ButterKnife-bound holder. Avatar taps open the author's homepage through
 * RouterHelper. Row taps call PurchaseRouter.openCreatorProduct with the item's author, score,
 * purchase flag, subject code and source id. Listeners are set again on every bind, so a recycled
 * row never acts on the item it showed before.
 */
package com.lorvario.dcloudnx.peoplecenter.personalCenter.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.base.model.Subjects;
import com.common.base.model.user.AttentionDynamicModel;
import com.common.base.util.ImageLoader2;
import com.common.base.util.StringFormatUtils;
import com.common.base.util.TextViewUtils;
import com.common.base.view.base.adapter.BaseAdapter3;
import com.lorvario.dcloudnx.peoplecenter.R;
import com.lorvario.dcloudnx.peoplecenter.R2;
import com.lorvario.router.navigation.PurchaseRouter;
import com.lorvario.router.navigation.RouterHelper;
import com.galbetra.android.lib.util.DateUtil;

import io.realm.Realm;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AttentionDynamicArticleHelper extends BaseAdapter3<AttentionDynamicModel> {
    private Realm realm;
    private Map<String, Subjects> subjectsCache = new HashMap<>();

    public AttentionDynamicArticleHelper(List<AttentionDynamicModel> datas, Realm realm) {
        super(datas);
        this.realm = realm;
    }

    @Override
    public int getItemViewType() {
        return 1003;
    }

    @Override
    public int getLayoutId() {
        return R.layout.people_center_item_attention_dynamic_article;
    }

    @Override
    public RecyclerView.ViewHolder newViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        // Entries in data must be non-null: item is read here without a check, so a null entry
        // throws NullPointerException.
        final AttentionDynamicModel item = data.get(position);
        final AttentionDynamicModel.ArticleDetailBean detailBean = item.articleDetail;

        //bind user header data
        TextViewUtils.setTextOrEmpty((viewHolder).tvUserName, item.userName);
        TextViewUtils.applyDoctorTitle(context, (viewHolder).tvUserType, item.tags);
        TextViewUtils.setTextOrEmpty((viewHolder).tvTime, DateUtil.formatTime(item.createTime));
        // The vote count goes through setTextOrEmpty while the visit count goes through
        // setTextOrHide.
        TextViewUtils.setTextOrEmpty((viewHolder).tvPraiseCount, item.voteCount);
        TextViewUtils.setTextOrHide((viewHolder).tvVisitCount, item.visitCount);

        ImageLoader2.loadAvatarByGender(context, item.userImg, (viewHolder).ivUserIcon);

        // Without article detail the title, summary and keyword views are cleared, the row click
        // is removed, and only the avatar click is set on this bind.
        if (detailBean == null) {
            viewHolder.tvTitle.setText("");
            viewHolder.tvContent.setText("");
            viewHolder.tvKeyword.setText("");
            viewHolder.itemView.setOnClickListener(null);
            viewHolder.ivUserIcon.setOnClickListener((v) -> onAvatarClick(item, v));
            return;
        }

        //bind article content
        TextViewUtils.setTextOrEmpty(viewHolder.tvTitle, detailBean.title);
        TextViewUtils.setTextOrEmpty(viewHolder.tvContent, detailBean.summary);


        // Example: keywords ["fever","cough"] give the colon label followed by "fever、cough". The
        // label is added even when there are no keywords, and string concatenation never yields
        // null, so the view always receives a string.
        String keywordStr = context.getString(R.string.people_center_keywords_colon)
                + StringFormatUtils.join(detailBean.keywords, "、");
        TextViewUtils.setTextOrEmpty(viewHolder.tvKeyword, keywordStr);

        //set listener
        viewHolder.itemView.setOnClickListener((v) -> onItemClick(item, v));
        viewHolder.ivUserIcon.setOnClickListener((v) -> onAvatarClick(item, v));
    }

    private void onItemClick(AttentionDynamicModel item, View v) {
        // The clicked view is not used; every argument comes from the item captured when the row
        // was bound.
        PurchaseRouter.openCreatorProduct(context, item.createBy, item.score, item.purchased, item.subjectCode, item.sourceId);
    }

    /**
     * Opens the homepage of the item's createBy, the same id the row click passes to
     * PurchaseRouter.
     */
    private void onAvatarClick(AttentionDynamicModel item, View view) {
        //jump user detail
        RouterHelper.getRouter().openUserHomepage(context, item.createBy);
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R2.id.iv_user_icon)
        ImageView ivUserIcon;
        @BindView(R2.id.tv_user_name)
        TextView tvUserName;
        @BindView(R2.id.tv_user_type)
        TextView tvUserType;
        @BindView(R2.id.tv_title)
        TextView tvTitle;
        @BindView(R2.id.tv_content)
        TextView tvContent;
        @BindView(R2.id.tv_keyword)
        TextView tvKeyword;
        @BindView(R2.id.tv_time)
        TextView tvTime;
        @BindView(R2.id.tv_visit_count)
        TextView tvVisitCount;
        @BindView(R2.id.tv_praise_count)
        TextView tvPraiseCount;
        @BindView(R2.id.v_line)
        View vLine;

        ViewHolder(View view) {
            super(view);
            // ButterKnife.bind fills the annotated fields from view through
            // AttentionDynamicArticleHelper$ViewHolder_ViewBinding, so the fields can be used only
            // after this call.
            ButterKnife.bind(this, view);
        }
    }

}
