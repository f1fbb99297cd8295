/*
 * Shows a health home feed: five section adapters and a load-more footer are stacked into one
 * RecyclerView, filled from presenter callbacks, and taps are routed to screens by each item's
 * resource type. Start-up runs initView, then a delayed task that hops to the UI thread, schedules
 * an hourly broadcast alarm, submits the device id and channel, and calls loadData. The fragment
 * keeps the item lists it hands to the adapters, clearing and refilling them before notifying.
 * maxVisiblePos and reportedPos track how far the user has scrolled, so visit analytics are sent
 * on refresh and when the page becomes hidden. EventBus and Realm are acquired in onCreate and
 * released in onDestroyView.
 */
package com.lorvario.dcloudnx.view.fragment;

import android.animation.Animator;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.base.app.SessionStore;
import com.common.base.app.WhiteListCache;
import com.common.base.constant.H5Urls;
import com.common.base.event.ExitEvent;
import com.common.base.event.LoginEvent;
import com.common.base.event.RefreshHomeFragmentEvent;
import com.common.base.im.ModuleManager;
import com.common.base.im.SessionService;
import com.common.base.model.AlbumModel;
import com.common.base.model.AppSettingsV2;
import com.common.base.model.HomeAnnouncementBean;
import com.common.base.model.HomeConfig;
import com.common.base.model.HomeContentBean;
import com.common.base.model.UnReadCount;
import com.common.base.model.Update;
import com.common.base.model.user.AgreementsModel;
import com.common.base.util.CameraPermissionUtil;
import com.common.base.util.FileUtil;
import com.common.base.util.ImageLoader2;
import com.common.base.util.RxSchedulers;
import com.common.base.util.StringFormatUtils;
import com.common.base.util.analyse.AnalyseTracker;
import com.common.base.util.callback.Callback;
import com.common.base.util.listener.ImListener;
import com.common.base.util.statusbar.StatusBarHelper;
import com.common.base.util.support.CityManager;
import com.common.base.util.support.EventCallbackHolder;
import com.common.base.view.base.delegate.DelegateAdapters;
import com.common.base.view.base.delegate.LoadMoreAdapter;
import com.common.base.view.widget.VpSwipeRefreshLayout;
import com.common.base.view.widget.pop.UpdatePopWindow;
import com.lorvario.dcloudnx.NoticePushReceiver;
import com.lorvario.dcloudnx.R;
import com.lorvario.dcloudnx.contract.HomeContract;
import com.lorvario.dcloudnx.presenter.HomePresenter;
import com.lorvario.dcloudnx.view.adapter.AnswerQuestionAdapter;
import com.lorvario.dcloudnx.view.adapter.MedbrainAdapter;
import com.lorvario.dcloudnx.view.adapter.home.HomeContentAdapter2;
import com.lorvario.dcloudnx.view.adapter.home.holders.v2.PublicNoticeAdapter;
import com.lorvario.dcloudnx.view.dialog.UserAgreementsDialog;
import com.lorvario.dcloudnx.widget.home.HomeCaseInquireFloatView;
import com.lorvario.router.base.BaseMvpFragment;
import com.lorvario.router.navigation.BannerNavigator;
import com.lorvario.router.navigation.PurchaseRouter;
import com.lorvario.router.navigation.RouterHelper;
import com.lorvario.router.navigation.WebNavigator;
import com.galbetra.android.lib.config.AppConfig;
import com.galbetra.android.lib.util.AnimationUtils;
import com.galbetra.android.lib.util.CacheUtils;
import com.galbetra.android.lib.util.DeviceUtil;
import com.galbetra.android.lib.util.ListUtils;
import com.galbetra.android.lib.util.ScreenUtils;
import com.galbetra.android.lib.util.ThreadUtils;
import com.gavin.permission.PermissionCallbackAdapter;
import com.gavin.permission.PermissionUtils;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 健康页面
 */
public class HealthFragment extends BaseMvpFragment<HomeContract.Presenter> implements ImListener, HomeContract.View2 {
    public static final String LOGO_FILE_NAME = "home_logo.png";
    @BindView(R.id.iv_message_icon)
    ImageView ivMessageIcon;
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.ll_logo)
    View mLlLogo;
    @BindView(R.id.rv)
    RecyclerView mRecycleView;
    @BindView(R.id.rl_message)
    RelativeLayout rlMessage;
    @BindView(R.id.root_parent)
    ViewGroup rootPatent;
    @BindView(R.id.rl_title)
    AppBarLayout rlTitle;
    @BindView(R.id.swipe_layout)
    VpSwipeRefreshLayout swipeLayout;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.tv_message_dot)
    TextView tvMessageDot;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.v_place_status)
    View vPlaceStatus;
    /**
     * Flags that restoreTitleBar puts back on the title bar's first child; the offset listener
     * clears them to 0 once the bar is fully collapsed. SCROLL lets the child scroll away with the
     * list and SNAP makes it settle fully shown or fully hidden.
     */
    private static final int TITLE_SCROLL_FLAGS = AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL |
            AppBarLayout.LayoutParams.SCROLL_FLAG_SNAP;
    /**
     * Last AppBarLayout offset handled, so repeated callbacks with an unchanged offset are
     * skipped.
     */
    private float lastOffset;
    /**
     * Last value given to showLoading(boolean); null until that is first called.
     */
    private Boolean floatHidden;
    private Realm realm;
    /**
     * Set to true by showError; while it is false, each loadData also requests the user agreement.
     */
    private boolean logoLoaded;
    private MedbrainAdapter medbrainAdapter;
    private PublicNoticeAdapter noticeAdapter;
    private AnswerQuestionAdapter answerAdapter;
    /**
     * The config and paging sections use the same adapter class but separate lists, so each click
     * handler reads the list that matches its own section.
     */
    private HomeContentAdapter2 configAdapter;
    private HomeContentAdapter2 pagingAdapter;

    /**
     * Holds either nothing or a single placeholder Object, so the answer section shows one row or
     * none, as set by showTab.
     */
    private List<Object> answerItems = new ArrayList<>();
    private List<HomeContentBean> contentItems = new ArrayList<>();
    private List<HomeAnnouncementBean> noticeItems = new ArrayList<>();
    private List<HomeContentBean> pagingItems = new ArrayList<>();

    /**
     * Page number passed to pagingAdapter.updateData; set back to 0 by the swipe listener in
     * initRecyclerView and by RefreshHomeFragmentEvent.
     */
    private int pageIndex;
    private HomeCaseInquireFloatView inquireFloatView;

    /**
     * Highest last-visible list position seen so far, raised by updateLastVisible; positions after
     * reportedPos up to this one are still unreported.
     */
    int maxVisiblePos = 0;
    /**
     * Highest position already sent as visit events; after a send it equals maxVisiblePos, so the
     * same rows are not sent again.
     */
    int reportedPos = 0;
    private String channel;
    private String deviceId;
    private UserAgreementsDialog agreementDialog;
    /**
     * Id of the agreement currently shown in the dialog; saved to SessionStore when the user
     * agrees.
     */
    private long treatyId;

    /**
     * 触底自动加载更多
     */
    private LoadMoreAdapter loadMoreAdapter;
    /**
     * Set while reportResourceVisits is sending, so a nested call during the send does nothing.
     */
    private boolean syncing;
    private int pageOffset = 0;


    /**
     * Registers for EventBus and opens Realm before any view exists; onDestroyView unregisters and
     * closes them.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        realm = Realm.getDefaultInstance();
        EventBus.getDefault().register(this);
    }


    @Override
    protected int getLayoutId() {

        return R.layout.fragment_health;
    }

    @Override
    protected HomeContract.Presenter createPresenter() {
        return createHomePresenter();
    }

    /**
     * Subclasses can override this to supply another presenter; createPresenter delegates here.
     */
    protected HomeContract.Presenter createHomePresenter() {
        return new HomePresenter();
    }


    /**
     * Order matters: the adapters must exist before initRecyclerView adds them to the delegate
     * builder, and refreshSelfTest needs medbrainAdapter. A long press on search opens the debug
     * screen only when AppConfig.debug is set, and returning false leaves the long click
     * unconsumed.
     */
    @Override
    protected void initView() {
        tvSearch.setOnLongClickListener(v -> {
            if (AppConfig.debug) {
                RouterHelper.getRouter().openDebug(getContext());
            }
            return false;
        });
        initStatusBar();
        initAdapters();
        initRecyclerView();
        updateLoginView();
        refreshSelfTest();
        ModuleManager.getInstance().get(SessionService.class).addImListener(this);
        channel = SessionStore.getInstance().getChannel();
        postLoadTask();
        postInitTask();
        // SwipeRefreshLayout keeps a single listener, so this replaces the one set in
        // initRecyclerView: a pull runs loadData, which ends in refresh().
        swipeLayout.setOnRefreshListener(this::loadData);
        initFloatView();
    }

    /**
     * Sizes the placeholder view to the status bar height so the header starts below the status
     * bar area.
     */
    private void initStatusBar() {
        StatusBarHelper.init(getActivity());
        ViewGroup.LayoutParams layoutParams = vPlaceStatus.getLayoutParams();
        layoutParams.height = ScreenUtils.getStatusBarHeight(getActivity());
        vPlaceStatus.setLayoutParams(layoutParams);
    }

    /**
     * 初始化咨询的悬浮窗
     */
    private void initFloatView() {
        // The floating consult view is attached to the root layout and stays hidden until
        // showLoading(false). A tap when logged out opens the login page instead of the inquiry
        // screen.
        inquireFloatView = new HomeCaseInquireFloatView(getContext());
        inquireFloatView.attachTo(rootPatent);
        inquireFloatView.setVisibility(View.GONE);
        inquireFloatView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!SessionStore.getInstance().isLoggedIn()) {
                    WebNavigator.openLoginWebFromFragment(HealthFragment.this, 0);
                    return;
                }
                RouterHelper.getRouter().openCreateHealthyInquire(getContext());
            }
        });
    }

    /**
     * 监听titleBar滚动
     */
    private void setupAppBarListener() {
        // Adding the listener is posted to the logo view, so it runs after the pending layout
        // pass.
        mLlLogo.post(new Runnable() {
            @Override
            public void run() {
                rlTitle.addOnOffsetChangedListener((appBarLayout, offset) -> {
                    if (lastOffset == offset) {
                        return;
                    }
                    lastOffset = offset;
                    // Collapsed means the offset has reached minus the logo height. For example,
                    // with a 120 px logo an offset of -120 hides the first child and clears its
                    // scroll flags, so it stays out of the layout; an offset of -119 does nothing.
                    // Only restoreTitleBar brings it back.
                    int fullOffset = -mLlLogo.getHeight();
                    if (lastOffset <= fullOffset) {
                        View childView = rlTitle.getChildAt(0);
                        childView.setVisibility(View.GONE);
                        AppBarLayout.LayoutParams layoutParams1 = (AppBarLayout.LayoutParams) childView.getLayoutParams();
                        layoutParams1.setScrollFlags(0);
                        childView.setLayoutParams(layoutParams1);
                    }
                });
            }
        });
    }

    /**
     * 恢复titleBar
     */
    private void restoreTitleBar() {
        // Undoes the collapse done by the offset listener by showing the first child again and
        // restoring its scroll flags.
        View childView = rlTitle.getChildAt(0);
        childView.setVisibility(View.VISIBLE);
        AppBarLayout.LayoutParams layoutParams = (AppBarLayout.LayoutParams) childView.getLayoutParams();
        layoutParams.setScrollFlags(TITLE_SCROLL_FLAGS);
        childView.setLayoutParams(layoutParams);
    }

    /**
     * Each adapter gets a click listener that routes to a handler reading that adapter's own list.
     */
    private void initAdapters() {
        medbrainAdapter = new MedbrainAdapter(getContext(), new ArrayList<>());

        answerAdapter = new AnswerQuestionAdapter(getContext(), answerItems);
        answerAdapter.setOnItemClickListener((viewId, position) -> {
            onQuestionItemClick(viewId, position);
        });
        configAdapter = new HomeContentAdapter2(getContext(), contentItems, getActivity());
        configAdapter.setOnItemClickListener((viewId, position) -> {
            onHomeItemClick(viewId, position);
        });
        noticeAdapter = new PublicNoticeAdapter(getContext(), noticeItems);
        noticeAdapter.setOnItemClickListener((viewId, position) -> {
            onNoticeItemClick(viewId, position);
        });
        pagingAdapter = new HomeContentAdapter2(getContext(), pagingItems, getActivity());
        pagingAdapter.setOnItemClickListener((viewId, position) -> {
            onPagingItemClick(viewId, position);
        });
    }

    private void onQuestionItemClick(int viewId, int position) {
        RouterHelper.getRouter().openAnswerQuestion(getContext());
    }

    private void onHomeItemClick(int viewId, int position) {
        openContent(contentItems, position);
    }

    /**
     * The bounds check ignores positions that are no longer in the list. Closing needs a login.
     * The item is removed locally right after the presenter call, without waiting for a result.
     * notifyItemRangeChanged rebinds the rows that shift up: with 3 notices, closing position 0
     * removes it and then rebinds the range (0, 2).
     */
    private void onNoticeItemClick(int viewId, int position) {
        if (position < noticeItems.size()) {
            HomeAnnouncementBean announcementBean = noticeItems.get(position);
            if (viewId == R.id.iv_close) {
                if (!SessionStore.getInstance().isLoggedIn()) {
                    WebNavigator.openLoginWebFromFragment(HealthFragment.this, 0);
                    return;
                }
                presenter.closeAnnouncement(announcementBean.getId());
                noticeItems.remove(announcementBean);
                noticeAdapter.notifyItemRemoved(position);
                noticeAdapter.notifyItemRangeChanged(position, noticeItems.size() - position);
            } else {
                // A tap anywhere else on the notice opens its detail page, with the notice id
                // formatted into the URL.
                WebNavigator.openWeb(getContext(), String.format(H5Urls.NoticeUrls.DETAIL, announcementBean.getId()));
            }
        }
    }

    private void onPagingItemClick(int viewId, int position) {
        openContent(pagingItems, position);
    }

    /**
     * Dispatches on resourceType by comparing it with the enum constant names; an empty type or
     * one with no matching branch opens nothing. Live videos split three ways: a multi-mix stream
     * opens the consultation live by its discussion id, an archived one opens its recorded video
     * by vodId, and any other opens the live detail.
     */
    private void openContent(List<HomeContentBean> items, int position) {

        HomeContentBean homeContentBean = items.get(position);
        if (TextUtils.isEmpty(homeContentBean.resourceType)) {
            return;
        }
        if (HomeContentBean.resourceTypeStr.VIDEO.name().equals(homeContentBean.resourceType)) {
            RouterHelper.getRouter().openVideoDetail(getContext(), homeContentBean.video.id + "", null);
        } else if (HomeContentBean.resourceTypeStr.LIVEVIDEO.name().equals(homeContentBean.resourceType)) {
            if (TextUtils.equals(homeContentBean.liveVideo.liveVideoType, "DZJ_MULTI_MIX_STREAM")) {
                RouterHelper.getRouter().openConsultationLiveById(getContext(), homeContentBean.liveVideo.groupDiscussionId);
            } else {
                if (TextUtils.equals("ARCHIVED", homeContentBean.liveVideo.status)) {
                    RouterHelper.getRouter().openVideoDetail(getContext(), homeContentBean.liveVideo.vodId + "", null);
                } else {
                    RouterHelper.getRouter().openLiveDetail(getContext(), String.valueOf(homeContentBean.liveVideo.id));
                }
            }

        } else if (HomeContentBean.resourceTypeStr.CASE.name().equals(homeContentBean.resourceType)) {
            PurchaseRouter.openProductById(getContext(), homeContentBean.cas.creatorUserId, homeContentBean.cas.purchased, homeContentBean.cas.price, homeContentBean.cas.productId);
        } else if (HomeContentBean.resourceTypeStr.ARTICLE.name().equals(homeContentBean.resourceType)) {
            PurchaseRouter.openHotArticle(getContext(), homeContentBean.article);
        } else if (HomeContentBean.resourceTypeStr.NEWS.name().equals(homeContentBean.resourceType)) {
            WebNavigator.openWebLegacy(getContext(), H5Urls.NewsUrls.NEWS_DETAIL_TITLE, String.format(H5Urls.NewsUrls.NEWS_VIEW, homeContentBean.news.newsId));
        } else if (HomeContentBean.resourceTypeStr.BANNER.name().equals(homeContentBean.resourceType)) {
            BannerNavigator.openBanner(getContext(), homeContentBean.banner);
        } else if (HomeContentBean.resourceTypeStr.ALBUM.name().equals(homeContentBean.resourceType)) {
            AlbumModel item = homeContentBean.album;
            if (item != null) {
                RouterHelper.getRouter().openAlbum(getContext(), item.getAlbumId() + "");
            }
        }
    }

    /**
     * 初始化recyclerView
     */
    private void initRecyclerView() {

        // The order of addAdapter calls sets the order of sections on screen: medbrain, config,
        // notices, answer, paging, then the load-more footer.
        DelegateAdapters.Builder delegateBuilder = DelegateAdapters.Builder.create(mRecycleView)
                .addAdapter(medbrainAdapter)
                .addAdapter(configAdapter)
                .addAdapter(noticeAdapter)
                .addAdapter(answerAdapter)
                .addAdapter(pagingAdapter)
                .addLoadMoreWithHint(getContext(), null);
        // Any change in scroll state slides the floating consult view back in, unless it is
        // already animating.
        mRecycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                if (!inquireFloatView.isAnimated()) {
                    inquireFloatView.slideIn();
                }
            }

        });
        // The paging adapter is handed the load-more footer so it can drive the load-more state at
        // the end of the paged content.
        loadMoreAdapter = delegateBuilder.getLoadMoreAdapter();
        pagingAdapter.setLoadMoreAdapter(loadMoreAdapter);

        // Resets paging before refreshing; initView later replaces this listener with loadData.
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageIndex = 0;
                refresh();
            }
        });

    }

    /**
     * Reloads content through resetAndRefresh, then reloads the home configuration.
     */
    public void refresh() {
        resetAndRefresh();
        presenter.loadConfig();
    }

    /**
     * Pending visits are reported first, while the lists still hold the old data. The counters are
     * then zeroed so that positions count from the top again for the new data.
     */
    private void resetAndRefresh() {
        reportResourceVisits(maxVisiblePos, reportedPos);
        maxVisiblePos = 0;
        reportedPos = 0;
        presenter.loadContent();
        presenter.updateItem(Integer.MAX_VALUE, true);
        presenter.setRefreshing(false);
    }

    /**
     * Called on the UI thread from resetAndRefresh and on a worker thread from onInvisible; both
     * synchronized forms lock the fragment itself, so the calls run one at a time. The parameters
     * shadow the fields, so the update writes this.reportedPos. Example: max 8 and reported 3
     * sends positions 4 to 8, and reportedPos becomes 8.
     */
    private synchronized void reportResourceVisits(int maxVisiblePos, int reportedPos) {
        synchronized (this) {
            if (!syncing && maxVisiblePos > 0 && maxVisiblePos > reportedPos) {
                syncing = true;
                reportVisitRange(maxVisiblePos, reportedPos);
                this.reportedPos = maxVisiblePos;
                syncing = false;
            }
        }
    }

    /**
     * Starts after the last reported position, or at 1 when nothing has been reported yet, so
     * index 0 is never sent. Example: reported 0 and max 5 gives 1 to 5; reported 5 and max 9
     * gives 6 to 9.
     */
    private void reportVisitRange(int maxVisiblePos, int reportedPos) {
        if (reportedPos < 1) {
            sendVisitEvents(1, maxVisiblePos);
        } else {
            sendVisitEvents(reportedPos + 1, maxVisiblePos);
        }
    }

    private void sendVisitEvents(int startIndex, int endIndex) {
        // Indexes point into this flat list, built in the order config content, notices, paged
        // content.
        List<Object> allResources = new ArrayList<>();
        if (!ListUtils.isEmpty(contentItems)) {
            allResources.addAll(contentItems);
        }
        if (!ListUtils.isEmpty(noticeItems)) {
            allResources.addAll(noticeItems);
        }
        if (!ListUtils.isEmpty(pagingItems)) {
            allResources.addAll(pagingItems);
        }
        List<HashMap<String, Object>> events = new ArrayList<>();
        // The loop reads endIndex inclusively but stops at the end of the combined list.
        // uploadEvents still runs, possibly with an empty list.
        if (!ListUtils.isEmpty(allResources)) {
            for (int i = startIndex; i <= endIndex && i < allResources.size(); i++) {
                Object item = allResources.get(i);
                // Only content beans produce a RES_VISIT event, carrying their resource type and
                // id under the bean's own event code.
                if (item instanceof HomeContentBean) {
                    HomeContentBean resource = (HomeContentBean) item;
                    HashMap<String, Object> props = new HashMap<>();
                    props.put("resourceType", resource.getResourceType());
                    props.put("resourceId", resource.getId());
                    events.add(AnalyseTracker.getInstance().buildEventMap(resource.getEventCode(),
                            "RES_VISIT", props));
                } else if (item instanceof HomeAnnouncementBean) {
                    //公告不上报
                }
            }
        }
        AnalyseTracker.getInstance().uploadEvents(events);
    }

    /**
     * Full reload, used by pull-to-refresh, the delayed start-up load and network recovery. The
     * agreement is requested only until showError marks the logo as loaded, and banners and
     * settings are fetched only when logged in.
     */
    private void loadData() {
        if (WhiteListCache.needsUpdate()) {
            WhiteListCache.refreshLists();
        }
        presenter.refresh();
        presenter.loadMore();
        if (!logoLoaded) {
            presenter.loadAgreement();
        }

        if (SessionStore.getInstance().isLoggedIn()) {
            presenter.loadBanner();
            presenter.loadSettings();
        }
        refresh();
    }

    /**
     * 初始化工作
     */
    private void postInitTask() {
        // The city data check and the removal of APK files run on a ThreadUtils background thread,
        // off the UI thread.
        ThreadUtils.execute(this::initCityAndClean);
    }

    private void initCityAndClean() {
        CityManager.create().checkUpdate();
        FileUtil.deleteApkFiles(getDeviceId());
    }

    /**
     * Runs loadDataOnUi through ThreadUtils with a delay of 100; that method then switches to the
     * UI thread, because it touches the presenter and views.
     */
    private void postLoadTask() {
        ThreadUtils.execute(this::loadDataOnUi, 100);
    }

    private void loadDataOnUi() {
        // The fragment may have lost its activity by the time the delayed task runs.
        if (getActivity() == null) {
            return;
        }

        getActivity().runOnUiThread(this::loadDataInternal);
    }

    /**
     * The alarm, form submit and device calls need a Context, but loadData runs in every case. In
     * debug builds the floating view is shown instead of calling saveValue.
     */
    private void loadDataInternal() {
        if (getContext() != null) {
            scheduleRepeatAlarm();
            presenter.submitForm(getDeviceId(), channel);
            if (AppConfig.debug) {
                showLoading(false);
            } else {
                presenter.saveValue(getDeviceId(), channel);
            }
        }
        loadData();
    }

    /**
     * Computed once and cached. It is synchronized because initCityAndClean calls it on a worker
     * thread while loadDataInternal calls it on the UI thread.
     */
    private synchronized String getDeviceId() {
        if (deviceId == null) {
            deviceId = DeviceUtil.getDeviceId(getContext());
        }
        return deviceId;
    }

    /**
     * Search and scan work without a login; message and login taps first send a logged-out user to
     * the login page. Because tv_login is visible only while logged out, a tap on it normally
     * takes that redirect.
     */
    @OnClick({R.id.fl_search, R.id.tv_search, R.id.iv_scan, R.id.rl_message, R.id.tv_login})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fl_search:
            case R.id.tv_search:
                RouterHelper.getRouter().openSearch(getContext(), null);
                break;
            case R.id.iv_scan:
                scanWithPermission();
                break;
            default:
                if (!SessionStore.getInstance().isLoggedIn()) {
                    WebNavigator.openLoginWebFromFragment(HealthFragment.this, 0);
                    return;
                }
                switch (view.getId()) {
                    case R.id.tv_login:
                        WebNavigator.openLoginWeb(getActivity(), 0);
                        break;
                    case R.id.rl_message:
                        if (SessionStore.getInstance().isLoggedIn()) {
                            RouterHelper.getRouter().openMessage(getContext());
                        }
                        break;
                }
                break;
        }
    }

    /**
     * Requests the runtime camera permission first, then asks CameraPermissionUtil with a tip
     * string; the scanner opens only if that second check returns true.
     */
    private void scanWithPermission() {
        PermissionUtils.requestCameraPermissions(getActivity(), new PermissionCallbackAdapter() {
            @Override
            public void onGranted() {
                if (!CameraPermissionUtil.requestCameraPermission(getActivity(),
                        SessionStore.getInstance().getString(R.string.mfu_scan_permission_tip))) {
                    return;
                }
                RouterHelper.getRouter().openScanner(getContext(), 0);
            }
        });

    }

    private void refreshSelfTest() {
        medbrainAdapter.refreshSelfTestHint();
    }

    /**
     * 更新登陆状态
     */
    private void updateLoginView() {
        if (!SessionStore.getInstance().isLoggedIn()) {
            rlMessage.setVisibility(View.GONE);
            tvMessageDot.setVisibility(View.GONE);
            tvLogin.setVisibility(View.VISIBLE);
        } else {
            rlMessage.setVisibility(View.VISIBLE);
            tvLogin.setVisibility(View.GONE);
        }
    }

    private void scheduleRepeatAlarm() {
        //每小时发送一次轮询广播
        AlarmManager alarmManager = (AlarmManager) getContext().getSystemService(Context.ALARM_SERVICE);
        if (alarmManager != null) {
            Intent intent = new Intent(getContext(), NoticePushReceiver.class);
            intent.setAction("repeat");
            PendingIntent alarmIntent = PendingIntent.getBroadcast(getContext(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis(), AlarmManager.INTERVAL_HOUR, alarmIntent);
        }
    }

    @Override
    public void onNetworkStateChanged(boolean isAvailable) {
        super.onNetworkStateChanged(isAvailable);
        // Reloads only after the first load has happened, and waits for a timer of 1000L first.
        if (isAvailable && !isFirstLoad()) {
            RxSchedulers.timer(1000L, tick -> loadDataDelayed(tick));
        }
    }

    private void loadDataDelayed(Long tick) {
        loadData();
    }


    /**
     * Compares the server's latest agreement id with the stored one, using -1 when there is none.
     * Example: stored 5 and latest 7 clears the stored id and shows the dialog; stored 5 and
     * latest 5 loads detail 5; stored 0 and latest -1 does nothing.
     */
    @Override
    public void showAgreement(AgreementsModel agreementsModel) {
        if (agreementsModel == null) {
            return;
        }
        AgreementsModel.TreatyDTOBeen data = agreementsModel.getTreatyDTOBeen();
        long id = SessionStore.getInstance().getTreatyId();
        long latestId = data != null ? data.getId() : -1;
        if (latestId > id) {
            SessionStore.getInstance().clearTreatyId();
            showAgreementDialog(agreementsModel);
        } else if (id > 0) {
            presenter.loadDetail(id);
        }
    }

    /**
     * Shows nothing unless the model requires agreeing to a new agreement, and never opens a
     * second dialog while one is already showing.
     */
    private void showAgreementDialog(AgreementsModel agreementModel) {
        if (agreementModel == null || !agreementModel.isNeedAgreeNewTreaty()) {
            return;
        }
        AgreementsModel.TreatyDTOBeen data = agreementModel.getTreatyDTOBeen();
        if (agreementDialog != null && agreementDialog.isShowing()) {
            return;
        }

        if (data != null) {
            treatyId = data.getId();
            //用户协议
            agreementDialog = new UserAgreementsDialog(getContext(), R.style.common_RDialog);
            agreementDialog.setCanceledOnTouchOutside(false);
            agreementDialog.setAgreementListener(new UserAgreementsDialog.AgreementListener() {
                @Override
                public void onAgree() {
                    // The accepted id is stored before its detail is loaded.
                    SessionStore.getInstance().setTreatyId(treatyId);
                    presenter.loadDetail(treatyId);
                    agreementDialog.dismiss();
                }

                @Override
                public void onRefuse() {
                    // Refusing dismisses the dialog, clears both SessionService callbacks,
                    // notifies EventCallbackHolder that it was cleared, and then loads
                    // announcements.
                    if (agreementDialog.isShowing()) {
                        agreementDialog.dismiss();
                        ModuleManager.getInstance().get(SessionService.class).setCallbacks((Callback) null, (Callback) null);
                        EventCallbackHolder.getInstance().notifyCleared();
                        presenter.loadAnnouncements();
                    }
                }
            });
            agreementDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    // Reacts to the back key only on ACTION_DOWN, so a single press dismisses,
                    // posts ExitEvent and finishes the fragment once. Returning false leaves the
                    // key unconsumed.
                    if (
                            (keyCode == KeyEvent.KEYCODE_BACK) && //监听按键
                                    (event.getAction() == KeyEvent.ACTION_DOWN)) //屏蔽重复触发
                    {
                        if (agreementDialog.isShowing()) {
                            agreementDialog.dismiss();
                            EventBus.getDefault().post(new ExitEvent());
                            finishFragment();
                        }
                    }
                    return false;
                }
            });
            // The dialog is shown before its content is set.
            agreementDialog.show();
            //设置内容
            String content = data.getContent();
            agreementDialog.setAgreementContent(content);
        }
    }

    @Override
    public void showFlag(Boolean flag) {
        // A true flag clears the stored agreement id.
        if (flag) {
            SessionStore.getInstance().clearTreatyId();
        }
    }

    @Override
    public void showUpdate(Update update) {
        if (update != null) {
            UpdatePopWindow updatePopWindow = new UpdatePopWindow(getContext(), update);
            updatePopWindow.showAtLocation(rlTitle, Gravity.CENTER, 0, 0);
        }
    }

    @Override
    public void showSettings(List<AppSettingsV2> appSettings) {
        SessionStore.getInstance().setAppSettings(appSettings);
    }

    @Override
    public void showMessage(String message) {
        medbrainAdapter.setResearchDescribe(message);
    }

    @Override
    public void showTime(long seconds) {
        medbrainAdapter.setHealthTestCount(seconds);
    }

    /**
     * Clears caches and the session, then posts LoginEvent and ExitEvent before opening the login
     * page with 17.
     */
    @Override
    public void showEmpty() {
        CacheUtils.clearAll(getContext());
        SessionStore.getInstance().logout();
        EventBus.getDefault().post(new LoginEvent());
        EventBus.getDefault().post(new ExitEvent());
        WebNavigator.openLoginWeb(getActivity(), 17);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginEventBus(LoginEvent event) {
        updateLoginView();
        refresh();
        if (SessionStore.getInstance().isLoggedIn()) {
            presenter.requestData();
            presenter.loadMore();
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void unReadCountEvent(UnReadCount unReadCount) {
        // The count text goes through capAt99. The icon animation runs only when the text changes,
        // so a repeated event with the same count does not replay it.
        if (unReadCount.isHaveUnRead(true)) {
            tvMessageDot.setVisibility(View.VISIBLE);
            String text = StringFormatUtils.capAt99((long) unReadCount.unReadTotalCount(true));
            if (!TextUtils.equals(tvMessageDot.getText(), text)) {
                tvMessageDot.setText(text);
                Animator animator = AnimationUtils.createAnimator(ivMessageIcon);
                animator.start();
                trackAnimator(animator);
            }
        } else {
            tvMessageDot.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        StatusBarHelper.init(getActivity());
        if (SessionStore.getInstance().isLoggedIn()) {
            presenter.loadBanner();
        }
    }

    @Override
    public void hideLoading() {
        if (!swipeLayout.isRefreshing()) {
            super.hideLoading();
        }
    }

    @Override
    public void showLoading() {
        super.showLoading();
        if (swipeLayout.isRefreshing()) {
            swipeLayout.setRefreshing(false);
        }
    }

    @Override
    public void onDestroyView() {
        // Releases the EventBus registration and Realm instance acquired in onCreate.
        EventBus.getDefault().unregister(this);

        realm.close();
        super.onDestroyView();
    }

    @Override
    public void showMoreContents(List<HomeContentBean> contentBeans) {
        if (configAdapter != null) {
            updateLastVisible();
            contentItems.clear();
            ListUtils.replaceAll(contentItems, contentBeans);
            configAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showAnnouncements(List<HomeAnnouncementBean> announcements) {
        if (noticeAdapter != null) {
            updateLastVisible();
            noticeItems.clear();
            ListUtils.replaceAll(noticeItems, announcements);
            noticeAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showContents(List<HomeContentBean> contentBeans, boolean isLast) {
        // Stops the spinner, then passes the current page index and 1000 to the paging adapter.
        swipeLayout.setRefreshing(false);
        if (pagingAdapter != null) {
            updateLastVisible();
            pagingAdapter.updateData(pageIndex, 1000, contentBeans);
        }
    }

    @Override
    public void showConfigs(List<HomeConfig> configs) {
        configAdapter.setHomeConfigs(configs);
        configAdapter.notifyDataSetChanged();

        pagingAdapter.setHomeConfigs(configs);
        pagingAdapter.notifyDataSetChanged();
    }

    @Override
    public void showError(String logoUrl) {
        logoLoaded = true;
        if (!StringFormatUtils.isEmptyOrNull(logoUrl)) {
            ImageLoader2.loadOriginalDataCache(getContext(), logoUrl, ivLogo);
        }
        setupAppBarListener();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshHomeFragmentEvent(RefreshHomeFragmentEvent refreshHomeFragmentEvent) {
        if (mRecycleView != null) {
            restoreTitleBar();
            mRecycleView.scrollToPosition(0);
        }
        pageIndex = 0;
        swipeLayout.setRefreshing(true);
        resetAndRefresh();
    }

    /**
     * findLastVisibleItemPosition returns RecyclerView.NO_POSITION (-1) when nothing is visible,
     * and Math.max then keeps the old value. Example: stored 4 and now 9 gives 9.
     */
    private void updateLastVisible() {
        LinearLayoutManager layoutManager = (LinearLayoutManager) mRecycleView.getLayoutManager();
        maxVisiblePos = Math.max(maxVisiblePos, layoutManager.findLastVisibleItemPosition());
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (maxVisiblePos > reportedPos) {
            ThreadUtils.execute(new Runnable() {
                @Override
                public void run() {
                    reportResourceVisits(maxVisiblePos, reportedPos);
                }
            });
        }
    }

    @Override
    public void showLoading(boolean hidden) {
        floatHidden = hidden;
        if (!floatHidden) {
            inquireFloatView.setVisibility(View.VISIBLE);
        } else {
            inquireFloatView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showTab(int value) {
        answerItems.clear();
        if (value > 0) {
            answerItems.add(new Object());
        }
        answerAdapter.notifyDataSetChanged();
    }

    @Override
    public void onUnreadCountChanged(int type) {
    }
}
