/*
 * Builds and runs a user's home page. initView reads the doctor id and channel arguments, creates
 * both header views and the dynamics recycler view, then asks the presenter for the profile.
 * showDoctorInfo receives it, sets the title, puts the matching header (doctor/pharmacist or plain
 * user) in front of the list and fires follow-up requests for counts, influence, follow state and
 * paged dynamics. The remaining contract callbacks feed results into those header views, the
 * bottom bar and the list. Fields such as doctorInfo, isFollowed, isBoundToMe and dynamicPage
 * carry state between the click handlers, the scroll listener and these callbacks. The EventBus
 * registration made in onCreate and the Realm opened in initView are both released in
 * onDestroyView.
 */
package com.lorvario.dcloudnx.doctorshow.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.base.constant.H5Urls;
import com.common.base.event.LoginEvent;
import com.common.base.event.RefreshBaseInfoEvent;
import com.common.base.event.SignedHealthyCounselorEvent;
import com.common.base.event.VisitPatientTimeEvent;
import com.common.base.event.WebRefreshEvent;
import com.common.base.model.PopMenuWithIcon;
import com.common.base.model.Share;
import com.common.base.model.doctor.DoctorInfo;
import com.common.base.model.doctor.Influence;
import com.common.base.model.doctorShow.BindHomeDoctorEvent;
import com.common.base.model.doctorShow.Book;
import com.common.base.model.doctorShow.InstituteInfoBean;
import com.common.base.model.doctorShow.UserInfoDataCount;
import com.common.base.model.healthRecord.ExpertDoctorBody;
import com.common.base.model.healthRecord.RelationBody;
import com.common.base.model.medicalScience.Disease;
import com.common.base.model.user.AttentionDynamicModel;
import com.common.base.model.user.HomeDoctor;
import com.common.base.app.SessionStore;
import com.common.base.util.SharedPreferencesUtil;
import com.common.base.util.StringFormatUtils;
import com.common.base.util.analyse.AnalyseTracker;
import com.common.base.util.analyse.TimingUtil;
import com.common.base.util.RxSchedulers;
import com.common.base.util.ShareHelper;
import com.common.base.util.TextViewUtils;
import com.common.base.util.popup.PullRefreshHelper;
import com.common.base.util.support.CaseTagStore;
import com.common.base.util.support.DoctorStatusUtil;
import com.common.base.util.support.EventPoster;
import com.common.base.util.session.UserInfoManager;
import com.lorvario.router.base.BasePresenter;
import com.common.base.view.base.adapter.RecyclerViewHelper;
import com.common.base.view.widget.EmptyView;
import com.common.base.view.widget.dialog.ActionCallback;
import com.common.base.view.widget.dialog.DialogHelper;
import com.common.base.view.widget.pop.PopNormalMenuWithIconListView;
import com.lorvario.dcloudnx.R;
import com.lorvario.dcloudnx.doctorshow.contract.DoctorHomeContract;
import com.lorvario.dcloudnx.doctorshow.click.PictureClickListener;
import com.lorvario.dcloudnx.doctorshow.presenter.DoctorHomePresenterImpl;
import com.lorvario.dcloudnx.doctorshow.view.addview.BaseDoctorInfoViewV1;
import com.lorvario.dcloudnx.doctorshow.view.addview.ItemClickListener;
import com.lorvario.dcloudnx.doctorshow.view.addview.PlainUserInfoView;
import com.lorvario.dcloudnx.doctorshow.view.adapter.AttentionDynamicAdapter;
import com.lorvario.router.base.BaseMvpFragment;
import com.lorvario.router.navigation.RouterHelper;
import com.lorvario.router.navigation.WebNavigator;
import com.galbetra.android.lib.util.DensityUtil;
import com.galbetra.android.lib.util.ToastUtils;
import com.galbetra.android.lib.util.ViewUtils;
import com.example.utils.DiseaseTagHelper;
import com.gavin.com.smartpopupwindow.SmartPopupWindow;
import com.gavin.view.flexible.FlexibleLayout;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import com.gavin.view.flexible.callback.OnReadyPullListener;
import com.gavin.view.flexible.callback.OnRefreshListener;

/**
 * @类名： {@link DoctorInfoFragmentV3}
 * @描述： 医生个人主页
 */
public class DoctorInfoFragmentV3 extends BaseMvpFragment implements DoctorHomeContract.DoctorHomeView {

    /**
     * Bundle keys that newInstance writes and initView reads back.
     */
    private static final String ARGUMENT_ID_KEY = "ARGUMENT_ID";
    private static final String ARGUMENT_TYPE_KEY = "ARGUMENT_TYPE";
    private static final String ARGUMENT_SIGN_CHANNEL_KEY = "ARGUMENT_SIGN_CHANNEL";
    private static final String ARGUMENT_CHANGE_COUNSELOR_KEY = "ARGUMENT_CHANGE_COUNSELOR_ID";
    private static final String EXPERT_DOCTOR_KEY = "expertDoctor";
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(com.lorvario.dcloudnx.doctorshow.R.layout.people_center_activity_write_question)
    ImageView mIvShare;
    @BindView(2131429565)
    TextView mTvTitle;
    @BindView(2131428756)
    RelativeLayout mRlTitle;
    @BindView(com.lorvario.dcloudnx.doctorshow.R.layout.case_item_symptom_mid_alert)
    View mTempShowView;
    @BindView(2131428772)
    RecyclerView mRv;
    @BindView(com.lorvario.dcloudnx.doctorshow.R.layout.item_case_tag_abnormal_standard_input)
    View mIncludeDynamic;
    /**
     * Bottom action bar; updateBottomBar shows or hides it from the binding state and the channel
     * type.
     */
    @BindView(2131428625)
    RelativeLayout mRlBottom;
    @BindView(R.id.tv_join_healthy_class)
    TextView mTvJoinHealthyClass;
    @BindView(2131428828)
    View mShadow;
    @BindView(R.layout.layout_check_fragment)
    ImageView ivChat;
    @BindView(2131429248)
    TextView tvIncludeDynamic;
    @BindView(2131429191)
    TextView mTvDynamicCount;
    /**
     * Header picked by showDoctorHeader or showPlainHeader. While it is null the scroll listener
     * returns early and leaves the pinned bar as it is.
     */
    private View currentHeaderView;
    private LinearLayoutManager layoutManager;
    /**
     * Built the first time showMoreMenu runs and reused after that; in menuItems the share entry
     * sits at index 0 and the remove-binding entry at index 1.
     */
    private SmartPopupWindow popupWindow;
    private List<PopMenuWithIcon> menuItems;
    private PopNormalMenuWithIconListView menuView;
    private EmptyView emptyView;
    /**
     * Backing list shared with dynamicAdapter; its size becomes the next load-more offset.
     */
    private List<AttentionDynamicModel> dynamicList = new ArrayList<>();
    /**
     * Null until showDoctorInfo stores a profile, so handlers that need the profile check it
     * first.
     */
    private DoctorInfo doctorInfo;
    private HomeDoctor homeDoctor;
    private String doctorId;
    private String doctorType;
    /**
     * Comes from the arguments, or from shared preferences when the argument is empty (see
     * initView).
     */
    private String counselorId;
    /**
     * Set by showMessageState. It decides the bottom bar layout and whether the remove-binding
     * menu entry is visible.
     */
    private boolean isBoundToMe;
    private String signChannel;
    private TimingUtil timingUtil;
    private Realm realm;

    private AttentionDynamicAdapter dynamicAdapter;
    /**
     * Offset passed as the page argument to loadPatients and updateData. It is reset to 0 on
     * pull-to-refresh and set to the list size on load-more.
     */
    private int dynamicPage;
    private final int pageSize = 10;
    private BaseDoctorInfoViewV1 doctorInfoView;
    private PlainUserInfoView plainUserInfoView;

    private List<Disease> skilledDiseases = new ArrayList<>();
    private static final String ARGUMENT_CHANGE_COUNSELOR_ALT_KEY = "ARGUMENT_CHANGE_COUNSELOR_ID";
    private String changeCounselorId;
    /**
     * Request code that onActivityResult matches for brief/field edit results; 998 is matched
     * separately for the disease search.
     */
    private static final int REQUEST_EDIT_INFO = 22;
    /**
     * Local follow flag. ll_follow uses it to choose between following directly and asking before
     * unfollowing.
     */
    private boolean isFollowed = false;
    @BindView(com.lorvario.dcloudnx.doctorshow.R.layout.health_record_item_inspection_factor_medical_product)
    FlexibleLayout mFlexibleLayout;

    @BindView(2131429108)
    TextView mTvChat;
    @BindView(R.id.rl_chat)
    RelativeLayout rlChat;

    /**
     * Cached pixel heights; 0 means the view has not been measured yet.
     */
    int headerHeight = 0;
    int titleHeight = 0;
    private boolean isLoading;
    /**
     * Lets showLoading skip ending the pull-refresh animation on its first call.
     */
    private boolean isFirstShow = true;

    @Override
    protected DoctorHomeContract.DoctorHomePresenter createPresenter() {
        // Delegates to buildPresenter so that a subclass can supply a different presenter.
        return buildPresenter();
    }

    /**
     * @param id      医生id
     * @param type    类型
     * @param channel 渠道
     * @return {@link DoctorInfoFragmentV3}
     */
    public static DoctorInfoFragmentV3 newInstance(String id, String type, String channel, String changeCounselorId, String changeCounselorAltId) {
        // Stores every value in the arguments bundle, which Android keeps when it recreates the
        // fragment, rather than in fields.
        DoctorInfoFragmentV3 doctorInfoFragmentV3 = new DoctorInfoFragmentV3();
        Bundle bundle = new Bundle();
        bundle.putString(ARGUMENT_ID_KEY, id);
        bundle.putString(ARGUMENT_TYPE_KEY, type);
        bundle.putString(ARGUMENT_SIGN_CHANNEL_KEY, channel);
        bundle.putString(ARGUMENT_CHANGE_COUNSELOR_KEY, changeCounselorId);
        bundle.putString(ARGUMENT_CHANGE_COUNSELOR_KEY, changeCounselorAltId);
        doctorInfoFragmentV3.setArguments(bundle);
        return doctorInfoFragmentV3;
    }

    /**
     * Default presenter; protected so that subclasses can override it.
     */
    protected DoctorHomeContract.DoctorHomePresenter buildPresenter() {
        return new DoctorHomePresenterImpl();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroyView; the @Subscribe methods below rely on
        // this.
        EventBus.getDefault().register(this);
        // Timer whose finishTiming result is reported in onDestroyView as time spent on this page.
        timingUtil = new TimingUtil(getContext(), null);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.doctor_show_fragment_doctor_info_v2;
    }

    @Override
    protected void initView() {
        // Opened here, handed to the dynamics adapter, and closed in onDestroyView.
        realm = Realm.getDefaultInstance();
        mTvTitle.setBackground(null);
        mTvTitle.setBackgroundColor(getResources().getColor(R.color.common_white));
        mTvTitle.setTextColor(getResources().getColor(R.color.common_black));
        mIvBack.setImageResource(R.drawable.common_back_green);
        mIvShare.setVisibility(View.VISIBLE);
        mIvShare.setImageResource(R.drawable.common_three_point_green);
        // A missing doctor id shows a toast and returns before the sub views and the list are
        // built, so no request is made.
        if (getArguments() != null) {
            doctorId = getArguments().getString(ARGUMENT_ID_KEY);
            doctorType = getArguments().getString(ARGUMENT_TYPE_KEY);
            signChannel = getArguments().getString(ARGUMENT_SIGN_CHANNEL_KEY);
            counselorId = getArguments().getString(ARGUMENT_CHANGE_COUNSELOR_KEY);
            changeCounselorId = getArguments().getString(ARGUMENT_CHANGE_COUNSELOR_KEY);
            if (doctorId == null) {
                ToastUtils.showToast(this, getString(R.string.doctor_show_doctor_info_error));
                return;
            }
        }
        // Prefers the argument. When it is empty, the stored counselor id is taken and then
        // cleared. Either way the preference is cleared, so a stored id is used at most once.
        if (TextUtils.isEmpty(counselorId)) {
            SharedPreferencesUtil sharedPreferencesUtil = SharedPreferencesUtil.obtain(getContext());
            counselorId = sharedPreferencesUtil.getCounselorId();
            sharedPreferencesUtil.clearCounselorId();
        } else {
            SharedPreferencesUtil.obtain(getContext()).clearCounselorId();
        }
        // Order matters: setFollowState writes into both header views, so initSubViews must run
        // first, and the detail callback adds a header to the adapter, so setupRecyclerView must
        // run before requestDoctorDetail.
        initSubViews();
        setFollowState(false);
        setupRecyclerView();
        requestDoctorDetail();
    }

    /**
     * Creates both possible headers up front so that the count and follow callbacks can update
     * either one. Only one of them is later added to the adapter, and both share the same click
     * listener class.
     */
    private void initSubViews() {
        plainUserInfoView = new PlainUserInfoView(getContext());
        doctorInfoView = new BaseDoctorInfoViewV1(getContext());
        doctorInfoView.setUserId(doctorId);
        doctorInfoView.setOnItemClick(new InfoItemClickListener());
        plainUserInfoView.setOnItemtClick(new InfoItemClickListener());
    }

    private void setupRecyclerView() {
        DensityUtil.dp2px(getContext(), 44f);
        dynamicAdapter = new AttentionDynamicAdapter(getContext(), dynamicList, realm);
        // The helper attaches a vertical layout and adapter to mRv; reaching the end of the list
        // calls loadNextDynamicPage.
        RecyclerViewHelper.create().attachVertical(getContext(), mRv, dynamicAdapter).setOnLoadMoreListener(this::loadNextDynamicPage);
        // Keeps the layout manager the helper installed, for the pull-ready check in
        // setHeaderView.
        layoutManager = (LinearLayoutManager) mRv.getLayoutManager();
        mRv.setLayoutManager(layoutManager);
        mRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only while the header row (position 0) is on screen is its scroll offset
                // meaningful for toggling the pinned bar.
                int firstVisibleItemPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                if (firstVisibleItemPosition != 0 || currentHeaderView == null) {
                    return;
                }
                int height = currentHeaderView.getHeight();
                // A height of 0 means the header has not been laid out, so the threshold below
                // would be meaningless.
                if (height == 0) {
                    return;
                }
                if (titleHeight == 0) {
                    titleHeight = mRlTitle.getHeight();
                }
                if (height != 0 && height != headerHeight) {
                    headerHeight = height;
                }
                // Example: a 600px header and a 120px title bar show the pinned bar once the list
                // has scrolled more than 480px, that is, when the header's remaining part fits
                // behind the title.
                boolean visible = recyclerView.computeVerticalScrollOffset() > (headerHeight - titleHeight);
                setIncludeDynamicVisible(visible);
            }
        });
    }

    /**
     * Uses the loaded item count as the offset; with 10 items loaded this calls
     * loadPatients(doctorId, 10, 10).
     */
    private void loadNextDynamicPage() {
        dynamicPage = dynamicList.size();
        requestPatients();
    }

    /**
     * Compares before setting so that the many scroll events don't reapply an unchanged
     * visibility.
     */
    private void setIncludeDynamicVisible(boolean show) {
        int visibility = show ? View.VISIBLE : View.GONE;
        if (mIncludeDynamic.getVisibility() != visibility) {
            mIncludeDynamic.setVisibility(visibility);
        }
    }

    /**
     * The result comes back through showDoctorInfo. Pull-to-refresh and VisitPatientTimeEvent also
     * call this.
     */
    private void requestDoctorDetail() {
        ((DoctorHomeContract.DoctorHomePresenter) presenter).loadDoctorDetail(doctorId);
    }


    /**
     * Books and influence are always requested. The message state and counts are requested only
     * for a logged-in viewer, patients and tags only for non-plain users, and then the first
     * dynamics page.
     */
    private void requestDoctorExtras() {
        ((DoctorHomeContract.DoctorHomePresenter) presenter).loadBooks(doctorId);
        ((DoctorHomeContract.DoctorHomePresenter) presenter).loadInfluence(doctorId);

        if (SessionStore.getInstance().isLoggedIn()) {
            ((DoctorHomeContract.DoctorHomePresenter) presenter).sendMessage(doctorId, UserInfoManager.getInstance().getUserId());
            ((DoctorHomeContract.DoctorHomePresenter) presenter).loadUserInfoCount(doctorId);
        }

        // doctorInfo can be null when this is reached from showInstitute before a profile has been
        // stored; patients and tags are then skipped.
        if (doctorInfo != null && !DoctorStatusUtil.isPlainType(doctorInfo.getUserType())) {
            requestPatients();
            requestUserTags();
        }

        requestFirstDynamicPage();
    }

    private void requestPatients() {
        ((DoctorHomeContract.DoctorHomePresenter) presenter).loadPatients(doctorId, dynamicPage, pageSize);
    }

    private void requestUserTags() {
        ((DoctorHomeContract.DoctorHomePresenter) presenter).loadUserTags(doctorId);
    }

    private void requestFollowState() {
        ((DoctorHomeContract.DoctorHomePresenter) presenter).loadFollowState(doctorId);
    }

    private void requestPatientHelp() {
        ((DoctorHomeContract.DoctorHomePresenter) presenter).loadPatientHelp(doctorId);
    }

    private void requestFollowDoctor(String doctorId) {
        ((DoctorHomeContract.DoctorHomePresenter) presenter).followDoctor(doctorId);
    }

    private void requestUnfollowDoctor(String doctorId) {
        ((DoctorHomeContract.DoctorHomePresenter) presenter).unfollowDoctor(doctorId);
    }

    /**
     * The first page is fixed at offset 0 with 3 items, unlike the pageSize of 10 used by
     * load-more.
     */
    private void requestFirstDynamicPage() {
        ((DoctorHomeContract.DoctorHomePresenter) presenter).loadPatientsPaged(doctorId, 0, 3, true);
    }

    /**
     * Handles the title bar, the join button and the chat button. Share and join need the loaded
     * profile, so they return while doctorInfo is null.
     */
    @OnClick({2131427793,
            2131427921,
            R.id.tv_join_healthy_class,
            R.id.rl_chat
    })
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            exitPage();
        } else if (id == R.id.iv_share) {
            if (doctorInfo == null) {
                return;
            }
            showMoreMenu();
        } else if (id == R.id.tv_join_healthy_class) {
            if (doctorInfo == null) {
                return;
            }
            // Binds the viewer to this user as consultant, using the profile's userId rather than
            // the argument id.
            RelationBody relationBody = new RelationBody();
            relationBody.setConsultantId(doctorInfo.userId);

            ((DoctorHomeContract.DoctorHomePresenter) presenter).bindRelation(relationBody);
        } else if (id == R.id.rl_chat) {
            RouterHelper.getRouter().openChat(getContext(), doctorId);
        }
    }

    /**
     * Builds the popup lazily on the first call. Every call then sets the remove-binding entry's
     * visibility again from isBoundToMe and notifies the menu view, so the menu follows the
     * current binding state.
     */
    private void showMoreMenu() {
        if (popupWindow == null && getContext() != null) {
            menuItems = new ArrayList<>();
            PopMenuWithIcon shareItem = new PopMenuWithIcon(R.drawable.common_icon_share_gray, getString(R.string.doctor_show_share), this::onShareClick);
            PopMenuWithIcon releaseBindingItem = new PopMenuWithIcon(R.drawable.doctor_show_release_binding, getString(R.string.doctor_show_remove_binding), this::onRemoveBindingClick);
            menuItems.add(shareItem);
            menuItems.add(releaseBindingItem);
            menuView = new PopNormalMenuWithIconListView(getContext());
            menuView.setData(menuItems);
            popupWindow = SmartPopupWindow.Builder.build(getActivity(), menuView)
                    .setSize(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    .setAlpha(0.4f)
                    .createPopupWindow();
        }

        // Index 1 is releaseBindingItem, the second item added above.
        PopMenuWithIcon releaseBindingMenuItem = menuItems.get(1);
        if (isBoundToMe) {
            releaseBindingMenuItem.visible = View.VISIBLE;
        } else {
            releaseBindingMenuItem.visible = View.GONE;
        }
        menuView.notifyDataChanged();
        // Anchors the menu to the share icon and raises it by 10dp.
        popupWindow.showAtAnchorView(mIvShare, 2, 4, 0, -(DensityUtil.dp2px(getContext(), 10f)));
    }

    private void onShareClick(View v) {
        popupWindow.dismiss();
        // Fills the doctor's id into the H5 home-page URL. The share title is the name plus a
        // suffix, with an empty name when there is no profile.
        String doctorHomePageUrl = String.format(H5Urls.DoctorUrls.DOCTOR_HOME_PAGE, doctorId);
        String name = doctorInfo != null ? doctorInfo.getName() : "";
        Share share = new Share(name + getString(R.string.doctor_show_home_page), null, doctorHomePageUrl, Share.ShareType.DOCTOR_DETAIL);
        ShareHelper shareHelper = new ShareHelper(getActivity());
        shareHelper.share(share);
    }

    private void onRemoveBindingClick(View view) {
        popupWindow.dismiss();
        showRemoveBindingDialog();
    }

    /**
     * Confirmation dialog: cancel does nothing, and OK submits an ExpertDoctorBody carrying only
     * the doctor id.
     */
    private void showRemoveBindingDialog() {
        DialogHelper.showDualButtonDialog(getContext(), getString(R.string.doctor_show_remove_tip), getString(R.string.doctor_show_cancel), new ActionCallback() {
            @Override
            protected void execute(Object... args) {
            }
        }, getString(R.string.doctor_show_ok), new ActionCallback() {
            @Override
            protected void execute(Object... args) {
                ExpertDoctorBody expertDoctorBody = new ExpertDoctorBody();
                expertDoctorBody.setDoctorId(doctorId);

                ((DoctorHomeContract.DoctorHomePresenter) presenter).submitExpertDoctor(expertDoctorBody);

            }
        });
    }

    /**
     * Main profile callback. It stores the profile, sets the title and the dynamics label, then
     * either loads attention dynamics (academician) or fires the extra requests and attaches a
     * header chosen by user type.
     */
    @Override
    public void showDoctorInfo(DoctorInfo doctorInfo) {
        if (doctorInfo == null) {
            ToastUtils.showToast(this, getString(R.string.doctor_show_data_exception_user_info_empty));
            return;
        } else {
            mTempShowView.setVisibility(View.GONE);
        }
        this.doctorInfo = doctorInfo;
        // Converted once here; the ll_edit_disease handler later reads these disease names.
        this.skilledDiseases = Disease.stringList2DiseaseList(this.doctorInfo.getSkilledDiseases());
        String userId = UserInfoManager.getInstance().getUserId();
        ((DoctorHomeContract.DoctorHomePresenter) presenter).loadRecommendDoctors(doctorId);
        String classifier = doctorInfo.getClassifier();
        // Doctor, pharmacist and academician pages show a fixed title (edit title on one's own
        // page). Other users get "my home page" on their own page, otherwise the shortened name
        // plus a suffix, or a generic title when the name is empty.
        if (isDoctorTypeShown(classifier)) {
            String title;
            if (userId != null && userId.equalsIgnoreCase(doctorId)) {
                title = getString(R.string.edit_home_page);
                doctorInfoView.setIsSelfPage(true);
                TextViewUtils.setTextOrEmpty(tvIncludeDynamic, getString(R.string.doctor_show_my_dynamic));


            } else {
                doctorInfoView.setIsSelfPage(false);
                title = getString(R.string.doctor_show_home_page_text);

                TextViewUtils.setTextOrEmpty(tvIncludeDynamic, getString(R.string.doctor_show_doctor_dynamic));

            }
            TextViewUtils.setTextOrEmpty(mTvTitle, title);

        } else {
            String name = doctorInfo.getName();
            String title;
            if (userId != null && userId.equalsIgnoreCase(doctorId)) {
                title = getString(R.string.doctor_show_my_home_page);
            } else {
                String subName = StringFormatUtils.ellipsize(name);
                title = TextUtils.isEmpty(subName) ? getString(R.string.doctor_show_home_page_title) : subName + getString(R.string.doctor_show_home_page);
            }
            TextViewUtils.setTextOrEmpty(mTvTitle, title);
        }

        // The academician branch attaches no header and does not call requestDoctorExtras. Doctors
        // also get the follow state, pharmacists get the patient-help request, and everyone else
        // gets the plain header.
        if (DoctorStatusUtil.isAcademician(classifier)) {
            ((DoctorHomeContract.DoctorHomePresenter) presenter).loadAttentionDynamics(doctorId);
        } else {
            requestDoctorExtras();

            if (DoctorStatusUtil.isDoctorType(doctorInfo.getUserType())) {
                showDoctorHeader();
                requestFollowState();
            } else if (DoctorStatusUtil.isPharmacistType(doctorInfo.getUserType())) {
                showDoctorHeader();
                requestPatientHelp();
            } else {
                showPlainHeader();
            }
        }
    }

    /**
     * Reads the doctorInfo field, so it may only run after showDoctorInfo has assigned it.
     */
    private boolean isDoctorTypeShown(String classifier) {
        return DoctorStatusUtil.isAcademician(classifier) || DoctorStatusUtil.isPharmacistType(doctorInfo.getUserType()) || DoctorStatusUtil.isDoctorType(doctorInfo.getUserType());

    }


    /**
     * Adds the header only when the adapter has none, so repeated refreshes don't stack headers.
     * It still re-points currentHeaderView and rebinds the data and the avatar click on every
     * call.
     */
    private void showDoctorHeader() {
        if (dynamicAdapter.getHeaderCount() == 0) {
            dynamicAdapter.addHeaderView(doctorInfoView);
            setHeaderView(doctorInfoView.headerView);
        }
        currentHeaderView = doctorInfoView;
        doctorInfoView.setDoctorInfo(doctorInfo);
        doctorInfoView.avatarView.setOnClickListener(new PictureClickListener(getActivity(), doctorId, doctorInfoView.avatarView, doctorInfo.getProfileImage()));
    }

    /**
     * Plain-user counterpart of showDoctorHeader; its cover layout is used as the stretchable
     * header.
     */
    private void showPlainHeader() {
        if (dynamicAdapter.getHeaderCount() == 0) {
            dynamicAdapter.addHeaderView(plainUserInfoView);
            setHeaderView(plainUserInfoView.getCoverLayout());
        }
        currentHeaderView = plainUserInfoView;
        plainUserInfoView.setDoctorInfo(doctorInfo);
        plainUserInfoView.headerImage.setOnClickListener(new PictureClickListener(getActivity(), doctorId, plainUserInfoView.headerImage, doctorInfo.getProfileImage()));
    }

    /**
     * The flexible layout may start a stretch/pull only when the first list item sits exactly at
     * the top. A refresh waits 500 ms, resets dynamicPage to 0 and reloads the detail, which runs
     * showDoctorInfo again.
     */
    private void setHeaderView(View headerView) {
        mFlexibleLayout.setHeader(headerView)
                .setReadyListener(new OnReadyPullListener() {
                    @Override
                    public boolean isReady() {
                        int firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
                        return firstVisiblePosition == 0 && layoutManager.findViewByPosition(firstVisiblePosition).getTop() == 0;
                    }
                });
        PullRefreshHelper.attachPullRefresh(getContext(), mFlexibleLayout, new OnRefreshListener() {
            @Override
            public void onRefreshing() {
                RxSchedulers.timer(500L, l -> resetAndReload(l));
            }

            private void resetAndReload(Long l) {
                dynamicPage = 0;
                requestDoctorDetail();
            }
        });
    }

    /**
     * Writes to both header views because either one may be the header on screen.
     */
    @Override
    public void showCount(int fansCount) {
        doctorInfoView.setFansCount(fansCount);
        plainUserInfoView.setFansCount(fansCount);
    }

    @Override
    public void showCountByType(int followCount) {
        doctorInfoView.setFollowCount(followCount);
        plainUserInfoView.setFollowCount(followCount);
    }

    @Override
    public void showFollowState(boolean isFollowed) {
        setFollowState(isFollowed);
    }

    @Override
    public void showInstitute(InstituteInfoBean instituteInfoBean) {
        requestDoctorExtras();
        requestFollowState();
        showDoctorHeader();
        if (instituteInfoBean != null) {
            doctorInfoView.setOrganization(instituteInfoBean);
        }
    }


    /**
     * Follow result. On success it sets the flag, increments the plain view's fan count and marks
     * the doctor view followed; on failure it only shows a toast.
     */
    @Override
    public void showSubmitResult(boolean success) {
        if (success) {
            isFollowed = true;
            plainUserInfoView.increaseFansCount(success, doctorId);
            doctorInfoView.onFollowed(success);
        } else {
            ToastUtils.showToast(getContext(), getContext().getString(R.string.doctor_show_follow_failed));
        }
    }

    /**
     * Unfollow result, the mirror of showSubmitResult: it clears the flag and decrements the fan
     * count on success.
     */
    @Override
    public void showRelationState(boolean success) {
        if (success) {
            isFollowed = false;
            doctorInfoView.onUnfollowed(success);
            plainUserInfoView.decreaseFansCount(success, doctorId);
        } else {
            ToastUtils.showToast(getContext(), getContext().getString(R.string.doctor_show_un_follow_failed));
        }
    }

    /**
     * updateData decides from page, size and data whether there is content. If there is, a
     * previously added empty view is removed; if not, a 150dp empty view is created once and
     * reused.
     */
    @Override
    public void showDynamics(List<AttentionDynamicModel> data) {
        if (dynamicAdapter.updateData(dynamicPage, pageSize, data)) {
            if (emptyView != null) {
                dynamicAdapter.removeEmptyView(emptyView);
            }
        } else {
            if (emptyView == null) {
                emptyView = new EmptyView(getContext());
                emptyView.setText(getString(R.string.doctor_show_nothing_about_dynamic));
                emptyView.setHeight(DensityUtil.dp2px(getContext(), 150f));
            }
            dynamicAdapter.addEmptyView(emptyView);
        }
    }

    @Override
    public void showUserInfoCount(UserInfoDataCount userInfoDataCount) {
        doctorInfoView.setDoctorData(userInfoDataCount);
    }

    @Override
    public void showUpdatedUserInfoCount(UserInfoDataCount userInfoDataCount) {
        doctorInfoView.setPharmacistData(userInfoDataCount);
    }

    /**
     * The same message text goes to the pinned bar's counter and to the header.
     */
    @Override
    public void showMessage(String message) {
        TextViewUtils.setTextOrEmpty(mTvDynamicCount, message);
        doctorInfoView.setDynamicCount(message);
    }

    @Override
    public void showHomeDoctor(HomeDoctor data) {
    }

    @Override
    public void showResult(Object object) {
        onBindSuccess();
    }

    @Override
    public void showUpdatedDoctorInfo(DoctorInfo doctorInfo) {
        onBindSuccess();
    }

    /**
     * Shared by showResult and showUpdatedDoctorInfo. It posts events so that other screens
     * refresh, shows a toast with the name (empty if no profile), marks the doctor view followed
     * and closes the page after 1 s.
     */
    private void onBindSuccess() {
        EventBus.getDefault().post(new SignedHealthyCounselorEvent());
        EventBus.getDefault().post(new WebRefreshEvent());
        String successText = String.format(getString(R.string.doctor_show_success_bind_doctor), doctorInfo == null ? "" : doctorInfo.getName());
        ToastUtils.showSuccessToast(getContext(), successText);
        doctorInfoView.onFollowed(true);
        RxSchedulers.timer(1000L, this::refreshAfterUnbind);
    }

    /**
     * Runs 1 s later, by which time the fragment may be detached; the activity check prevents
     * finishing a page that is already gone.
     */
    private void refreshAfterUnbind(Long aLong) {
        if (getActivity() != null) {
            finishFragment();
        }
    }

    /**
     * Unlike the bind path, this closes the page at once without a delay.
     */
    @Override
    public void showOperationResult(Object data) {
        ToastUtils.showSuccessToast(getContext(), getString(R.string.doctor_show_unbind_success));
        EventBus.getDefault().post(new WebRefreshEvent());
        finishFragment();
    }

    @Override
    public void showInfluence(Influence data) {
        doctorInfoView.setInfluence(data);
    }

    @Override
    public void showBooks(List<Book> data) {

    }

    /**
     * Stores the binding state and rebuilds the bottom bar from it.
     */
    @Override
    public void showMessageState(boolean isBoundToMe) {
        this.isBoundToMe = isBoundToMe;
        updateBottomBar();
    }

    /**
     * Posts BindHomeDoctorEvent, shows the success toast and closes the page after 1 s, the same
     * timing as onBindSuccess.
     */
    @Override
    public void showFinished(boolean data) {
        EventBus.getDefault().post(new BindHomeDoctorEvent());
        String successText = String.format(getString(R.string.doctor_show_success_bind_doctor), doctorInfo == null ? "" : doctorInfo.getName());
        ToastUtils.showSuccessToast(getContext(), successText);
        RxSchedulers.timer(1000L, this::refreshAfterBind);
    }

    private void refreshAfterBind(Long aLong) {
        if (getActivity() != null) {
            finishFragment();
        }
    }

    /**
     * On one's own page it returns at once and leaves the bar as laid out. Bound: the follow
     * button is hidden and the bar shows chat and join, and chat appears only when chat is
     * enabled. Unbound: channels "HC"/"HD" show the bar with a shadow, and all others show the
     * follow button and hide the bar.
     */
    private void updateBottomBar() {
        if (TextUtils.equals(doctorId, UserInfoManager.getInstance().getUserId())) {
            return;
        }

        if (isBoundToMe) {
            setShowFollowButton(false);
            mRlBottom.setVisibility(View.VISIBLE);
            ViewUtils.setViewsVisible(new View[]{rlChat, mTvJoinHealthyClass});
            mShadow.setVisibility(View.GONE);
            if (SessionStore.getInstance().getUtils().chatEnabled) {
                rlChat.setVisibility(View.VISIBLE);
                // The chat icon is shown only when CaseTagStore holds a non-empty value under
                // "CASE_SMO_NAME_" plus the doctor id.
                if (!StringFormatUtils.isEmptyOrNull(CaseTagStore.getValue("CASE_SMO_NAME_" + doctorId))) {
                    ivChat.setVisibility(View.VISIBLE);
                } else {
                    ivChat.setVisibility(View.GONE);
                }
            } else {
                rlChat.setVisibility(View.GONE);
            }
        } else {
            if (isHealthyCounselorChannel()) {
                setShowFollowButton(false);
                mRlBottom.setVisibility(View.VISIBLE);
                mShadow.setVisibility(View.VISIBLE);
                ViewUtils.setViewsVisible(new View[]{mTvJoinHealthyClass, rlChat});
            } else {
                setShowFollowButton(true);
                mRlBottom.setVisibility(View.GONE);
                mShadow.setVisibility(View.GONE);

            }
        }
    }

    private void setShowFollowButton(boolean show) {
        doctorInfoView.setShowFollow(show);
    }

    /**
     * Keeps the flag and both header views in step; initView calls it with false before any result
     * arrives.
     */
    private void setFollowState(boolean isFollowed) {
        this.isFollowed = isFollowed;
        doctorInfoView.setFollow(isFollowed);
        plainUserInfoView.updateFollowState(isFollowed, doctorId);
    }


    /**
     * Ignores login events that carry no token. Otherwise it refreshes the follow state and the
     * counts, which depend on who is viewing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginEventBus(LoginEvent event) {
        if (TextUtils.isEmpty(SessionStore.getInstance().getToken())) {
            return;
        }
        requestFollowState();
        ((DoctorHomeContract.DoctorHomePresenter) presenter).loadUserInfoCount(doctorId);
    }

    /**
     * Applies only on one's own page and redraws from the profile cached in UserInfoManager, with
     * no network call.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEventBus(RefreshBaseInfoEvent event) {
        if (doctorId.equalsIgnoreCase(UserInfoManager.getInstance().getUserId())) {
            showDoctorInfo(UserInfoManager.getInstance().getDoctorInfo());
        }
    }


    /**
     * Applies only on one's own page, where it reloads the full detail from the presenter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void visitPatientTime(VisitPatientTimeEvent visitPatientTimeEvent) {
        if (doctorId.equalsIgnoreCase(UserInfoManager.getInstance().getUserId())) {
            requestDoctorDetail();
        }
    }

    @Override
    public void showPatientState(boolean isPatient) {

    }

    @Override
    public void hideLoading() {
        super.hideLoading();
    }

    /**
     * The first call only clears isFirstShow. Later calls, such as those after a pull-refresh,
     * also end the flexible layout's refresh animation.
     */
    @Override
    public void showLoading() {
        super.showLoading();
        if (!isFirstShow) {
            mFlexibleLayout.onRefreshComplete();

        }
        isFirstShow = false;
    }

    /**
     * Unregisters from EventBus, closes the Realm opened in initView, and reports the viewing time
     * for this doctor id under fixed codes when the id is non-empty.
     */
    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        realm.close();
        if (!StringFormatUtils.isEmptyOrNull(doctorId)) {
            AnalyseTracker.getInstance().trackResourceTiming("110001", "DOCTOR", doctorId, timingUtil.finishTiming() + "");
        }
        super.onDestroyView();
    }

    /**
     * One instance serves each header view and routes their clicks by view id to navigation or
     * presenter calls.
     */
    private class InfoItemClickListener implements ItemClickListener {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            // Following and settings need a logged-in user; otherwise the login web page opens and
            // the click stops there.
            if (id == R.id.ll_follow || id == R.id.tv_setting) {
                if (!SessionStore.getInstance().isLoggedIn()) {
                    WebNavigator.openLoginWeb((Activity) getContext(), 0);
                    return;
                }
            }

            if (id == R.id.ll_follow) {
                // Follows at once when not followed. Unfollowing first asks for confirmation, and
                // only OK sends the request.
                if (!isFollowed) {
                    requestFollowDoctor(doctorId);
                } else {
                    DialogHelper.showDualButtonDialog(getContext(), getString(R.string.doctor_show_is_un_follow), getString(R.string.doctor_show_cancel), new ActionCallback() {
                        @Override
                        protected void execute(Object... args) {
                        }
                    }, getString(R.string.doctor_show_ok), new ActionCallback() {
                        @Override
                        protected void execute(Object... args) {
                            requestUnfollowDoctor(doctorId);
                        }
                    });
                }
            } else if (id == R.id.tv_follow) {
                if (doctorId == null) {
                    return;
                }
                RouterHelper.getRouter().openFollowList(getContext(), doctorInfo.getName(), doctorId);
            } else if (id == R.id.tv_fans) {
                if (doctorId == null) {
                    return;
                }
                RouterHelper.getRouter().openFansList(getContext(), doctorInfo.getName(), doctorId);
            } else if (id == R.id.tv_more) {
                RouterHelper.getRouter().openUserBookList(getContext(), doctorId);
            } else if (id == R.id.tv_setting) {
                RouterHelper.getRouter().openPersonalSettings(getContext());
            } else if (id == R.id.ll_follow_count) {
                if (doctorId == null) {
                    return;
                }
                RouterHelper.getRouter().openFollowList(getContext(), doctorInfo.getName(), doctorId);
            } else if (id == R.id.ll_fans_count) {
                if (doctorId == null) {
                    return;
                }
                RouterHelper.getRouter().openFansList(getContext(), doctorInfo.getName(), doctorId);
            } else if (id == R.id.ll_edit_brief) {
                RouterHelper.getRouter().openChangeText((Activity) getContext(), "brief");
            } else if (id == R.id.ll_edit_disease) {
                // Non-clinical users edit the field as free text. Clinical users open the disease
                // search, prefilled with the current names, and the result returns under request
                // code 998.
                if (!doctorInfo.isClinical()) {
                    RouterHelper.getRouter().openChangeText((Activity) getContext(), "field");
                } else {
                    Intent intent = RouterHelper.resolveRouteIntent(getContext(), "search/diseases");
                    if (doctorInfo != null) {
                        ArrayList<String> stringList = new ArrayList<>();
                        for (Disease disease : skilledDiseases) {
                            stringList.add(disease.diseaseName);
                        }
                        intent.putStringArrayListExtra("skilledDiseases", stringList);
                    }
                    intent.putExtra("type", "skilledDisease");
                    startActivityForResult(intent, 998);
                }
            } else if (id == R.id.ll_edit_time) {
                WebNavigator.openWeb(getContext(), H5Urls.MiscH5Urls.EDIT_TIME);
            } else if (id == R.id.ll_edit_dynamic) {
                RouterHelper.getRouter().openEditDynamic(getContext());
            } else if (id == R.id.rl_organization) {
                if (TextUtils.isEmpty(doctorId)) {
                    return;
                }
                WebNavigator.openWeb(getContext(), String.format(H5Urls.MiscH5Urls.ORGANIZATION_DETAIL, doctorId));
            }
        }
    }

    /**
     * True only for the exact type strings "HC" and "HD".
     */
    private boolean isHealthyCounselorChannel() {
        return TextUtils.equals(doctorType, "HC") || TextUtils.equals(doctorType, "HD");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored, so a cancelled edit changes nothing.
        if (resultCode == Activity.RESULT_OK) {
            // Applies the edited brief or field to the profile and the header, saves the profile
            // and posts a refresh. On one's own page that refresh reaches refreshEventBus, which
            // redraws from the saved profile.
            if (requestCode == REQUEST_EDIT_INFO) {
                String result = data.getStringExtra("changedString");
                String type = data.getStringExtra("changeType");
                if ("brief".equalsIgnoreCase(type)) {
                    doctorInfo.setBrief(result);
                    doctorInfoView.setBriefContent(result);
                } else if ("field".equalsIgnoreCase(type)) {
                    // The edited field replaces the whole list with a single entry.
                    List<String> strings = new ArrayList<>();
                    strings.add(result);
                    doctorInfo.medicalSkillFields = strings;
                    doctorInfoView.setSkillDisease(result);
                }
                UserInfoManager.getInstance().saveDoctorInfo(doctorInfo);
                EventPoster.postRefreshBaseInfo();
            } else if (requestCode == 998) {
                skilledDiseases.clear();
                ArrayList<Disease> diseases = data.getParcelableArrayListExtra("diseases");
                skilledDiseases.addAll(diseases);
                String skillDisease = DiseaseTagHelper.joinDiseaseNames(skilledDiseases);
                doctorInfoView.setSkillDisease(skillDisease);
                EventPoster.postRefreshBaseInfo();
            }
        }

    }
}
