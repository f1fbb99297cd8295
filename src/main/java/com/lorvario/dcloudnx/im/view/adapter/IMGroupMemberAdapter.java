/*
 * Lists group members in a load-more list, one row per IMGroupMember in the im_item_group_member
 * layout. getLayoutRes names the row layout and createViewHolder wraps a row view in ViewHolder,
 * whose constructor binds its four views. bindItemViewHolder then fills those views from the
 * member at that position and attaches the row click.
 */
package com.lorvario.dcloudnx.im.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.base.model.im.IMGroupMember;
import com.common.base.util.ImageLoader2;
import com.common.base.util.TextViewUtils;
import com.common.base.view.base.adapter.LoadMoreAdapter;
import com.lorvario.dcloudnx.im.R;

import java.util.List;

public class IMGroupMemberAdapter extends LoadMoreAdapter<IMGroupMember> {

    public IMGroupMemberAdapter(Context context, List<IMGroupMember> data) {
        super(context, data);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.im_item_group_member;
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void bindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // A position at or beyond data.size() leaves the holder untouched, so its views keep
        // whatever they showed before.
        if (data.size() > position) {
            IMGroupMember imGroupMember = data.get(position);
            // Avatar, name and hospital come straight from the member; the type line is built from
            // its tags by applyDoctorTitle.
            ImageLoader2.loadAvatarByGender(context, imGroupMember.avatar, viewHolder.ivProfileImage);
            TextViewUtils.setTextOrEmpty(viewHolder.tvName, imGroupMember.username);
            TextViewUtils.setTextOrEmpty(viewHolder.tvHospital, imGroupMember.hospitalName);
            TextViewUtils.applyDoctorTitle(context, viewHolder.tvType, imGroupMember.tags);
            // Clicks are attached with the row position, and only for rows that had data.
            bindItemClick(position, viewHolder.itemView);
        }
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_profile_image)
        ImageView ivProfileImage;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_type)
        TextView tvType;
        @BindView(R.id.tv_hospital)
        TextView tvHospital;

        ViewHolder(View view) {
            super(view);
            // Binding in the constructor means each holder's fields are set once, when the row
            // view is created.
            ButterKnife.bind(this, view);
        }
    }

}
