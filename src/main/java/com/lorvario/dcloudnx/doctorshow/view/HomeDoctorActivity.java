/*
 * Displays the user's home doctor, or an empty page when there is none. initData reads a
 * force-empty flag, registers for events and asks the presenter to load. The presenter answers
 * through showHomeDoctor, showSuggestions and showCount. The doctor and productSuggestion fields
 * hold the last results, and the click handlers read them. Bind and refresh events and new intents
 * trigger a reload, and a close event finishes the screen.
 */
package com.lorvario.dcloudnx.doctorshow.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.base.app.SessionStore;
import com.common.base.constant.H5Urls;
import com.common.base.event.healthRecord.CloseEmptyHomeDoctorEvent;
import com.common.base.event.homeDoctor.RefreshHomeDoctorEvent;
import com.common.base.im.ModuleManager;
import com.common.base.im.SessionService;
import com.common.base.model.ProductSuggestionUserBean;
import com.common.base.model.doctorShow.BindHomeDoctorEvent;
import com.common.base.model.user.HomeDoctor;
import com.common.base.util.ImageLoader2;
import com.common.base.util.SpannableUtil;
import com.common.base.util.StringFormatUtils;
import com.common.base.util.TextViewUtils;
import com.common.base.view.base.Presenter;
import com.common.base.view.widget.CenteredImageSpan;
import com.lorvario.dcloudnx.doctorshow.R;
import com.lorvario.dcloudnx.doctorshow.R2;
import com.lorvario.dcloudnx.doctorshow.contract.ProductSuggestionContract;
import com.lorvario.dcloudnx.doctorshow.presenter.HomeDoctorPresenter;
import com.lorvario.router.base.BaseActivity;
import com.lorvario.router.navigation.RouterHelper;
import com.lorvario.router.navigation.WebNavigator;
import com.galbetra.android.lib.util.ListUtils;
import com.galbetra.android.lib.util.ToastUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeDoctorActivity extends BaseActivity implements ProductSuggestionContract.ProductSuggestionView {

    /**
     * Intent extra key. When the extra is true, the empty page is shown even if a doctor is
     * returned, until a refresh event or a new intent clears the flag.
     */
    private static String EXTRA_FORCE_SHOW_EMPTY = "forceShowEmptyHomeDoctor";

    /**
     * 首页提问栏
     */
    @BindView(R2.id.ll_case_inquire)
    View llCaseInquireToDoctor;
    /**
     * 首页提问栏 咨询系统区域
     */
    @BindView(R2.id.cl_case_inquire_to_system)
    View clCaseInquireToSystem;

    @BindView(R2.id.tv_my_inquire)
    TextView tvMyInquire;
    @BindView(R2.id.v_my_inquire_hint)
    View vMyInquireHint;
    /**
     * 头像
     */
    @BindView(R2.id.iv_profile_image)
    ImageView ivProfileImage;
    /**
     * 名字
     */
    @BindView(R2.id.tv_name)
    TextView tvName;
    /**
     * 医生端的hopitalName
     */
    @BindView(R2.id.tv_address)
    TextView tvAddress;
    /**
     * 医生端的jobTitle
     */
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    /**
     * 红点
     */
    @BindView(R2.id.tv_message_dot)
    TextView tvMessageDot;

    /**
     * 首页医生 有医生时显示
     */
    @BindView(R2.id.ll_home_doctor_content)
    LinearLayout llHomeDoctorContent;

    /**
     * 首页医生空页面
     */
    @BindView(R2.id.ll_home_doctor_empty)
    View llHomeDoctorEmpty;

    /**
     * 立即交流按钮
     */
    @BindView(R2.id.ll_chat_now)
    LinearLayout llChatNow;

    /**
     * 医嘱建议栏
     */
    @BindView(R2.id.cl_doctor_advice)
    View clDoctorAdvice;

    /**
     * 更多按钮
     */
    @BindView(R2.id.iv_arrow_right)
    ImageView ivArrowRight;

    /**
     * 全部文案
     */
    @BindView(R2.id.tv_all)
    TextView tvAll;

    /**
     * 服药名称
     */
    @BindView(R2.id.tv_eat_name)
    TextView tvEatName;

    /**
     * 服药详情
     */
    @BindView(R2.id.tv_advice_detail)
    TextView tvAdviceDetail;

    /**
     * 咨询系统提示关闭
     */
    @BindView(R2.id.tv_tip_positive_confirm)
    View tvTipPositiveConfirm;

    /**
     * 首页医生空提示
     */
    @BindView(R2.id.tv_empty_tip)
    TextView tvEmptyTip;

    /**
     * 是否显示过空提示
     */
    private boolean emptyTipShown = false;
    private boolean forceShowEmpty;
    /**
     * Last value passed to showHomeDoctor, possibly null; the chat and inquiry click handlers read
     * it.
     */
    private HomeDoctor doctor;

    @Override
    protected Presenter createPresenter() {
        return showGroupEmpty();
    }

    protected ProductSuggestionContract.ProductSuggestionPresenter showGroupEmpty() {
        return new HomeDoctorPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.doctor_show_activity_home_doctor;
    }

    @Override
    public void initData(Bundle bundle) {
        setDefaultHeadTitle(SessionStore.getInstance().getString(R.string.home_doctor));
        // Paired with the unregister in onDestroy; the three @Subscribe methods receive events
        // only while the activity is registered.
        EventBus.getDefault().register(this);
        forceShowEmpty = getIntent().getBooleanExtra(EXTRA_FORCE_SHOW_EMPTY, false);
        ((ProductSuggestionContract.ProductSuggestionPresenter) presenter).loadSuggestions();
    }

    @Override
    protected boolean isStatusBarImmersive() {
        return true;
    }

    @OnClick({R2.id.tv_my_inquire})
    public void onTvMyInquireClicked() {
        WebNavigator.openWeb(getContext(), H5Urls.MiscH5Urls.MY_INQUIRY);
    }

    @OnClick({R2.id.ll_chat_now})
    public void onLlChatNowClicked() {
        // With a doctor, this opens a PRIVATE session using the doctor's imTargetId and name and
        // hides the red dot. Without one, it only shows a toast.
        if (doctor != null) {
            ModuleManager.getInstance().get(SessionService.class).login(getContext(), doctor.imTargetId,
            "PRIVATE",doctor.name);
            tvMessageDot.setVisibility(View.GONE);
        } else {
            ToastUtils.showMessage("HomeDoctor or imId is null");
        }
    }

    @OnClick({R2.id.ll_case_inquire, R2.id.tv_case_inquire_to_system})
    public void onLlCaseInquireClicked() {
        String consultantId = null;
        // consultantId stays null when there is no doctor or when the doctor is custom, and null
        // is then passed to openCreateHealthyInquireForDoctor.
        if (doctor != null && !doctor.custom) {
            consultantId = doctor.consultantId;
        }
        RouterHelper.getRouter().openCreateHealthyInquireForDoctor(getContext(), consultantId);
    }

    @OnClick(R2.id.ll_case_inquire_home_doctor_empty)
    public void onLlCaseInquireHomeDoctorEmptyClicked() {
        RouterHelper.getRouter().openCreateHealthyInquire(getContext());
    }

    @OnClick({R2.id.tv_all, R2.id.ll_content})
    public void onClick(View view) {
        // The binding routes both tv_all and ll_content to this handler, so the view id selects
        // the branch.
        int viewId = view.getId();
        if (viewId == R.id.tv_all) {
            WebNavigator.openWeb(getContext(), H5Urls.MiscH5Urls.PRODUCT_SUGGESTIONS);
        } else if (viewId == R.id.ll_content) {
            // productSuggestion remains null until showSuggestions stores a non-null first
            // element; before that, tapping the card does nothing.
            if (productSuggestion == null) {
                return;
            }
            // The detail URL template is filled with the suggestion's id through String.format.
            WebNavigator.openWeb(getContext(), String.format(H5Urls.MiscH5Urls.PRODUCT_SUGGESTION_DETAIL, productSuggestion.getId()));
        }
    }

    private void showNoDoctor() {
        showEmptyPage();
    }

    private void showEmptyPage() {
        llHomeDoctorContent.setVisibility(View.GONE);
        llHomeDoctorEmpty.setVisibility(View.VISIBLE);
        showEmptyTip();
    }


    /**
     * Runs its body only once per activity; later empty results keep the existing text instead of
     * rebuilding the spans.
     */
    private void showEmptyTip() {
        if (emptyTipShown) {
            return;
        }
        String title = SessionStore.getInstance().getString(R.string.home_doctor_empty_title);
        int titleLength = title.length();
        // A single "*" is appended after the title as a placeholder. For a 10-character title it
        // sits at index 10, and the clickable span and the icon span both cover the range 10 to
        // 11, so the drawn icon is the tappable link.
        SpannableString emptyTip = SpannableUtil.clickableRange(getContext(),
            new StringBuilder().append(title).append("*"), titleLength, titleLength + 1,
            R.color.main, this::onEmptyTipLinkClicked
        );
        //添加图标
        emptyTip.setSpan(new CenteredImageSpan(getContext(), R.drawable.doctor_show_empty_tip_icon),
                         titleLength, titleLength + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        );
        // The ClickableSpan only receives taps with LinkMovementMethod set; without it the icon is
        // drawn but does nothing.
        tvEmptyTip.setMovementMethod(LinkMovementMethod.getInstance());
        tvEmptyTip.setText(emptyTip);
        emptyTipShown = true;
    }

    private void onEmptyTipLinkClicked() {
        RouterHelper.getRouter().openHomeDoctorBootPage(getContext());
    }

    @Override
    public void showHomeDoctor(HomeDoctor homeDoctor) {
        doctor = homeDoctor;
        // The doctor page appears only when the doctor is non-null and forceShowEmpty is false,
        // and only in that case are suggestions refreshed.
        if (hasDoctor(doctor) && !forceShowEmpty) {
            //有医生
            showDoctor();
            ((ProductSuggestionContract.ProductSuggestionPresenter) presenter).refreshSuggestions();
        } else {
            //没有医生
            showNoDoctor();
        }
    }

    /**
     * Reads doctor without a null check, so this runs only from the non-null branch of
     * showHomeDoctor.
     */
    private void showDoctor() {
        llHomeDoctorContent.setVisibility(View.VISIBLE);
        llHomeDoctorEmpty.setVisibility(View.GONE);
        //医生信息
        ImageLoader2.loadAvatarByGenderString(getContext(), doctor.profileImage, ivProfileImage, doctor.gender);
        TextViewUtils.setTextOrEmpty(tvName, doctor.name);
        TextViewUtils.setTextOrHide(tvAddress, doctor.hospitalName);
        TextViewUtils.setTextOrEmpty(tvTitle, doctor.jobTitle);

        showInquiryButtons();

        //获取未读消息数
        if (doctor.imTargetId != null) {
            // Requested only when imTargetId is non-null. updateMessageDot is passed as the
            // callback that receives the count.
            ModuleManager.getInstance().get(SessionService.class).uploadFile(
                    doctor.imTargetId,
                    "PRIVATE",
                    this::updateMessageDot,
                    null
            );
        }
    }

    private void updateMessageDot(Integer messageCount) {
        // A null count is treated as 0, which hides the dot; a count of 3 shows "3".
        int count = messageCount != null ? messageCount : 0;
        if (count > 0) {
            tvMessageDot.setText(String.valueOf(count));
            tvMessageDot.setVisibility(View.VISIBLE);
        } else {
            tvMessageDot.setVisibility(View.GONE);
        }
    }

    private void showInquiryButtons() {
        // A non-custom doctor gets the direct inquiry bar and the chat button. A custom one gets
        // the system inquiry area and its tip instead, so exactly one of the two sets is visible.
        if (!doctor.custom) {
            tvTipPositiveConfirm.setVisibility(View.GONE);
            clCaseInquireToSystem.setVisibility(View.GONE);
            llCaseInquireToDoctor.setVisibility(View.VISIBLE);
            llChatNow.setVisibility(View.VISIBLE);
        } else {
            tvTipPositiveConfirm.setVisibility(View.VISIBLE);
            clCaseInquireToSystem.setVisibility(View.VISIBLE);
            llCaseInquireToDoctor.setVisibility(View.GONE);
            llChatNow.setVisibility(View.GONE);
        }
    }

    @Override
    public void showCount(int count) {
        // The hint appears only for a positive count; 0 or a negative value hides it.
        vMyInquireHint.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }

    private ProductSuggestionUserBean productSuggestion;

    @Override
    public void showSuggestions(List<ProductSuggestionUserBean> suggestions) {
        // An empty list returns early, leaving the advice area, the "all" controls and the stored
        // suggestion as they were.
        if (ListUtils.isEmpty(suggestions)) {
            return;
        }
        // The "all" text and the arrow appear only for two or more suggestions; with exactly one,
        // both are hidden.
        tvAll.setVisibility(hasMultipleSuggestions(suggestions) ? View.VISIBLE : View.GONE);
        ivArrowRight.setVisibility(hasMultipleSuggestions(suggestions) ? View.VISIBLE : View.GONE);
        // Only the first suggestion is shown and kept for the card tap. A null first element
        // returns before the advice area is made visible.
        productSuggestion = suggestions.get(0);
        if (productSuggestion == null) {
            return;
        }
        clDoctorAdvice.setVisibility(View.VISIBLE);
        // A blank product name is shown as an empty string.
        TextViewUtils.setTextOrEmpty(tvEatName, StringFormatUtils.isBlank(productSuggestion.getProductName()) ? "" : productSuggestion.getProductName());
        TextViewUtils.setTextOrEmpty(tvAdviceDetail, productSuggestion.getAdviceInstructions());
    }

    private boolean hasMultipleSuggestions(List<ProductSuggestionUserBean> suggestions) {
        return suggestions.size() >= 2;
    }

    @Override
    protected void onResume() {
        // Every return to the screen asks the presenter for loadMoreSuggestions, in addition to
        // the loadSuggestions calls from initData and from the events.
        super.onResume();
        ((ProductSuggestionContract.ProductSuggestionPresenter) presenter).loadMoreSuggestions();
    }

    /**
     * Reloads without touching forceShowEmpty, so a forced empty page stays empty after a bind
     * event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBindEvent(BindHomeDoctorEvent event) {
        ((ProductSuggestionContract.ProductSuggestionPresenter) presenter).loadSuggestions();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshHomeDoctorEvent(RefreshHomeDoctorEvent event) {
        // The flag is cleared before reloading so that the next showHomeDoctor can display a
        // returned doctor.
        forceShowEmpty = false;
        ((ProductSuggestionContract.ProductSuggestionPresenter) presenter).loadSuggestions();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCloseEmptyHomeDoctorEvent(CloseEmptyHomeDoctorEvent event) {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy stops events from reaching the activity while it is
        // torn down.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The new intent's extra is not read again; the flag is simply cleared and the data
        // reloaded.
        forceShowEmpty = false;
        ((ProductSuggestionContract.ProductSuggestionPresenter) presenter).loadSuggestions();
    }

    private boolean hasDoctor(HomeDoctor homeDoctor) {
        // Only null counts as having no doctor; a doctor whose fields are empty is still shown.
        return homeDoctor != null;
    }
}
