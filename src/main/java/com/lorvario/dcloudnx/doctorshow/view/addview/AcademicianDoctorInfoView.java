/*
 * Builds an academician doctor's profile header that callers fill piece by piece, each through its
 * own setter: doctor basics, content counts, follow and fan counts, institute details and a book
 * list. initView inflates the layout into this view and caches its children, so every setter
 * relies on it having run. The fan number is held twice in the fan text view: the hint keeps the
 * bare integer and the text shows the integer plus a unit, and follow or unfollow events adjust
 * both. Clicks on the follow button, the two count containers and the book list's more action go
 * to one ItemClickListener. The four content rows open a DoctorShowClickListener instead.
 */
package com.lorvario.dcloudnx.doctorshow.view.addview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.common.base.model.doctor.DoctorInfo;
import com.common.base.model.doctorShow.Book;
import com.common.base.model.doctorShow.InstituteInfoBean;
import com.common.base.model.doctorShow.UserInfoDataCount;
import com.common.base.util.ImageLoader2;
import com.common.base.util.StringFormatUtils;
import com.common.base.util.TextViewUtils;
import com.common.base.util.support.DoctorStatusUtil;
import com.lorvario.dcloudnx.doctorshow.R;
import com.lorvario.dcloudnx.doctorshow.click.DoctorShowClickListener;
import com.lorvario.dcloudnx.doctorshow.view.widget.BookListView;
import com.galbetra.android.lib.util.ScreenUtils;

import java.util.List;

public class AcademicianDoctorInfoView extends DoctorInfoBaseLinearLayout {

    public ImageView avatar;
    private RelativeLayout graduateSchoolLayout;
    private ImageView instituteBg;
    private ImageView arrowDown;
    private ImageView arrowUp;
    private TextView paddingBlank;
    private TextView nameText;
    private TextView typeText;
    private TextView subjectText;
    private TextView titleText;
    private BookListView bookListView;
    private TextView followNumberText;
    private TextView fansNumberText;
    private TextView caseCountText;
    private TextView videoCountText;
    private TextView newsCountText;
    private TextView articleCountText;
    private TextView companyNameText;
    private ImageView companyLogo;
    private TextView companyDetailText;
    private RelativeLayout instituteInfoLayout;
    /**
     * May stay null, in which case clicks routed through onItemClick or onMoreClick are dropped.
     */
    public ItemClickListener adapter;
    private TextView dynamicCountText;

    public void setAdapter(ItemClickListener adapter) {
        this.adapter = adapter;
    }

    public AcademicianDoctorInfoView(Context context) {
        super(context);
    }

    public AcademicianDoctorInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AcademicianDoctorInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initView() {
        // Inflating with this view as root makes it the parent of the inflated tree, so
        // findViewById on this view also works later, as setDoctorInfo does.
        View root = LayoutInflater.from(getContext()).inflate(R.layout.doctor_show_item_academician_doctor_info, this);
        avatar = root.findViewById(R.id.iv_doctor_avatar);
        graduateSchoolLayout = root.findViewById(R.id.rl_graduate_school);
        paddingBlank = root.findViewById(R.id.tv_padding_blank);
        arrowDown = root.findViewById(R.id.iv_arrow_down);
        arrowUp = root.findViewById(R.id.iv_arrow_up);
        instituteBg = root.findViewById(R.id.iv_institute_bg);
        nameText = root.findViewById(R.id.tv_info_name);
        typeText = root.findViewById(R.id.tv_info_type);
        subjectText = root.findViewById(R.id.tv_info_subject);
        titleText = root.findViewById(R.id.tv_info_title);
        followNumberText = root.findViewById(R.id.tv_follow_number);
        bookListView = root.findViewById(R.id.blv_book_list);
        caseCountText = root.findViewById(R.id.tv_case);
        videoCountText = root.findViewById(R.id.tv_video);
        newsCountText = root.findViewById(R.id.tv_news);
        articleCountText = root.findViewById(R.id.tv_article);
        bookListView.setMoreClickListener(this::onMoreClick);
        // As coded, unfollowContainer holds ll_follow_count and followContainer holds
        // ll_fans_count; both share the same click path below.
        unfollowContainer = root.findViewById(R.id.ll_follow_count);
        fansNumberText = root.findViewById(R.id.tv_fans_number);
        followContainer = root.findViewById(R.id.ll_fans_count);
        companyNameText = root.findViewById(R.id.tv_doctor_company_name);
        companyLogo = root.findViewById(R.id.iv_doctor_company_logo);
        companyDetailText = root.findViewById(R.id.tv_company_detail_info);
        instituteInfoLayout = root.findViewById(R.id.rl_doctor_institute_info);
        followButton = root.findViewById(R.id.tv_follow);
        dynamicCountText = root.findViewById(R.id.tv_dynamic_count);

        arrowDown.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setBriefLayoutState(true);
            }
        });

        arrowUp.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setBriefLayoutState(false);
            }
        });
        // This runs after the three views have been looked up; a null entry here would throw
        // inside setClick.
        setClick(followButton, followContainer, unfollowContainer);
    }

    private void onMoreClick(View view) {
        if (adapter != null) {
            adapter.onClick(view);
        }
    }

    @Override
    public View getCoverLayout() {
        return instituteBg;
    }

    /**
     * @desc 添加点击事件
     */
    private void setClick(View... views) {
        for (View view : views) {
            view.setOnClickListener(v -> onItemClick(v));
        }
    }

    private void onItemClick(View v) {
        if (adapter != null) {
            adapter.onClick(v);
        }
    }

    /**
     * Expanded lifts the description's line cap to 1000, in effect no limit. Collapsed returns it
     * to 5, the same cap and threshold that setInstituteInfo uses. Only one arrow is visible at a
     * time.
     */
    public void setBriefLayoutState(boolean isExpand) {
        if (isExpand) {
            arrowDown.setVisibility(View.GONE);
            arrowUp.setVisibility(View.VISIBLE);
            companyDetailText.setMaxLines(1000);
        } else {
            arrowDown.setVisibility(View.VISIBLE);
            arrowUp.setVisibility(View.GONE);
            companyDetailText.setMaxLines(5);
        }
    }

    public void setDoctorInfo(DoctorInfo info) {
        // info must not be null; its fields are read before anything else.
        ImageLoader2.loadAvatarByGenderString(getContext(), info.getProfileImage(), avatar,info.gender);
        TextViewUtils.setTextOrEmpty(nameText, info.getName());
        TextViewUtils.setTextOrHide(typeText, DoctorStatusUtil.joinWithSeparator(info.getTags()));
        TextViewUtils.setTextOrEmpty(subjectText, info.getMedicalSubjectName());
        TextViewUtils.setTextOrEmpty(titleText, info.getJobTitle());
        // One listener, built from this doctor's id and name, is shared by the case, video,
        // article and news rows.
        DoctorShowClickListener clickListener = new DoctorShowClickListener(info.getUserId(), info.getName());
        findViewById(R.id.ll_case).setOnClickListener(clickListener);
        findViewById(R.id.ll_video).setOnClickListener(clickListener);
        findViewById(R.id.ll_article).setOnClickListener(clickListener);
        findViewById(R.id.ll_news).setOnClickListener(clickListener);
    }

    public void setDynamicCount(String dynamicCount) {
        TextViewUtils.setTextOrEmpty(dynamicCountText, dynamicCount);
    }

    /**
     * data must not be null. Each count also decides whether its row is visible; see setCountView.
     */
    public void setDoctorData(UserInfoDataCount data) {
        setCountView(data.getCaseCount(), caseCountText);
        setCountView(data.getVideoCount(), videoCountText);
        setCountView(data.getArticleCount(), articleCountText);
        setCountView(data.getNewsCount(), newsCountText);
    }

    /**
     * Worked case: hint "12" becomes 13, is stored back as "13" and is shown as 13 plus the person
     * unit. An empty or null hint, as before any setFansCount, leaves only the follow state
     * changed. The hint is only ever written as a decimal integer here, which keeps parseInt from
     * failing.
     */
    public void onFollowed(boolean followButtonClickable) {
        setFollow(followButtonClickable);
        String temp = (String) fansNumberText.getHint();
        if (StringFormatUtils.isEmptyOrNull(temp)) {
            return;
        }
        int hint = Integer.parseInt(temp) + 1;
        fansNumberText.setHint(hint + "");
        TextViewUtils.setTextOrEmpty(fansNumberText, hint + getContext().getString(R.string.doctor_show_unit_person));
    }

    public void onUnfollowed(boolean cancelClickable) {
        // The argument is inverted before it reaches setFollow, unlike in onFollowed. With hint
        // "12" the count becomes 11 and is shown with the unit.
        setFollow(!cancelClickable);
        String temp = (String) fansNumberText.getHint();
        if (StringFormatUtils.isEmptyOrNull(temp)) {
            return;
        }
        int hint = Integer.parseInt(temp) - 1;
        fansNumberText.setHint(hint + "");
        TextViewUtils.setTextOrEmpty(fansNumberText, hint + getContext().getString(R.string.doctor_show_unit_person));
    }

    public void setFollowCount(int count) {
        TextViewUtils.setTextOrEmpty(followNumberText, count);
    }

    public void setFansCount(int count) {
        // hint 保存粉丝数的原始数值，关注/取消关注时据此加减
        fansNumberText.setHint("" + count);
        TextViewUtils.setTextOrEmpty(fansNumberText, count + getContext().getString(R.string.doctor_show_unit_person));
    }

    /**
     * A null info returns before anything changes, so the institute block keeps its prior
     * visibility.
     */
    public void setInstituteInfo(InstituteInfoBean info) {
        if (info == null) {
            return;
        }
        instituteInfoLayout.setVisibility(View.VISIBLE);
        ImageLoader2.loadWithPlaceholder(getContext(), info.instituteImg, instituteBg, R.drawable.doctor_show_graduate_school_bg);
        TextViewUtils.setTextOrEmpty(companyNameText, info.name);
        TextViewUtils.setTextOrEmpty(companyDetailText, info.companyDescription);
        companyDetailText.setMaxLines(5);
        // Deferred with post because getLineCount is 0 until the text has a layout. More than five
        // lines shows the down arrow and hides the padding blank; otherwise both arrows hide and
        // the blank shows.
        companyDetailText.post(new Runnable() {
            @Override
            public void run() {
                if (companyDetailText.getLineCount() > 5) {
                    paddingBlank.setVisibility(View.GONE);
                    arrowDown.setVisibility(View.VISIBLE);
                    arrowUp.setVisibility(View.GONE);
                } else {
                    paddingBlank.setVisibility(View.VISIBLE);
                    arrowDown.setVisibility(View.GONE);
                    arrowUp.setVisibility(View.GONE);
                }
            }
        });

        // Only additionalProp1 of logos is loaded, with the default logo drawable as fallback; a
        // null logos object hides the logo view.
        if (info.logos != null) {
            ImageLoader2.loadCircleWithFallback(getContext(), info.logos.additionalProp1, companyLogo, R.drawable.doctor_show_company_logo);
        } else {
            companyLogo.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Called only when this view comes from XML inflation. The listener removes itself first
        // so it runs once, then makes graduateSchoolLayout a square as wide as the screen, e.g.
        // 1080 by 1080 pixels on a 1080-pixel-wide screen.
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int width = ScreenUtils.getScreenWidth(getContext());
                ViewGroup.LayoutParams params = graduateSchoolLayout.getLayoutParams();
                params.width = width;
                params.height = width;
                graduateSchoolLayout.setLayoutParams(params);
            }
        });
    }

    @Override
    protected int getFollowBackground() {
        return R.drawable.common_shape_radius_ac8f4d;
    }

    @Override
    protected int getUnFollowBackground() {
        return R.drawable.common_shape_radiu_dfc07d;
    }

    @Override
    protected int getFollowTextColor() {
        return R.color.common_white;
    }

    @Override
    protected int getUnFollowTextColor() {
        return R.color.common_dfc07d;
    }

    /**
     * The row is taken to be the count text's grandparent, cast to LinearLayout, and a count of 0
     * or less hides that whole row. Any exception, such as a grandparent of another type, is
     * swallowed and the row is left as it was.
     */
    private void setCountView(long count, TextView textView) {
        try {
            LinearLayout parent = (LinearLayout) textView.getParent().getParent();
            if (count > 0) {
                parent.setVisibility(View.VISIBLE);
            } else {
                parent.setVisibility(View.GONE);
            }
            TextViewUtils.setTextOrHide(textView, count);
        } catch (Exception e) {

        }
    }

    public void setBookList(List<Book> bookList) {
        // Skips quietly if the book list view was not found in the layout.
        if (bookListView != null) {
            bookListView.setData(bookList);
        }
    }

    public void setUserId(String userId) {
        // Changing the user id redraws the follow state right away.
        this.userId = userId;
        refreshFollowState();
    }

    public void setFollow(boolean followButtonClickable) {
        // Stores the flag in the inherited isFollowed field and redraws; onFollowed and
        // onUnfollowed both pass through here.
        isFollowed = followButtonClickable;
        refreshFollowState();
    }
}
