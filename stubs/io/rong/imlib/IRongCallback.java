package io.rong.imlib;

import android.net.Uri;

import io.rong.imlib.model.Message;

/**
 * Stand-in for Rong Cloud IMLib's IRongCallback: the callbacks of a message send (see
 * RongIMClient for the in-process replacement of the server).
 */
public interface IRongCallback {

    interface ISendMessageCallback {
        void onAttached(Message message);

        void onSuccess(Message message);

        void onError(Message message, RongIMClient.ErrorCode errorCode);
    }

    interface ISendMediaMessageCallback extends ISendMessageCallback {
        void onProgress(Message message, int progress);

        void onCanceled(Message message);
    }

    interface ISendMediaMessageCallbackWithUploader {
        void onAttached(Message message, MediaMessageUploader uploader);

        void onSuccess(Message message);

        void onProgress(Message message, int progress);

        void onError(Message message, RongIMClient.ErrorCode errorCode);

        void onCanceled(Message message);
    }

    /**
     * Handed to onAttached: the app uploads the file itself and reports here; success stores the
     * remote address in the message body and completes the send.
     */
    class MediaMessageUploader {
        private final Message message;
        private final ISendMediaMessageCallbackWithUploader callback;

        MediaMessageUploader(Message message, ISendMediaMessageCallbackWithUploader callback) {
            this.message = message;
            this.callback = callback;
        }

        public void update(int progress) {
            callback.onProgress(message, progress);
        }

        /**
         * No server is involved here: the message was stored when the send began, so success only
         * records the address in the body and reports, while IMLib sends the message to the server
         * once the upload succeeds.
         */
        public void success(Uri uploadedUri) {
            RongIMClient.getInstance().completeUpload(message, uploadedUri);
            callback.onSuccess(message);
        }

        public void error() {
            callback.onError(message, RongIMClient.ErrorCode.RC_MSG_RESP_TIMEOUT);
        }

        public void cancel() {
            callback.onCanceled(message);
        }
    }
}
