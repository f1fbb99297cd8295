/*
 * Binds a doctor's or pharmacist's profile header: setDoctorInfo fills the avatar, name, tags,
 * brief sections, skills, visit times and hospital line, and picks the doctor or pharmacist layout
 * from the user type. Count setters fill the data rows, hiding any row whose count is zero or
 * less. The news count needs both the doctor info and the data counts, so both setters call
 * refreshNewsCount and whichever arrives second fills it. Fold and follow controls switch
 * visibility locally, while taps on counts, follow controls and the book list's "more" go to
 * itemClickListener.
 */
package com.lorvario.dcloudnx.doctorshow.view.addview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.common.base.model.doctor.DoctorInfo;
import com.common.base.model.doctorShow.Book;
import com.common.base.model.doctorShow.UserInfoDataCount;
import com.common.base.util.ImageLoader2;
import com.common.base.util.StringFormatUtils;
import com.common.base.util.TextViewUtils;
import com.common.base.util.support.DoctorStatusUtil;
import com.lorvario.dcloudnx.doctorshow.R;
import com.lorvario.dcloudnx.doctorshow.click.DoctorShowClickListener;
import com.lorvario.dcloudnx.doctorshow.view.widget.BookListView;
import com.lorvario.router.navigation.RouterHelper;
import com.galbetra.android.lib.util.ToastUtils;

import java.util.List;

/**
 * @description 医生主页->基础信息
 */
public class BaseDoctorInfoView extends DoctorInfoBaseLinearLayout {
    public ImageView headerImage;
    public ImageView headCoverImage;
    public View avatarCoverView;
    private TextView videoCountView;
    private TextView articleCountView;
    private TextView caseCountView;
    private TextView articlePublishedView;
    private TextView videoPublishedView;
    private TextView typeView;
    private TextView nameView;
    private TextView goodAtDiseaseView;
    private TextView hospitalView;
    private TextView subjectView;
    private TextView titleView;
    private TextView pharmacistTitleView;
    private TextView briefContentView;
    private TextView briefGoodAtView;
    private TextView briefAchievementView;
    private TextView briefExperienceView;
    private TextView briefRecentAchievementView;
    private TextView fansCountView;
    private TextView followCountView;
    private TextView dynamicCountView;
    private TextView visitPatientView;
    private TextView visitTimeView;

    private LinearLayout doctorDataLayout;
    private LinearLayout pharmacistDataLayout;
    private RelativeLayout doctorTitleLayout;
    private RelativeLayout pharmacistTitleLayout;
    private RelativeLayout unfoldLayout;
    private RelativeLayout foldLayout;
    private LinearLayout briefPartLayout;

    private BookListView bookListView;
    private TextView newsCountView;
    private LinearLayout newsLayout;
    /**
     * The last bound profile, kept so refreshNewsCount can check the classifier when the counts
     * arrive after it.
     */
    private DoctorInfo doctorInfo;
    /**
     * The last counts passed to setDoctorData; setPharmacistData does not store here.
     */
    private UserInfoDataCount doctorDataCount;
    /**
     * Cleared at the end of the first non-null setDoctorInfo, so only the first bind loads the
     * plain avatar into the cover and later binds load a blurred copy.
     */
    boolean firstBind = true;

    /**
     * Receives taps from the book list's "more" and from the follow button and both count
     * containers; taps are dropped while it is null.
     */
    public ItemClickListener itemClickListener;

    public void setOnItemtClick(ItemClickListener onItemClick) {
        this.itemClickListener = onItemClick;
    }

    public BaseDoctorInfoView(Context context) {
        super(context);
    }

    public BaseDoctorInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseDoctorInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initView() {
        // Passing this as the root attaches the inflated layout to this view, so the lookups below
        // and the findViewById calls in setDoctorInfo resolve inside it.
        View v = LayoutInflater.from(getContext()).inflate(R.layout.doctor_show_item_base_doctor_info, this);
        avatarCoverView = v.findViewById(R.id.rl_avatar_cover);
        headCoverImage = v.findViewById(R.id.iv_head_cover);

        nameView = v.findViewById(R.id.tv_info_name);
        goodAtDiseaseView = v.findViewById(R.id.tv_good_at_disease);
        visitPatientView = v.findViewById(R.id.tv_visit_patient);
        visitTimeView = v.findViewById(R.id.tv_visit_patient_time);

        headerImage = v.findViewById(R.id.iv_info_header_image);
        //禁用功能
        headerImage.setEnabled(false);
        typeView = v.findViewById(R.id.tv_info_type);

        hospitalView = v.findViewById(R.id.tv_info_hospital);

        doctorTitleLayout = v.findViewById(R.id.rl_doctor_title);
        pharmacistTitleLayout = v.findViewById(R.id.rl_pharmacist_title);
        subjectView = v.findViewById(R.id.tv_info_subject);
        titleView = v.findViewById(R.id.tv_info_title);
        pharmacistTitleView = v.findViewById(R.id.tv_pharmacist_title);
        briefContentView = v.findViewById(R.id.tv_brief_content);
        briefGoodAtView = v.findViewById(R.id.tv_brief_good_at);
        briefAchievementView = v.findViewById(R.id.tv_brief_achievement);
        briefExperienceView = v.findViewById(R.id.tv_brief_experience);
        briefRecentAchievementView = v.findViewById(R.id.tv_brief_recent_achievement);

        doctorDataLayout = v.findViewById(R.id.ll_doctor_data);
        caseCountView = v.findViewById(R.id.tv_case);
        videoCountView = v.findViewById(R.id.tv_video);
        newsLayout = v.findViewById(R.id.ll_news);
        newsCountView = v.findViewById(R.id.tv_news);
        articleCountView = v.findViewById(R.id.tv_article);

        briefPartLayout = v.findViewById(R.id.ll_brief_part);

        pharmacistDataLayout = v.findViewById(R.id.ll_pharmacist_data);
        articlePublishedView = v.findViewById(R.id.tv_article_published);
        videoPublishedView = v.findViewById(R.id.tv_video_published);

        unfoldLayout = v.findViewById(R.id.rl_brief_state_unfold);
        foldLayout = v.findViewById(R.id.rl_brief_state_fold);

        // followButton, followContainer and unfollowContainer are fields inherited from
        // DoctorInfoBaseLinearLayout, as are userId and isFollowed used at the end of the class.
        followButton = v.findViewById(R.id.tv_follow);
        fansCountView = v.findViewById(R.id.tv_number_fans);
        followCountView = v.findViewById(R.id.tv_number_follow);
        dynamicCountView = v.findViewById(R.id.tv_dynamic_count);
        bookListView = v.findViewById(R.id.blv_book_list);

        followContainer = v.findViewById(R.id.ll_fans_count);
        unfollowContainer = v.findViewById(R.id.ll_follow_count);


        // Tapping unfoldLayout calls onFoldClick, which expands the brief (true); tapping
        // foldLayout calls onUnfoldClick, which collapses it (false).
        bookListView.setMoreClickListener(this::onMoreClick);
        unfoldLayout.setOnClickListener(this::onFoldClick);
        foldLayout.setOnClickListener(this::onUnfoldClick);
        // All three views share onCountClick, so the listener has to tell them apart by the view
        // it receives.
        setClick(followButton, followContainer, unfollowContainer);
    }

    private void onMoreClick(View view) {
        if (itemClickListener != null) {
            itemClickListener.onClick(view);
        }
    }

    private void onFoldClick(View view) {
        setBriefLayoutState(true);
    }

    private void onUnfoldClick(View view) {
        setBriefLayoutState(false);
    }

    @Override
    public View getCoverLayout() {
        return avatarCoverView;
    }

    private void setClick(View... views) {
        for (View view : views) {
            view.setOnClickListener(this::onCountClick);
        }
    }

    private void onCountClick(View view) {
        if (itemClickListener != null) {
            itemClickListener.onClick(view);
        }
    }

    public void setDoctorInfo(DoctorInfo doctorInfo) {

        // A null profile shows a toast and returns at once, leaving every field, view and
        // firstBind as they were.
        if (doctorInfo == null) {
            ToastUtils.showToast(getContext(), getContext().getString(R.string.doctor_show_data_exception_user_info_empty));
            return;
        }

        this.doctorInfo = doctorInfo;

        String avatar = doctorInfo.getProfileImage();
        ImageLoader2.loadAvatarByGenderString(getContext(), avatar, headerImage, doctorInfo.gender);
        // The avatar, disabled in initView, becomes enabled only once a profile has been bound.
        headerImage.setEnabled(true);
        if (firstBind) {
            ImageLoader2.loadDoctorAvatar(getContext(), avatar, headCoverImage);
        } else {
            ImageLoader2.loadBlurred(getContext(), avatar, headCoverImage, 0);
        }
        TextViewUtils.setTextOrEmpty(nameView, doctorInfo.getName());

        TextViewUtils.applyDoctorTitle(getContext(), typeView, doctorInfo.getTags());
        // An empty tag list hides the type label. For a non-empty list the visibility is left to
        // whatever applyDoctorTitle sets.
        if (doctorInfo.getTags().size() == 0) {
            typeView.setVisibility(GONE);
        }
        String jobTitle = doctorInfo.getJobTitle();
        // Each brief text below falls back to the doctor_show_null string when its value is null
        // or empty.
        TextViewUtils.setTextOrEmpty(briefContentView, TextUtils.isEmpty(doctorInfo.getBrief()) ? getContext().getString(R.string.doctor_show_null) : doctorInfo.getBrief());
        // Stays null when there are no skilled diseases, while clinicSkillStr starts as "";
        // TextUtils.isEmpty treats both alike, so either gets the placeholder.
        String medicalSkillName = null;
        if (doctorInfo.getSkilledDiseases() != null && doctorInfo.getSkilledDiseases().size() > 0) {
            medicalSkillName = StringFormatUtils.joinWithComma(doctorInfo.getSkilledDiseases());
        }

        String clinicSkillStr = "";
        if (doctorInfo.medicalSkillFields != null && doctorInfo.medicalSkillFields.size() > 0) {
            clinicSkillStr = StringFormatUtils.joinWithComma(doctorInfo.medicalSkillFields);
        }


        // Non-clinical profiles show the comma-joined medicalSkillFields under the field label,
        // and clinical profiles show the skilled diseases under the case label.
        if (!doctorInfo.isClinical()) {
            goodAtDiseaseView.setText(getContext().getString(R.string.doctor_show_good_at_field));
            TextViewUtils.setTextOrEmpty(briefGoodAtView, TextUtils.isEmpty(clinicSkillStr) ? getContext().getString(R.string.doctor_show_null) : clinicSkillStr);
        } else {
            goodAtDiseaseView.setText(getContext().getString(R.string.doctor_show_skill_case));
            TextViewUtils.setTextOrEmpty(briefGoodAtView, TextUtils.isEmpty(medicalSkillName) ? getContext().getString(R.string.doctor_show_null) : medicalSkillName);
        }

        String visitPatientTimeStr = "";
        // Formatting runs only for a non-empty visit-time list; otherwise the string stays "" and
        // the placeholder is shown.
        if (doctorInfo.getVisitPatientTime() != null && doctorInfo.getVisitPatientTime().size() > 0) {
            visitPatientTimeStr = StringFormatUtils.weekSlotLabels(
                    doctorInfo.getVisitPatientTime());
        }
        visitPatientView.setText(getContext().getResources().getString(R.string.doctor_show_visit_time));
        TextViewUtils.setTextOrEmpty(visitTimeView, TextUtils.isEmpty(visitPatientTimeStr) ? getContext().getResources().getString(R.string.doctor_show_null) : visitPatientTimeStr);

        TextViewUtils.setTextOrEmpty(briefAchievementView, TextUtils.isEmpty(doctorInfo.getAchievementSummary()) ? getContext().getString(R.string.doctor_show_null) : doctorInfo.getAchievementSummary());
        TextViewUtils.setTextOrEmpty(briefExperienceView, TextUtils.isEmpty(doctorInfo.getExperience()) ? getContext().getString(R.string.doctor_show_null) : doctorInfo.getExperience());
        TextViewUtils.setTextOrEmpty(briefRecentAchievementView, TextUtils.isEmpty(doctorInfo.getAchievement()) ? getContext().getString(R.string.doctor_show_null) : doctorInfo.getAchievement());

        // Pharmacists show their work unit in the hospital line. Passing a null subject sends
        // setSubjectAndTitle to its single-text branch, so only the job title appears.
        if (DoctorStatusUtil.isPharmacistType(doctorInfo.getUserType())) {
            //是药剂师
            showPharmacistLayout();
            //工作单位
            TextViewUtils.setTextOrEmpty(hospitalView, doctorInfo.getWorkUnit());
            //科室和职称
            setSubjectAndTitle(null, jobTitle);
        } else {
            //否
            showDoctorLayout();
            TextViewUtils.setTextOrEmpty(hospitalView, doctorInfo.getHospitalName());
            // A non-empty subject-name list wins and is joined with ",", e.g.
            // ["Cardiology","Surgery"] gives "Cardiology,Surgery"; otherwise the single subject
            // name is used.
            String medicalSubjectName = doctorInfo.getMedicalSubjectNames() != null && doctorInfo.getMedicalSubjectNames().size() > 0 ? StringFormatUtils.join(doctorInfo.getMedicalSubjectNames(), ",") : doctorInfo.getMedicalSubjectName();
            setSubjectAndTitle(medicalSubjectName, jobTitle);
        }


        // One listener, built from this profile's user id and name, serves all four data rows
        // below.
        DoctorShowClickListener clickListener = new DoctorShowClickListener(doctorInfo.getUserId(), doctorInfo.getName());


        // The listeners are set again on every bind, so each row's lambda or listener uses the
        // profile that was bound most recently.
        findViewById(R.id.ll_case).setOnClickListener(clickListener);
        findViewById(R.id.ll_video).setOnClickListener(clickListener);
        findViewById(R.id.ll_article).setOnClickListener(clickListener);
        findViewById(R.id.ll_news).setOnClickListener(clickListener);
        // The published-article row opens the user's content list with type code 4, and the video
        // row opens it with type code 2.
        findViewById(R.id.ll_article_published).setOnClickListener((view) -> {
            onPublishedArticleClick(doctorInfo, view);
        });
        findViewById(R.id.ll_video_published).setOnClickListener((view) -> {
            onPublishedVideoClick(doctorInfo, view);
        });

        // Covers the order where setDoctorData ran before this bind.
        refreshNewsCount();
        // Cleared only after a bind that got past the null check.
        firstBind = false;
    }

    private static void onPublishedArticleClick(DoctorInfo doctorInfo, View view) {
        RouterHelper.getRouter().openUserContentList(view.getContext(), doctorInfo.getUserId(), doctorInfo.getName(), 4);
    }

    private static void onPublishedVideoClick(DoctorInfo doctorInfo, View view) {
        RouterHelper.getRouter().openUserContentList(view.getContext(), doctorInfo.getUserId(), doctorInfo.getName(), 2);
    }

    private void showDoctorLayout() {
        doctorDataLayout.setVisibility(VISIBLE);
        pharmacistDataLayout.setVisibility(GONE);
    }

    private void showPharmacistLayout() {
        typeView.setVisibility(GONE);
        doctorDataLayout.setVisibility(GONE);
        pharmacistDataLayout.setVisibility(VISIBLE);
    }

    /**
     * Shows the doctor title row only when subject and title are both non-empty. Otherwise it
     * shows the other row with whichever text is present, preferring the subject: ("Cardiology",
     * "") shows "Cardiology", and (null, "Chief") shows "Chief".
     */
    private void setSubjectAndTitle(String subject, String title) {
        if (!TextUtils.isEmpty(subject) && !TextUtils.isEmpty(title)) {
            doctorTitleLayout.setVisibility(VISIBLE);
            pharmacistTitleLayout.setVisibility(GONE);
            TextViewUtils.setTextOrEmpty(subjectView, subject);
            TextViewUtils.setTextOrEmpty(titleView, title);
        } else {
            doctorTitleLayout.setVisibility(GONE);
            pharmacistTitleLayout.setVisibility(VISIBLE);
            String titleStr = TextUtils.isEmpty(subject) ? title : subject;
            TextViewUtils.setTextOrEmpty(pharmacistTitleView, titleStr);
        }
    }

    /**
     * Stores the counts, then shows or hides the case, video and article rows by their values.
     */
    public void setDoctorData(UserInfoDataCount doctorDataCount) {
        this.doctorDataCount = doctorDataCount;
        setCountView(doctorDataCount.getCaseCount(), caseCountView);
        setCountView(doctorDataCount.getVideoCount(), videoCountView);
        setCountView(doctorDataCount.getArticleCount(), articleCountView);
        refreshNewsCount();
    }

    private void refreshNewsCount() {
        // Does nothing until both a profile and counts have been supplied, in either order.
        if (doctorDataCount == null || doctorInfo == null) {
            return;
        }
        // Only academician profiles get the news count written here; for others this method leaves
        // the news row untouched.
        if (DoctorStatusUtil.isAcademician(doctorInfo.getClassifier())) {
            setCountView(doctorDataCount.getNewsCount(), newsCountView);
        }
    }

    /**
     * Applies the same show-if-positive rule to the pharmacist rows, but does not keep the counts.
     */
    public void setPharmacistData(UserInfoDataCount doctorDataCount) {
        setCountView(doctorDataCount.getArticleCount(), articlePublishedView);
        setCountView(doctorDataCount.getVideoCount(), videoPublishedView);
    }

    public void setDynamicCount(String dynamicCount) {
        TextViewUtils.setTextOrEmpty(dynamicCountView, dynamicCount);
    }

    /**
     * True expands the brief: it swaps the toggle rows, shows the extra brief sections and lifts
     * the line limit to 1000. False collapses it back to 5 lines with the sections hidden.
     */
    public void setBriefLayoutState(boolean isUnfold) {
        if (isUnfold) {
            unfoldLayout.setVisibility(GONE);
            foldLayout.setVisibility(VISIBLE);
            briefPartLayout.setVisibility(VISIBLE);
            briefContentView.setMaxLines(1000);
        } else {
            unfoldLayout.setVisibility(VISIBLE);
            foldLayout.setVisibility(GONE);
            briefPartLayout.setVisibility(GONE);
            briefContentView.setMaxLines(5);
        }
    }

    public void onFollowed(boolean isFollowed) {
        setFollow(isFollowed);
        // Relies on the fan view holding plain integer text, as setFansCount writes it. Any other
        // text makes Integer.parseInt throw NumberFormatException.
        int fans = Integer.parseInt(fansCountView.getText().toString()) + 1;
        TextViewUtils.setTextOrEmpty(fansCountView, fans);
    }

    public void onUnfollowed(boolean isFollowed) {
        // The flag is inverted before it is stored, so a caller passing true leaves the state as
        // not followed, and the fan count drops by one either way.
        setFollow(!isFollowed);
        int fans = Integer.parseInt(fansCountView.getText().toString()) - 1;
        TextViewUtils.setTextOrEmpty(fansCountView, fans);
    }

    public void setFansCount(int fansCount) {
        TextViewUtils.setTextOrEmpty(fansCountView, fansCount);
    }

    public void setFollowCount(int followCount) {
        TextViewUtils.setTextOrEmpty(followCountView, followCount);
    }

    /**
     * Expects each count TextView's direct parent to be a LinearLayout, or the cast throws. A
     * count of 0 or below hides the whole row (e.g. 0 → GONE, 3 → VISIBLE), and the text is then
     * set or hidden by setTextOrHide.
     */
    private void setCountView(long count, TextView countView) {
        LinearLayout parent = (LinearLayout) countView.getParent();
        if (count > 0) {
            parent.setVisibility(VISIBLE);
        } else {
            parent.setVisibility(GONE);
        }
        TextViewUtils.setTextOrHide(countView, count);
    }

    public void setBookList(List<Book> bookList) {
        // The null check lets callers pass a list even when the layout had no book list view.
        if (bookListView != null) {
            bookListView.setData(bookList);
        }
    }

    public void setUserId(String userId) {
        // Stores the inherited userId and then redraws the follow controls through the inherited
        // refreshFollowState.
        this.userId = userId;
        refreshFollowState();
    }

    public void setFollow(boolean follow) {
        // Writes the inherited isFollowed flag before refreshing, so the controls reflect the new
        // value.
        isFollowed = follow;
        refreshFollowState();
    }
}
