package com.aliyun.vodplayerview.aliplayer;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.common.base.util.callback.Callback;
import com.common.base.util.callback.ValueCallback2;
import com.common.base.view.widget.ScaleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Aliyun VOD player UI module's AliVideoView (the player decodes video
 * natively, which can't run here): a plain view that holds its source, its ads and its play state
 * and tells its listener what a viewer would see. Before it has a source, the view is prepared and
 * reports ready to its listener once auto-play is switched on or the cover is tapped, so that the
 * app gives it the source; a source plays when auto-play or playOnReady is set or the cover is
 * clicked; stopping pauses it (showing the image ads) and posts the watch position; resuming plays
 * on. Begin and end ads are reported as played through. The tip text is shown in a TextView.
 */
public class AliVideoView extends FrameLayout {
    public interface OnPlayVideoListener {
        void onReady();

        void onBeginAdVideoPlay(int position);

        void onBeginAdVideoPlayComplete();

        void onEndAdVideoPlay();

        void onEndAdVideoPlayComplete();

        void onPause(boolean byUser);

        void onPlay();

        void onReplay();

        void onEnd();

        void onError(int errorCode, int extra, String msg);
    }

    public interface ImageAdListener {
        void loadImageAd(ScaleImageView imageView, String url, int position);

        void jumpImageAd(ScaleImageView imageView, String url, int position);
    }

    public interface OnAdVideoClickListener {
        void onClick(int position, AliAdModel adModel);
    }

    private enum State {
        IDLE, READY, PLAYING, PAUSED
    }

    private final TextView tipView;
    private State state = State.IDLE;
    private String title;
    private String source;
    private String cover;
    private boolean autoPlay;
    private boolean playWhenReady;
    private long historyTime;
    private boolean seekToHistory;
    private List<AliAdModel> beginAds = new ArrayList<>();
    private List<AliAdModel> endAds = new ArrayList<>();
    private List<AliAdModel> imageAds = new ArrayList<>();
    private OnPlayVideoListener playListener;
    private ImageAdListener imageAdListener;
    private ValueCallback2 historyCallback;

    public AliVideoView(Context context) {
        this(context, null);
    }

    public AliVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        tipView = new TextView(context);
        tipView.setTextColor(Color.WHITE);
        tipView.setVisibility(GONE);
        addView(tipView);
        setOnClickListener(v -> setCoverClicked(true));
    }

    // ----- source and playing -----

    public void setPlaySourceLocal(String title, String cover, String url) {
        this.title = title;
        this.cover = cover;
        setSource(url);
    }

    /**
     * The playAuth is ignored and the vid itself becomes the source, whereas Aliyun's player
     * fetches the stream from VOD by the vid and its play auth.
     */
    public void setPlaySourceAli(String name, String vid, String playAuth) {
        this.title = name;
        setSource(vid);
    }

    private void setSource(String source) {
        this.source = source;
        state = State.READY;
        if (autoPlay || playWhenReady) {
            play();
        }
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        if (autoPlay) {
            reportReady();
        }
    }

    /** The prepared view waits for its source: it tells the listener it is ready for one. */
    private void reportReady() {
        if (state == State.IDLE && playListener != null) {
            playListener.onReady();
        }
    }

    public void playOnReady(boolean play) {
        playWhenReady = play;
        if (play && state == State.READY) {
            play();
        }
    }

    public void setCoverAndClickListener(String cover) {
        this.cover = cover;
    }

    public void setCoverClicked(boolean clicked) {
        if (clicked && state == State.READY) {
            play();
        } else if (clicked) {
            reportReady();
        }
    }

    private void play() {
        state = State.PLAYING;
        if (playListener != null) {
            playListener.onPlay();
        }
    }

    public void replay() {
        if (source == null) {
            return;
        }
        if (playListener != null) {
            playListener.onReplay();
        }
        play();
    }

    public void onResume() {
        if (state == State.PAUSED) {
            play();
        }
    }

    public void onStop() {
        if (state == State.PLAYING) {
            state = State.PAUSED;
            if (playListener != null) {
                playListener.onPause(false);
            }
            showImageAds();
            postHistory();
        }
    }

    public void onDestroy() {
        if (state == State.PLAYING) {
            postHistory();
        }
        state = State.IDLE;
    }

    public boolean onBackPressed() {
        return false;
    }

    public void onConfigurationChanged() {
    }

    public void initNetWatchdog() {
    }

    public void setIsLive(boolean live) {
    }

    // ----- watch history -----

    public void setHistoryTime(long historyTime) {
        this.historyTime = historyTime;
    }

    public void setCanSeekedToHistoryTime(boolean seek) {
        this.seekToHistory = seek;
    }

    public void setPostVideoHistoryFuc(ValueCallback2 callback) {
        this.historyCallback = callback;
    }

    @SuppressWarnings("unchecked")
    private void postHistory() {
        if (historyCallback != null) {
            historyCallback.call((int) (seekToHistory ? historyTime : 0));
        }
    }

    // ----- ads -----

    public void setBeginVideoAdSource(List<AliAdModel> ads) {
        beginAds = ads == null ? new ArrayList<>() : ads;
    }

    public void setEndVideoAdSource(List<AliAdModel> ads) {
        endAds = ads == null ? new ArrayList<>() : ads;
    }

    public boolean isHaveBeginVideoAd() {
        return !beginAds.isEmpty();
    }

    public boolean isHaveEndVideoAd() {
        return !endAds.isEmpty();
    }

    public void playBeginVideoAd() {
        if (playListener == null || beginAds.isEmpty()) {
            return;
        }
        for (int i = 0; i < beginAds.size(); i++) {
            playListener.onBeginAdVideoPlay(i);
        }
        playListener.onBeginAdVideoPlayComplete();
    }

    public void playEndVideoAd() {
        if (playListener == null || endAds.isEmpty()) {
            return;
        }
        playListener.onEndAdVideoPlay();
        playListener.onEndAdVideoPlayComplete();
    }

    public void setStartAdVideoOnClickListener(OnAdVideoClickListener listener) {
    }

    public void setEndAdVideoOnClickListener(OnAdVideoClickListener listener) {
    }

    public void setImageAdList(List<AliAdModel> ads) {
        imageAds = ads == null ? new ArrayList<>() : ads;
    }

    public void setImageAdListener(ImageAdListener listener) {
        imageAdListener = listener;
    }

    private void showImageAds() {
        if (imageAdListener == null) {
            return;
        }
        for (int i = 0; i < imageAds.size(); i++) {
            imageAdListener.loadImageAd(new ScaleImageView(getContext()), imageAds.get(i).source, i);
        }
    }

    // ----- listeners and overlays -----

    public void setOnPlayVideoListener(OnPlayVideoListener listener) {
        playListener = listener;
    }

    public void setOnClickBackFunction(Callback callback) {
    }

    public void setOnClickShareFunction(Callback callback) {
    }

    public void setLoginClickListener(Callback callback) {
    }

    public void setTvTip(boolean show, String tip) {
        tipView.setText(tip);
        tipView.setVisibility(show ? VISIBLE : GONE);
    }

    public void setTipsViewHide() {
        tipView.setVisibility(GONE);
    }

    public void setErrorImage(boolean show) {
    }

    public void setProgressViewShow(boolean show) {
    }

    public void setCoverViewCanShow(boolean show) {
    }

    public void setNeedTipLogin(boolean need) {
    }

    public void setRlGuideLoginCanShow(boolean show) {
    }

    public void setPreviewTipFreeTime(String seconds) {
    }
}
