/*
 * Lets the user pick files through the inherited file plugin, then sends them as Rong file
 * messages whose upload is done by UploadUtil instead of by Rong. onClick records the conversation
 * type and target, and onActivityResult reads them later, so a click must come before the result.
 * Each chosen file becomes a message sent with an uploader callback. The SDK calls onAttached,
 * which uploads the local file and reports progress, the resolved remote uri or an error back
 * through the uploader.
 */
package com.lorvario.dcloudnx.im.rong;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;

import com.common.base.model.UploadInfo;
import com.common.base.util.UrlUtils;
import com.common.base.util.upload.UploadUtil;

import io.rong.imkit.RongExtension;
import io.rong.imkit.RongIM;
import io.rong.imkit.model.FileInfo;
import io.rong.imkit.widget.provider.FilePlugin;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.FileMessage;

import java.util.HashSet;
import java.util.List;

/**
 * 自定义文件插件：将选中的文件通过 {@link UploadUtil} 上传到自有服务器，而不是融云文件服务器。
 */
public class CustomFilePlugin extends FilePlugin {

    /**
     * Set in onClick and read in onActivityResult to address each outgoing message; null until the
     * first click on this instance.
     */
    private Conversation.ConversationType conversationType;
    private String targetId;

    @Override
    public void onClick(Fragment currentFragment, RongExtension extension) {
        // The parent handles the click first, and the conversation is recorded afterwards.
        super.onClick(currentFragment, extension);
        this.conversationType = extension.getConversationType();
        this.targetId = extension.getTargetId();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 100 with non-null result data is handled; resultCode is not checked.
        if (requestCode == 100 && data != null) {
            // The selected files come back as a serialized HashSet under sendSelectedFiles, so
            // messages are sent in set iteration order, not selection order.
            HashSet<FileInfo> selectedFiles = (HashSet<FileInfo>) data.getSerializableExtra("sendSelectedFiles");
            for (FileInfo fileInfo : selectedFiles) {
                Uri uri = Uri.parse("file://" + fileInfo.getFilePath());
                FileMessage fileMessage = FileMessage.obtain(uri);
                if (fileMessage != null) {
                    fileMessage.setType(fileInfo.getSuffix());
                    Message message = Message.obtain(targetId, conversationType, fileMessage);
                    FileMessage fileMessage1 = (FileMessage) message.getContent();
                    // The path is read back from the message's content and captured for the upload
                    // that onAttached starts.
                    final String localPath = fileMessage1.getLocalPath().getPath();
                    // 不经融云上传服务器，提前自己处理上传，调用融云的方法发送消息
                    IRongCallback.ISendMediaMessageCallbackWithUploader callback = new IRongCallback.ISendMediaMessageCallbackWithUploader() {

                        @Override
                        public void onAttached(final Message message, final IRongCallback.MediaMessageUploader uploader) {
                            UploadUtil.upload(localPath, new UploadUtil.UploadCallback() {
                                @Override
                                public void onStart() {
                                }

                                @Override
                                public void onProgress(long progress, long total, boolean isUploading) {
                                    // The percentage is computed in long before the int cast; 3 of
                                    // 8 bytes gives 300 / 8 = 37.
                                    int progressValue = (int) (progress * 100 / total);
                                    // Only percentages divisible by 2 or 5 are passed on, which
                                    // thins out updates: 37 is dropped, while 35 and 36 are sent.
                                    if (progressValue % 2 == 0 || progressValue % 5 == 0) {
                                        uploader.update(progressValue);
                                    }
                                }

                                @Override
                                public void onSuccess(List<UploadInfo> data) {
                                    // Only the first upload result's key is used. UrlUtils
                                    // resolves it into the remote uri that Rong is given as the
                                    // file's location.
                                    String uriString = data.get(0).key;
                                    uriString = UrlUtils.resolveUrlPlain(uriString);
                                    Uri uri = Uri.parse(uriString);
                                    uploader.success(uri);
                                }

                                @Override
                                public void onError(String msg) {
                                    // Reports the failure to Rong through the uploader; the error
                                    // text is not passed on.
                                    uploader.error();
                                }

                                @Override
                                public void onComplete() {

                                }
                            });
                        }

                        @Override
                        public void onSuccess(Message message) {

                        }

                        @Override
                        public void onProgress(Message message, int progress) {

                        }

                        @Override
                        public void onError(Message message, RongIMClient.ErrorCode errorCode) {

                        }

                        @Override
                        public void onCanceled(Message message) {

                        }
                    };
                    // Sending with this callback hands the upload to onAttached; the other outcome
                    // callbacks above are empty.
                    RongIM.getInstance().sendMediaMessage(message, null, null, callback);
                }
            }
        }
    }
}
