/*
 * Every callback and listener runs on the caller's thread before the calling method returns,
 * whereas IMLib answers later from its own service process.
 */
package io.rong.imlib;

import android.content.Context;
import android.net.Uri;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.FileMessage;
import io.rong.message.ImageMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for Rong Cloud IMLib's RongIMClient (the Rong server can't be had here): an
 * in-process replacement that keeps each conversation's messages, stores sent messages in their
 * conversation, counts unread received messages, and answers connect with the token it is given
 * as the user id. receiveMessage is where the server would deliver a message to this client.
 */
public class RongIMClient {
    private static final RongIMClient INSTANCE = new RongIMClient();

    private final Map<String, List<Message>> conversations = new LinkedHashMap<>();
    /** The server's copy of each conversation: what was received, and what was sent while connected. */
    private final Map<String, List<Message>> server = new HashMap<>();
    private final Map<String, Integer> unread = new HashMap<>();
    private final Map<String, Conversation.ConversationNotificationStatus> notificationStatus = new HashMap<>();
    private final List<Runnable> unreadChangeHooks = new ArrayList<>();
    private final List<Runnable> messageHooks = new ArrayList<>();
    private ConnectionStatusListener connectionStatusListener;
    private OnReceiveMessageListener receiveMessageListener;
    private ConnectionStatusListener.ConnectionStatus status =
            ConnectionStatusListener.ConnectionStatus.DISCONNECTED;
    private String currentUserId;
    private int lastMessageId;

    /**
     * Only five of IMLib's error codes exist here, and the real enum has many more, so code that
     * names any other code does not compile against this stub.
     */
    public enum ErrorCode {
        IPC_DISCONNECT(-2, "IPC is not connected"),
        UNKNOWN(-1, "unknown"),
        RC_NET_UNAVAILABLE(30002, "network unavailable"),
        RC_MSG_RESP_TIMEOUT(30003, "message response timeout"),
        PARAMETER_ERROR(33003, "parameter error");

        private final int code;
        private final String message;

        ErrorCode(int code, String message) {
            this.code = code;
            this.message = message;
        }

        public int getValue() {
            return code;
        }

        public String getMessage() {
            return message;
        }
    }

    public abstract static class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode errorCode);
    }

    public abstract static class ConnectCallback extends ResultCallback<String> {
        public abstract void onTokenIncorrect();
    }

    public interface OnReceiveMessageListener {
        boolean onReceived(Message message, int left);
    }

    public interface ConnectionStatusListener {
        enum ConnectionStatus {
            NETWORK_UNAVAILABLE(-1, "Network is unavailable."),
            CONNECTED(0, "Connect Success."),
            CONNECTING(1, "Connecting"),
            DISCONNECTED(2, "Disconnected"),
            KICKED_OFFLINE_BY_OTHER_CLIENT(3, "Login on the other device, and be kicked offline."),
            TOKEN_INCORRECT(4, "Token incorrect."),
            SERVER_INVALID(5, "Server invalid.");

            private final int code;
            private final String message;

            ConnectionStatus(int code, String message) {
                this.code = code;
                this.message = message;
            }

            public int getValue() {
                return code;
            }

            public String getMessage() {
                return message;
            }
        }

        void onChanged(ConnectionStatus status);
    }

    public abstract static class SendImageMessageWithUploadListenerCallback {
        public abstract void onAttached(Message message, UploadImageStatusListener listener);

        public abstract void onError(Message message, ErrorCode errorCode);

        public abstract void onSuccess(Message message);

        public abstract void onProgress(Message message, int progress);
    }

    /**
     * Handed to onAttached: the app uploads the image itself and reports here; success stores the
     * remote address in the image and completes the send.
     */
    public static class UploadImageStatusListener {
        private final Message message;
        private final SendImageMessageWithUploadListenerCallback callback;

        UploadImageStatusListener(Message message, SendImageMessageWithUploadListenerCallback callback) {
            this.message = message;
            this.callback = callback;
        }

        public void update(int progress) {
            callback.onProgress(message, progress);
        }

        /**
         * As with IRongCallback's uploader, success sends nothing here and only records the
         * address, where IMLib sends the message to the server after the upload.
         */
        public void success(Uri imageUri) {
            getInstance().completeUpload(message, imageUri);
            callback.onSuccess(message);
        }

        public void error() {
            callback.onError(message, ErrorCode.RC_MSG_RESP_TIMEOUT);
        }
    }

    public static RongIMClient getInstance() {
        return INSTANCE;
    }

    /**
     * Does nothing in this stub, unlike IMLib, where init sets up the SDK for the app and must run
     * before connect.
     */
    public static void init(Context context) {
    }

    // ----- connection -----

    public static void connect(String token, ConnectCallback callback) {
        INSTANCE.doConnect(token, callback);
    }

    /**
     * No server is asked. Any non-empty token connects at once and becomes the current user id, so
     * onSuccess returns the token itself, while IMLib's server checks the token and returns the
     * user id it was issued for. A null or empty token ends in TOKEN_INCORRECT with no CONNECTING
     * step.
     */
    private void doConnect(String token, ConnectCallback callback) {
        if (token == null || token.isEmpty()) {
            setStatus(ConnectionStatusListener.ConnectionStatus.TOKEN_INCORRECT);
            if (callback != null) {
                callback.onTokenIncorrect();
            }
            return;
        }
        setStatus(ConnectionStatusListener.ConnectionStatus.CONNECTING);
        synchronized (this) {
            currentUserId = token;
        }
        setStatus(ConnectionStatusListener.ConnectionStatus.CONNECTED);
        if (callback != null) {
            callback.onSuccess(token);
        }
    }

    public static void setConnectionStatusListener(ConnectionStatusListener listener) {
        INSTANCE.connectionStatusListener = listener;
    }

    public static void setOnReceiveMessageListener(OnReceiveMessageListener listener) {
        INSTANCE.receiveMessageListener = listener;
    }

    public void logout() {
        synchronized (this) {
            currentUserId = null;
        }
        setStatus(ConnectionStatusListener.ConnectionStatus.DISCONNECTED);
    }

    private void setStatus(ConnectionStatusListener.ConnectionStatus newStatus) {
        status = newStatus;
        if (connectionStatusListener != null) {
            connectionStatusListener.onChanged(newStatus);
        }
    }

    // ----- messages -----

    /**
     * Stores an outgoing message in its conversation. A client that is not connected keeps it
     * and reports the send as failed.
     */
    public void sendMessage(Message message, String pushContent, String pushData,
            IRongCallback.ISendMessageCallback callback) {
        store(message, Message.MessageDirection.SEND);
        if (callback != null) {
            callback.onAttached(message);
        }
        if (!isConnected()) {
            if (callback != null) {
                callback.onError(message, ErrorCode.RC_NET_UNAVAILABLE);
            }
            return;
        }
        if (callback != null) {
            callback.onSuccess(message);
        }
    }

    public void sendMediaMessage(Message message, String pushContent, String pushData,
            IRongCallback.ISendMediaMessageCallbackWithUploader callback) {
        store(message, Message.MessageDirection.SEND);
        if (!isConnected()) {
            callback.onError(message, ErrorCode.RC_NET_UNAVAILABLE);
            return;
        }
        callback.onAttached(message, new IRongCallback.MediaMessageUploader(message, callback));
    }

    public void sendImageMessage(Message message, String pushContent, String pushData,
            SendImageMessageWithUploadListenerCallback callback) {
        store(message, Message.MessageDirection.SEND);
        if (!isConnected()) {
            callback.onError(message, ErrorCode.RC_NET_UNAVAILABLE);
            return;
        }
        callback.onAttached(message, new UploadImageStatusListener(message, callback));
    }

    void completeUpload(Message message, Uri remoteUri) {
        if (message.getContent() instanceof ImageMessage) {
            ((ImageMessage) message.getContent()).setRemoteUri(remoteUri);
        } else if (message.getContent() instanceof FileMessage) {
            ((FileMessage) message.getContent()).setMediaUrl(remoteUri);
        }
    }

    /**
     * Delivers a message from another user to this client, as the server would: it is stored,
     * counted as unread and handed to the receive listener.
     */
    public void receiveMessage(Message message) {
        store(message, Message.MessageDirection.RECEIVE);
        synchronized (this) {
            String key = key(message.getConversationType(), message.getTargetId());
            Integer count = unread.get(key);
            unread.put(key, count == null ? 1 : count + 1);
        }
        if (receiveMessageListener != null) {
            // left is always 0 in this stub, since each message arrives alone; IMLib uses it for
            // how many more messages of the same batch are still to come.
            receiveMessageListener.onReceived(message, 0);
        }
        unreadChanged();
    }

    private void store(Message message, Message.MessageDirection direction) {
        long now = System.currentTimeMillis();
        synchronized (this) {
            message.setMessageDirection(direction);
            if (direction == Message.MessageDirection.SEND) {
                message.setSenderUserId(currentUserId);
                message.setSentTime(now);
            } else if (message.getSentTime() == 0) {
                message.setSentTime(now);
            }
            message.setReceivedTime(now);
            String key = key(message.getConversationType(), message.getTargetId());
            List<Message> messages = conversations.get(key);
            if (messages == null) {
                messages = new ArrayList<>();
                conversations.put(key, messages);
            }
            if (!messages.contains(message)) {
                message.setMessageId(++lastMessageId);
                messages.add(message);
            }
            if (direction == Message.MessageDirection.RECEIVE || isConnected()) {
                add(server, key, message);
            }
        }
        runAll(messageHooks);
    }

    private static void add(Map<String, List<Message>> store, String key, Message message) {
        List<Message> messages = store.get(key);
        if (messages == null) {
            messages = new ArrayList<>();
            store.put(key, messages);
        }
        if (!messages.contains(message)) {
            messages.add(message);
        }
    }

    /** Local messages older than oldestMessageId (all when it is -1), newest first. */
    public void getHistoryMessages(Conversation.ConversationType type, String targetId, int oldestMessageId,
            int count, ResultCallback<List<Message>> callback) {
        List<Message> result = new ArrayList<>();
        synchronized (this) {
            List<Message> messages = conversations.get(key(type, targetId));
            if (messages != null) {
                for (int i = messages.size() - 1; i >= 0 && result.size() < count; i--) {
                    if (oldestMessageId < 0 || messages.get(i).getMessageId() < oldestMessageId) {
                        result.add(messages.get(i));
                    }
                }
            }
        }
        callback.onSuccess(result);
    }

    /**
     * The server's messages of the conversation sent before dateTime (all when it is 0), newest
     * first; they are kept locally too.
     */
    public void getRemoteHistoryMessages(Conversation.ConversationType type, String targetId, long dateTime,
            int count, ResultCallback<List<Message>> callback) {
        List<Message> result = new ArrayList<>();
        synchronized (this) {
            List<Message> messages = server.get(key(type, targetId));
            if (messages != null) {
                for (int i = messages.size() - 1; i >= 0 && result.size() < count; i--) {
                    if (dateTime <= 0 || messages.get(i).getSentTime() < dateTime) {
                        result.add(messages.get(i));
                    }
                }
            }
            for (int i = result.size() - 1; i >= 0; i--) {
                add(conversations, key(type, targetId), result.get(i));
            }
        }
        callback.onSuccess(result);
    }

    public void clearMessages(Conversation.ConversationType type, String targetId, ResultCallback<Boolean> callback) {
        synchronized (this) {
            conversations.remove(key(type, targetId));
            unread.remove(key(type, targetId));
        }
        unreadChanged();
        if (callback != null) {
            callback.onSuccess(true);
        }
    }

    // ----- unread counts and settings -----

    public void clearMessagesUnreadStatus(Conversation.ConversationType type, String targetId,
            ResultCallback<Boolean> callback) {
        synchronized (this) {
            unread.remove(key(type, targetId));
        }
        unreadChanged();
        if (callback != null) {
            callback.onSuccess(true);
        }
    }

    public void getUnreadCount(Conversation.ConversationType type, String targetId, ResultCallback<Integer> callback) {
        Integer count;
        synchronized (this) {
            count = unread.get(key(type, targetId));
        }
        callback.onSuccess(count == null ? 0 : count);
    }

    /** The unread messages of every conversation of the given types. */
    public synchronized int getTotalUnreadCount(Conversation.ConversationType... types) {
        int total = 0;
        for (Map.Entry<String, Integer> entry : unread.entrySet()) {
            for (Conversation.ConversationType type : types) {
                if (entry.getKey().startsWith(type.getName() + ":")) {
                    total += entry.getValue();
                }
            }
        }
        return total;
    }

    /** Runs the hook whenever an unread count changes (RongIM's unread observers use it). */
    public synchronized void addUnreadCountChangeHook(Runnable hook) {
        unreadChangeHooks.add(hook);
    }

    private void unreadChanged() {
        runAll(unreadChangeHooks);
    }

    /** Runs the hook whenever a message is stored, sent or received (IMKit's open conversations use it). */
    public synchronized void addMessageHook(Runnable hook) {
        messageHooks.add(hook);
    }

    public synchronized void removeMessageHook(Runnable hook) {
        messageHooks.remove(hook);
    }

    private void runAll(List<Runnable> hooks) {
        List<Runnable> copy;
        synchronized (this) {
            copy = new ArrayList<>(hooks);
        }
        for (Runnable hook : copy) {
            hook.run();
        }
    }

    public void setConversationNotificationStatus(Conversation.ConversationType type, String targetId,
            Conversation.ConversationNotificationStatus status,
            ResultCallback<Conversation.ConversationNotificationStatus> callback) {
        synchronized (this) {
            notificationStatus.put(key(type, targetId), status);
        }
        if (callback != null) {
            callback.onSuccess(status);
        }
    }

    private boolean isConnected() {
        return status == ConnectionStatusListener.ConnectionStatus.CONNECTED;
    }

    private static String key(Conversation.ConversationType type, String targetId) {
        return (type == null ? "" : type.getName()) + ":" + targetId;
    }
}
