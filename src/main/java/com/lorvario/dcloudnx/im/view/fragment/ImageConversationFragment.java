/*
 * Replaces the chat screen's image sending so images go through the app's own upload service. Both
 * picked photos and resent image messages without a usable remote URI are uploaded with
 * UploadUtil. The resulting URL is then handed to the IM SDK as the message's remote image.
 * History loading also changes: the first load wipes the conversation's local messages and fetches
 * 20 from the server, while later pages are read from local storage. The remaining overrides only
 * call the parent.
 */
package com.lorvario.dcloudnx.im.view.fragment;

import android.net.Uri;
import android.os.Bundle;

import com.common.base.model.UploadInfo;
import com.common.base.util.UrlUtils;
import com.common.base.util.upload.UploadUtil;

import io.rong.imkit.RongIM;
import io.rong.imkit.fragment.ConversationFragment;
import io.rong.imkit.fragment.IHistoryDataResultCallback;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.ImageMessage;

import java.util.List;

/**
 * 图片发送消息重写
 */
public class ImageConversationFragment extends ConversationFragment {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * Only image messages take a custom path; every other content type is resent by the parent.
     */
    @Override
    public void onResendItemClick(Message message) {
        //判断是否是图片消息
        if (message.getContent() instanceof ImageMessage) {
            ImageMessage imageMessage = (ImageMessage) message.getContent();
            //只要存在网络uri就按照原逻辑去发送
            if (imageMessage.getRemoteUri() == null || imageMessage.getRemoteUri().toString().startsWith("file")) {
                uploadAndSendImage(message);
            } else {
                // A message that already has an http(s) remote image is sent again as it is, with
                // no push content or extra data.
                RongIM.getInstance().sendMessage(message, null, null, (IRongCallback.ISendMediaMessageCallback) null);
            }
        } else {
            super.onResendItemClick(message);
        }
    }

    /**
     * Each picked Uri becomes its own message, with the same Uri as both thumbnail and local
     * image; origin is the send-original flag.
     */
    @Override
    public void onImageResult(List<Uri> photos, boolean origin) {
        for (Uri uri : photos) {
            //分别去构建生成ImageMessage
            final ImageMessage imageMessage = ImageMessage.obtain(uri, uri, origin);
            Message message = Message.obtain(getTargetId(), getConversationType(), imageMessage);
            //分别去发送图片消息
            uploadAndSendImage(message);
        }
    }

    /**
     * The local path is read before sending, because the upload needs it. The SDK stores the
     * message and calls onAttached with a status listener. The upload then drives that listener:
     * progress updates, error() on failure, and success() with the uploaded URL, which completes
     * the send.
     */
    private void uploadAndSendImage(Message message) {
        String localPath = ((ImageMessage) message.getContent()).getLocalPath().getPath();
        RongIM.getInstance().sendImageMessage(message, null, null, new RongIMClient.SendImageMessageWithUploadListenerCallback() {
            @Override
            public void onAttached(Message message, final RongIMClient.UploadImageStatusListener uploadImageStatusListener) {
                UploadUtil.upload(localPath, new UploadUtil.UploadCallback() {

                    @Override
                    public void onError(String error) {
                        uploadImageStatusListener.error();
                    }

                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(List<UploadInfo> uploadInfos) {
                        // Only the first upload result is used; its key is resolved to a full URL
                        // and becomes the message's remote image URI.
                        String resolveUrlPlain = UrlUtils.resolveUrlPlain(uploadInfos.get(0).key);
                        //更新完成图片消息需要下载url是原图的url
                        uploadImageStatusListener.success(Uri.parse(resolveUrlPlain));
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onProgress(long current, long total, boolean wifiAuto) {
                        // For example, 512 of 1024 bytes gives 50. Values divisible by 2 or 5 are
                        // passed on: 35 and 50 are reported, 37 is not.
                        int progress = (int) (current * 100 / total);
                        if (progress % 2 == 0 || progress % 5 == 0) {  //可以调整间隔
                            uploadImageStatusListener.update(progress);
                        }
                    }
                });
            }

            @Override
            public void onSuccess(Message message) {

            }

            @Override
            public void onProgress(Message message, int i) {

            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {

            }
        });
    }


    @Override
    public void getHistoryMessage(final Conversation.ConversationType conversationType, final String targetId, final int reqMsgId, final int count, final LoadMessageDirection direction, final IHistoryDataResultCallback<List<Message>> callback) {

        // The initial load (reqMsgId -1) is served from the server; later pages use the local
        // history. The local copy is cleared first, so the list shows only what the server returns.
        if (reqMsgId == -1) {
            RongIMClient.getInstance().clearMessages(conversationType, targetId, new RongIMClient.ResultCallback() {
                @Override
                public void onSuccess(Object o) {
                    onMessagesCleared((Boolean) o);
                }

                public void onMessagesCleared(Boolean value) {
                    // The first server fetch ignores the requested count; it always asks for 20
                    // messages with a dateTime of 0.
                    getRemoteHistoryMessages(conversationType, targetId, 0, 20, callback);
                }

                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {
                    // If clearing fails, the callback, when there is one, gets a null result and
                    // no server fetch is made.
                    if (callback != null) {
                        callback.onResult(null);
                    }
                }
            });
        } else {
            loadLocalHistoryMessage(conversationType, targetId, reqMsgId, count, direction, callback);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Calls the parent's loader directly, which reads older messages from the local store.
     */
    private void loadLocalHistoryMessage(Conversation.ConversationType conversationType, String targetId, int reqMsgId, int count, LoadMessageDirection direction, IHistoryDataResultCallback<List<Message>> callback) {
        super.getHistoryMessage(conversationType, targetId, reqMsgId, count, direction, callback);
    }

    /**
     * Passes straight to the parent; getHistoryMessage uses it for the first load after clearing.
     */
    @Override
    public void getRemoteHistoryMessages(Conversation.ConversationType type, String targetId, long dateTime, int count, IHistoryDataResultCallback<List<Message>> callback) {
        super.getRemoteHistoryMessages(type, targetId, dateTime, count, callback);
    }

}
