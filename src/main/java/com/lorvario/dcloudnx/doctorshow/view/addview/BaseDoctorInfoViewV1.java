/*
 * Builds a doctor profile header from one inflated layout. setDoctorInfo fills the avatar, name,
 * tags, brief, skills, visiting times and hospital or subject. Separate setters fill fan and
 * follow counts, content counts, organization and influence. Follow state is kept in userId,
 * showFollow and isFollow, and each of their setters re-runs checkUserId, so the follow button
 * settles only once a user id is set. Edit areas, follow and fan counts report to one
 * itemClickListener, the influence row opens a web page, and setIsSelfPage should run before
 * setDoctorInfo because the empty visiting-time case reads isSelfPage.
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

import com.common.base.constant.H5Urls;
import com.common.base.model.doctor.DoctorInfo;
import com.common.base.model.doctor.Influence;
import com.common.base.model.doctorShow.InstituteInfoBean;
import com.common.base.model.doctorShow.UserInfoDataCount;
import com.common.base.util.ImageLoader2;
import com.common.base.util.StringFormatUtils;
import com.common.base.util.TextViewUtils;
import com.common.base.util.support.DoctorStatusUtil;
import com.common.base.util.session.UserInfoManager;
import com.lorvario.dcloudnx.doctorshow.R;
import com.lorvario.dcloudnx.doctorshow.click.DoctorShowClickListener;
import com.lorvario.router.navigation.WebNavigator;
import com.galbetra.android.lib.config.BuildConfig;
import com.galbetra.android.lib.util.ToastUtils;

import java.util.List;

//通用医生信息
public class BaseDoctorInfoViewV1 extends LinearLayout {


    /**
     * Receives clicks from every view passed to setClick in initView; while it is null those
     * clicks are ignored.
     */
    public ItemClickListener itemClickListener;

    public void setOnItemClick(ItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public ImageView avatarView;
    private TextView nameView, typeView;
    private RelativeLayout nameLayout;
    private TextView subjectView;
    private TextView titleView;
    private TextView hospitalView;
    private TextView fansView;
    private TextView followLineView;
    private TextView followView;
    private ImageView followIcon;
    private TextView followActionView;
    private TextView influenceView;
    private LinearLayout influenceLayout;
    private TextView diseaseView, goodDiseaseTitleView;
    private LinearLayout editDiseaseLayout;
    private TextView caseCountView;
    private TextView videoCountView;
    private TextView articleCountView;
    private TextView newsCountView;
    private View divider;
    private LinearLayout editBriefLayout;
    private TextView briefView;
    private RelativeLayout organizationLayout;
    private ImageView companyLogoView;
    private TextView organizationView;
    private LinearLayout showTimeLayout;
    private LinearLayout editTimeLayout;
    private TextView visitTimeView;
    private TextView dynamicCountView;
    private LinearLayout editDynamicLayout;
    private TextView dynamicTitleView;
    private View verticalLine;
    private LinearLayout followLayout;
    private RelativeLayout visitTimeLayout;


    private TextView openCloseView;
    private ImageView openCloseIcon;
    /**
     * Starts false, so the first toggle expands; setting new brief text does not reset it.
     */
    private boolean isBriefExpanded;
    /**
     * Line count measured by updateBriefLayout while no line limit is in force.
     */
    private int briefLineCount;
    /**
     * Collapsed line limit; a brief with more lines than this shows the open/close control.
     */
    private int maxBriefLines = 3;
    private LinearLayout openCloseLayout;

    /**
     * 是否已关注
     */
    protected boolean isFollow = false;
    /**
     * 是否显示关注
     */
    protected boolean showFollow = false;

    protected String userId;
    public View headerView;
    private DoctorInfo doctorInfo;


    private LinearLayout caseLayout, videoLayout, articleLayout, newsLayout;
    private UserInfoDataCount dataCount;

    /**
     * Read by setDoctorInfo to decide whether an empty visiting-time section is hidden (another
     * user's page) or kept with its empty text (own page).
     */
    private boolean isSelfPage;//是否时自己主页

    public BaseDoctorInfoViewV1(Context context) {
        super(context);
        initView();
    }

    public BaseDoctorInfoViewV1(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public BaseDoctorInfoViewV1(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    protected void initView() {

        // Inflating with this as a non-null root attaches the layout to this view and returns it,
        // so every lookup below searches this view.
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.doctor_show_item_base_doctor_info_v1, this);

        headerView = rootView.findViewById(R.id.rl_header);
        avatarView = rootView.findViewById(R.id.iv_avatar);
        // Stays disabled until setDoctorInfo has loaded an avatar.
        avatarView.setEnabled(false);
        nameView = rootView.findViewById(R.id.tv_info_name);
        typeView = rootView.findViewById(R.id.tv_info_type);
        nameLayout = rootView.findViewById(R.id.rl_name);
        subjectView = rootView.findViewById(R.id.tv_info_subject);
        titleView = rootView.findViewById(R.id.tv_info_title);
        hospitalView = rootView.findViewById(R.id.tv_hospital);
        fansView = rootView.findViewById(R.id.tv_fans);
        followLineView = rootView.findViewById(R.id.tv_follow_line);
        followView = rootView.findViewById(R.id.tv_follow);
        followLayout = rootView.findViewById(R.id.ll_follow);
        followIcon = rootView.findViewById(R.id.iv_follow);
        followActionView = rootView.findViewById(R.id.tv_follow_action);
        influenceView = rootView.findViewById(R.id.tv_influence);
        influenceLayout = rootView.findViewById(R.id.ll_influence);
        goodDiseaseTitleView = rootView.findViewById(R.id.tv_title_good_disease);
        diseaseView = rootView.findViewById(R.id.tv_disease);
        editDiseaseLayout = rootView.findViewById(R.id.ll_edit_disease);
        caseCountView = rootView.findViewById(R.id.tv_case);
        caseLayout = rootView.findViewById(R.id.ll_case);
        videoCountView = rootView.findViewById(R.id.tv_video);
        videoLayout = rootView.findViewById(R.id.ll_video);
        newsLayout = rootView.findViewById(R.id.ll_news);
        articleCountView = rootView.findViewById(R.id.tv_article);
        articleLayout = rootView.findViewById(R.id.ll_article);
        newsCountView = rootView.findViewById(R.id.tv_news);
        divider = rootView.findViewById(R.id.doctor_line);
        editBriefLayout = rootView.findViewById(R.id.ll_edit_brief);
        briefView = rootView.findViewById(R.id.tv_brief_content);
        organizationLayout = rootView.findViewById(R.id.rl_organization);
        companyLogoView = rootView.findViewById(R.id.iv_doctor_company_logo);
        organizationView = rootView.findViewById(R.id.tv_organization);
        editTimeLayout = rootView.findViewById(R.id.ll_edit_time);
        showTimeLayout = rootView.findViewById(R.id.ll_show_time);
        visitTimeView = rootView.findViewById(R.id.tv_visit_time);
        dynamicCountView = rootView.findViewById(R.id.tv_dynamic_count);
        editDynamicLayout = rootView.findViewById(R.id.ll_edit_dynamic);
        dynamicTitleView = rootView.findViewById(R.id.tv_title_text);
        verticalLine = rootView.findViewById(R.id.temp_vertical_line);
        visitTimeLayout = rootView.findViewById(R.id.rl_visit_time);

        // The influence row opens a web page directly instead of going through itemClickListener.
        influenceLayout.setOnClickListener(this::openDoctorPage);

        openCloseLayout = rootView.findViewById(R.id.ll_open_and_close_brief);
        openCloseLayout.setOnClickListener(this::onBriefToggleClick);
        openCloseView = rootView.findViewById(R.id.tv_open_and_close);
        openCloseIcon = rootView.findViewById(R.id.iv_open_and_close);

        // All eight views report through onItemClick, so the host tells them apart by view id.
        setClick(followLayout, fansView, followView, editDiseaseLayout,
                editBriefLayout, editDynamicLayout, editTimeLayout, organizationLayout);


    }

    private void openDoctorPage(View view) {
        if (doctorInfo != null) {
            // Formats the doctor's userId into the influence detail URL template; does nothing
            // until setDoctorInfo has stored a doctor.
            String url = String.format(H5Urls.MiscH5Urls.INFLUENCE_DETAIL, doctorInfo.userId);

            WebNavigator.openWeb(getContext(), url);

        }

    }

    private void onBriefToggleClick(View view) {
        toggleBrief();
    }

    private void setClick(View... views) {
        for (View view : views) {
            view.setOnClickListener(this::onItemClick);
        }
    }

    private void onItemClick(View view) {
        if (itemClickListener != null) {
            itemClickListener.onClick(view);
        }
    }

    /**
     * Null input only shows a toast and leaves the earlier doctorInfo and all views as they were.
     */
    public void setDoctorInfo(DoctorInfo doctorInfo) {
        if (doctorInfo == null) {
            ToastUtils.showToast(getContext(), getContext().getString(R.string.doctor_show_data_exception_user_info_empty));
            return;
        }
        this.doctorInfo = doctorInfo;
        //头像
        String url = doctorInfo.getProfileImage();
        ImageLoader2.loadAvatarByGenderString(getContext(), url, avatarView, doctorInfo.gender);
        // Enabled only now that an avatar has been requested for a real profile.
        avatarView.setEnabled(true);
        //姓名
        TextViewUtils.setTextOrEmpty(nameView, doctorInfo.getName());
        //职称
        TextViewUtils.applyDoctorTitleOnWhite(getContext(), typeView, doctorInfo.getTags());
        // Hides the tag badge when the list is empty; a non-empty list does not set it visible
        // again.
        if (doctorInfo.getTags().size() == 0) {
            typeView.setVisibility(GONE);
        }

        String jobTitle = doctorInfo.getJobTitle();
        // Setting the brief here schedules the line measurement that decides whether the
        // open/close control shows.
        setBriefContent(doctorInfo.getBrief());

        // Stays null when there are no skilled diseases; TextUtils.isEmpty treats null as empty,
        // so the placeholder text is used below.
        String skilledDiseases = null;
        if (doctorInfo.getSkilledDiseases() != null && doctorInfo.getSkilledDiseases().size() > 0) {
            skilledDiseases = StringFormatUtils.joinWithComma(doctorInfo.getSkilledDiseases());

        }

        String medicalSkillFields = "";
        if (doctorInfo.medicalSkillFields != null && doctorInfo.medicalSkillFields.size() > 0) {
            medicalSkillFields = StringFormatUtils.joinWithComma(doctorInfo.medicalSkillFields);
        }

        //是否是临床用户
        if (!doctorInfo.isClinical()) {
            // Non-clinical users show medical skill fields under the field heading; clinical users
            // show skilled diseases instead. Either list falls back to the placeholder when empty.
            goodDiseaseTitleView.setText(getContext().getString(R.string.doctor_show_good_at_field));
            TextViewUtils.setTextOrEmpty(diseaseView, TextUtils.isEmpty(medicalSkillFields) ? getContext().getString(R.string.doctor_show_null) : medicalSkillFields);
        } else {
            goodDiseaseTitleView.setText(getContext().getString(R.string.doctor_show_skill_case));
            TextViewUtils.setTextOrEmpty(diseaseView, TextUtils.isEmpty(skilledDiseases) ? getContext().getString(R.string.doctor_show_null) : skilledDiseases);
        }
        //常出诊时间
        if (doctorInfo.getVisitPatientTime() != null && doctorInfo.getVisitPatientTime().size() > 0) {
            // Clears items from an earlier call before adding one per entry, so repeated calls
            // don't stack.
            showTimeLayout.removeAllViews();
            visitTimeView.setVisibility(GONE);
            showTimeLayout.setVisibility(VISIBLE);

            List<String> visitPatientTime = doctorInfo.getVisitPatientTime();
            for (int i = 0; i < visitPatientTime.size(); i++) {
                // Inflated with no parent, so the item root's layout attributes are dropped and
                // addView gives it default params.
                View inflate = LayoutInflater.from(getContext()).inflate(R.layout.doctor_show_item_time, null);
                TextView timeHalfView = inflate.findViewById(R.id.tv_week);
                TextView timeNumberView = inflate.findViewById(R.id.tv_half);
                // The formatted label is split at index 3: the first three characters go to the
                // week view and the rest to the half-day view, so each label needs at least three
                // characters or substring throws.
                TextViewUtils.setTextOrEmpty(timeHalfView, StringFormatUtils.weekSlotLabel(visitPatientTime.get(i)).substring(0, 3));
                TextViewUtils.setTextOrEmpty(timeNumberView, StringFormatUtils.weekSlotLabel(visitPatientTime.get(i)).substring(3));
                showTimeLayout.addView(inflate);
            }

        } else {
            // With no visiting times, another user's page hides the whole section; the own page
            // keeps the section and its empty text visible.
            if (!isSelfPage) {
                //别人界面的话 没有数据隐藏控件
                visitTimeLayout.setVisibility(GONE);
                visitTimeView.setVisibility(GONE);
                showTimeLayout.setVisibility(GONE);
            } else {
                visitTimeLayout.setVisibility(VISIBLE);
                visitTimeView.setVisibility(VISIBLE);
                showTimeLayout.setVisibility(GONE);
            }

        }
        //医院学科
        if (DoctorStatusUtil.isPharmacistType(doctorInfo.getUserType())) {
            // Pharmacists show their work unit and pass a null subject, so setSubjectAndTitle puts
            // only the job title in subjectView.
            TextViewUtils.setTextOrEmpty(hospitalView, doctorInfo.getWorkUnit());
            String subjectName = null;
            setSubjectAndTitle(subjectName, jobTitle);

        } else {
            TextViewUtils.setTextOrEmpty(hospitalView, doctorInfo.getHospitalName());
            // Joins the subject name list with commas when it has entries, else falls back to the
            // single subject name.
            String subjectName = doctorInfo.getMedicalSubjectNames() != null && doctorInfo.getMedicalSubjectNames().size() > 0 ?
                    StringFormatUtils.join(doctorInfo.getMedicalSubjectNames(), ",") : doctorInfo.getMedicalSubjectName();
            setSubjectAndTitle(subjectName, jobTitle);
        }


        // One listener carrying the doctor's id and name is shared by the four content rows.
        DoctorShowClickListener doctorShowClickListener = new DoctorShowClickListener(doctorInfo.getUserId(), doctorInfo.getName());

        findViewById(R.id.ll_case).setOnClickListener(doctorShowClickListener);
        findViewById(R.id.ll_video).setOnClickListener(doctorShowClickListener);
        findViewById(R.id.ll_article).setOnClickListener(doctorShowClickListener);
        findViewById(R.id.ll_news).setOnClickListener(doctorShowClickListener);
    }

    /**
     * With both values present, each goes into its own view. Otherwise the subject, or the title
     * when the subject is empty, goes into subjectView, the divider line hides and titleView keeps
     * its previous text.
     */
    private void setSubjectAndTitle(String subject, String title) {
        if (!TextUtils.isEmpty(subject) && !TextUtils.isEmpty(title)) {
            TextViewUtils.setTextOrEmpty(subjectView, subject);
            TextViewUtils.setTextOrEmpty(titleView, title);
        } else {
            String content;
            if (!TextUtils.isEmpty(subject)) {
                content = subject;
            } else {
                content = title;
            }
            TextViewUtils.setTextOrEmpty(subjectView, content);
            verticalLine.setVisibility(GONE);
        }
    }

    //关注后数字加一
    public void onFollowed(boolean followed) {
        // Reads the current count from fansView after the fans prefix string. setFansCount must
        // have run first, or parseInt throws NumberFormatException. With a suffix of "12", the
        // result is 13.
        setFollow(followed);
        String s = fansView.getText().toString().substring(getContext().getString(R.string.doctor_show_fans_and_sign).length());
        int fansCount = Integer.parseInt(s) + 1;
        TextViewUtils.setTextOrEmpty(fansView, getContext().getString(R.string.doctor_show_fans_and_sign) + fansCount);
    }

    //未关注后数字减一
    public void onUnfollowed(boolean followed) {
        // Sets the follow flag to the negation of the argument, then parses and decrements the
        // count as onFollowed does; with a suffix of 12 the result is 11.
        setFollow(!followed);
        String s = fansView.getText().toString().substring(getContext().getString(R.string.doctor_show_fans_and_sign).length());
        int fansCount = Integer.parseInt(s) - 1;
        TextViewUtils.setTextOrEmpty(fansView, getContext().getString(R.string.doctor_show_fans_and_sign) + fansCount);
    }

    //粉丝数量
    public void setFansCount(int fansCount) {
        // Writes the prefix followed by the number; onFollowed and onUnfollowed parse this exact
        // format back.
        TextViewUtils.setTextOrEmpty(fansView, getContext().getString(R.string.doctor_show_fans_and_sign) + fansCount);
    }

    //关注数量
    public void setFollowCount(int followCount) {
        TextViewUtils.setTextOrEmpty(followView, getContext().getString(R.string.doctor_show_follow_and_sign) + followCount);
    }

    //检查是否有userId
    protected void checkUserId() {
        // The missing-userId warning is only shown in debug builds; release builds say nothing.
        // With a user id, the follow button shows when asked for on another user's page, labelled
        // with the follow state.
        if (this.userId == null) {
            if (BuildConfig.DEBUG) {
                ToastUtils.showToast(getContext(), getContext().getString(R.string.doctor_show_need_set_userid));
            }
        } else {
            followLayout.setVisibility(showFollow && !TextUtils.equals(userId, UserInfoManager.getInstance().getUserId()) ? VISIBLE : GONE);
            setFollowUnFollow(isFollow);
        }
    }


    //设置关注关注按钮
    private void setFollowUnFollow(boolean isAttention) {
        if (isAttention) {
            followActionView.setText(R.string.rc_pub_service_info_unfollow);
            followLayout.setBackgroundResource(R.drawable.common_bg_20dp_radius_none_stroke_white);
            followActionView.setTextColor(getResources().getColor(R.color.white));
        } else {
            followActionView.setText(R.string.doctor_show_add_follow_string);
            followLayout.setBackgroundResource(R.drawable.common_shape_radius_20_white);
            followActionView.setTextColor(getResources().getColor(R.color.common_27ad9a));
        }
    }


    //是否显示关注
    public void setShowFollow(boolean showFollow) {
        // All three follow setters store their value and then re-run checkUserId, so they can be
        // called in any order and the button updates once userId is non-null.
        this.showFollow = showFollow;
        checkUserId();
    }

    //设置用户id
    public void setUserId(String userId) {
        this.userId = userId;
        checkUserId();
    }

    //设置是否关注
    public void setFollow(boolean follow) {
        this.isFollow = follow;
        checkUserId();
    }

    //设置是否自己主页
    public void setIsSelfPage(boolean selfPage) {
        // Apart from toggling the four edit entries and the dynamic heading, the stored flag only
        // affects later setDoctorInfo calls; an already shown visiting-time section is not redone.
        isSelfPage = selfPage;
        if (selfPage) {
            editDiseaseLayout.setVisibility(VISIBLE);
            editBriefLayout.setVisibility(VISIBLE);
            editTimeLayout.setVisibility(VISIBLE);
            editDynamicLayout.setVisibility(VISIBLE);
            TextViewUtils.setTextOrEmpty(dynamicTitleView, getContext().getString(R.string.doctor_show_my_dynamic));
        } else {
            editDiseaseLayout.setVisibility(GONE);
            editBriefLayout.setVisibility(GONE);
            editTimeLayout.setVisibility(GONE);
            editDynamicLayout.setVisibility(GONE);
            TextViewUtils.setTextOrEmpty(dynamicTitleView, getContext().getString(R.string.doctor_show_doctor_dynamic));
        }
    }



    /**
     * Hides the TextView's whole row, whose parent must be a LinearLayout, when count is zero or
     * below; for example 0 hides the row and 5 shows it.
     */
    private void setCountView(long count, TextView textView) {

        LinearLayout parent = (LinearLayout) textView.getParent();
        if (count > 0) {
            parent.setVisibility(VISIBLE);
        } else {
            parent.setVisibility(GONE);
        }
        TextViewUtils.setTextOrHide(textView, count);

    }

    /**
     * Needs both setDoctorInfo and setDoctorData to have run. The news count is set only for
     * academician classifiers; otherwise the news row keeps the visibility it already had.
     */
    private void refreshNewsCount() {
        if (dataCount != null && doctorInfo != null) {
            if (DoctorStatusUtil.isAcademician(doctorInfo.getClassifier())) {
                setCountView(dataCount.getNewsCount(), newsCountView);
            }
        }
    }

    //设置药师内容数量
    public void setPharmacistData(UserInfoDataCount dataCount) {
        // Unlike setDoctorData, this does not store dataCount, and the case and news rows are left
        // as they were.
        setCountView(dataCount.getArticleCount(), articleCountView);
        setCountView(dataCount.getVideoCount(), videoCountView);
        divider.setVisibility(dataCount.isEmpty() ? GONE : VISIBLE);
    }

    //设置医生内容数量
    public void setDoctorData(UserInfoDataCount dataCount) {
        this.dataCount = dataCount;
        setCountView(dataCount.getCaseCount(), caseCountView);
        setCountView(dataCount.getVideoCount(), videoCountView);
        setCountView(dataCount.getArticleCount(), articleCountView);
        refreshNewsCount();
        divider.setVisibility(dataCount.isEmpty() ? GONE : VISIBLE);
    }


    // 设置动态数量
    public void setDynamicCount(String count) {
        TextViewUtils.setTextOrEmpty(dynamicCountView, count);
    }

    /**
     * 设置机构
     */
    public void setOrganization(InstituteInfoBean bean) {
        // Null leaves the organization row in its prior visibility.
        if (bean == null) {
            return;
        }
        organizationLayout.setVisibility(VISIBLE);
        TextViewUtils.setTextOrEmpty(organizationView, bean.name);
        // Null logos hide the logo view; otherwise additionalProp1 is loaded as a circle, with the
        // default company drawable as fallback.
        if (bean.logos != null) {
            ImageLoader2.loadCircleWithFallback(getContext(), bean.logos.additionalProp1, companyLogoView, R.drawable.doctor_show_company_logo);
        } else {
            companyLogoView.setVisibility(GONE);
        }
    }

    /**
     * 设置 影响力
     */
    public void setInfluence(Influence influence) {
        // Null changes nothing; a total of zero or below hides the row, and a positive total is
        // shown formatted as a decimal.
        if (influence != null) {
            if (influence.influenceTotal > 0) {
                influenceLayout.setVisibility(VISIBLE);
                TextViewUtils.setTextOrEmpty(influenceView, StringFormatUtils.formatDecimal(Double.valueOf(influence.influenceTotal)));
            } else {
                influenceLayout.setVisibility(GONE);
            }
        }
    }

    /**
     * 设置个人简介
     */
    public void setBriefContent(String content) {
        // Empty text shows the placeholder, which is then measured like any other brief.
        TextViewUtils.setTextOrEmpty(briefView, TextUtils.isEmpty(content) ? getContext().getString(R.string.doctor_show_null) : content);
        refreshBriefLines();

    }

    /**
     * 设置 疾病
     */
    public void setSkillDisease(String content) {
        TextViewUtils.setTextOrEmpty(diseaseView, TextUtils.isEmpty(content) ? getContext().getString(R.string.doctor_show_null) : content);
    }


    /**
     * Toggles only the skill edit entry, unlike setIsSelfPage, which also stores isSelfPage and
     * switches the other edit entries.
     */
    public void setFiledEditView(boolean isSelf) {
        if (isSelf) {
            editDiseaseLayout.setVisibility(VISIBLE);
        } else {
            editDiseaseLayout.setVisibility(GONE);
        }
    }


    /**
     * 切换简介展开或收起状态
     */
    private void toggleBrief() {
        // Flips the stored flag; starting from false, the first tap expands to unlimited lines.
        isBriefExpanded = !isBriefExpanded;
        if (isBriefExpanded) {
            expandBrief();
        } else {
            collapseBrief();
        }
    }

    /**
     * 展开简介
     */
    private void expandBrief() {
        briefView.setMaxLines(Integer.MAX_VALUE);
        openCloseView.setText(R.string.case_close_text);
        openCloseIcon.setBackgroundResource(R.drawable.doctor_show_arrow_up_blue);
    }

    /**
     * 收起简介
     */
    private void collapseBrief() {
        briefView.setMaxLines(maxBriefLines);
        openCloseView.setText(R.string.case_open_text);
        openCloseIcon.setBackgroundResource(R.drawable.doctor_show_arrow_down_blue);
    }

    /**
     * 更新简介行数
     */
    private void refreshBriefLines() {
        // Lifts the limit first so getLineCount reports the full text; the measurement is posted
        // because the line count is known only after layout.
        briefView.setMaxLines(Integer.MAX_VALUE);
        briefView.post(this::updateBriefLayout);
    }

    /**
     * 更新简介布局
     */
    private void updateBriefLayout() {
        // With maxBriefLines 3, a 5-line brief overflows, so the limit goes back to 3 and the
        // toggle shows; a 2-line brief hides the toggle. The limit is reset to the collapsed value
        // whatever isBriefExpanded holds.
        briefLineCount = briefView.getLineCount();
        boolean isOverflow = briefLineCount > maxBriefLines;
        briefView.setMaxLines(maxBriefLines);
        if (isOverflow) {
            openCloseLayout.setVisibility(VISIBLE);

        } else {
            openCloseLayout.setVisibility(GONE);
        }

    }
}
