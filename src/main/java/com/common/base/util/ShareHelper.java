/*
 * Builds share boards for web-page shares and bitmap shares and hands the chosen item to the
 * social-share SDK. A Share goes through shareWithListener, which picks a thumbnail, and then to
 * showShareBoard. The board's click callback routes to onBoardItemClicked, which either copies the
 * tagged link to the clipboard or calls doShare; doShare tags the URL per platform with
 * appendShareParams, launches the share and reports it to analytics. Bitmaps take a parallel path
 * through showBitmapShareBoard, onBitmapBoardItemClicked and doShareBitmap, with no link copy and
 * no report. The default listener posts results as ShareResultEvent, which dispatchShareResult
 * maps back to callbacks.
 */
package com.common.base.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.common.base.R;
import com.common.base.app.SessionStore;
import com.common.base.event.ShareResultEvent;
import com.common.base.model.Share;
import com.common.base.util.analyse.AnalyseTracker;
import com.common.base.util.session.UserInfoManager;
import com.galbetra.android.lib.util.ClipboardUtils;
import com.galbetra.android.lib.util.LogUtil;
import com.galbetra.android.lib.util.ToastUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import org.greenrobot.eventbus.EventBus;

public class ShareHelper {

    public static ShareHelper create(Activity activity) {
        return new ShareHelper(activity);
    }

    /**
     * Host for every board, image and share call; the board and click paths return early when it
     * is null.
     */
    private Activity activity;

    public ShareHelper(Activity activity) {
        this.activity = activity;
    }

    public void share(Share share) {
        shareWithListener(share, defaultShareListener());
    }

    /**
     * 分享bitmap
     */
    public void shareBitmap(Bitmap bitmap) {
        showBitmapShareBoard(bitmap, defaultShareListener());
    }

    public void shareWithListener(Share share, UMShareListener listener) {
        if (share == null) return;
        // Starts with the local image as the thumbnail; a non-empty remote image URL replaces it,
        // so the local image is only a fallback.
        UMImage thumb = new UMImage(activity, share.getLocalImage());
        // The share's id is the value passed on as the URL that later gets tagged, copied and
        // shared.
        String shareUrl = share.getId();
        if (!TextUtils.isEmpty(share.getImageUrl())) {
            thumb = new UMImage(activity, share.getImageUrl());
        }
        showShareBoard(share, shareUrl, thumb, listener);
    }

    public void showShareBoard(Share share, String realShareUrl, UMImage thumb, UMShareListener listener) {
        if (null == activity || null == share) return;
        AppConfig config = SessionStore.getInstance().getUtils();
        ShareAction shareAction = new ShareAction(activity);
        // The two WeChat entries are the built-in board items; the custom buttons below are
        // appended after them.
        shareAction.setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE);
        // Weibo is offered only when the session config exists and enables it. Its keyword is the
        // localized Weibo name, which is the string onBoardItemClicked compares against.
        if (null != config && config.weiboAppEnabled) {
            shareAction.addButton(SessionStore.getInstance().getString(R.string.sina_weibo), SessionStore.getInstance().getString(R.string.sina_weibo), "umeng_socialize_sina", "umeng_socialize_sina");
        }
        // The copy-link button's keyword is the literal "common_copy_link", matched in
        // onBoardItemClicked.
        shareAction.addButton(SessionStore.getInstance().getString(R.string.common_copy_link), "common_copy_link", "common_icon_copy_link", "common_icon_copy_link");
        // The lambda captures the URL, share, thumb and listener, so the click handler works on
        // the values given when the board was opened.
        shareAction.setShareboardclickCallback((shareBoardlistener, share_media)
                -> ShareHelper.this.onBoardItemClicked(realShareUrl, share, thumb, listener, shareBoardlistener, share_media)).open();
    }


    /**
     * 分享面板点击处理
     */
    private void onBoardItemClicked(String shareUrl, Share share, UMImage thumb, UMShareListener listener
            , com.umeng.socialize.shareboard.SnsPlatform shareBoardlistener, SHARE_MEDIA share_media) {
        if (null == activity) return;
        //复制链接
        if (TextUtils.equals(shareBoardlistener.mKeyword, "common_copy_link")) {//COPY_URL
            String copyStr = appendShareParams(shareUrl, null);
            ClipboardUtils.copyText(activity, copyStr);
        } else if (TextUtils.equals(shareBoardlistener.mKeyword, SessionStore.getInstance().getString(R.string.sina_weibo))) {
            // The custom Weibo button carries no platform of its own, so SINA is set explicitly.
            doShare(share, shareUrl, thumb, SHARE_MEDIA.SINA, listener);
        } else {
            // The built-in WeChat entries pass their own platform through.
            doShare(share, shareUrl, thumb, share_media, listener);
        }
    }


    public void showBitmapShareBoard(Bitmap bitmap, UMShareListener listener) {
        if (null == activity || null == bitmap) return;
        AppConfig config = SessionStore.getInstance().getUtils();
        ShareAction shareAction = new ShareAction(activity);
        shareAction.setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE);
        if (null != config && config.weiboAppEnabled) {
            shareAction.addButton(SessionStore.getInstance().getString(R.string.sina_weibo), SessionStore.getInstance().getString(R.string.sina_weibo), "umeng_socialize_sina", "umeng_socialize_sina");
        }
        shareAction.setShareboardclickCallback((shareBoardlistener, share_media)
                -> ShareHelper.this.onBitmapBoardItemClicked(bitmap, listener, shareBoardlistener, share_media)).open();
    }


    private void onBitmapBoardItemClicked(Bitmap bitmap, UMShareListener listener, com.umeng.socialize.shareboard.SnsPlatform shareBoardlistener, SHARE_MEDIA share_media) {
        if (null == activity) return;
        // Same keyword match as the link board; this board has no copy-link button.
        if (TextUtils.equals(shareBoardlistener.mKeyword, SessionStore.getInstance().getString(R.string.sina_weibo))) {
            doShareBitmap(bitmap, SHARE_MEDIA.SINA, listener);
        } else {
            doShareBitmap(bitmap, share_media, listener);
        }
    }

    private void doShare(Share shareObj, String shareUrl, UMImage thumb, SHARE_MEDIA share_media, UMShareListener umShareListener) {
        if (shareObj == null) return;
        // Here the platform decides spm, unlike the copy-link path.
        String realShareUrl = appendShareParams(shareUrl, share_media);
        LogUtil.log("real url : " + realShareUrl);
        UMWeb web = new UMWeb(realShareUrl);
        web.setTitle(shareObj.getTitle());
        web.setThumb(thumb);
        web.setDescription(shareObj.getContent());
        // The title is sent both as the text and as the web card's title; the description comes
        // from the share content.
        new ShareAction(activity)
                .setPlatform(share_media)
                .withText(shareObj.getTitle())
                .withMedia(web)
                .setCallback(umShareListener)
                .share();
        // Reporting runs right after share() is called, not from the listener, so it does not
        // depend on the share's outcome. It uses the tagged URL.
        reportShare(shareObj, realShareUrl);
    }

    private void reportShare(Share share, String url) {
        String resourceType = null;
        if (null != share && null != share.getShareType()) {
            // Maps the share type to the analytics resource name. Most types keep their enum name;
            // VIDEO_DETAIL becomes "VIDEO" and LIVE becomes "LIVE_VIDEO".
            switch (share.getShareType()) {
                case CASE:
                    resourceType = "CASE";
                    break;
                case ARTICLE:
                    resourceType = "ARTICLE";
                    break;
                case NEWS:
                    resourceType = "NEWS";
                    break;
                case ACTIVITY:
                    resourceType = "ACTIVITY";
                    break;
                case SYS_NOTICE:
                    resourceType = "SYS_NOTICE";
                    break;
                case MEDICAL_POPULAR_MATERIAL:
                    resourceType = "MEDICAL_POPULAR_MATERIAL";
                    break;
                case VIDEO_DETAIL:
                    resourceType = "VIDEO";
                    break;
                case LIVE:
                    resourceType = "LIVE_VIDEO";
                    break;
                case TOPIC:
                    resourceType = "TOPIC";
                    break;
                case CASE_DISCUSSION:
                    resourceType = "CASE_DISCUSSION";
                    break;
                case BRANCH_CENTER:
                    resourceType = "BRANCH_CENTER";
                    break;
                // Any other type leaves resourceType null, so that share is not tracked.
                default:
                    break;
            }
            if (null != resourceType) {
                String resourceId;
                resourceId = share.getResourceId();
                AnalyseTracker.getInstance().trackResourceShare("120001", resourceType, resourceId, url);
            }
        }
    }

    /**
     * 分享图片
     */

    private void doShareBitmap(Bitmap result, SHARE_MEDIA share_media, UMShareListener shareListener) {
        if (null == result) return;
        // The same bitmap serves as the image and as its thumbnail, and SCALE compression is set
        // before sharing.
        UMImage image = new UMImage(activity, result);
        image.setThumb(new UMImage(activity, result));
        image.compressStyle = UMImage.CompressStyle.SCALE;
        new ShareAction(activity)
                .setPlatform(share_media)
                .withMedia(image)
                .setCallback(shareListener)
                .share();
    }


    /**
     * Holds the spm values appendShareParams adds: one for Weibo, one for both WeChat entries, and
     * empty for anything else, including copy-link.
     */
    private interface ShareKeys {
        String weixinSpm = "weixin";
        String weiboSpm = "weibo";
        String emptySpm = "";
    }

    /**
     * Returns null or empty input unchanged. Otherwise it appends spm, the app flag and, for a
     * logged-in user with an id, shareUserId. For example, "/a?x=1" shared to WEIXIN_CIRCLE by
     * user 42 gives "/a?x=1&spm=weixin&app=ysy&shareUserId=42".
     */
    private String appendShareParams(String shareUrl, SHARE_MEDIA share_media) {
        if (TextUtils.isEmpty(shareUrl)) return shareUrl;
        String spm = ShareKeys.emptySpm;
        if (SHARE_MEDIA.SINA == share_media) {
            spm = ShareKeys.weiboSpm;
        } else if (SHARE_MEDIA.WEIXIN == share_media
                || SHARE_MEDIA.WEIXIN_CIRCLE == share_media) {
            spm = ShareKeys.weixinSpm;
        }
        StringBuilder builder = new StringBuilder();
        builder.append(shareUrl);
        // Uses "&" when the URL already contains "?", otherwise starts the query with "?".
        builder.append(shareUrl.contains("?") ? "&" : "?");
        builder.append("spm=").append(spm);
        builder.append("&app=ysy");//应用标识
        if (SessionStore.getInstance().isLoggedIn()
                && !StringFormatUtils.isEmptyOrNull(UserInfoManager.getInstance().getUserId())) {
            builder.append("&shareUserId=").append(UserInfoManager.getInstance().getUserId());
        }
        return builder.toString();
    }


    private UMShareListener defaultShareListener() {
        // Returns null when there is no activity. Otherwise the result is posted as a
        // ShareResultEvent (0 success, 1 failure, 2 cancel), and an error also shows a failure toast.
        return null == activity ? null : new UMShareListener() {

            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onResult(SHARE_MEDIA share_media) {
                EventBus.getDefault().post(new ShareResultEvent(0));
            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                ToastUtils.showErrorToast(activity, SessionStore.getInstance().getString(R.string.share_fail));
                EventBus.getDefault().post(new ShareResultEvent(1));
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {
                EventBus.getDefault().post(new ShareResultEvent(2));
            }
        };
    }

    /**
     * Callback form of the three result codes, driven by dispatchShareResult.
     */
    public interface ShareResultCallback {
        void onSuccess();

        void onFailure();

        void onCancel();
    }

    /**
     * 根据分享回调结果处理
     */
    public static void dispatchShareResult(ShareResultEvent resultEvent, ShareResultCallback shareResultCallback) {
        // Codes 0, 1 and 2 map to success, failure and cancel, matching what the default listener
        // posts. Any other code calls nothing, and both the event and the callback must be
        // non-null.
        switch (resultEvent.resultCode) {
            case 0:
                //分享成功
                shareResultCallback.onSuccess();
                break;
            case 1:
                //分享失败
                shareResultCallback.onFailure();
                break;
            case 2:
                //分享取消
                shareResultCallback.onCancel();
                break;
        }
    }

    /**
     * Handles a posted result by showing a toast only on failure; success and cancel do nothing.
     */
    public static void handleShareResult(Context context, ShareResultEvent resultEvent) {
        dispatchShareResult(resultEvent, new ShareResultCallback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onFailure() {
                ToastUtils.showErrorToast(context, SessionStore.getInstance().getString(R.string.share_fail));
            }

            @Override
            public void onCancel() {

            }
        });
    }

}
