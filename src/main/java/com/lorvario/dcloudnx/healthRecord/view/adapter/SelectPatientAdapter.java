/*
 * Adapter for choosing SignedPatientInfo rows, built on LoadMoreAdapter. Callers set a mode, a
 * label, the patients already selected and the patients that cannot be picked. isSelectable
 * combines these to decide, for each row, whether it is enabled. Unselectable rows are disabled
 * and covered by the foreground view. Selectable rows show a green or white circle from the item's
 * own isSelected flag. The setters do not refresh the list; they take effect on rows bound
 * afterwards.
 */
package com.lorvario.dcloudnx.healthRecord.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.base.model.doctorShow.SignedPatientInfo;
import com.common.base.util.ImageLoader2;
import com.common.base.util.StringFormatUtils;
import com.common.base.util.TextViewUtils;
import com.common.base.view.base.adapter.LoadMoreAdapter;
import com.lorvario.dcloudnx.healthRecord.R;
import com.lorvario.dcloudnx.healthRecord.R2;

import java.util.ArrayList;
import java.util.List;

public class SelectPatientAdapter extends LoadMoreAdapter<SignedPatientInfo> {
    /**
     * Only MODE_NORMAL applies the selectability rules; with any other mode value every row is
     * selectable.
     */
    public static final int MODE_NORMAL = 0;
    public static final int MODE_LABEL = 1;
    /**
     * Starts as 0, which is MODE_NORMAL.
     */
    private int mode = 0;
    private String label;
    /**
     * Patients that can never be picked, matched by userId. The list only grows:
     * addUnselectablePatients appends to it and nothing here removes entries.
     */
    private ArrayList<SignedPatientInfo> unselectablePatients = new ArrayList<>();
    /**
     * Patients matched by userId. A row carrying the current label is selectable only if its
     * patient is in this list.
     */
    private ArrayList<SignedPatientInfo> selectedPatients = new ArrayList<>();

    public SelectPatientAdapter(Context context, List<SignedPatientInfo> data) {
        super(context, data);
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    /**
     * Replaces the current contents rather than appending. The elements are copied into the
     * adapter's own list, so later adds or removes on the caller's list do not affect it. null
     * leaves the list empty.
     */
    public void setSelectedPatients(ArrayList<SignedPatientInfo> selectedPatients) {
        this.selectedPatients.clear();
        if (selectedPatients != null) {
            this.selectedPatients.addAll(selectedPatients);
        }
    }

    /**
     * Appends, so repeated calls add up and duplicates are kept; null is ignored.
     */
    public void addUnselectablePatients(ArrayList<SignedPatientInfo> unselectablePatients) {
        if (unselectablePatients != null) {
            this.unselectablePatients.addAll(unselectablePatients);
        }
    }

    /**
     * 配置 item 布局文件
     */
    @Override
    protected int getLayoutRes() {
        return R.layout.health_record_item_select_patient;
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(View rootView) {
        return new ViewHolder(rootView);
    }

    @Override
    protected void bindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder h = (ViewHolder) holder;
        if (data.size() > position) {
            SignedPatientInfo item = data.get(position);
            // A disabled row has its check image removed and the unselected circle set as its
            // background. The foreground overlay is shown to grey the row out.
            if (!isSelectable(item)) {
                h.itemView.setEnabled(false);
                h.vForeground.setVisibility(View.VISIBLE);
                h.ivSelect.setImageDrawable(null);
                h.ivSelect.setBackgroundResource(R.drawable.common_checkbox_circle_unselect);
            } else {
                h.itemView.setEnabled(true);
                h.vForeground.setVisibility(View.GONE);
                // Selectable rows take their icon from the item's isSelected flag, not from the
                // selectedPatients list.
                int selectIcon = item.isSelected ? R.drawable.common_checkbox_circle_selected_green : R.drawable.common_checkbox_circle_unselected_white;
                h.ivSelect.setImageResource(selectIcon);
            }

            ImageLoader2.loadAvatarByGenderString(context, item.headImg, h.ivProfile, item.gender);
            TextViewUtils.setTextOrEmpty(h.tvName, item.name);
            TextViewUtils.setTextOrEmpty(h.tvGender, StringFormatUtils.genderToLabel(item.gender));
            // Age is formatted only when present; a null age shows an empty string.
            String age = item.age == null ? "" : StringFormatUtils.formatAgeWithDefault(item.age, item.ageUnit);
            TextViewUtils.setTextOrEmpty(h.tvAge, age);
            // Click wiring is repeated on each bind, including for disabled rows.
            bindItemClick(position, holder.itemView);
        }
    }

    /**
     * Returns true for a null patient, and for any patient when not in MODE_NORMAL. In MODE_NORMAL
     * it returns false if the patient's userId matches any unselectable patient. Otherwise, if one
     * of the patient's labels equals the current label, it returns true only when the patient is
     * already in selectedPatients. For example, with label "A", a patient with labels ["A"] who is
     * not in selectedPatients is disabled, while a patient with labels ["B"] stays selectable.
     */
    private boolean isSelectable(SignedPatientInfo patient) {
        if (patient == null) {
            return true;
        }
        if (mode == MODE_NORMAL) {
            for (SignedPatientInfo unselectablePatient : this.unselectablePatients) {
                if (TextUtils.equals(patient.userId, unselectablePatient.userId)) {
                    return false;
                }
            }
            if (patient.labels != null) {
                for (String tempLabel : patient.labels) {
                    if (TextUtils.equals(label, tempLabel)) {
                        // Only the first matching label is checked; the loop returns in both
                        // cases.
                        for (SignedPatientInfo tempPatient : selectedPatients) {
                            if (TextUtils.equals(tempPatient.userId, patient.userId)) {
                                return true;
                            }
                        }
                        return false;
                    }
                }
            }
        }
        return true;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R2.id.iv_select)
        ImageView ivSelect;
        @BindView(R2.id.rl_content)
        RelativeLayout rlContent;
        @BindView(R2.id.iv_profile)
        ImageView ivProfile;
        @BindView(R2.id.tv_name)
        TextView tvName;
        @BindView(R2.id.tv_gender)
        TextView tvGender;
        @BindView(R2.id.tv_age)
        TextView tvAge;
        @BindView(R2.id.v_foreground)
        View vForeground;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
