/*
 * Shows one teaching video with a player, a header holding the description and an album strip, an
 * image banner, video and image adverts, and a comment list under it. A presenter loads each piece
 * and calls back through the VideoWatchContract.View methods; initData starts every request and
 * showTeachVideo stores the detail that the play, share and watch-count code later reads. The
 * player's ready event goes to playVideo, which may run begin adverts, block on a login gate, or
 * set the Ali source from a stored play auth. If no play auth is stored, it requests one, and
 * showPlayAuth finishes the job. Picking an album item swaps in a new player instance and reloads
 * the screen for the new id.
 */
package com.lorvario.dcloudnx.medicalscience.view;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.aliyun.vodplayerview.aliplayer.AliAdModel;
import com.aliyun.vodplayerview.aliplayer.AliVideoView;
import com.aliyun.vodplayerview.utils.NetWatchdog;
import com.common.base.app.SessionStore;
import com.common.base.constant.H5Urls;
import com.common.base.event.CommentEvent;
import com.common.base.model.ChildComment;
import com.common.base.model.ImageBanner;
import com.common.base.model.PlayAuth;
import com.common.base.model.Share;
import com.common.base.model.medicalScience.AdvertisementDTO;
import com.common.base.model.peopleCenter.MedicalTeachVideo;
import com.common.base.model.peopleCenter.VideoWatchRecord;
import com.common.base.util.AppConfig;
import com.common.base.util.ImageRatioUtil;
import com.common.base.util.RxSchedulers;
import com.common.base.util.ShareHelper;
import com.common.base.util.StringFormatUtils;
import com.common.base.util.UrlUtils;
import com.common.base.util.analyse.AnalyseTracker;
import com.common.base.util.analyse.TimingUtil;
import com.common.base.util.banner.BannerUtils;
import com.common.base.util.callback.Callback;
import com.common.base.util.callback.ValueCallback2;
import com.common.base.view.base.Presenter;
import com.common.base.view.base.adapter.OnItemClickListener;
import com.common.base.view.base.adapter.RecyclerViewHelper;
import com.common.base.view.widget.BannerView;
import com.common.base.view.widget.ScaleImageView;
import com.common.base.view.widget.VpSwipeRefreshLayout;
import com.common.base.view.widget.business.comment.CommentBottomRequestView;
import com.common.base.view.widget.business.comment.CommentRequestRecyclerView;
import com.common.base.view.widget.dialog.ActionCallback;
import com.common.base.view.widget.dialog.DialogHelper;
import com.lorvario.dcloudnx.R;
import com.lorvario.dcloudnx.medicalscience.contract.VideoWatchContract;
import com.lorvario.dcloudnx.medicalscience.presenter.VideoWatchPresenter;
import com.lorvario.dcloudnx.medicalscience.view.adapter.VideoAlbumPopAdapter;
import com.lorvario.dcloudnx.medicalscience.view.widget.VideoHeaderView;
import com.lorvario.router.base.BaseActivity;
import com.lorvario.router.navigation.CommentInputManager;
import com.lorvario.router.navigation.RouterHelper;
import com.lorvario.router.navigation.WebNavigator;
import com.galbetra.android.lib.util.ListUtils;
import com.galbetra.android.lib.util.LogUtil;
import com.galbetra.android.lib.util.PopupUtils;
import com.galbetra.android.lib.util.ToastUtils;
import com.galbetra.android.lib.util.WindowUtils;
import com.umeng.socialize.UMShareAPI;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements VideoWatchContract.View, so the presenter built in createPresenter can hand back the
 * detail, play auth, adverts, album pages and watch record through the show methods below.
 */
public class VideoDetailActivity extends BaseActivity implements VideoWatchContract.View {
    @BindView(R.layout.doctor_show_item_book)
    FrameLayout flVideoView;
    @BindView(com.lorvario.dcloudnx.medicalscience.R.layout.medical_science_item_healthy_education)
    VpSwipeRefreshLayout mSwipeLayout;
    @BindView(com.lorvario.dcloudnx.medicalscience.R.layout.common_item_single_line_round_photo)
    CommentRequestRecyclerView mCommentListView;
    @BindView(com.lorvario.dcloudnx.medicalscience.R.layout.common_item_tab_view)
    CommentBottomRequestView mCommentView;

    @BindView(R.layout.medical_science_item_disease)
    RelativeLayout reContent;

    /**
     * switchAlbumVideo replaces this view with a new AliVideoView inside flVideoView, so code must
     * always read the field and never keep an older reference.
     */
    @BindView(2131428238)
    AliVideoView videoView;

    private VideoHeaderView headerView;
    private LinearLayout bannerLayout;
    private BannerView bannerView;
    /**
     * Starts empty so the isEmpty checks in onPause and onResume work before any advert arrives.
     * showVideoAdvertisement later swaps in the converted list, which can still be empty.
     */
    private List<ImageBanner> bannerList = new ArrayList<>();

    /**
     * Stays null until showTeachVideo delivers the detail. Until then playVideo requests the
     * detail again instead of playing.
     */
    private MedicalTeachVideo video;
    /**
     * Starts from the "videoId" intent extra and is overwritten by switchAlbumVideo. It is passed
     * to every presenter request, comment binding and tracking call.
     */
    private String videoId;
    private String centerId;
    private CommentInputManager commentHelper;
    /**
     * Sent with videoId to the comment list, the comment bar and the comment input so they all
     * address this video's comments.
     */
    private String videoType = "VIDEO";
    /**
     * autoPlayOnMobileNetwork copies the session setting and is only used on 4G. recordWatch sets
     * playRecorded so that later calls return early.
     */
    private boolean autoPlayOnMobileNetwork, playRecorded;
    private String sourceId;
    /**
     * True when the loaded video needs login and the session is not logged in. playVideo combines
     * it with previewTime to block playback, and a successful login result sets it back to false.
     */
    private boolean needLogin;
    /**
     * showAdvertisement fills beginAds and endAds from the advert positions. They are kept so the
     * playback callbacks can report which advert was shown.
     */
    private List<AdvertisementDTO.VideoAdvertisementDTOBean> beginAds;
    private List<AdvertisementDTO.VideoAdvertisementDTOBean> endAds;

    /**
     * Request code for the login web page, opened from the player's login prompt or from
     * showLoginDialog. onActivityResult matches on it.
     */
    private static final int REQUEST_LOGIN_CODE = 100;

    /**
     * Created in initData and finished in reportTiming. It stays null when initData returns early
     * for a missing id, and reportTiming then does nothing.
     */
    private TimingUtil timingUtil;

    /**
     * createPresenter hands back whatever showGroupEmpty builds. Every later presenter call casts
     * to VideoWatchContract.Presenter, so an override of showGroupEmpty must return that type.
     */
    @Override
    protected Presenter createPresenter() {
        return showGroupEmpty();
    }

    protected VideoWatchContract.Presenter showGroupEmpty() {
        return new VideoWatchPresenter();
    }

    @Override
    protected int getLayoutId() {
        return com.lorvario.dcloudnx.medicalscience.R.layout.medical_science_activity_video_detail;
    }

    /**
     * Order matters here: the header, banner views and player are set up before the presenter
     * requests go out. The show callbacks write into headerView, bannerLayout and videoView, and
     * showVideoAdvertisement uses bannerLayout without a null check.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        autoPlayOnMobileNetwork = SessionStore.getInstance().getUtils().videoAutoplayInMobileNetwork;
        videoId = getIntent().getStringExtra("videoId");
        centerId = getIntent().getStringExtra("centerId");
        // Without an id the method stops here. No header, player or requests are set up, and
        // timingUtil stays null.
        if (videoId == null) {
            ToastUtils.showToast(getContext(), SessionStore.getInstance().getString(com.lorvario.dcloudnx.medicalscience.R.string.common_toast_data_error));
            LogUtil.e("需要参数id，key：id");
            return;
        }

        sourceId = getIntent().getStringExtra("sourceId");
        timingUtil = new TimingUtil(getContext(), null);
        AnalyseTracker.getInstance().trackResourceVisitByType("108001", "VIDEO", videoId);
        // reportMaterial only tracks a visit when the "sourceId" extra was supplied.
        reportMaterial(sourceId);
        initHeader();
        initVideoView();
        loadVideoDetail();
        resetLoadingState();
        ((VideoWatchContract.Presenter) presenter).loadVideoAdvertisement(videoId, "VIDEO");
        ((VideoWatchContract.Presenter) presenter).loadCoverAdvertisement(videoId);
        ((VideoWatchContract.Presenter) presenter).loadTeachVideoList(videoId);
        ((VideoWatchContract.Presenter) presenter).loadWatchRecord(videoId);

        // Applies the current orientation to the freshly bound player once.
        videoView.onConfigurationChanged();
        // The popup adapter is built last, on popAlbumList. showTeachVideoPage ignores pages that
        // arrive while it is still null.
        albumAdapter = new VideoAlbumPopAdapter(this, popAlbumList);
    }

    private void resetLoadingState() {
    }

    /**
     * Posted to the view so it runs after the player has layout params. Only the height changes,
     * taken from ImageRatioUtil; the width stays as laid out.
     */
    private void fitVideoHeight() {
        videoView.post(new Runnable() {
            @Override
            public void run() {
                ViewGroup.LayoutParams vLayoutParams = videoView.getLayoutParams();
                vLayoutParams.height = ImageRatioUtil.getImageHeight();
                videoView.setLayoutParams(vLayoutParams);
            }
        });
    }

    /**
     * Builds the header that the comment list shows as its first row. It also wires the album
     * actions, binds comments to videoId and videoType, sets up the comment input manager and
     * hooks up pull-to-refresh.
     */
    private void initHeader() {
        headerView = new VideoHeaderView(getContext());
        ViewGroup.LayoutParams params =
                new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        headerView.setLayoutParams(params);
        // Closing the header scrolls the list back to position 0, where the header sits.
        headerView.setCloseListener(this::scrollCommentToTop);
        headerView.setAllAlbumFunction(this::reloadAlbum);
        headerView.setAlbumOnItemClickListener(this::onAlbumItemClick);

        bannerLayout = headerView.findViewById(com.lorvario.dcloudnx.medicalscience.R.id.ll_banner_view);
        bannerView = headerView.findViewById(com.lorvario.dcloudnx.medicalscience.R.id.banner_view);

        // The header is added before loading, so scrollCommentToTop uses position 0 and
        // scrollToFirstComment uses position 1, treating the header as row 0.
        this.mCommentListView.addHeader(headerView);
        mCommentListView.load(videoId, videoType);
        // Every delivered comment page stops the pull-to-refresh spinner.
        mCommentListView.addDataListener(this::onCommentsLoaded);

        this.mCommentView.bindTarget(videoId, videoType);
        this.mCommentView.setCollectVisible(true);

        // One manager handles the list, the bottom bar and the input popup. It is kept in
        // commentHelper so refresh, album switching and window focus changes can reach it later.
        commentHelper = CommentInputManager.create(this, mCommentListView)
                .setSourceId(videoId)
                .setSourceType(videoType)
                .setResultListener(new CommentInputManager.CommentResultListener() {
                    @Override
                    public void onCommentResult(boolean success, ChildComment rootCommentDTO) {
                        if (success) {
                            // 延时300ms后滚动到评论
                            RxSchedulers.timer(300L, tick -> scrollToFirstComment(tick));
                            // Posts a CommentEvent carrying this videoId and true to the default
                            // EventBus, for subscribers outside this screen.
                            EventBus.getDefault().post(new CommentEvent(videoId, true));
                        }
                    }

                    // Position 1 is the first row after the header at position 0.
                    private void scrollToFirstComment(Long tick) {
                        mCommentListView.scrollToPosition(1);
                    }

                    @Override
                    public void onReplyResult(boolean success, ChildComment childComment, int rootPos) {

                    }

                    // Bumps the cached voteCount only if the detail and its count are already
                    // loaded. isCollect and favoriteCount are not read.
                    @Override
                    public void onBottomEvent(boolean isCollect, long favoriteCount) {
                        if (video != null && video.voteCount != null) {
                            video.voteCount++;
                        }
                    }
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

    private void reloadAlbum() {
        albumPageIndex = 0;
        requestAlbum();
        showAlbumPopup();
    }

    private void onAlbumItemClick(int pos, View v) {
        switchAlbumVideo(pos, false);
    }

    private void onCommentsLoaded(List data) {
        mSwipeLayout.setRefreshing(false);
    }

    /**
     * Clears the comment manager's state and requests the detail again only if it never arrived.
     * The spinner is stopped by onCommentsLoaded or hideLoading.
     */
    private void onRefresh() {
        if (commentHelper != null) {
            commentHelper.release();
        }

        if (video == null) {
            loadVideoDetail();
        }
    }

    /**
     * Configures one player instance. It runs for the bound view from initData and again for each
     * replacement made in switchAlbumVideo, which is how a new player gets the same listeners.
     */
    private void initVideoView() {
        videoView.initNetWatchdog();
        fitVideoHeight();
        // With seeking to history enabled, showWatchRecord's offset can be used as the start
        // point. Progress the player reports goes to recordVideoProgress with videoId parsed as an
        // int, so the id must be numeric or parseInt throws.
        videoView.setCanSeekedToHistoryTime(true);
        videoView.setPostVideoHistoryFuc(new ValueCallback2() {
            @Override
            public void call(Object value) {
                postHistory((Integer) value);
            }

            public void postHistory(Integer videoWatchHistory) {
                if (StringFormatUtils.isEmptyOrNull(videoId)) {
                    return;
                }
                ((VideoWatchContract.Presenter) presenter).recordVideoProgress(Integer.parseInt(videoId), videoWatchHistory);
            }
        });
        // The player's login prompt opens the login web page with REQUEST_LOGIN_CODE, and the
        // result comes back in onActivityResult.
        videoView.setLoginClickListener(new Callback() {
            @Override
            public void call() {
                WebNavigator.openLoginWeb((Activity) getContext(), REQUEST_LOGIN_CODE);
            }
        });
        videoView.setOnClickBackFunction(this::closeActivity);
        videoView.setOnClickShareFunction(this::shareVideo);
        videoView.setOnPlayVideoListener(
                new AliVideoView.OnPlayVideoListener() {
                    // firstPlay tells the first ready event apart from later ones. Example: on the
                    // first ready with begin adverts loaded, playVideo(true) plays them. When they
                    // finish, onBeginAdVideoPlayComplete calls playVideo(false), which sets the
                    // Ali source.
                    @Override
                    public void onReady() {
                        if (firstPlay) {
                            firstPlay = false;
                            playVideo(true);
                        } else {
                            playVideo(false);
                        }
                    }

                    // Checks the position against the begin-advert list before reporting. A shown
                    // begin advert also counts as a watch of the main video through recordWatch.
                    @Override
                    public void onBeginAdVideoPlay(int position) {
                        if (!ListUtils.isEmpty(beginAds) && beginAds.size() > position) {
                            reportAdShow(beginAds.get(position));
                            if (video != null) {
                                recordWatch(video.id + "");
                            }
                        }
                    }

                    // After the begin adverts, the main video starts without checking for adverts
                    // again.
                    @Override
                    public void onBeginAdVideoPlayComplete() {
                        playVideo(false);
                    }

                    // The end-advert impression is always reported for the first entry of endAds.
                    @Override
                    public void onEndAdVideoPlay() {
                        if (!ListUtils.isEmpty(endAds)) {
                            reportAdShow(endAds.get(0));
                        }
                    }

                    @Override
                    public void onEndAdVideoPlayComplete() {
                    }

                    @Override
                    public void onPause(boolean boolean1) {
                    }

                    // Counts a watch when main playback starts. recordWatch ignores every call
                    // after the first.
                    @Override
                    public void onPlay() {
                        recordWatch(video.id + "");
                    }

                    // A replay requests a fresh play auth instead of reusing the stored one, and
                    // showPlayAuth sets the source again.
                    @Override
                    public void onReplay() {
                        if (video != null) {
                            requestPlayAuthById(video.aliVideoId);
                        }
                    }

                    // End adverts play only if setupVideoAds gave the player an end source.
                    @Override
                    public void onEnd() {
                        if (videoView.isHaveEndVideoAd()) {
                            videoView.playEndVideoAd();
                        }
                    }

                    // Only error code 601 is handled, with a dialog whose confirm button opens the
                    // system date settings. Other codes do nothing here.
                    @Override
                    public void onError(int errorCode, int extra, String msg) {
                        if (errorCode == 601) {
                            DialogHelper.showLabeledDialog(
                                    getContext(),
                                    SessionStore.getInstance().getString(com.lorvario.dcloudnx.medicalscience.R.string.common_error_time),
                                    SessionStore.getInstance().getString(com.lorvario.dcloudnx.medicalscience.R.string.common_x_message_time),
                                    SessionStore.getInstance().getString(com.lorvario.dcloudnx.medicalscience.R.string.common_confirm),
                                    new ActionCallback() {
                                        @Override
                                        protected void execute(Object... args) {
                                            startActivity(new Intent(android.provider.Settings.ACTION_DATE_SETTINGS));
                                        }
                                    });
                        }
                    }
                });
    }

    /**
     * Until the detail loads, the share uses the generic "video" string as the title, no
     * description, and a link built from the H5 pattern and videoId. Once loaded, the video's name
     * and description are used.
     */
    private void shareVideo() {
        String title = SessionStore.getInstance().getString(com.lorvario.dcloudnx.medicalscience.R.string.video);
        String link = String.format(H5Urls.MiscH5Urls.VIDEO_DETAIL, videoId);
        String describe = null;
        if (video != null) {
            title = video.name;
            describe = video.description;
        }
        Share share = new Share(videoId, title, describe, link, Share.ShareType.VIDEO_DETAIL);
        new ShareHelper(this).share(share);
    }

    /**
     * Sends the content layout's on-screen top, location[1], to the comment manager as its
     * vertical offset. It is measured again on every focus change.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (commentHelper != null) {
            int[] location = new int[2];
            reContent.getLocationOnScreen(location);
            commentHelper.setOffsetY(location[1]);
        }
    }

    /**
     * Stays true until the first ready event, or until playVideo stops at the login gate.
     */
    private boolean firstPlay = true;

    /**
     * Checks in this order: no detail means request it and stop; a begin advert that is wanted and
     * present plays first; a stored auth leads to the login gate or to playback; with no auth,
     * aliVideoId is needed to request one. Example: with needLogin true and previewTime "0", the
     * login guide shows and nothing plays; any other previewTime sets the source.
     */
    private void playVideo(boolean fromBegin) {
        if (video == null) {
            loadVideoDetail();
            return;
        }
        if (videoView == null)
            return;
        if (fromBegin && videoView.isHaveBeginVideoAd()) {
            videoView.playBeginVideoAd();
            return;
        }
        if (video.playAuth != null) {
            // 需要登录且没有试看时长
            if (needLogin && "0".equals(video.previewTime)) {
                videoView.setRlGuideLoginCanShow(true);
                videoView.setCoverClicked(false);
                // Clearing firstPlay means a later ready event, for example after login, goes
                // through playVideo(false) and skips the begin adverts.
                firstPlay = false;
                return;
            }
            videoView.playOnReady(true);
            videoView.setPlaySourceAli(video.name, video.aliVideoId, video.playAuth);
        } else {
            LogUtil.e("mVideoDetail 中没有 PlayAuth");
            if (video.aliVideoId == null) {
                ToastUtils.showToast(getContext(), SessionStore.getInstance().getString(com.lorvario.dcloudnx.medicalscience.R.string.common_toast_data_error_ali_null));
                return;
            }
            // showPlayAuth completes this request by storing the auth on the video and setting the
            // source.
            requestPlayAuthById(video.aliVideoId);
        }
    }

    private void loadVideoDetail() {
        ((VideoWatchContract.Presenter) presenter).loadTeachVideoDetail(videoId);
    }

    private void requestPlayAuthById(String aliId) {
        ((VideoWatchContract.Presenter) presenter).loadPlayAuth(aliId);
    }

    /**
     * Also stops the pull-to-refresh spinner, so a refresh ends even if no comment page comes
     * back.
     */
    @Override
    public void hideLoading() {
        super.hideLoading();
        mSwipeLayout.setRefreshing(false);
    }

    @Override
    public void onProgressRecorded() {
    }

    /**
     * Ignored when the auth or the detail is null. The new auth string replaces the cached one, so
     * later playVideo calls can set the source directly.
     */
    @Override
    public void showPlayAuth(PlayAuth playAuth) {
        if (playAuth != null) {
            if (video != null) {
                video.playAuth = playAuth.getPlayAuth();
                videoView.setPlaySourceAli(video.name, video.aliVideoId, video.playAuth);
            }
        }
    }

    /**
     * A null detail keeps the previous video, but autoplay is still set. The login tip and preview
     * time are set only when the video needs login and the session is logged out. Otherwise the
     * tip is switched off, so a logged-in user plays freely.
     */
    @Override
    public void showTeachVideo(MedicalTeachVideo mVideoDetail) {
        if (mVideoDetail != null) {
            this.video = mVideoDetail;
            if (videoView != null) {
                if (video.needLogin && !SessionStore.getInstance().isLoggedIn()) {
                    needLogin = true;
                    videoView.setNeedTipLogin(true);
                    videoView.setPreviewTipFreeTime(video.previewTime);
                } else {
                    needLogin = false;
                    videoView.setNeedTipLogin(false);
                }
                videoView.setCoverAndClickListener(video.img);
            }

            if (headerView != null) {
                // A negative descriptionShowLine leaves the header's own line count.
                if (video.descriptionShowLine >= 0) {
                    headerView.setShowLines(video.descriptionShowLine);
                }
                headerView.bindVideo(video, this::openDoctorDetail);
            }
        }

        // On 4G autoplay follows the user's setting; on any other connection it is always on.
        if (videoView != null) {
            if (NetWatchdog.is4GConnected(getContext())) {
                videoView.setAutoPlay(autoPlayOnMobileNetwork);
            } else {
                videoView.setAutoPlay(true);
            }
        }

    }

    /**
     * Does nothing until the detail and its doctor are loaded; otherwise it opens that doctor's
     * homepage by userId.
     */
    private void openDoctorDetail() {
        if (video == null || video.doctorDetail == null) {
            return;
        }
        RouterHelper.getRouter().openUserHomepage(getContext(), this.video.doctorDetail.userId);
    }

    /**
     * Cancel does nothing; confirm opens the login web page with REQUEST_LOGIN_CODE, handled like
     * the player's prompt.
     */
    private void showLoginDialog() {
        DialogHelper.showDualButtonDialog(
                VideoDetailActivity.this,
                SessionStore.getInstance().getString(com.lorvario.dcloudnx.medicalscience.R.string.common_x_message_login),
                SessionStore.getInstance().getString(com.lorvario.dcloudnx.medicalscience.R.string.common_cancel),
                new ActionCallback() {
                    @Override
                    protected void execute(Object... args) {
                    }
                },
                SessionStore.getInstance().getString(com.lorvario.dcloudnx.medicalscience.R.string.common_confirm),
                new ActionCallback() {
                    @Override
                    protected void execute(Object... args) {
                        WebNavigator.openLoginWeb(
                                VideoDetailActivity.this, REQUEST_LOGIN_CODE);
                    }
                });
    }


    /**
     * showAlbumPopup creates the album popup once. closeImage and albumRecycler belong to its
     * inflated content.
     */
    private PopupWindow albumPopup;
    private ImageView closeImage;
    private RecyclerView albumRecycler;
    private VideoAlbumPopAdapter albumAdapter;

    /**
     * 切换专辑视频
     */
    private void switchAlbumVideo(int pos, boolean inPop) {
        // Positions come from two lists: the popup's paged popAlbumList, or the header strip's
        // albumList, picked by inPop.
        List<MedicalTeachVideo> list;
        if (inPop) {
            list = popAlbumList;
        } else {
            list = albumList;
        }
        // Positions past the end of the chosen list are ignored.
        if (pos >= list.size()) {
            return;
        }
        String id = list.get(pos).id + "";
        String branchCenterId = list.get(pos).branchCenterId;
        // Reloads only when the id or the branch center differs. Example: current "12"/"A" and
        // tapped "12"/"B" reloads; tapping "12"/"A" again does nothing.
        if (!TextUtils.equals(id, videoId) || !TextUtils.equals(branchCenterId, centerId)) {
            videoId = id;
            centerId = branchCenterId;
            // The old player is destroyed and a new AliVideoView takes its place with the same
            // layout params. No player state or listeners carry over until initVideoView runs
            // below.
            ViewGroup.LayoutParams layoutParams = videoView.getLayoutParams();
            videoView.onDestroy();
            flVideoView.removeView(videoView);
            videoView = new AliVideoView(VideoDetailActivity.this);
            videoView.setLayoutParams(layoutParams);
            flVideoView.addView(videoView);
            // The comment manager is pointed at the new id before its state is released.
            if (commentHelper != null) {
                commentHelper.setSource(videoId, videoType);
                commentHelper.release();
            }
            initVideoView();
            // For the new id this requests the detail, the cover advert and the album list. The
            // watch record and the loadVideoAdvertisement call made in initData are not requested
            // here.
            AnalyseTracker.getInstance().trackResourceVisitByType("108001", "VIDEO", videoId + "");
            loadVideoDetail();
            resetLoadingState();
            ((VideoWatchContract.Presenter) presenter).loadCoverAdvertisement(videoId);

            ((VideoWatchContract.Presenter) presenter).loadTeachVideoList(videoId);
        }
    }

    /**
     * albumPageIndex works as an item offset: reloadAlbum resets it to 0, and loadMoreAlbum sets
     * it to popAlbumList's size. Example: after 10 items load, the next request asks for 10 items
     * starting at 10.
     */
    private int albumPageIndex = 0;
    private int albumPageSize = 10;
    /**
     * albumList feeds the header strip and is replaced whole by showTeachVideoList; popAlbumList
     * backs the popup adapter.
     */
    private List<MedicalTeachVideo> albumList = new ArrayList<>();
    private List<MedicalTeachVideo> popAlbumList = new ArrayList<>();

    private void requestAlbum() {
        ((VideoWatchContract.Presenter) presenter).loadTeachVideoPage(videoId, albumPageIndex, albumPageSize);
    }

    /**
     * The first call inflates the popup and wires close, item click and load-more. The popup is
     * focusable and full width and closes on an outside touch. Each time it opens, the window dims
     * to 0.4 alpha, and onAlbumDismiss restores it.
     */
    private void showAlbumPopup() {
        if (albumPopup == null) {
            View view = LayoutInflater.from(getContext()).inflate(com.lorvario.dcloudnx.medicalscience.R.layout.medical_science_pop_video_all_album, null);
            closeImage = view.findViewById(com.lorvario.dcloudnx.medicalscience.R.id.iv_close);
            albumRecycler = view.findViewById(com.lorvario.dcloudnx.medicalscience.R.id.rv_album);
            closeImage.setOnClickListener(this::closeAlbumPopup);

            RecyclerViewHelper.create()
                    .attachVertical(this, albumRecycler, albumAdapter)
                    .setOnItemClickListener((OnItemClickListener) this::onPopupAlbumItemClick)
                    .setOnLoadMoreListener(this::loadMoreAlbum);

            albumPopup = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            albumPopup.setTouchable(true);
            albumPopup.setOutsideTouchable(true);

            ColorDrawable dw = new ColorDrawable(0xb00000);
            albumPopup.setBackgroundDrawable(dw);

            albumPopup.setOnDismissListener(this::onAlbumDismiss);
            albumPopup.setAnimationStyle(com.lorvario.dcloudnx.medicalscience.R.style.common_PopupWindowAnimation);
        }
        // Skips dimming and showing again when the popup is already open.
        if (!albumPopup.isShowing()) {
            WindowUtils.setBackgroundAlpha(this, 0.4f);
            PopupUtils.show(getContext(), videoView, albumPopup);
        }
    }

    private void closeAlbumPopup(View v) {
        dismissAlbumPopup();
    }

    /**
     * Switches using the popup's list, then closes the popup.
     */
    private void onPopupAlbumItemClick(int pos, View v) {
        switchAlbumVideo(pos, true);
        dismissAlbumPopup();
    }

    private void loadMoreAlbum() {
        albumPageIndex = popAlbumList.size();
        requestAlbum();
    }

    /**
     * Scrolls back to the top so the next open starts at the first item, and restores full window
     * alpha.
     */
    private void onAlbumDismiss() {
        albumRecycler.scrollToPosition(0);
        WindowUtils.setBackgroundAlpha(this, 1f);
    }

    /**
     * Does nothing if the popup was never built or is already hidden. The close button, a popup
     * item click and landscape rotation all use it.
     */
    private void dismissAlbumPopup() {
        if (albumPopup != null && albumPopup.isShowing()) {
            albumPopup.dismiss();
        }
    }

    /**
     * Only the image entries are used here: they become banners in the header's banner row,
     * rotating at the AppConfig interval. A view is tracked for the first banner as soon as it is
     * bound.
     */
    @Override
    public void showVideoAdvertisement(AdvertisementDTO ads) {
        if (ads != null && !ListUtils.isEmpty(ads.imgAdvertisementDTO)) {
            bannerList = toImageBanners(ads.imgAdvertisementDTO);
            // If the conversion leaves no banners, visibility is left unchanged; the else branch
            // only covers null or empty adverts.
            if (!ListUtils.isEmpty(bannerList)) {
                bannerLayout.setVisibility(View.VISIBLE);

                BannerView.OnBannerClickListener bannerClickListener = this::onBannerClick;
                BannerView.OnPageSelectedListener pageLisenter = BannerUtils.imageBannerClickListener(bannerList, videoId, "VIDEO");
                BannerUtils.bindImageBannersWithInterval(bannerView, AppConfig.getInstance().adCarouselTimeMillis, bannerList, bannerClickListener, pageLisenter);
                if (bannerList.size() > 0) {
                    ImageBanner image = bannerList.get(0);
                    if (image != null) {
                        AnalyseTracker.getInstance().trackContributedVisit("109001", image.dotType, image.id, image.position, videoId, "VIDEO");
                    }
                }
                bannerView.setBannerStyle(false);
                bannerView.setAutoScroll(true);
            }
        } else {
            bannerLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Opens the resolved link when it is not empty. A click is tracked only when the banner at
     * that position exists and has a positive id.
     */
    private void onBannerClick(int position) {
        String adUrl = UrlUtils.resolveUrl(bannerList.get(position).link);
        if (!TextUtils.isEmpty(adUrl)) {
            WebNavigator.openWeb(getContext(), adUrl);
        }
        if (bannerList != null && bannerList.size() > position &&  bannerList.get(position) != null && bannerList.get(position).id > 0) {
            ImageBanner image = bannerList.get(position);
            if (image != null) {
                AnalyseTracker.getInstance().trackContributedVisit("109002", image.dotType, image.id, image.position, videoId, "VIDEO");
            }
        }
    }

    /**
     * Skips null entries and entries with no image URL. Null or empty input returns null;
     * otherwise the list may be empty. Example: three entries, one with a blank URL, give two
     * banners.
     */
    private List<ImageBanner> toImageBanners(List<AdvertisementDTO.ImgAdvertisementDTOBean> data) {
        if (!ListUtils.isEmpty(data)) {
            List<ImageBanner> list = new ArrayList<>();
            for (AdvertisementDTO.ImgAdvertisementDTOBean dto : data) {
                if (dto != null && dto.imgDTO != null && !TextUtils.isEmpty(dto.imgDTO.url)) {
                    list.add(
                            new ImageBanner(
                                    dto.imgDTO.id,
                                    UrlUtils.resolveUrlPlain(dto.imgDTO.url),
                                    UrlUtils.resolveUrl(dto.link),
                                    dto.position,
                                    dto.dotType));
                }
            }
            return list;
        }
        return null;
    }

    /**
     * Sorts video adverts by their position string into VIDEO_START and VIDEO_END lists and drops
     * other positions. Begin adverts are installed and played at once, and end adverts wait for
     * onEnd. Image adverts become AliAdModel entries with their own load and click handlers.
     */
    @Override
    public void showAdvertisement(final AdvertisementDTO ads) {
        if (ads == null) {
            return;
        }
        if (ads.isHaveVideoAd()) {
            List<AdvertisementDTO.VideoAdvertisementDTOBean> beginList = new ArrayList<>();
            List<AdvertisementDTO.VideoAdvertisementDTOBean> endList = new ArrayList<>();
            for (AdvertisementDTO.VideoAdvertisementDTOBean dto : ads.videoAdvertisementDTO) {
                if (TextUtils.equals(dto.position, "VIDEO_START")) {
                    beginList.add(dto);
                } else if (TextUtils.equals(dto.position, "VIDEO_END")) {
                    endList.add(dto);
                }
            }
            if (!ListUtils.isEmpty(beginList)) {
                beginAds = beginList;
                setupVideoAds(beginList, true);
                // Begin adverts start as soon as they arrive, whatever the state of firstPlay or
                // the ready event.
                videoView.playBeginVideoAd();

            }
            if (!ListUtils.isEmpty(endList)) {
                endAds = endList;
                setupVideoAds(endList, false);
            }
        }

        // Image entries without imgDTO are skipped; the rest pass their URL and link to the
        // player.
        if (ads.isHaveImageAd()) {
            List<AliAdModel> imageAdModels = new ArrayList<>();
            for (AdvertisementDTO.ImgAdvertisementDTOBean image : ads.imgAdvertisementDTO) {
                if (image.imgDTO != null) {
                    AliAdModel model = new AliAdModel();
                    model.source = image.imgDTO.url;
                    model.link = image.link;
                    imageAdModels.add(model);
                }
            }
            videoView.setImageAdList(imageAdModels);
            videoView.setImageAdListener(
                    new AliVideoView.ImageAdListener() {
                        @Override
                        public void loadImageAd(
                                ScaleImageView imageView, String url, int position) {
                            imageView.loadImage(url, true);
                        }

                        @Override
                        public void jumpImageAd(
                                ScaleImageView imageView, String url, int position) {
                            // A non-empty link opens directly. Otherwise the detail page is built
                            // from the resourceLibId of the entry at the same position.
                            if (!TextUtils.isEmpty(url)) {
                                WebNavigator.openWebLegacy(getContext(), "", url);
                            } else {
                                String advertisementUrl =
                                        String.format(
                                                H5Urls.MiscH5Urls.ADVERTISEMENT_DETAIL,
                                                ads.imgAdvertisementDTO
                                                        .get(position)
                                                        .resourceLibId);
                                WebNavigator.openWebLegacy(
                                        getContext(), H5Urls.MiscH5Urls.ADVERTISEMENT_TITLE, advertisementUrl);
                            }
                            // Exceptions from tracking are swallowed so that navigation already
                            // done is unaffected.
                            try {
                                AnalyseTracker.getInstance().trackVideoVisit("111002", "VIDEO_ADVERTISEMENT", ads.imgAdvertisementDTO.get(position).resourceLibId, videoId);
                            } catch (Exception e) {
                            }
                        }
                    });
        }
    }

    /**
     * Entries with a videoDTO become AliAdModel entries, with the duration cast to long, the file
     * URL and the link. They are installed as the begin or end source. The click listener maps the
     * player's position back into data to find the clicked advert.
     */
    private void setupVideoAds(
            final List<AdvertisementDTO.VideoAdvertisementDTOBean> data, boolean begin) {
        List<AliAdModel> list = new ArrayList<>();
        for (AdvertisementDTO.VideoAdvertisementDTOBean dto : data) {
            if (dto.videoDTO != null) {
                AliAdModel model = new AliAdModel();
                model.duration = (long) dto.videoDTO.duration;
                model.source = dto.videoDTO.fileUrl;
                model.link = dto.link;
                list.add(model);
            }
        }
        if (begin) {
            videoView.setBeginVideoAdSource(list);
            videoView.setStartAdVideoOnClickListener(
                    (position, adModel) -> onBeginAdClick(data, position, adModel));
        } else {
            videoView.setEndVideoAdSource(list);
            videoView.setEndAdVideoOnClickListener(
                    (position, adModel) -> onEndAdClick(data, position, adModel));
        }
    }

    private void onBeginAdClick(
            List<AdvertisementDTO.VideoAdvertisementDTOBean> data,
            int position,
            AliAdModel adModel) {
        onAdClicked(adModel, data.get(position));
    }

    private void onEndAdClick(
            List<AdvertisementDTO.VideoAdvertisementDTOBean> data,
            int position,
            AliAdModel adModel) {
        onAdClicked(adModel, data.get(position));
    }

    /**
     * Uses the same link-or-detail-page fallback as the image adverts, then tracks the click;
     * tracking exceptions are ignored.
     */
    private void onAdClicked(
            AliAdModel adModel, AdvertisementDTO.VideoAdvertisementDTOBean bean) {
        if (!TextUtils.isEmpty(adModel.link)) {
            WebNavigator.openWeb(this, adModel.link);
        } else {
            WebNavigator.openWeb(this, String.format(H5Urls.MiscH5Urls.ADVERTISEMENT_DETAIL, bean.resourceLibId));
        }
        try {
            AnalyseTracker.getInstance().trackVideoVisit("111002", "VIDEO_ADVERTISEMENT", bean.resourceLibId, videoId);
        } catch (Exception e) {
        }
    }

    /**
     * Tracks an impression; exceptions are ignored so the playback callback carries on.
     */
    private void reportAdShow(AdvertisementDTO.VideoAdvertisementDTOBean bean) {
        try {
            AnalyseTracker.getInstance().trackVideoVisit("111001", "VIDEO_ADVERTISEMENT", bean.resourceLibId, videoId);
        } catch (Exception e) {
        }
    }

    /**
     * Clears and refills albumList, then hands the same list to the header. A null or empty result
     * still reaches the header as an empty strip.
     */
    @Override
    public void showTeachVideoList(List<MedicalTeachVideo> listAlbum) {
        albumList.clear();
        if (listAlbum == null || listAlbum.size() == 0) {
            if (headerView != null) {
                headerView.setVideoAlbumList(albumList);
            }
            return;
        }
        albumList.addAll(listAlbum);
        if (headerView != null) {
            headerView.setVideoAlbumList(albumList);
        }
    }

    /**
     * Passes the offset and size the page was requested with to the adapter. A null page or a
     * missing adapter is ignored.
     */
    @Override
    public void showTeachVideoPage(List<MedicalTeachVideo> list) {
        if (list == null || albumAdapter == null) {
            return;
        }
        albumAdapter.updateData(albumPageIndex, albumPageSize, list);
    }

    /**
     * Stops the player, pauses banner autoplay when banners exist, and pauses the header web view;
     * onResume reverses each step.
     */
    @Override
    protected void onPause() {
        super.onPause();
        videoView.onStop();
        if (!ListUtils.isEmpty(bannerList) && bannerView != null) {
            bannerView.stopAutoPlay();
        }
        if (headerView != null) {
            headerView.pauseWebView();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        videoView.onResume();
        if (!ListUtils.isEmpty(bannerList) && bannerView != null) {
            bannerView.startAutoPlay();
        }
        if (headerView != null) {
            headerView.resumeWebView();
        }
    }

    /**
     * If the player handles back itself, the activity stays open.
     */
    @Override
    protected void closeActivity() {
        if (videoView.onBackPressed()) {
            return;
        }
        if (video != null) {
            if (video.watchTimes != null) {
                long playCount = video.watchTimes;
            }
            if (video.voteCount != null) {
                long approveCount = video.voteCount;
            }
        }
        super.closeActivity();
    }

    /**
     * Set by reportTiming so onDestroy reports the timing only once.
     */
    private boolean timingReported;

    /**
     * Releases the player, reports the timing if not yet done, then frees the share API and the
     * header web view before super.onDestroy.
     */
    @Override
    protected void onDestroy() {
        videoView.onDestroy();
        if (!timingReported) {
            reportTiming();
        }
        UMShareAPI.get(this).release();
        if (headerView != null) {
            headerView.releaseWebView();
        }
        super.onDestroy();
    }

    /**
     * Forwards every orientation change to the player, and landscape also closes the album popup.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        videoView.onConfigurationChanged();

        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            dismissAlbumPopup();
        }
    }

    /**
     * Only the first call does anything: it tracks a watch, raises the cached watchTimes (null
     * becomes 1) and updates the header. video must be loaded. Example: watchTimes 41 shows as 42.
     */
    private void recordWatch(String id) {
        if (playRecorded)
            return;
        playRecorded = true;
        watchCount++;
        AnalyseTracker.getInstance().trackResourceVisitByType("108002", "VIDEO", id);
        if (video.watchTimes == null) {
            video.watchTimes = 1L;
        } else {
            video.watchTimes++;
        }
        if (headerView != null) {
            headerView.setVideoWatchNum(video.watchTimes);
        }
    }

    private int watchCount;

    /**
     * Checks the field but tracks the parameter; initData passes the field, so both hold the same
     * value.
     */
    private void reportMaterial(String sourceId) {
        if (this.sourceId != null) {
            AnalyseTracker.getInstance().trackResourceVisitByType("122001", "MATERIAL", sourceId);
        }
    }

    /**
     * Reports the elapsed time from finishTiming as a string; does nothing while timingUtil is
     * null.
     */
    private void reportTiming() {
        if (timingUtil == null) {
            return;
        }
        timingReported = true;
        AnalyseTracker.getInstance().trackResourceTiming("108003", "VIDEO", videoId, "" + timingUtil.finishTiming());
    }

    /**
     * A successful login clears the gate and the player's login tip, then resumes the player so
     * playback can go on.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == REQUEST_LOGIN_CODE) {
            needLogin = false;
            videoView.setNeedTipLogin(false);
            if (videoView != null) {
                videoView.onResume();
            }
        }
    }

    /**
     * Sets the player's start point to the last watched offset, which it uses because seeking to
     * history is enabled in initVideoView.
     */
    @Override
    public void showWatchRecord(VideoWatchRecord videoWatchRecord) {
        if (videoView != null && videoWatchRecord != null){
            videoView.setHistoryTime(videoWatchRecord.videoLastWatchTimeOffset);
        }
    }

    /**
     * Returning false lets the screen rotate; onConfigurationChanged handles the change.
     */
    @Override
    public boolean isFixedPortrait() {
        return false;
    }

}
