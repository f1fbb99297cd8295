/*
 * Shows doctors of any type that implements ICommonDoctor as rows with avatar, name, title tags,
 * hospital and skilled diseases. Name, hospital and skills are each hidden when empty. Otherwise
 * they are passed through HtmlUtils.fromHtml, so markup in the text is rendered. Clicks on the
 * whole row and on the centre chief label both reach the base adapter's item click for the same
 * position.
 */
package com.lorvario.dcloudnx.healthRecord.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.base.model.ICommonDoctor;
import com.common.base.util.HtmlUtils;
import com.common.base.util.ImageLoader2;
import com.common.base.util.StringFormatUtils;
import com.common.base.util.TextViewUtils;
import com.common.base.view.base.adapter.LoadMoreAdapter;
import com.common.base.view.widget.EllipsizeLayout;
import com.lorvario.dcloudnx.healthRecord.R;

import java.util.List;

/**
 * T is bounded by ICommonDoctor, so a row is filled only through the getCommon accessors.
 */
public class RelateHealthConsultantAdapter<T extends ICommonDoctor> extends LoadMoreAdapter<T> {
    public RelateHealthConsultantAdapter(Context context, List<T> data) {
        super(context, data);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.health_record_item_doctor_view;
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void bindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Nothing is bound while data is empty. Otherwise the entry at this position is read
        // directly.
        if (data.size() > 0) {
            ViewHolder vh = (ViewHolder) holder;
            ICommonDoctor entry = data.get(position);
            ImageLoader2.loadAvatarByGender(context, entry.getCommonAbsProfileImage(), vh.ivProfileImage);
            // TextUtils.isEmpty treats null and "" the same, so either one hides the name view.
            if (TextUtils.isEmpty(entry.getCommonName())) {
                vh.tvName.setVisibility(View.GONE);
            } else {
                vh.tvName.setVisibility(View.VISIBLE);
                vh.tvName.setText(HtmlUtils.fromHtml(entry.getCommonName()));
            }
            TextViewUtils.applyDoctorTitle(context, vh.tvUserType, entry.getCommonTags());

            if (TextUtils.isEmpty(entry.getCommonHospitalName())) {
                vh.tvHospital.setVisibility(View.GONE);
            } else {
                vh.tvHospital.setVisibility(View.VISIBLE);
                vh.tvHospital.setText(HtmlUtils.fromHtml(entry.getCommonHospitalName()));
            }
            // The skills are joined with "、". For example, Diabetes and Asthma become
            // "Diabetes、Asthma", which is then shown after the common skill label.
            String skilledDiseases = StringFormatUtils.join(entry.getCommonSkilledDiseases(),"、");
            if (TextUtils.isEmpty(skilledDiseases)) {
                vh.tvSkill.setVisibility(View.GONE);
            } else {
                vh.tvSkill.setVisibility(View.VISIBLE);
                vh.tvSkill.setText(HtmlUtils.fromHtml( context.getString(com.common.base.R.string.common_skill) + skilledDiseases));
            }
            // Both views send the same item click with this position.
            bindItemClick(position, new View[]{holder.itemView, vh.tvCenterChief});
        }
    }


    /**
     * ButterKnife.bind fills these fields through the matching _ViewBinding class. tvSubject,
     * llName, ll, ellipsize and vBottomLine are bound but not set in bindItemViewHolder.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll)
        RelativeLayout ll;
        // 头像
        @BindView(R.id.iv_profile_image)
        ImageView ivProfileImage;
        // 用户名称
        @BindView(2131428491)
        TextView tvName;
        // 用户类型
        @BindView(2131428671)
        TextView tvUserType;
        @BindView(R.id.ll_name)
        LinearLayout llName;
        // 在职医院
        @BindView(2131428429)
        TextView tvHospital;
        // 专业科室
        @BindView(2131428620)
        TextView tvSubject;
        @BindView(R.id.ellipsize)
        EllipsizeLayout ellipsize;
        // 中心首席
        @BindView(2131428343)
        TextView tvCenterChief;
        @BindView(2131428713)
        View vBottomLine;
        @BindView(2131428597)
        TextView tvSkill;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
