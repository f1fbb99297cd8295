/*
 * Runs the screen for a single live broadcast. It loads the live through the presenter, then acts
 * on its status: a countdown before the start, a tip while paused, an end message, a hand-off to a
 * web page or to the recorded video, or native playback of an RTMP stream. Presenter replies
 * (showLive, showLiveCurrentData, showLiveStatus, showPlayStreams) feed state back into shared
 * fields. One main-thread Handler drives a one-second countdown, a five-second reload retry and a
 * one-minute poll of watch counts and status. When playback ends or fails while the live is still
 * running, a StreamPoller is asked for another stream, and its callbacks are moved to the UI
 * thread. initData must build the header and the poller before the first presenter reply arrives,
 * because the replies use both. A comment list, an ad banner and a reminder-subscription popup
 * share the screen.
 */
package com.lorvario.dcloudnx.medicalscience.view;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aliyun.vodplayerview.aliplayer.AliVideoView;
import com.common.base.app.SessionStore;
import com.common.base.constant.H5Urls;
import com.common.base.event.CommentEvent;
import com.common.base.event.LoginEvent;
import com.common.base.model.ChildComment;
import com.common.base.model.I18nData;
import com.common.base.model.ImageBanner;
import com.common.base.model.Share;
import com.common.base.model.medicalScience.AdvertisementDTO;
import com.common.base.model.medicalScience.Live;
import com.common.base.model.medicalScience.LiveCurrentData;
import com.common.base.model.medicalScience.SubscribeResponseBean;
import com.common.base.util.AppConfig;
import com.common.base.util.RxSchedulers;
import com.common.base.util.ShareHelper;
import com.common.base.util.StringFormatUtils;
import com.common.base.util.UrlUtils;
import com.common.base.util.analyse.AnalyseTracker;
import com.common.base.util.banner.BannerUtils;
import com.common.base.util.callback.ValueCallback2;
import com.common.base.util.i18n.I18nManager;
import com.common.base.view.base.adapter.OnItemClickListener;
import com.common.base.view.base.adapter.RecyclerViewHelper;
import com.common.base.view.widget.BannerView;
import com.common.base.view.widget.VpSwipeRefreshLayout;
import com.common.base.view.widget.business.comment.CommentBottomRequestView;
import com.common.base.view.widget.business.comment.CommentRequestRecyclerView;
import com.common.base.view.widget.dialog.ActionCallback;
import com.common.base.view.widget.dialog.DialogHelper;
import com.lorvario.dcloudnx.medicalscience.R;
import com.lorvario.dcloudnx.medicalscience.contract.LiveContract;
import com.lorvario.dcloudnx.medicalscience.playback.StreamPoller;
import com.lorvario.dcloudnx.medicalscience.presenter.LivePresenter;
import com.lorvario.dcloudnx.medicalscience.view.adapter.live.LiveSubscribeAdapter;
import com.lorvario.dcloudnx.medicalscience.view.widget.LiveHeaderView;
import com.lorvario.router.base.BaseActivity;
import com.lorvario.router.navigation.CommentInputManager;
import com.lorvario.router.navigation.RouterHelper;
import com.lorvario.router.navigation.WebNavigator;
import com.galbetra.android.lib.util.DateUtil;
import com.galbetra.android.lib.util.DensityUtil;
import com.galbetra.android.lib.util.ListUtils;
import com.galbetra.android.lib.util.LogUtil;
import com.galbetra.android.lib.util.ToastUtils;
import com.gavin.com.smartpopupwindow.SmartPopupWindow;
import com.umeng.socialize.UMShareAPI;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.annotation.Nonnull;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LiveVideoActivity extends BaseActivity<LiveContract.Presenter> implements LiveContract.View {

    /**
     * onActivityResult starts autoplay only when an OK result comes back for this request code.
     * Both the video login dialog and the reminder flow open the login page with it.
     */
    private final static int LOGIN_REQUEST_CODE = 100;

    /**
     * The countdown, retry and poll runnables all post on this one handler, and onDestroy removes
     * all three from it.
     */
    private Handler handler = new Handler();
    @BindView(com.lorvario.dcloudnx.R.layout.medical_science_item_disease)
    RelativeLayout reContent;
    @BindView(com.lorvario.dcloudnx.R.layout.rc_mention_members)
    TextView tvLiveAlert;
    @BindView(com.lorvario.dcloudnx.R.layout.people_center_item_feedback)
    VpSwipeRefreshLayout mSwipeLayout;
    @BindView(R.layout.common_item_single_line_round_photo)
    CommentRequestRecyclerView mCommentListView;
    @BindView(R.layout.common_item_tab_view)
    CommentBottomRequestView mCommentView;
    @BindView(2131428238)
    AliVideoView videoView;

    private SmartPopupWindow alertPopup;

    /**
     * Cleared when the player reports its end and set again when the status reply arrives. While
     * it is false, each poll tick also asks for the live status.
     */
    private boolean playing = true;
    private boolean configChanged = false;

    private LiveHeaderView liveHeaderView;

    private LinearLayout bannerContainer;
    private BannerView bannerView;
    /**
     * Replaced by showAdvertisement. onResume and onPause only start or stop banner autoplay while
     * this list is non-empty.
     */
    private List<ImageBanner> bannerList = new ArrayList<>();

    private String selectedAlertLabel;
    private String selectedAlertValue;
    /**
     * Zero means playback has not started yet. The first onPlay stamps the time, and onDestroy
     * reports the watch time only when this value is positive.
     */
    private long playStartTime;
    /**
     * Minutes of lead time. The reminder button shows only while the countdown exceeds this value
     * times 60. With the starting value of 10000 that needs more than 600000 seconds left, until
     * the loaded options lower it to their smallest value.
     */
    private int alertThresholdMinutes = 10000;
    private List<I18nData> alertOptions = new ArrayList<>();
    /**
     * Becomes false once the live is known to be subscribed, either from the checkSubscription
     * reply or from a successful subscribe. The reminder button then stays hidden.
     */
    private boolean alertAllowed = true;
    /**
     * Set when a reminder option is chosen while logged out, so that loginEventBus can finish the
     * subscription after login.
     */
    private boolean pendingSubscribe;

    private StreamPoller streamHelper;
    private Live.PlayStreamsBean currentStream;
    private CommentInputManager commentHelper;
    @Override
    protected LiveContract.Presenter createPresenter() {
        // showGroupEmpty returns a new LivePresenter. Because it is protected, a subclass can
        // override it to supply another presenter.
        return showGroupEmpty();
    }

    protected LiveContract.Presenter showGroupEmpty(){
        return new LivePresenter();
    }

    /**
     * showLive posts this 5 s later when the countdown is over but the status still says the live
     * has not started. Each reload that returns the same status schedules it again, so it repeats
     * every 5 s until the status changes.
     */
    private Runnable retryLoadRunnable = new Runnable() {
        @Override
        public void run() {
            presenter.loadLive(liveId);
        }
    };

    /**
     * Seconds left until the scheduled start, set in showLive and decremented once per countdown
     * tick. It also controls the reminder button and filters the reminder options.
     */
    private long countdownSeconds;

    /**
     * 60 * 1000 ms, so the live data is polled once a minute.
     */
    private int pollIntervalMs = 60 * 1000;
    /**
     * Reschedules itself at the end of each tick, so once startPolling posts it, it keeps running
     * until onDestroy removes it.
     */
    private Runnable pollRunnable = new Runnable() {
        @Override
        public void run() {
            presenter.loadLiveCurrentData(liveId);
            if (!playing) {
                presenter.loadLiveStatus(liveId);
            }
            handler.postDelayed(this, pollIntervalMs);
        }
    };

    private String liveId;
    private Live live;

    /**
     * Set after error code 601 or once the live is confirmed ENDED. It stops later errors from
     * reloading the status and stops onDestroy from reporting the watch time.
     */
    private boolean playbackFailed = false;
    /**
     * False until the first playStream call. That first stream's source is applied in onReady
     * rather than right away.
     */
    private boolean firstStreamSet = false;
    /**
     * True until the countdown reaches zero. showLive uses it to choose between starting a
     * countdown and scheduling a retry.
     */
    private boolean waitingForStart = true;

    /**
     * Each tick shows the remaining time, reschedules itself one second later and then decrements
     * the count. Example: 90 s left shows 90 s, then 89 s, and so on. At 0 it shows zeros, ends
     * the waiting state and reloads the live instead of rescheduling. A start time already in the
     * past reloads on the first tick.
     */
    private Runnable countdownRunnable = new Runnable() {
        @Override
        public void run() {
            if (countdownSeconds <= 0) {
                waitingForStart = false;
                videoView.setTvTip(true, SessionStore.getInstance().getString(R.string.common_live_countdown) + "00:00:00");

                presenter.loadLive(liveId);
                return;
            }
            // Re-checked on every tick because a falling countdown has to hide the reminder button
            // once it drops to the threshold.
            updateAlertVisibility();
            String countDown = DateUtil.formatSeconds(countdownSeconds);
            videoView.setTvTip(true, SessionStore.getInstance().getString(R.string.common_live_countdown) + countDown);
            handler.postDelayed(this, 1000);
            countdownSeconds--;
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.medical_science_activity_live_video_detail;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Needed for loginEventBus, and unregistered in onDestroy.
        EventBus.getDefault().register(this);
        playStartTime = 0L;

        // The reminder lead-time options load asynchronously. On success they are appended and the
        // threshold is recomputed; on failure noOp runs and the default threshold stays.
        I18nManager.getInstance().loadByType("NOTIFICATION_BEFORE_START_MIN",
                this::mergeAlertOptions,
                LiveVideoActivity::noOp);

        liveId = getIntent().getStringExtra("liveId");
        // Without an id the setup stops here: no header, no video callbacks, no stream poller and
        // no loads.
        if (liveId == null) {
            ToastUtils.showMessage(getContext(), "liveId is null");
            return;
        }
        // The header and the poller must exist before loadLive, because showLive and
        // showPlayStreams use liveHeaderView and streamHelper.
        initHeader();
        initVideoView();
        pollStreams();

        AnalyseTracker.getInstance().trackResourceVisitByType("112001", "LIVE_VIDEO", "" + liveId);

        presenter.loadLive(liveId);

        // The subscription can only be checked while logged in. Otherwise loginEventBus checks it
        // after login.
        if (SessionStore.getInstance().isLoggedIn()) {
            presenter.checkSubscription(liveId);
        }

        videoView.onConfigurationChanged();

        videoView.setIsLive(true);
        presenter.loadAdvertisement(liveId, "LIVE_VIDEO");
    }

    private void mergeAlertOptions(List<I18nData> options) {
        ListUtils.addAll(alertOptions, options);
        updateAlertThreshold();
    }


    /**
     * Only creates the poller; nothing is polled here. showPlayStreams gives it the stream list
     * and showLiveStatus asks it for an alternative. A found stream switches playback, while
     * onComplete reloads the streams from the server and shows the error image.
     */
    private void pollStreams() {
        StreamPoller.StreamPollCallback cb = new StreamPoller.StreamPollCallback() {

            @Override
            public void onStreamFound(@Nonnull Live.PlayStreamsBean backupStream) {
                // The poller's callbacks touch views, so they are moved onto the UI thread first.
                runOnUiThread(() -> handleStreamFound(backupStream));
            }

            private void handleStreamFound(Live.PlayStreamsBean backupStream) {
                playStream(backupStream);
                videoView.setErrorImage(false);
            }

            @Override
            public void onComplete() {
                runOnUiThread(() -> handleStreamError());
            }

            private void handleStreamError() {
                presenter.loadPlayStreams(liveId);
                videoView.setErrorImage(true);
            }
        };

        streamHelper = new StreamPoller(cb);
    }


    private void initHeader() {
        liveHeaderView = new LiveHeaderView(getContext());
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        liveHeaderView.setLayoutParams(params);
        // The header's close action scrolls back to position 0, which is the header itself.
        liveHeaderView.setCloseListener(this::scrollCommentToTop);
        bannerContainer = liveHeaderView.findViewById(R.id.ll_banner_view);
        bannerView = liveHeaderView.findViewById(R.id.banner_view);

        mCommentListView.addHeader(liveHeaderView);
        mCommentListView.load(liveId, "LIVEVIDEO");
        // Every comment data delivery stops the swipe-refresh spinner that onRefresh left running.
        mCommentListView.addDataListener(this::stopRefreshing);

        mCommentView.bindTarget(liveId, "LIVEVIDEO");
        mCommentView.setCollectVisible(false);

        // Ties the comment input popup, the comment list and the bottom bar to this live as a
        // LIVEVIDEO source.
        commentHelper = CommentInputManager.create(this, mCommentListView)
                .setSourceId(liveId)
                .setSourceType("LIVEVIDEO")
                .setResultListener(new CommentInputManager.CommentResultListener() {
                    @Override
                    public void onBottomEvent(boolean collected, long count) {}

                    @Override
                    public void onCommentResult(boolean success, ChildComment newComment) {
                        if (success) {
                            // After 300 ms the list scrolls to position 1, the first row below the
                            // header at 0. A CommentEvent for this live is posted as well.
                            RxSchedulers.timer(300L, LiveVideoActivity.this::scrollToFirstComment);
                            EventBus.getDefault().post(new CommentEvent(liveId, true));
                        }
                    }

                    @Override
                    public void onReplyResult(boolean success, ChildComment newComment, int cityId) {}
                })
                .bindCommentRequestListView(mCommentListView)
                .bindBottomRequestView(mCommentView)
                .addFeaturedView()
                .addCountView()
                .showInputPopup();

        mSwipeLayout.setOnRefreshListener(this::onRefresh);
    }

    private void scrollCommentToTop() {
        mCommentListView.scrollToPosition(0);
    }

    private void scrollToFirstComment(Long aLong) {
        mCommentListView.scrollToPosition(1);
    }

    private void stopRefreshing(List comments) {
        mSwipeLayout.setRefreshing(false);
    }

    /**
     * A pull-to-refresh releases the comment helper. The live itself is reloaded only if no live
     * has loaded yet.
     */
    private void onRefresh() {
        if (commentHelper != null) {
            commentHelper.release();
        }

        if (live == null) {
            presenter.loadLive(liveId);
        }
    }


    private void initVideoView() {
        videoView.setOnClickBackFunction(this::closeActivity);
        videoView.setOnClickShareFunction(this::shareLive);
        videoView.setPostVideoHistoryFuc(new ValueCallback2() {
            @Override
            public void call(Object param) {
                // The index argument is cast and passed but not used. recordWatch parses liveId
                // with Integer.parseInt, so a non-numeric id throws NumberFormatException.
                recordWatch((Integer) param);
            }

            public void recordWatch(Integer index) {
                if (!StringFormatUtils.isEmptyOrNull(liveId)) {
                    presenter.recordLiveWatch(Integer.parseInt(liveId));
                }
            }
        });
    }


    @OnClick(2131428085)
    public void onLiveAlert(View view) {
        if (view.getId() == R.id.tv_live_alert) {
            showAlertPopup();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginEventBus(LoginEvent loginEvent) {
        // Runs for every LoginEvent but acts only when the session reports a login.
        if (SessionStore.getInstance().isLoggedIn()) {
            presenter.checkSubscription(liveId);
            // Finish a reminder subscription that was started before logging in
            if (pendingSubscribe) {
                presenter.subscribeLive(liveId, selectedAlertValue);
            }
        }
    }


    /**
     * Before the live loads, the share uses the generic live string as its title and has no
     * content. The link is the LIVE_DETAIL format filled with liveId.
     */
    private void shareLive() {
        String shareHeader = SessionStore.getInstance().getString(R.string.live);
        String shareContent = null;
        if (live != null) {
            shareHeader = live.title;
            shareContent = live.description;
        }
        Share share = new Share(liveId, shareHeader, shareContent, String.format(H5Urls.MiscH5Urls.LIVE_DETAIL, liveId), Share.ShareType.LIVE);
        ShareHelper shareHelper = new ShareHelper(this);
        shareHelper.share(share);
    }


    @Override
    public void showLive(Live live) {
        if (live == null) {
            return;
        }
        // Stored before the status branches, because the player, poll and stream callbacks all
        // read this.live.
        this.live = live;
        liveHeaderView.setLive(live);
        videoView.setCoverAndClickListener(live.bigImgUrl);
        // An archived live is handed to the recorded video page by its vodId, and this screen
        // finishes.
        if (TextUtils.equals("ARCHIVED", live.status)) {
            RouterHelper.getRouter().openVideoDetail(getContext(), live.vodId+"",null);
            finish();
        } else if (TextUtils.equals("ONLINE", live.status) || TextUtils.equals("CREATED", live.status)) {
            if (waitingForStart) {
                videoView.setTvTip(true, "");
                // Example: a start 90,000 ms from now gives 90 s. A start in the past gives a
                // negative value, so the first tick reloads at once.
                countdownSeconds = (DateUtil.parseToMillis(live.startTime) - System.currentTimeMillis()) / 1000;
                handler.post(countdownRunnable);
            } else {
                // Countdown has run out but the live has not started yet: reload later
                handler.postDelayed(retryLoadRunnable, 5 * 1000);
            }
        } else if (TextUtils.equals("PAUSED", live.status)) {
            // Polling lets showLiveCurrentData notice the later switch from PAUSED back to
            // STARTED.
            showPaused();
            startPolling();
        } else if (TextUtils.equals("ENDED", live.status)) {
            // An ended live only shows the end tip, with no polling and no playback.
            videoView.setTvTip(true, SessionStore.getInstance().getString(R.string.common_play_over));

        } else if (TextUtils.equals("STARTED", live.status)) {
            // GENSEE and EXTERNAL_LINK lives open in a web page and this screen closes. Every
            // other video type plays natively.
            if (TextUtils.equals(live.liveVideoType, "GENSEE")) {
                WebNavigator.openWeb(getContext(), String.format(H5Urls.MiscH5Urls.LIVE_DETAIL, liveId));
                closeActivity();

            } else if (TextUtils.equals(live.liveVideoType, "EXTERNAL_LINK")) {
                WebNavigator.openWeb(getContext(), live.externalWatchUrl);
                closeActivity();

            } else {
                // Polling from here lets showLiveCurrentData react to a later pause.
                startPolling();

                videoView.setTvTip(false, "");
                Live.PlayStreamsBean stream = live.playStreamInfo;
                if (stream != null) {
                    playStream(stream);
                } else {
                    ToastUtils.showMessage(getContext(), "url is null");
                }
                videoView.initNetWatchdog();
            }
        }
    }


    private void showPaused() {
        // The server's pause description is preferred, with the local string as the fallback.
        String tips = this.live.pauseDescription != null ? this.live.pauseDescription : getString(R.string.medical_science_live_stop);
        videoView.setTvTip(true, tips);
        videoView.setErrorImage(false);
        videoView.setCoverViewCanShow(true);
    }


    private void playStream(@Nonnull Live.PlayStreamsBean stream) {
        currentStream = stream;
        // The first stream is set up in onReady; later switches set the source directly
        if (firstStreamSet) {
            videoView.setPlaySourceLocal(live.title, live.bigImgUrl, Live.getHDRtmpStream(currentStream));
        } else {
            firstStreamSet = true;
        }
        // The URL is captured for this call's listener. Each call replaces the listener, so
        // onReady always plays the stream chosen most recently.
        String url = Live.getHDRtmpStream(currentStream);
        videoView.setOnPlayVideoListener(new AliVideoView.OnPlayVideoListener() {
            @Override
            public void onBeginAdVideoPlay(int totalTime) {
            }

            @Override
            public void onBeginAdVideoPlayComplete() {
            }

            @Override
            public void onEndAdVideoPlay() {
            }

            @Override
            public void onEndAdVideoPlayComplete() {
            }

            @Override
            public void onReady() {
                LogUtil.debug("LiveActivity : onReady");
                // A live that needs login stays stopped in the ready state while logged out. A
                // successful login result then calls autoPlay.
                if (live.needLogin && !SessionStore.getInstance().isLoggedIn()) {
                    showLoginDialog();
                    videoView.playOnReady(false);
                } else {
                    videoView.setPlaySourceLocal(live.title, live.bigImgUrl, url);
                    videoView.playOnReady(true);
                }
            }

            @Override
            public void onPlay() {
                // Only the first onPlay in this activity records the start time and tracks the
                // visit. Replays and stream switches keep the original time.
                if (playStartTime == 0L) {
                    playStartTime = System.currentTimeMillis();
                    AnalyseTracker.getInstance().trackResourceVisitByType("112002", "LIVE_VIDEO", "" + liveId);
                }
            }

            @Override
            public void onEnd() {
                LogUtil.debug("LiveActivity : video play onEnd");

                // The player ending does not prove the live ended, so showLiveStatus decides.
                // Clearing playing also makes poll ticks check the status until the reply arrives.
                playing = false;
                presenter.loadLiveStatus(liveId);
                videoView.setProgressViewShow(true);
            }

            @Override
            public void onReplay() {
            }

            @Override
            public void onError(int errorCode, int i1, String s) {
                LogUtil.debug("LiveActivity : video play error");
                // Error code 601 opens a dialog offering the system date settings. playbackFailed
                // then stops any later error from reloading the status.
                if (errorCode == 601) {
                    playbackFailed = true;
                    DialogHelper.showLabeledDialog(getContext(),SessionStore.getInstance().getString(R.string.common_error_time),SessionStore.getInstance().getString(R.string.common_x_message_time),
                            SessionStore.getInstance().getString(R.string.common_confirm), new ActionCallback() {
                                @Override
                                protected void execute(Object... params) {
                                    startActivity(new Intent(Settings.ACTION_DATE_SETTINGS));
                                }
                            });

                } else if (!playbackFailed) {
                    // Other errors ask for the status, so that showLiveStatus can end the screen
                    // or switch to another stream.
                    presenter.loadLiveStatus(liveId);
                    videoView.setProgressViewShow(true);
                }
            }

            @Override
            public void onPause(boolean pause) {
            }
        });

        // Autoplay starts right away only if the live needs no login or the user is logged in;
        // otherwise the login dialog is shown.
        if (!live.needLogin || SessionStore.getInstance().isLoggedIn()) {
            autoPlay();
        } else {
            showLoginDialog();
        }

    }

    private void autoPlay() {
        videoView.setAutoPlay(true);
    }


    private void handleConfigChange() {
        if (configChanged) {
            configChanged = false;
            videoView.onConfigurationChanged();
        }
    }

    private void showLoginDialog() {

        DialogHelper.showDualButtonDialog(this, SessionStore.getInstance().getString(R.string.common_x_message_login),
                SessionStore.getInstance().getString(R.string.common_cancel), new ActionCallback() {
                    @Override
                    protected void execute(Object... params) {
                    }
                },SessionStore.getInstance().getString(R.string.common_confirm), new ActionCallback() {
                    @Override
                    protected void execute(Object... params) {
                        WebNavigator.openLoginWeb(LiveVideoActivity.this, LOGIN_REQUEST_CODE);
                    }
                });
    }


    private boolean pollingStarted = false;

    /**
     * The guard stops repeated calls from showLive and showLiveCurrentData from posting
     * pollRunnable twice, which would double the request rate.
     */
    private void startPolling() {
        if (pollingStarted) {
            return;
        }
        pollingStarted = true;
        handler.post(pollRunnable);
    }


    private List<Live.PlayStreamsBean> getPlayStreamList() {
        // A new list each call, empty until the live loads, so the caller's list is separate from
        // the one held by live.
        List<Live.PlayStreamsBean> streams = new ArrayList<>();

        if (live != null) {
            streams.addAll(live.getPlayStreamsBeanList());
        }

        return streams;
    }

    @Override
    public void showSubscribeResult(SubscribeResponseBean responseBean) {
        // The chosen option's label is formatted into the message, and the reminder button is
        // hidden from now on.
        ToastUtils.showSuccessToast(getContext(), String.format(getString(R.string.medical_science_live_alert_time), selectedAlertLabel));
        alertAllowed = false;
        updateAlertVisibility();
    }


    @Override
    public void showPlayStreams(Live.PlayStreamsBean backupStream) {
        if (backupStream != null) {
            List<Live.PlayStreamsBean> oldStreams = getPlayStreamList();
            // The new list is [primary if present, backup] and is compared position by position by
            // HD RTMP URL. Example: old [A,B] and new [A,C] differ at index 1, so the backup is
            // stored and the poller gets [A,C]. Old [A,B] and new [A,B] return at the last index
            // with nothing changed. A different size always updates the poller.
            List<Live.PlayStreamsBean> mergeStream = new ArrayList<>();
            if (live.playStreamInfo != null) {
                mergeStream.add(live.playStreamInfo);
            }
            mergeStream.add(backupStream);

            if (oldStreams.size() == mergeStream.size()) {
                int length = mergeStream.size();
                for (int i = 0; i < length; i++) {
                    boolean same = TextUtils.equals(Live.getHDRtmpStream(oldStreams.get(i)), Live.getHDRtmpStream(mergeStream.get(i)));
                    if (!same) {
                        live.backupPlayStreamInfo = backupStream;
                        streamHelper.setStreams(mergeStream);
                        break;
                    }

                    // Streams are unchanged
                    if (i == length - 1) {
                        return;
                    }
                }
            } else {
                live.backupPlayStreamInfo = backupStream;
                streamHelper.setStreams(mergeStream);
            }
        } else {
            LogUtil.error("live stream is null");
        }
    }


    @Override
    public void showLiveCurrentData(LiveCurrentData currentData) {
        LogUtil.debug("LiveActivity : getCurrentDataSuccess");
        // Ignored until the live has loaded. After that every reply refreshes the watch count.
        if (live == null || currentData == null) {
            return;
        }
        live.watchTimes = currentData.watchTimes;
        liveHeaderView.updateLiveInfo(live);

        // The same status means nothing more to do. Only the two transitions below act, and any
        // other change, including to ENDED, is left to showLiveStatus.
        if (TextUtils.equals(live.status, currentData.status)) {
            return;
        }
        // The player stops and the stream poller stops, but the one-minute page poll keeps running
        // so that a later resume is still seen.
        if (TextUtils.equals(live.status, "STARTED") && TextUtils.equals(currentData.status, "PAUSED")) {
            LogUtil.debug("LiveActivity : STARTED --\u300b PAUSE");

            videoView.onStop();
            live.status = "PAUSED";
            live.pauseDescription = currentData.pauseDescription;
            showPaused();
            streamHelper.stopPolling();

        } else if (TextUtils.equals(live.status, "PAUSED") && TextUtils.equals(currentData.status, "STARTED")) {
            LogUtil.debug("LiveActivity : PAUSE --\u300b STARTED");
            live.status = "STARTED";
            Live.PlayStreamsBean stream = live.playStreamInfo;
            if (stream != null) {
                startPolling();

                videoView.setTvTip(false, "");
                videoView.setCoverViewCanShow(false);
                // playStream comes before replay so that the resumed playback uses the primary
                // stream and a fresh listener.
                playStream(stream);
                videoView.replay();
            } else {
                ToastUtils.showMessage(getContext(), "url is null");
            }
        }
    }


    @Override
    public void showLiveStatus(LiveCurrentData currentData) {
        LogUtil.debug("LiveActivity : getCurrentDataWhenVideoEndSuccess");
        // Reset so that poll ticks stop making the extra status request.
        playing = true;

        // Only a confirmed ENDED stops playback. A null reply or any other status looks for
        // another stream.
        if (currentData != null && TextUtils.equals(currentData.status, "ENDED")) {
            videoView.setProgressViewShow(false);
            videoView.setErrorImage(false);
            // Set before the duration is reported here, so that onDestroy does not report it a
            // second time.
            playbackFailed = true;
            videoView.onStop();
            reportWatchDuration();
            videoView.setTvTip(true, SessionStore.getInstance().getString(R.string.common_play_over));
            videoView.setTipsViewHide();

        } else {
            // Live is still running: try another stream
            streamHelper.resolveExcluding(getPlayStreamList(), currentStream);
        }
    }

    @Override
    public boolean isFixedPortrait() {
        // Not fixed to portrait, so rotations reach onConfigurationChanged and the video view is
        // relaid out.
        return false;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (commentHelper != null) {
            // The content view's top edge on screen is passed to the comment helper as its Y
            // offset, and it is recomputed on each focus change.
            int[] location = new int[2];
            reContent.getLocationOnScreen(location);
            commentHelper.setOffsetY(location[1]);
        }
    }

    @Override
    public void showAdvertisement(AdvertisementDTO advertisementDTO) {
        // With no ads the banner area hides. If every ad is skipped by buildBanners, the early
        // return below leaves the visibility as it was.
        if (advertisementDTO == null || ListUtils.isEmpty(advertisementDTO.imgAdvertisementDTO)) {
            bannerContainer.setVisibility(View.GONE);
            return;
        }

        bannerList = buildBanners(advertisementDTO.imgAdvertisementDTO);
        if (ListUtils.isEmpty(bannerList)) {
            return;
        }

        bannerContainer.setVisibility(View.VISIBLE);

        BannerView.OnBannerClickListener clickListener = this::onBannerClick;
        BannerView.OnPageSelectedListener listener = BannerUtils.imageBannerClickListener(bannerList, liveId, "LIVE_VIDEO");
        BannerUtils.bindImageBannersWithInterval(bannerView, AppConfig.getInstance().adCarouselTimeMillis, bannerList, clickListener, listener);
        // Only the first banner's impression is tracked here. Later pages are tracked by the
        // listener from BannerUtils.
        if (bannerList.size() > 0) {
            ImageBanner banner = bannerList.get(0);
            if (banner != null) {
                AnalyseTracker.getInstance().trackContributedVisit("109001", banner.dotType, banner.id, banner.position, liveId, "LIVE_VIDEO");
            }
        }
        bannerView.setBannerStyle(false);
        bannerView.setAutoScroll(true);
    }

    private void onBannerClick(int position) {
        // The link opens only when it resolves to non-empty text. The click is tracked only for a
        // banner with a positive id.
        String link = UrlUtils.resolveUrl(bannerList.get(position).link);
        if (!TextUtils.isEmpty(link)) {
            WebNavigator.openWeb(getContext(), link);
        }

        if (bannerList != null && bannerList.size() > position && bannerList.get(position) != null && bannerList.get(position).id > 0) {
            ImageBanner banner = bannerList.get(position);
            if (banner != null) {
                AnalyseTracker.getInstance().trackContributedVisit("109002", banner.dotType, banner.id, banner.position, liveId, "LIVE_VIDEO");
            }
        }
    }


    /**
     * Skips ads that are null, have no image or have an empty image URL. It returns null for empty
     * input and may return an empty list.
     */
    private List<ImageBanner> buildBanners(List<AdvertisementDTO.ImgAdvertisementDTOBean> ads) {
        if (ListUtils.isEmpty(ads)) {
            return null;
        }
        List<ImageBanner> banners = new ArrayList<>();
        for (AdvertisementDTO.ImgAdvertisementDTOBean adv : ads) {
            if (adv == null || adv.imgDTO == null || TextUtils.isEmpty(adv.imgDTO.url)) {
                continue;
            }
            ImageBanner banner = new ImageBanner(adv.imgDTO.id, UrlUtils.resolveUrlPlain(adv.imgDTO.url), UrlUtils.resolveUrl(adv.link), adv.position,adv.dotType);
            banners.add(banner);
        }
        return banners;
    }


    @Override
    protected void onResume() {
        super.onResume();
        videoView.onResume();
        if (!ListUtils.isEmpty(bannerList) && bannerView != null) {
            bannerView.startAutoPlay();
        }

        if (liveHeaderView != null) {
            liveHeaderView.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the screen stops the video rather than pausing it, and the banner and header are
        // paused alongside.
        videoView.onStop();
        if (!ListUtils.isEmpty(bannerList) && bannerView != null) {
            bannerView.stopAutoPlay();
        }

        if (liveHeaderView != null) {
            liveHeaderView.onPause();
        }
    }


    @Override
    protected void closeActivity() {
        // The video view gets the back action first, and the activity closes only when the view
        // does not consume it.
        if (!videoView.onBackPressed()) {
            super.closeActivity();
        }
    }

    @Override
    public void onWatchRecorded() {

    }

    @Override
    public void hideLoading() {
        // The base loading indicator hides only when the list is not refreshing and hasMore()
        // reports false.
        if (!mSwipeLayout.isRefreshing() && !mCommentListView.hasMore()) {
            super.hideLoading();
        }
    }

    @Override
    public void showLoading() {
        super.showLoading();
        // The base loading indicator replaces the swipe spinner, so both are never shown together.
        mSwipeLayout.setRefreshing(false);
    }

    @Override
    protected void onDestroy() {
        videoView.onDestroy();
        // Watch time is reported only if playback started and neither an error 601 nor a confirmed
        // end set playbackFailed.
        if (!playbackFailed && playStartTime > 0L) {
            reportWatchDuration();
        }
        // All three runnables are removed so that none fires after the activity is gone, including
        // pollRunnable, which reschedules itself.
        handler.removeCallbacks(countdownRunnable);
        handler.removeCallbacks(retryLoadRunnable);
        handler.removeCallbacks(pollRunnable);
        if (streamHelper != null) {
            streamHelper.stopPolling();
        }
        UMShareAPI.get(this).release();
        EventBus.getDefault().unregister(this);
        if (liveHeaderView != null) {
            liveHeaderView.onDestroy();
        }
        super.onDestroy();
    }

    private void reportWatchDuration() {
        // Milliseconds since the first onPlay, sent to the tracker as text.
        long duration = System.currentTimeMillis() - playStartTime;
        AnalyseTracker.getInstance().trackResourceTiming("112003", "LIVE_VIDEO", "" + liveId, "" + duration);
    }

    @Override

    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        configChanged = true;
        videoView.onConfigurationChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both OK and the request code must match. A cancelled login leaves a login-required video
        // stopped at ready.
        if (resultCode == RESULT_OK) {
            if (requestCode == LOGIN_REQUEST_CODE) {
                autoPlay();
            }
        }
    }


    private void updateAlertVisibility() {
        // Example: a 30-minute threshold means 1800 s. With 2000 s left the button shows; at 1800
        // s or less it hides.
        boolean show = alertAllowed && countdownSeconds > alertThresholdMinutes * 60;
        if (show) {
            tvLiveAlert.setVisibility(View.VISIBLE);
        } else {
            tvLiveAlert.setVisibility(View.GONE);
        }
    }


    @Override
    public void showSubscriptionState(boolean subscribed) {
        alertAllowed = !subscribed;
        updateAlertVisibility();
    }

    private void updateAlertThreshold() {
        if (!ListUtils.isEmpty(alertOptions)) {
            // The smallest reminder lead time (in minutes) becomes the threshold
            String minVal = alertOptions.iterator().next().getValue();
            for (I18nData option : alertOptions) {
                if (StringFormatUtils.isEmptyOrNull(option.getValue()) || StringFormatUtils.isEmptyOrNull(minVal)) {
                    continue;
                }

                int time = Integer.parseInt(option.getValue());
                if (time < Integer.parseInt(minVal)) {
                    minVal = option.getValue();
                }
            }

            if (!StringFormatUtils.isEmptyOrNull(minVal)) {
                alertThresholdMinutes = Integer.parseInt(minVal);
            }
        }
    }


    private void showAlertPopup() {
        // Removal edits alertOptions itself, so dropped options stay gone for later popups, and
        // the adapter shows this same list. Example: with 1500 s left, a 30-minute option (1800 s)
        // is removed and a 10-minute option (600 s) is kept.
        for (Iterator iterator = alertOptions.iterator(); iterator.hasNext(); ) {
            I18nData option = (I18nData) iterator.next();
            if (StringFormatUtils.isEmptyOrNull(option.getValue())) {
                continue;
            }
            // Drop reminder options whose lead time exceeds the remaining countdown
            if (countdownSeconds < Integer.parseInt(option.getValue()) * 60) {
                iterator.remove();
            }
        }

        View view = LayoutInflater.from(getContext()).inflate(R.layout.medical_science_live_pop_window, null);
        RecyclerView rvLiveSubscribe = view.findViewById(R.id.rv_live_alert_subscribe);
        LiveSubscribeAdapter adapter = new LiveSubscribeAdapter(getContext(), alertOptions);
        // Item clicks go to onAlertOptionSelected with the position in the filtered list.
        RecyclerViewHelper.create().attachVertical(getContext(), rvLiveSubscribe, adapter).setOnItemClickListener((OnItemClickListener) this::onAlertOptionSelected);

        alertPopup = SmartPopupWindow.Builder.build(this, view)
                .setAlpha(0.4f)
                .createPopupWindow();
        // Shown centred, 30 dp above the middle, with a 0.4 alpha backdrop.
        alertPopup.showAtLocation(view, Gravity.CENTER, 0, DensityUtil.dp2px(getContext(), -30.0F));
    }


    /**
     * The label and value come from the tapped position. Logged in, the subscription is sent right
     * away; otherwise it is marked pending and the login page opens. The popup is dismissed in
     * both cases.
     */
    private void onAlertOptionSelected(int position, View view) {
        if (alertOptions.size() >= position && alertOptions.get(position) != null) {
            selectedAlertLabel = alertOptions.get(position).getLabel();
            selectedAlertValue = alertOptions.get(position).getValue();
        }

        if (SessionStore.getInstance().isLoggedIn()) {

            presenter.subscribeLive(liveId, selectedAlertValue);
        } else {
            // Subscribe after login, see loginEventBus
            pendingSubscribe = true;
            WebNavigator.openLoginWeb(this, LOGIN_REQUEST_CODE);
        }

        alertPopup.dismiss();
    }

    /**
     * Failure callback for the option load. A failure is ignored and the default threshold stays.
     */
    private static void noOp() {
    }
}
