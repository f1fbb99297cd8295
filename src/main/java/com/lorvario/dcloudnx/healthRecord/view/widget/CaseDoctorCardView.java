/*
 * Shows one answering doctor as a card: name, job title, department, avatar, a type label and a
 * prefixed time. Construction inflates the layout into this FrameLayout and binds a ViewHolder to
 * it, so every public method can use viewHolder straight away. bindData reads the stored type each
 * time it runs, so setType must be called before bindData for the label to match. Taps on the
 * avatar go to the listener passed to setProfileClickListener.
 */
package com.lorvario.dcloudnx.healthRecord.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.base.app.SessionStore;
import com.common.base.util.ImageLoader2;
import com.common.base.util.TextViewUtils;
import com.lorvario.dcloudnx.healthRecord.R;
import com.galbetra.android.lib.util.DateUtil;

public class CaseDoctorCardView extends FrameLayout {

    /**
     * The two type keys compared in bindData; any other string falls through to the expert label.
     */
    public static final String DOCTOR_ANSWER_TYPE = "TYPE_DOCTOR_ANSWER";
    public static final String EXPERT_ANSWER_TYPE = "TYPE_EXPERT_ANSWER";

    /**
     * Starts as the doctor type, and setType ignores null, so bindData never compares against
     * null.
     */
    private String type = DOCTOR_ANSWER_TYPE;

    public CaseDoctorCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();

    }

    public CaseDoctorCardView(Context context) {
        // One-argument and two-argument constructors chain down to the three-argument one with
        // defStyleAttr 0, so initView runs once per card.
        this(context, null);
    }

    public CaseDoctorCardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private CaseDoctorCardView.ViewHolder viewHolder;

    private void initView() {
        // Inflating with this as the root attaches the layout as children and returns this, so the
        // ViewHolder searches the whole card.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.health_record_view_doctor_card, this);
        viewHolder = new ViewHolder(view);

    }

    public void setType(String type) {
        if (type != null) {
            this.type = type;
        }
    }

    /**
     * department is shown in tvHospital. The label comes from the type: doctor type gives
     * doctor_answer, expert type and any other value give expert_answer; the time prefix is
     * common_solve_time in all three branches.
     */
    public void bindData(String name, String jobName, String department, String avatar, String time) {
        TextViewUtils.setTextOrEmpty(viewHolder.tvName, name);
        TextViewUtils.setTextOrEmpty(viewHolder.tvJobTitle, jobName);
        TextViewUtils.setTextOrEmpty(viewHolder.tvHospital, department);
        ImageLoader2.loadAvatarByGender(getContext(), avatar, viewHolder.ivProfile);
        String typeText = "";
        String timeText = "";
        if (DOCTOR_ANSWER_TYPE.equals(this.type)) {
            typeText = SessionStore.getInstance().getString(R.string.doctor_answer);
            timeText = SessionStore.getInstance().getString(R.string.common_solve_time);
        } else if (EXPERT_ANSWER_TYPE.equals(this.type)) {
            typeText = SessionStore.getInstance().getString(R.string.expert_answer);
            timeText = SessionStore.getInstance().getString(R.string.common_solve_time);
        } else {
            typeText = SessionStore.getInstance().getString(R.string.expert_answer);
            timeText = SessionStore.getInstance().getString(R.string.common_solve_time);
        }
        TextViewUtils.setTextOrEmpty(viewHolder.tvType, typeText);
        // The time line is the prefix, a full-width colon, then DateUtil.format of the raw time
        // string.
        timeText += "：" + DateUtil.format(time);
        TextViewUtils.setTextOrEmpty(viewHolder.tvTime, timeText);
    }

    static class ViewHolder {
        @BindView(R.id.iv_profile)
        ImageView ivProfile;
        //医院
        @BindView(R.id.tv_hospital)
        TextView tvHospital;
        //职称
        @BindView(R.id.tv_job_title)
        TextView tvJobTitle;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_doctor_card_time)
        TextView tvTime;
        @BindView(R.id.tv_type)
        TextView tvType;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public void setProfileClickListener(View.OnClickListener listener) {
        viewHolder.ivProfile.setOnClickListener(listener);
    }


}
