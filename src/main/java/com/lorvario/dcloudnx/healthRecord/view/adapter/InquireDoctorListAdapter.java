/*
 * Lists the doctors involved in an inquiry as paged rows, each showing avatar, name and job title.
 * Tapping a row opens that doctor's user homepage. LoadMoreAdapter inflates
 * health_record_item_inquire_doctorinfo, gets a doctorViewHolder from createViewHolder and calls
 * bindItemViewHolder for each position. Navigation goes through the shared RouterHelper router.
 */
package com.lorvario.dcloudnx.healthRecord.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.base.model.inquiry.InquiriesShow;
import com.common.base.util.ImageLoader2;
import com.common.base.util.TextViewUtils;
import com.common.base.view.base.adapter.LoadMoreAdapter;
import com.lorvario.dcloudnx.healthRecord.R;
import com.lorvario.dcloudnx.healthRecord.R2;
import com.lorvario.router.navigation.RouterHelper;

import java.util.List;

public class InquireDoctorListAdapter extends LoadMoreAdapter<InquiriesShow.InvolvedDoctorsBean> {


    public InquireDoctorListAdapter(Context context, List<InquiriesShow.InvolvedDoctorsBean> data) {
        super(context, data);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.health_record_item_inquire_doctorinfo;
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(View view) {
        return new doctorViewHolder(view);
    }

    @Override
    protected void bindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Unlike the other list adapters here, this one reads position straight from data with no
        // bounds check. The base class must therefore pass only positions below data.size().
        InquiriesShow.InvolvedDoctorsBean doctor = data.get(position);
        doctorViewHolder doctorViewHolder = (doctorViewHolder) holder;
        ImageLoader2.loadAvatarByGender(context, doctor.getProfileImage(), doctorViewHolder.ivDoctorAvatar);
        // Each bind replaces the previous listener, so a recycled row always opens the doctor it
        // currently shows. The doctor value is captured from this bind.
        doctorViewHolder.rlDoctorinfoItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The user id of the doctor bound to this row selects which homepage the router
                // opens.
                RouterHelper.getRouter().openUserHomepage(context,doctor.getUserId());
            }
        });

        TextViewUtils.setTextOrEmpty(doctorViewHolder.tvDoctorName, doctor.getName());
        TextViewUtils.setTextOrEmpty(doctorViewHolder.tvDoctorType, doctor.getJobTitle());

    }

    static class doctorViewHolder extends RecyclerView.ViewHolder {
        @BindView(R2.id.iv_doctor_avatar)
        ImageView ivDoctorAvatar;
        @BindView(R2.id.tv_doctor_name)
        TextView tvDoctorName;
        @BindView(R2.id.tv_doctor_type)
        TextView tvDoctorType;
        @BindView(R2.id.rl_doctorinfo_item)
        RelativeLayout rlDoctorinfoItem;


        public doctorViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
}
