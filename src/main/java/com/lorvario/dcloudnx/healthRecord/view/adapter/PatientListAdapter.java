/*
 * Binds signed patients to list rows that show avatar, name, gender label and age. The row whose
 * userId equals the id passed to setSelectedUserId is painted in a fixed highlight colour. Rows
 * whose first-letter key equals the localized special focus string also show counters for disease
 * surveillance warnings and open health inquiries, with a coloured avatar frame. All other rows
 * hide both counters and use a white frame. The holder keeps the layout's own background so that a
 * recycled row can drop a highlight it no longer needs.
 */
package com.lorvario.dcloudnx.healthRecord.view.adapter;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.base.app.SessionStore;
import com.common.base.model.doctorShow.SignedPatientInfo;
import com.common.base.util.ImageLoader2;
import com.common.base.util.StringFormatUtils;
import com.common.base.util.TextViewUtils;
import com.common.base.view.base.adapter.LoadMoreAdapter;
import com.lorvario.dcloudnx.healthRecord.R;

import java.util.List;

public class PatientListAdapter extends LoadMoreAdapter<SignedPatientInfo> {

    /**
     * The user id of the highlighted row; null means no row is highlighted. The setter only stores
     * the value, so rows already on screen change only when they are bound again.
     */
    private String selectedUserId;

    public PatientListAdapter(Context context, List<SignedPatientInfo> data) {
        super(context, data);
    }

    public void setSelectedUserId(String selectedUserId) {
        this.selectedUserId = selectedUserId;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.health_record_item_patient;
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void bindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder vh = (ViewHolder) holder;
        // A position outside data binds nothing, not even the click and long-click listeners.
        if (data.size() > position) {
            SignedPatientInfo entry = data.get(position);

            // Matching rows get a new ColorDrawable. Every other row gets back the background
            // saved in the holder, which keeps a recycled row from keeping an earlier highlight.
            if (selectedUserId != null && TextUtils.equals(selectedUserId, entry.userId)) {
                vh.rlContent.setBackground(new ColorDrawable(context.getResources().getColor(R.color.common_ebebeb)));
            } else {
                vh.rlContent.setBackground(vh.defaultBackground);
            }

            ImageLoader2.loadAvatarByGenderString(context, entry.headImg, vh.ivProfile, entry.gender);
            TextViewUtils.setTextOrEmpty(vh.tvName, entry.name);
            TextViewUtils.setTextOrEmpty(vh.tvGender, StringFormatUtils.genderToLabel(entry.gender));

            // A null age gives an empty label. Otherwise the age is formatted together with its
            // unit.
            String age = entry.age == null ? "" : StringFormatUtils.formatAgeWithDefault(entry.age, entry.ageUnit);
            TextViewUtils.setTextOrEmpty(vh.tvAge, age);

            if (TextUtils.equals(entry.userNameFirstLetter, SessionStore.getInstance().getString(R.string.special_focus))) {
                // The frame stays 0, meaning no image, when neither count is positive. When both
                // counts are positive, the green inquiry frame wins because it is set last. For
                // example, 2 warnings and 1 open inquiry show both counters and the green frame.
                int backgroundRes = 0;
                if (entry.diseaseSurveillanceWarnings > 0) {
                    backgroundRes = R.drawable.common_shape_round_frame_1_orange;
                    vh.tvDiseaseCunt.setVisibility(View.VISIBLE);
                    TextViewUtils.setTextOrEmpty(vh.tvDiseaseCunt, String.format(SessionStore.getInstance().getString(R.string.placeholder_disease_waring), entry.diseaseSurveillanceWarnings));
                } else {
                    vh.tvDiseaseCunt.setVisibility(View.GONE);
                }
                if (entry.openHealthInquiryCount > 0) {
                    backgroundRes = R.drawable.common_shape_round_frame_1_green;
                    vh.tvInquireCount.setVisibility(View.VISIBLE);
                    TextViewUtils.setTextOrEmpty(vh.tvInquireCount, String.format(SessionStore.getInstance().getString(R.string.placeholder_case_inquire_waiting_answer), entry.openHealthInquiryCount));
                } else {
                    vh.tvInquireCount.setVisibility(View.GONE);
                }

                vh.ivProfileBackground.setImageResource(backgroundRes);

            } else {
                // Outside the special focus group both counters are hidden, so a recycled row
                // never shows another patient's counts.
                vh.tvDiseaseCunt.setVisibility(View.GONE);
                vh.tvInquireCount.setVisibility(View.GONE);
                vh.ivProfileBackground.setImageResource(R.drawable.common_shape_round_white);

            }
            // Both the click and the long click on the whole row are forwarded with this position.
            bindItemClick(position, new View[]{holder.itemView});
            bindItemLongClick(position, new View[]{holder.itemView});
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(2131428417)
        TextView tvGender;
        @BindView(2131428491)
        TextView tvName;
        @BindView(com.lorvario.dcloudnx.R.layout.include_two_treatment_show)
        ImageView ivProfile;
        @BindView(com.lorvario.dcloudnx.R.layout.include_work_drmisson_all_data)
        ImageView ivProfileBackground;
        @BindView(2131428294)
        TextView tvAge;
        @BindView(com.lorvario.dcloudnx.R.layout.rc_item_discussion_conversation)
        RelativeLayout rlContent;
        @BindView(2131428719)
        View vLine;
        @BindView(com.lorvario.dcloudnx.R.layout.medical_science_item_science_matiral_group)
        LinearLayout llNotice;
        @BindView(2131428436)
        TextView tvInquireCount;
        @BindView(2131428377)
        TextView tvDiseaseCunt;
        /**
         * The background the row layout had when it was inflated, kept so it can be restored for
         * rows that are not selected.
         */
        Drawable defaultBackground;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Read right after binding and before any setBackground call, so it holds the layout's
            // original drawable.
            defaultBackground = rlContent.getBackground();
        }
    }
}
