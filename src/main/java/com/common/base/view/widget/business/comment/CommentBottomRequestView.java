/*
 * Adds server requests to the comment bar. Taps on like and collect become requests, and the like
 * state, like count and collect state are fetched when a target is bound or refreshed. bindTarget
 * should come before any tap or refresh, because every request builds its body or query from
 * targetId and targetType. The liked and collected flags mirror the server and decide which
 * request a tap sends. Each success callback sets the flag first and then pushes it to the
 * parent's setters. Comment taps, and like or collect taps while logged out, are passed to the
 * CommentBottomClickListener.
 */
package com.common.base.view.widget.business.comment;

import android.content.Context;
import android.util.AttributeSet;

import com.common.base.R;
import com.common.base.app.SessionStore;
import com.common.base.model.cases.PraiseBody;
import com.common.base.model.medicalScience.CollectionBody;
import com.common.base.net.RetrofitManager;
import com.common.base.util.DownloadUtils;
import com.common.base.util.callback.ValueCallback2;
import com.galbetra.android.lib.util.ToastUtils;

/**
 * @ClassName CommentBottomRequestView
 * @Description 带请求后台功能的留言显示
 */
public class CommentBottomRequestView extends CommentBottomView {

    /**
     * Receives comment taps and, while logged out, like and collect taps. It may stay null, and
     * those taps then do nothing.
     */
    private CommentBottomClickListener bottomClickListener;
    /**
     * Target of every request in this class; set together with targetType by bindTarget.
     */
    private String targetId;
    private String targetType;
    /**
     * Becomes true once the server reports the target as liked or a like request succeeds. While
     * it is true, praise() sends nothing.
     */
    private boolean liked;
    /**
     * Chooses the request the next collect tap sends: a cancel when true, an add when false.
     */
    private boolean collected;
    private CommentBottomEventListener eventListener;
    /**
     * Count last loaded from getPraiseCount. A successful like shows this value plus one but does
     * not store the new value here.
     */
    private int likeCount;
    private int extraCount;

    /**
     * Resolved once when the view is built. setPraiseSuccessHint can replace it; the collect hint
     * below is only set here.
     */
    private String praiseSuccessHint = SessionStore.getInstance().getString(R.string.common_praise_success);
    private String collectSuccessHint = SessionStore.getInstance().getString(R.string.common_collect_success);

    public CommentBottomRequestView(Context context) {
        this(context, null);
    }

    public CommentBottomRequestView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommentBottomRequestView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Wires the parent's tap callback so taps reach the request logic from the moment the view
        // exists.
        initListeners();
    }

    public void setClickListener(CommentBottomClickListener clickListener) {
        bottomClickListener = clickListener;
    }

    public void setPraiseSuccessHint(String hint) {
        praiseSuccessHint = hint;
    }

    private void initListeners() {
        // Replaces any action listener held by the parent. Like and collect taps are handled here
        // instead of being passed on.
        setCommentClickListener(new CommentBottomActionListener() {
            @Override
            public void onCommentClick() {
                if (bottomClickListener != null) {
                    bottomClickListener.onCommentClick();
                }
            }

            @Override
            public void onLikeClick() {
                praise();
            }

            @Override
            public void onCollectClick() {
                toggleCollect();
            }
        });
    }

    /**
     * Sends a like only. There is no request to undo it. When logged out, no request is sent and
     * the tap goes to bottomClickListener instead.
     */
    private void praise() {
        if (!SessionStore.getInstance().isLoggedIn()) {
            if (bottomClickListener != null) {
                bottomClickListener.onCollectClick();
            }
            return;
        }
        // Once a like has been confirmed, further taps end here.
        if (liked) {
            return;
        }
        PraiseBody praiseBody = new PraiseBody(null, targetType, targetId);
        DownloadUtils.subscribe(RetrofitManager
                .getInstance()
                .getApiService()
                .praise(praiseBody), new ValueCallback2<Object>() {
            @Override
            public void call(Object o) {
                // Runs only when the request succeeds. With likeCount at 5, the bar shows 6 and
                // the event listener receives 6.
                liked = true;
                setLikeStatus(true);
                setLikeCount(likeCount + 1);
                ToastUtils.showSuccessToast(getContext(), praiseSuccessHint);
                if (eventListener != null) {
                    eventListener.onLikeChanged(true, likeCount + 1);
                }
            }
        });
    }


    private void toggleCollect() {
        if (!SessionStore.getInstance().isLoggedIn()) {
            if (bottomClickListener != null) {
                bottomClickListener.onCollectClick();
            }
            return;
        }
        // The local flag picks the request: true sends cancelCollection and false sends
        // addCollection. The flag changes only in the success handlers, so a request with no
        // success leaves the flag and icon as they were.
        if (collected) {
            CollectionBody cancelBody = new CollectionBody(targetId, targetType);
            DownloadUtils.subscribe(RetrofitManager
                    .getInstance()
                    .getApiService()
                    .cancelCollection(cancelBody), o -> onCollectCanceled(o));
        } else {
            CollectionBody collectionBody = new CollectionBody(targetId, targetType);
            DownloadUtils.subscribe(RetrofitManager
                    .getInstance()
                    .getApiService()
                    .addCollection(collectionBody), o -> onCollected(o));
        }
    }

    private void onCollectCanceled(Object o) {
        collected = false;
        refreshCollectView();
        ToastUtils.showSuccessToast(getContext(), SessionStore.getInstance().getString(R.string.common_cancel_collect));
    }

    private void onCollected(Object o) {
        collected = true;
        refreshCollectView();
        ToastUtils.showSuccessToast(getContext(), collectSuccessHint);
    }

    /**
     * Single path from the collected flag to the icon, shared by taps and state loads.
     */
    private void refreshCollectView() {
        updateCollectIcon();
    }

    private void updateCollectIcon() {
        setCollectStatus(collected);
    }

    /**
     * Stores the target and at once loads the like and collect state for it.
     */
    public void bindTarget(String targetId, String targetType) {
        this.targetId = targetId;
        this.targetType = targetType;
        getData();
    }

    private void getData() {
        loadLikeState();
        loadCollectState();
    }

    /**
     * Reads the like and collect state again for the target last given to bindTarget.
     */
    public void refresh() {
        loadLikeState();
        loadCollectState();
    }

    private void loadCollectState() {
        // Logged-out users send no status request, so the collected flag and icon keep their
        // previous values.
        if (SessionStore.getInstance().isLoggedIn()) {
            DownloadUtils.subscribe(RetrofitManager
                    .getInstance()
                    .getApiService()
                    .isCollected(targetId, targetType), status -> onCollectStatusLoaded(status), error -> onCollectStatusError(error));
        }
    }

    private void onCollectStatusLoaded(Boolean status) {
        // A null response counts as not collected. An error also resets the flag to not collected.
        collected = (status != null && status);
        refreshCollectView();
    }

    private void onCollectStatusError(Throwable e) {
        collected = false;
        refreshCollectView();
    }

    private void loadLikeState() {
        // The liked status is fetched only when logged in. Its arguments go type first, then id,
        // unlike isCollected.
        if (SessionStore.getInstance().isLoggedIn()) {
            DownloadUtils.subscribe(RetrofitManager
                    .getInstance()
                    .getApiService()
                    .isPraised(targetType, targetId), new ValueCallback2() {
                @Override
                public void call(Object o) {
                    // The response is cast to Boolean, and null is treated as not liked.
                    onLikeStatusLoaded((Boolean) o);
                }

                public void onLikeStatusLoaded(Boolean status) {
                    liked = (status != null && status);
                    setLikeStatus(liked);
                }
            }, new ValueCallback2() {
                @Override
                public void call(Object o) {
                    onLikeStatusError((Throwable) o);
                }

                public void onLikeStatusError(Throwable e) {
                    liked = false;
                    setLikeStatus(false);
                }
            });
        }

        // The count request runs whether or not the user is logged in, so every user sees the
        // count.
        DownloadUtils.subscribe(RetrofitManager
                        .getInstance()
                        .getApiService()
                        .getPraiseCount(targetType, targetId),
                new ValueCallback2() {
                    @Override
                    public void call(Object o) {
                        onLikeCountLoaded((Integer) o);
                    }

                    public void onLikeCountLoaded(Integer count) {
                        // A null count becomes 0, which the parent's setLikeCount hides.
                        likeCount = count == null ? 0 : count;
                        setLikeCount(likeCount);
                    }
                });
    }

    public void setEventListener(CommentBottomEventListener eventListener) {
        this.eventListener = eventListener;
    }

    /**
     * Implemented by the host screen. It gets comment taps here and, while logged out, like and
     * collect taps through onCollectClick.
     */
    public interface CommentBottomClickListener {
        void onCommentClick();

        void onLikeClick();

        void onCollectClick();
    }

    /**
     * Called after a successful like with the new state and the displayed count.
     */
    public interface CommentBottomEventListener {
        void onLikeChanged(boolean liked, long likeCount);
    }

}
