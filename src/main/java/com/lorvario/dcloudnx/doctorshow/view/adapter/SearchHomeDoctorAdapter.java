/*
 * Shows doctor search results in a load-more list. Each row gets the name, job title and hospital
 * name of the HomeDoctor at its position, plus an avatar loaded with the doctor's gender string.
 * Click handling is wired once per holder when it is created, not on each bind.
 */
package com.lorvario.dcloudnx.doctorshow.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.base.model.user.HomeDoctor;
import com.common.base.util.ImageLoader2;
import com.common.base.util.TextViewUtils;
import com.common.base.view.base.adapter.LoadMoreAdapter;
import com.lorvario.dcloudnx.doctorshow.R;
import com.lorvario.dcloudnx.doctorshow.R2;

import java.util.List;

public class SearchHomeDoctorAdapter extends LoadMoreAdapter<HomeDoctor> {

    public SearchHomeDoctorAdapter(Context context, List<HomeDoctor> data) {
        super(context, data);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.doctor_show_item_search_home_docotr;
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(View view) {
        ViewHolder holder = new ViewHolder(view);
        bindHolderClick(holder, view);
        return holder;
    }

    @Override
    protected void bindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Positions at or past the data size bind nothing, e.g. position 5 with five doctors, so
        // an out-of-range index never reaches data.get.
        if (data.size() > position) {
            ViewHolder viewHolder = (ViewHolder) holder;
            HomeDoctor doctor = data.get(position);
            TextViewUtils.setTextOrEmpty(viewHolder.tvName, doctor.name);
            TextViewUtils.setTextOrEmpty(viewHolder.tvJobTitle, doctor.jobTitle);
            TextViewUtils.setTextOrEmpty(viewHolder.tvAddress, doctor.hospitalName);
            ImageLoader2.loadAvatarByGenderString(context, doctor.profileImage, viewHolder.ivProfile, doctor.gender);
        }
    }

    /**
     * Fields are filled by the SearchHomeDoctorAdapter$ViewHolder_ViewBinding class, which
     * ButterKnife.bind locates for this holder; the annotations use R2 ids, while the lookup uses
     * R ids.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R2.id.iv_profile)
        ImageView ivProfile;
        @BindView(R2.id.tv_name)
        TextView tvName;
        @BindView(R2.id.tv_job_title)
        TextView tvJobTitle;
        @BindView(R2.id.tv_address)
        TextView tvAddress;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
