/*
 * Binds an ICommonDoctor to a card with an avatar, name, job title, hospital, optional subjects,
 * skilled diseases, a chief badge and an influence score. setData does all binding in one call,
 * and its isCounselor argument decides whether the subject line appears at all. Empty values
 * mostly collapse their view with GONE so the card shrinks. The name, hospital and skills are
 * rendered as HTML.
 */
package com.common.base.view.widget.business;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.base.R;
import com.common.base.model.ICommonDoctor;
import com.common.base.util.StringFormatUtils;
import com.common.base.util.ImageLoader2;
import com.common.base.util.HtmlUtils;
import com.common.base.util.TextViewUtils;

/**
 * 显示医生信息的View
 */
public class BaseDoctorView extends FrameLayout {

    private ImageView avatarView;
    private TextView nameView;
    private TextView userTypeView;
    private TextView hospitalView;
    private TextView subjectView;
    private TextView skillView;

    private TextView centerChiefView;
    //影响值
    private LinearLayout influenceLayout;
    //影响值的score
    private TextView influenceView;

    public BaseDoctorView(@NonNull Context context) {
        this(context, null);
    }

    public BaseDoctorView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseDoctorView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.common_doctor_view, this);
        avatarView = view.findViewById(R.id.iv_profile_image);
        nameView = view.findViewById(R.id.tv_name);
        userTypeView = view.findViewById(R.id.tv_user_type);
        hospitalView = view.findViewById(R.id.tv_hospital);
        subjectView = view.findViewById(R.id.tv_subject);
        skillView = view.findViewById(R.id.tv_skill);
        centerChiefView = view.findViewById(R.id.tv_center_chief);
        influenceLayout = view.findViewById(R.id.ll_influence);
        influenceView = view.findViewById(R.id.tv_influence);
    }

    /**
     * data must not be null, since its getters are called straight away with no check.
     */
    public void setData(ICommonDoctor data,boolean isCounselor) {
        ImageLoader2.loadAvatarByGender(getContext(), data.getCommonAbsProfileImage(), avatarView);
        // TextUtils.isEmpty treats both null and "" as missing, so either one hides the name.
        if (TextUtils.isEmpty(data.getCommonName())) {
            nameView.setVisibility(GONE);
        } else {
            nameView.setVisibility(VISIBLE);
            nameView.setText(HtmlUtils.fromHtml(data.getCommonName()));
        }
        TextViewUtils.setTextOrEmpty(userTypeView, data.getJobTitle());
        if (TextUtils.isEmpty(data.getCommonHospitalName())) {
            hospitalView.setVisibility(GONE);
        } else {
            hospitalView.setVisibility(VISIBLE);
            hospitalView.setText(HtmlUtils.fromHtml(data.getCommonHospitalName()));
        }
        if(isCounselor){
            // Subject names joined with "、" are cut to 8 characters plus "..."; a 10-character
            // string keeps its first 8 followed by "...", while a string of exactly 8 stays whole.
            String medicalApartment = StringFormatUtils.join(data.getCommonMedicalSubjectNames(), "、");
            if(medicalApartment != null && medicalApartment.length() > 8){
                medicalApartment = medicalApartment.substring(0, 8) + "...";
            }
            TextViewUtils.setTextOrHide(subjectView, medicalApartment);
        }else{
            // For non-counselors the subject line is hidden whatever the data holds.
            subjectView.setVisibility(GONE);
        }
        String skilled = StringFormatUtils.join(data.getCommonSkilledDiseases(), "、");
        if (TextUtils.isEmpty(skilled)) {
            skillView.setVisibility(GONE);
        } else {
            skillView.setVisibility(VISIBLE);
            // The localized prefix is joined before HTML parsing, so the prefix is parsed as HTML
            // along with the disease names.
            skillView.setText(HtmlUtils.fromHtml(getContext().getString(R.string.common_skill) + skilled));
        }
        if (data.showChief()) {
            centerChiefView.setVisibility(VISIBLE);
        } else {
            centerChiefView.setVisibility(GONE);
        }
        // getInfluenceTotal returns a boxed number, so null is checked before the comparison; a
        // score of 0 or below hides the whole layout, while 12 makes it visible and hands 12 to
        // the text view.
        if (data.getInfluenceTotal() != null && data.getInfluenceTotal() > 0) {
            influenceLayout.setVisibility(VISIBLE);
            TextViewUtils.setTextOrEmpty(influenceView,data.getInfluenceTotal());
        }else{
            influenceLayout.setVisibility(GONE);
        }
    }
}
