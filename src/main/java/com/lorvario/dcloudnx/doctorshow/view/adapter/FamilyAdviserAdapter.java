package com.lorvario.dcloudnx.doctorshow.view.adapter;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Group;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.base.im.ModuleManager;
import com.common.base.im.SessionService;
import com.common.base.model.healthRecord.Counselor;
import com.common.base.util.ImageLoader2;
import com.common.base.util.TextViewUtils;
import com.common.base.view.base.adapter.LoadMoreAdapter;
import com.lorvario.dcloudnx.doctorshow.R;
import com.lorvario.router.navigation.RouterHelper;

import java.util.List;

/**
 * 健康顾问列表
 */
public class FamilyAdviserAdapter extends LoadMoreAdapter<Counselor> {

    public FamilyAdviserAdapter(Context context, List<Counselor> data) {
        super(context, data);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.doctor_show_item_family_adviser;
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void bindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Positions at or past the end of data are left unbound.
        if(data.size()>position){
            ViewHolder vh = (ViewHolder) holder;
            Counselor counselor = data.get(position);
            ImageLoader2.loadAvatarByGenderString(context, counselor.getProfileImage(), vh.ivHeader, counselor.getGender());
            TextViewUtils.setTextOrEmpty(vh.tvName, counselor.getName());
            TextViewUtils.setTextOrEmpty(vh.tvSubject, counselor.getJobTitle());
            TextViewUtils.setTextOrEmpty(vh.tvHospital, counselor.getHospitalName());
            // The bottom group and unread count appear only for counselors with check set. The
            // count is requested only when an IM target id exists, and the result goes to
            // showMessageDot.
            if (counselor.check) {
                vh.groupBottom.setVisibility(View.VISIBLE);
                if (counselor.getImTargetId() != null) {
                    ModuleManager.getInstance().get(SessionService.class).uploadFile(counselor.getImTargetId(), "PRIVATE", (s) -> showMessageDot(vh, s), null);
                }
            } else {
                vh.groupBottom.setVisibility(View.GONE);
            }
            // Listeners are set on every bind so that they act on this position's counselor and
            // not on one from an earlier use of the holder.
            vh.ivHeader.setOnClickListener(v -> openProfile(counselor, v));
            vh.clCommunicate.setOnClickListener(v -> startChat(counselor, vh, v));
            vh.tvCaseInquire.setOnClickListener(v -> openCaseInquiry(counselor, v));
            bindItemClick(position, new View[]{vh.itemView});
        }
    }

    /**
     * A null count is treated as 0. The dot shows only for counts above 0, so for example 3 shows
     * "3".
     */
    private static void showMessageDot(ViewHolder vh, Integer count) {
        count = count == null ? 0 : count;
        if (count > 0) {
            vh.tvMessageDot.setText(String.valueOf(count));
            vh.tvMessageDot.setVisibility(View.VISIBLE);
        } else {
            vh.tvMessageDot.setVisibility(View.GONE);
        }
    }

    private void openProfile(Counselor counselor, View v) {
        RouterHelper.getRouter().openUserHomepage(context,counselor.getConsultantId());
    }

    private void startChat(Counselor counselor, ViewHolder vh, View v) {
        ModuleManager.getInstance().get(SessionService.class).login(context, counselor.getImTargetId(), "PRIVATE", counselor.getName());
        // The dot is hidden as soon as the chat is opened.
        vh.tvMessageDot.setVisibility(View.GONE);
    }

    private void openCaseInquiry(Counselor counselor, View v) {
        RouterHelper.getRouter().openCreateHealthyInquireForDoctor(context,counselor.getConsultantId());
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_header)
        ImageView ivHeader;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_subject)
        TextView tvSubject;
        @BindView(R.id.tv_hospital)
        TextView tvHospital;
        @BindView(R.id.group_bottom)
        Group groupBottom;
        @BindView(R.id.tv_commit_to)
        TextView tvCommitTo;
        @BindView(R.id.tv_message_dot)
        TextView tvMessageDot;
        @BindView(R.id.cl_communicate)
        ConstraintLayout clCommunicate;
        @BindView(R.id.tv_case_inquire)
        TextView tvCaseInquire;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
