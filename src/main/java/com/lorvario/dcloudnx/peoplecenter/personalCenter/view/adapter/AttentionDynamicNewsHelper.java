/*
 * Binds one followed-feed news entry into a row. The author name, doctor title tags, time, praise
 * and visit counts and avatar come from the top-level AttentionDynamicModel, while the title and
 * body come from its nested news bean. Tapping the row opens the news detail web page for that
 * bean's newsId, and tapping the avatar opens the author's homepage through the router, using
 * createBy. Rows are inflated from the news item layout and report view type 1006.
 */
package com.lorvario.dcloudnx.peoplecenter.personalCenter.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.base.constant.H5Urls;
import com.common.base.model.user.AttentionDynamicModel;
import com.common.base.util.ImageLoader2;
import com.common.base.util.TextViewUtils;
import com.common.base.view.base.adapter.BaseAdapter3;
import com.lorvario.dcloudnx.peoplecenter.R;
import com.lorvario.dcloudnx.peoplecenter.R2;
import com.lorvario.router.navigation.RouterHelper;
import com.lorvario.router.navigation.WebNavigator;
import com.galbetra.android.lib.util.DateUtil;

import java.util.List;

/**
 * 关注页 资讯
 */
public class AttentionDynamicNewsHelper extends BaseAdapter3<AttentionDynamicModel> {
    public AttentionDynamicNewsHelper(List<AttentionDynamicModel> data) {
        super(data);
    }

    @Override
    public int getLayoutId() {
        return R.layout.people_center_item_attention_dynamic_news;
    }

    @Override
    public RecyclerView.ViewHolder newViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast relies on newViewHolder, which only creates this ViewHolder.
        final ViewHolder holder = (ViewHolder) viewHolder;
        AttentionDynamicModel model = data.get(position);
        AttentionDynamicModel.NewsBean newsBean = model.news;
        // 用户名字
        TextViewUtils.setTextOrEmpty(holder.tvUserName, model.userName);
        // applyDoctorTitle fills the user type view from the model's tags list.
        TextViewUtils.applyDoctorTitle(context, holder.tvUserType, model.tags);
        TextViewUtils.setTextOrEmpty(holder.tvTime, DateUtil.formatTime(model.createTime));
        // 点赞人数
        TextViewUtils.setTextOrHide(holder.tvPraiseCount,model.voteCount);
        TextViewUtils.setTextOrHide(holder.tvVisitCount, model.visitCount);
        // 头像
        ImageLoader2.loadAvatarByGender(context, model.userImg, holder.ivUserIcon);
        // Without a news bean, the title and content views keep whatever text an earlier binding
        // of this reused holder gave them.
        if (newsBean != null) {
            // 标题
            TextViewUtils.setTextOrEmpty(holder.tvTitle, newsBean.newsTitle);
            TextViewUtils.setTextOrEmpty(holder.tvContent, newsBean.newsContent);
        }
        // item 点击事件:打开详情
        holder.itemView.setOnClickListener(newsBean == null ? null : v -> openNewsDetail(newsBean, v));
        // 头像点击
        holder.ivUserIcon.setOnClickListener(v -> openUserProfile(model, v));
    }

    private void openNewsDetail(AttentionDynamicModel.NewsBean newsBean, View v) {
        // The address is NEWS_VIEW with newsId substituted by String.format, and NEWS_DETAIL_TITLE
        // is passed as the argument before it.
        WebNavigator.openWebLegacy(context, H5Urls.NewsUrls.NEWS_DETAIL_TITLE,
                String.format(H5Urls.NewsUrls.NEWS_VIEW, newsBean.newsId));


    }

    private void openUserProfile(AttentionDynamicModel model, View v) {
        // createBy of the outer model picks the homepage that opens.
        RouterHelper.getRouter().openUserHomepage(context, model.createBy);
    }

    @Override
    public int getItemViewType() {
        // Differs from the 1004 and 1002 returned by the company and video helpers.
        return 1006;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.layout.notification_template_custom_big)
        ImageView ivUserIcon;
        @BindView(R2.id.tv_user_name)
        TextView tvUserName;
        @BindView(R2.id.tv_user_type)
        TextView tvUserType;
        @BindView(R2.id.tv_title)
        TextView tvTitle;
        @BindView(R2.id.tv_visit_count)
        TextView tvVisitCount;
        @BindView(R2.id.tv_content)
        TextView tvContent;

        @BindView(R2.id.tv_time)
        TextView tvTime;
        @BindView(R2.id.tv_praise_count)
        TextView tvPraiseCount;

        @BindView(R2.id.v_line)
        View vLine;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
