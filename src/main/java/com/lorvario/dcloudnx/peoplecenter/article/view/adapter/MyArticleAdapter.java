/*
 * Adapter for the article list that turns each MyAcademic item into a row. Title and summary come
 * from the item, but the avatar, name and tags come from the signed-in doctor's info held by
 * UserInfoManager, so every row shows the same author. getLayoutRes and createViewHolder supply
 * the row layout and holder. bindItemViewHolder fills a holder and attaches the click handling
 * from LoadMoreAdapter.
 */
package com.lorvario.dcloudnx.peoplecenter.article.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.base.model.cases.MyAcademic;
import com.common.base.model.doctor.DoctorInfo;
import com.common.base.util.ImageLoader2;
import com.common.base.util.StringFormatUtils;
import com.common.base.util.TextViewUtils;
import com.common.base.util.session.UserInfoManager;
import com.common.base.view.base.adapter.LoadMoreAdapter;
import com.lorvario.dcloudnx.peoplecenter.R;
import com.lorvario.dcloudnx.peoplecenter.R2;

import java.util.List;

public class MyArticleAdapter extends LoadMoreAdapter<MyAcademic> {

    public MyArticleAdapter(Context context, List<MyAcademic> data) {
        super(context, data);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.people_center_item_my_article;
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void bindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        MyAcademic item = data.get(position);
        viewHolder.tvTitle.setText(item.title);
        viewHolder.tvContent.setText(item.summary);
        DoctorInfo doctorInfo = UserInfoManager.getInstance().getDoctorInfo();
        // Without doctor info, every author view gets a placeholder or empty text so a recycled
        // row never keeps another item's values. The date is cleared as well, even when the item
        // has one.
        if (doctorInfo == null) {
            viewHolder.cvDoctor.setImageResource(R.drawable.common_doctor);
            viewHolder.tvDoctor.setText("");
            viewHolder.tvTag.setText("");
            viewHolder.tvTime.setText("");
        } else {
            ImageLoader2.loadAvatarByGenderString(context, doctorInfo.getProfileImage(), viewHolder.cvDoctor, doctorInfo.gender);
            viewHolder.tvDoctor.setText(doctorInfo.getName());
            TextViewUtils.applyDoctorTitle(context, viewHolder.tvTag, doctorInfo.getTags());
            // A null or empty update time shows nothing; otherwise wrapFormat reformats the value
            // to yyyy-MM-dd.
            viewHolder.tvTime.setText(TextUtils.isEmpty(item.updateTime) ? "" : StringFormatUtils.wrapFormat(item.updateTime,"yyyy-MM-dd"));

        }
        // Runs on every bind and passes the current position, since a recycled view may have shown
        // a different one before.
        bindItemClick(position, viewHolder.itemView);

    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R2.id.tv_title)
        TextView tvTitle;
        @BindView(R2.id.tv_content)
        TextView tvContent;
        @BindView(R2.id.cv_doctor)
        ImageView cvDoctor;
        @BindView(R2.id.tv_doctor)
        TextView tvDoctor;
        @BindView(R2.id.tv_tag)
        TextView tvTag;
        @BindView(R2.id.tv_time)
        TextView tvTime;

        ViewHolder(View view) {
            super(view);
            // Fills the annotated fields from the row view; they stay null until this returns.
            ButterKnife.bind(this,view);
        }
    }
}
