package com.lorvario.dcloudnx.service;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.common.base.app.SessionStore;
import com.common.base.im.SessionService;
import com.common.base.net.RetrofitManager;
import com.common.base.model.doctor.DoctorInfo;
import com.common.base.model.im.ConversationDTO;
import com.common.base.model.im.ImUserInfo;
import com.common.base.model.im.ImUserToken;
import com.common.base.model.im.SaveConversationBody;
import com.common.base.model.im.SystemMessage;
import com.common.base.util.DownloadUtils;
import com.common.base.util.UrlUtils;
import com.common.base.util.callback.ValueCallback2;
import com.common.base.util.listener.ConversationListener;
import com.common.base.util.listener.GroupListener;
import com.common.base.util.listener.ImListener;
import com.common.base.util.listener.ImUserInfoCallback;
import com.common.base.util.upload.ImageCompressor;
import com.common.base.util.session.UserInfoManager;
import com.lorvario.dcloudnx.R;
import com.lorvario.dcloudnx.im.rong.ConversationDbHelper;
import com.lorvario.dcloudnx.im.rong.SyncTimeStore;
import com.galbetra.android.lib.util.DateUtil;
import com.galbetra.android.lib.util.LogUtil;
import com.galbetra.android.lib.util.ListUtils;
import com.galbetra.android.lib.util.ToastUtils;

import io.realm.Realm;
import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;
import io.rong.message.CommandNotificationMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 融云IM助手
 */
public class RongImHelper implements SessionService {
    private static final String TAG = "RongImUtil";

    /**
     * Used both as the request size and as the end-of-pass test: a page shorter than this ends
     * paging.
     */
    private static final int PAGE_SIZE = 50;
    private static Conversation.ConversationType[] CONVERSATION_TYPES = {
            Conversation.ConversationType.PRIVATE, Conversation.ConversationType.DISCUSSION, Conversation.ConversationType.GROUP};

    // 融云token数据
    private ImUserToken imToken;
    /**
     * connected turns true only in the connect success callback. kickedOffline stays true until
     * the next successful connection.
     */
    private boolean connected = false;
    private boolean kickedOffline = false;
    private int unreadCount;
    // 未读数监听
    private List<ImListener> unreadListeners = new ArrayList<>();
    // 接收消息回调监听
    private List<ConversationListener> receiveListeners = new ArrayList<>();
    // 发送消息回调监听
    private List<com.common.base.util.listener.ConversationListener2> sendListeners = new ArrayList<>();
    // 群聊系统消息监听
    private List<GroupListener> systemListeners = new ArrayList<>();
    // 重连次数
    private int reconnectCount = 0;
    // 更新未连接上IM用户信息的标识
    private boolean pendingUserInfoUpdate = false;
    // 用户信息请求回调队列
    private Map<String, List<com.common.base.util.listener.ImUserInfoCallback<ImUserInfo>>> userInfoCallbacks =
            new HashMap<>();
    /**
     * Paging state for removeCallbacks. Both values return to null and 0 when a pass ends or
     * fails.
     */
    private String syncCursor;
    private int syncOffset = 0;

    @Override
    public void init() {

        // 消息监听事件
        RongIM.setOnReceiveMessageListener(new RongIMClient.OnReceiveMessageListener() {
            @Override
            public boolean onReceived(final Message message, int i) {
                // System messages are never saved locally. Only CommandNotificationMessage content
                // becomes a SystemMessage for the group listeners; any other SYSTEM content is
                // dropped.
                if (message.getConversationType() == Conversation.ConversationType.SYSTEM) {
                    if (message.getContent() instanceof CommandNotificationMessage) {
                        CommandNotificationMessage cmMsg = (CommandNotificationMessage) message.getContent();
                        final SystemMessage systemMsg = new SystemMessage();
                        systemMsg.data = cmMsg.getData();
                        systemMsg.name = cmMsg.getName();
                        // The local record is deleted before the group listeners run, so they
                        // already see it gone.
                        if (TextUtils.equals(systemMsg.name, "QUIT_GROUP")) {
                            // 删除本地群聊用户信息
                            ConversationDbHelper.deleteUserInfo(systemMsg.data);
                        }
                        if (systemListeners.size() != 0) {
                            for (GroupListener item : systemListeners) {
                                item.onSystemMessage(systemMsg);
                            }
                        }
                    }
                } else {
                    // 收到消息更新数据库
                    ConversationDbHelper.saveMessage(message, false);
                    // 接收到新消息
                    if (receiveListeners.size() != 0) {
                        // The message is saved before the listeners run, and it is converted anew
                        // for each listener.
                        for (com.common.base.util.listener.ConversationListener item : receiveListeners) {
                            item.onMessageReceived(ConversationDbHelper.toConversationDTO(message, null, false), i);
                        }
                    }
                }
                return false;
            }
        });

        // 发送消息监听
        RongIM.getInstance().setSendMessageListener(new RongIM.OnSendMessageListener() {
            @Override
            public Message onSend(Message message) {
                return message;
            }

            @Override
            public boolean onSent(Message message, RongIM.SentMessageErrorCode sentMessageErrorCode) {
                // A null error code means the send went through, and listeners then get 0. For
                // this code the target's local info is deleted and the message is not saved.
                if (sentMessageErrorCode != null && sentMessageErrorCode.getValue() == 22406) {
                    // 该群已被解散
                    ConversationDbHelper.deleteUserInfo(message.getTargetId());
                } else {
                    ConversationDbHelper.saveMessage(message, true);
                }
                if (sendListeners.size() != 0) {
                    for (com.common.base.util.listener.ConversationListener2 item : sendListeners) {
                        item.onMessageSent(ConversationDbHelper.toConversationDTO(message, null, true),
                                sentMessageErrorCode != null ? sentMessageErrorCode.getValue() : 0);
                    }
                }
                return false;
            }
        });
        initUserInfoProvider();
        initGroupInfoProvider();
        initConnectionStatusListener();
    }

    /**
     * Answers from Realm when the user is stored. On a miss it starts a fetch and returns null,
     * and the fetched data reaches RongIM later through refreshUserInfoCache. The Realm instance
     * is closed on both paths.
     */
    private void initUserInfoProvider() {
        // 提供用户信息，用于上层显示
        RongIM.setUserInfoProvider(imUserId -> {
            UserInfo userInfo = null;
            Realm realm = Realm.getDefaultInstance();
            ImUserInfo imUserInfo = realm.where(ImUserInfo.class).equalTo("imUserId", imUserId).findFirst();
            if (imUserInfo != null) {
                userInfo = ConversationDbHelper.toUserInfo(imUserInfo);
                realm.close();
                return userInfo;
            }
            realm.close();

            fetchUserInfo(imUserId);

            return null;

        }, true);
    }

    private void initGroupInfoProvider() {
        RongIM.setGroupInfoProvider(new RongIM.GroupInfoProvider() {
            @Override
            public Group getGroupInfo(String imUserId) {
                // Same lookup as the user provider, keyed by the group's id. A miss returns null
                // and starts the same user info fetch.
                Realm realm = Realm.getDefaultInstance();
                Group group;
                ImUserInfo imUserInfo = realm.where(ImUserInfo.class).equalTo("imUserId", imUserId).findFirst();
                if (imUserInfo != null) {
                    group = ConversationDbHelper.toGroup(imUserInfo);
                    realm.close();
                    return group;
                }
                realm.close();

                // 更新群组用户信息
                fetchUserInfo(imUserId);
                return null;
            }
        }, true);
    }

    // 设置系统消息会话免打扰
    private void setSystemConversationNotification() {
        RongIM.getInstance().setConversationNotificationStatus(Conversation.ConversationType.SYSTEM, "system", Conversation.ConversationNotificationStatus.DO_NOT_DISTURB, new RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus>() {
            @Override
            public void onSuccess(Conversation.ConversationNotificationStatus conversationNotificationStatus) {
                logNotificationStatus(conversationNotificationStatus);
            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {
                LogUtil.e(TAG, "system conversationNotificationStatus error -> " + e.getMessage());
            }

            public void logNotificationStatus(Conversation.ConversationNotificationStatus conversationNotificationStatus) {
                LogUtil.e(TAG, "system conversationNotificationStatus -> " + conversationNotificationStatus.name());
            }
        });
    }

    // 拉取IM用户信息
    private void fetchUserInfo(String imUserId) {
        // Unlike the two-argument fetchUserInfo, this neither merges requests nor writes to Realm.
        // It only refreshes the RongIM cache and ignores a null reply.
        DownloadUtils.subscribe(RetrofitManager.getInstance().getApiService().getImUserInfo(imUserId),
                RongImHelper::refreshUserInfoCache);
    }

    private static void refreshUserInfoCache(ImUserInfo imUserInfo) {
        if (imUserInfo != null) {
            RongIM.getInstance().refreshUserInfoCache(ConversationDbHelper.toUserInfo(imUserInfo));
        }
    }

    // 判断 IM 连接状态
    private void initConnectionStatusListener() {
        RongIM.setConnectionStatusListener(connectionStatus -> onConnectionStatusChanged(connectionStatus));
    }

    private void onConnectionStatusChanged(RongIMClient.ConnectionStatusListener.ConnectionStatus connectionStatus) {
        // Only being kicked by another client changes state here; every other status leaves
        // connected and kickedOffline as they were. kickedOffline is what lets clearCache()
        // reconnect.
        switch (connectionStatus) {
            case KICKED_OFFLINE_BY_OTHER_CLIENT:{
                LogUtil.e(TAG, connectionStatus.name());
                connected = false;
                kickedOffline = true;
            }
            break;
        }

    }

    @Override
    public void start() {

    }

    @Override
    public void stop() {

    }

    @Override
    public void destroy() {
        // destroy() calls connect(), which clears the local IM state and logs out.
        connect();
    }

    @Override
    public void clearAll() {
        // A failed token fetch counts against the retry limit through onTokenError.
        fetchToken(imUserToken -> connect(imUserToken));
    }

    private void fetchToken(ValueCallback2<ImUserToken> callback) {
        DownloadUtils.subscribe(RetrofitManager.getInstance().getApiService().getImUserToken(),
                imUserToken -> onTokenFetched(callback, imUserToken), throwable -> onTokenError(throwable));
    }

    private void onTokenFetched(ValueCallback2<ImUserToken> callback, ImUserToken imUserToken) {
        // The token is stored before the callback runs. From then on sendMessage updates the user
        // info at once instead of setting the pending flag.
        this.imToken = imUserToken;
        if (callback != null) {
            callback.call(imUserToken);
        }
    }

    private void onTokenError(Throwable throwable) {
        retryConnect();
    }

    private void connect(ImUserToken imUserToken) {
        RongIM.connect(imUserToken.token, new RongIMClient.ConnectCallback() {
            @Override
            public void onTokenIncorrect() {
                LogUtil.e(TAG, "token incorrect");
                // 重试
                retryConnect();
            }

            @Override
            public void onSuccess(String s) {
                handleConnected(s);
            }

            private void handleConnected(String s) {
                LogUtil.e(TAG, "login success");
                reconnectCount = 0;
                // Unread counts cover only private, discussion and group conversations, so system
                // messages are not counted.
                RongIM.getInstance().addUnReadMessageCountChangedObserver(notifyUnreadCount -> notifyUnreadCount(notifyUnreadCount), CONVERSATION_TYPES);
                connected = true;
                kickedOffline = false;
                // 连接前有未完成的用户信息更新时，连接成功后补发
                if (pendingUserInfoUpdate) {
                    // sendMessage clears the pending flag here because imToken is already set.
                    // Without doctor info the flag stays set.
                    DoctorInfo doctorInfo = UserInfoManager.getInstance().getDoctorInfo();
                    if (doctorInfo != null) {
                        sendMessage(doctorInfo.getName(), doctorInfo.getProfileImage());
                    }
                }
                setSystemConversationNotification();
            }

            private void notifyUnreadCount(int i) {
                unreadCount = i;
                if (unreadListeners.size() != 0) {
                    for (ImListener item : unreadListeners) {
                        item.onUnreadCountChanged(unreadCount);
                    }
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                LogUtil.e(TAG, "onError -> " + errorCode.getValue() + "====" + errorCode.getMessage());
                // 重试
                retryConnect();
            }
        });
    }

    // 重连IM
    private void retryConnect() {
        // This allows exactly one automatic retry. The first failure raises the count to 1 and
        // fetches a new token; the second raises it to 2 and gives up. Only a successful
        // connection or connect() resets the count, so after giving up, a later clearAll() that
        // fails does not retry either.
        reconnectCount++;
        if (reconnectCount < 2) {
            clearAll();
        } else {
            // 登录失败
            LogUtil.e(TAG, "超过最大重连次数");
            connected = false;
        }
    }

    @Override
    public void connect() {
        // 清空本地缓存数据
        unreadCount = 0;
        // Dropping the token sends sendMessage back to setting the pending flag until the next
        // connection. Local caches are cleared before the RongIM logout, and connected is set to
        // false last.
        reconnectCount = 0;
        imToken = null;
        pendingUserInfoUpdate = false;
        userInfoCallbacks.clear();
        ConversationDbHelper.flushRealmQueries();
        SyncTimeStore.clearAll();
        RongIM.getInstance().logout();
        connected = false;
    }

    @Override
    public boolean isConnected() {
        return connected;
    }

    @Override
    public void sendMessage(String avatar, String imUserId) {
        // 已获取token时直接更新IM用户信息，否则等连接成功后再更新
        if (imToken != null) {
            pendingUserInfoUpdate = false;
            // 更新用户信息表
            UserInfo userInfo = new UserInfo(imToken.imUserId, avatar, Uri.parse(imUserId != null ? ImageCompressor.toCircleUrl(UrlUtils.resolveUrlPlain(imUserId)) : "http://shared-assets.example/default_avatar/default_male.png"));
            RongIM.getInstance().refreshUserInfoCache(userInfo);
        } else {
            pendingUserInfoUpdate = true;
        }
    }

    @Override
    public synchronized void fetchUserInfo(String imUserId, ImUserInfoCallback<ImUserInfo> callback) {

        ImUserInfo imUserInfo = null;
        Realm realm = Realm.getDefaultInstance();
        if (imUserId != null)
            imUserInfo = realm.where(ImUserInfo.class).equalTo("imUserId", imUserId).findFirst();
        // 获取的时候不强制去刷新用户表的信息
        if (imUserInfo != null) {
            callback.onSuccess(realm.copyFromRealm(imUserInfo));
        } else {
            // 刷新数据库用户信息
            refreshUserInfo(imUserId, callback);
        }
        realm.close();
    }

    @Override
    public synchronized void refreshUserInfo(String imUserId, ImUserInfoCallback<ImUserInfo> callback) {
        // Requests for one id are merged. The first call creates the callback list, stores it
        // under the id and sends a single request. Calls arriving before the reply only append to
        // that list, so three calls for the same id in flight give one request and three
        // callbacks. A null callback still starts the request. A null id returns without calling
        // anything.
        if (imUserId == null) return;

        List<com.common.base.util.listener.ImUserInfoCallback<ImUserInfo>> callbackList = userInfoCallbacks.get(imUserId);
        if (callbackList == null) {
            // 创建回调队列
            List<com.common.base.util.listener.ImUserInfoCallback<ImUserInfo>> list = new ArrayList<>();
            if (callback != null) {
                list.add(callback);
            }
            LogUtil.e(TAG, "get userInfo id -> " + imUserId);
            userInfoCallbacks.put(imUserId, list);
            DownloadUtils.subscribe(RetrofitManager.getInstance().getApiService().getImUserInfo(imUserId),
                    imUserInfo -> notifyUserInfoCallbacks(list, imUserId, imUserInfo), throwable -> notifyUserInfoError(list, imUserId, throwable));
        } else {
            // 已经存在回调队列
            if (callback != null) {
                callbackList.add(callback);
            }
            LogUtil.e(TAG, "userInfo already exist id -> " + imUserId);
        }
    }

    /**
     * Callbacks run before the record is written to Realm. A null reply calls onFailure on each
     * callback and caches nothing. The id's entry is removed either way, so the next request for
     * it goes to the server again.
     */
    private void notifyUserInfoCallbacks(List<com.common.base.util.listener.ImUserInfoCallback<ImUserInfo>> list, String imUserId, ImUserInfo imUserInfo) {
        for (ImUserInfoCallback callBack : list) {
            if (imUserInfo != null) {
                callBack.onSuccess(imUserInfo);
            } else {
                callBack.onFailure();
            }
        }
        if (imUserInfo != null) {
            cacheUserInfo(imUserInfo);
            LogUtil.e(TAG, "get userInfo success id -> " + imUserId);
        } else {
            LogUtil.e(TAG, "get userInfo fail id -> " + imUserId);
        }
        // 使用完
        userInfoCallbacks.remove(imUserId);
    }

    private void notifyUserInfoError(List<com.common.base.util.listener.ImUserInfoCallback<ImUserInfo>> list, String imUserId, Throwable throwable) {
        for (ImUserInfoCallback callBack : list) {
            callBack.onFailure();
        }
        userInfoCallbacks.remove(imUserId);
        LogUtil.e(TAG, "get userInfo fail id -> " + imUserId);
    }

    /**
     * The Realm write comes before the RongIM cache refresh, so the providers find the record
     * locally on their next lookup.
     */
    private void cacheUserInfo(ImUserInfo imUserInfo) {
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(realm1 -> saveUserInfo(imUserInfo, realm1));
        RongIM.getInstance().refreshUserInfoCache(ConversationDbHelper.toUserInfo(imUserInfo));
        realm.close();
    }

    private static void saveUserInfo(ImUserInfo imUserInfo, Realm realm1) {
        realm1.copyToRealmOrUpdate(imUserInfo);
    }

    @Override
    public synchronized void login(Context context, String id, String type, String imUserId) {
        if (id != null) {
            RongIM.getInstance().startConversation(context, parseConversationType(type), id, imUserId);
        } else {
            ToastUtils.showToast(context, SessionStore.getInstance().getString(R.string.imid_is_empty));
        }
    }

    @Override
    public void loginWithDetails(Context context, String id, String type, String title, String imTargetType) {
        if (id != null) {
            Bundle bundle = new Bundle();
            bundle.putString("targetType", imTargetType);
            RongIM.getInstance().startConversation(context, parseConversationType(type), id, title, bundle);
        } else {
            ToastUtils.showToast(context, SessionStore.getInstance().getString(R.string.imid_is_empty));
        }
    }

    /**
     * Only the exact string GROUP gives GROUP. Null, DISCUSSION and any other value open a private
     * conversation.
     */
    private Conversation.ConversationType parseConversationType(String type) {
        if (type == null) {
            return Conversation.ConversationType.PRIVATE;
        }
        switch (type) {
            case "PRIVATE":
                return Conversation.ConversationType.PRIVATE;
            case "GROUP":
                return Conversation.ConversationType.GROUP;
            default:
                return Conversation.ConversationType.PRIVATE;
        }
    }

    @Override
    public void setCallbacks(com.common.base.util.callback.Callback successCallback, com.common.base.util.callback.Callback errorCallback) {
        final List<ConversationDTO> list = ConversationDbHelper.getConversationsSince(SyncTimeStore.getUploadTime());
        // With nothing to upload, no request is made and neither callback is called.
        if (list.size() > 0) {
            SaveConversationBody body = new SaveConversationBody();
            body.list = new ArrayList<>();
            for (ConversationDTO item : list) {
                SaveConversationBody.ListBean bean = new SaveConversationBody.ListBean();
                // The server receives the conversation type in upper case.
                bean.conversationType = item.getConversationType().toUpperCase();
                bean.targetId = item.getTargetId();
                bean.portraitUrl = item.getPortraitUrl();
                bean.isTop = item.isTop();
                bean.receivedTime = item.getReceivedTime();
                bean.sentTime = item.getSentTime();
                bean.objectName = item.getObjectName();
                bean.senderUserId = item.getSenderUserId();
                bean.latestMessageId = item.getLatestMessageId();
                bean.latestMessage = item.getLatestMessage();
                body.list.add(bean);
            }
            DownloadUtils.subscribe(RetrofitManager.getInstance().getApiService().saveConversations(body),
                    o -> onConversationsSynced(list, successCallback, o), throwable -> onSyncFailed(errorCallback, throwable));
        }
    }

    private static void onConversationsSynced(List<ConversationDTO> list, com.common.base.util.callback.Callback callback, Object o) {
        LogUtil.e(TAG, "会话同步完成");
        // The new upload mark is the received time of the first returned conversation, and the
        // next upload reads conversations since that time.
        SyncTimeStore.setUploadTime(list.get(0).getReceivedTime());
        if (callback != null) {
            callback.call();
        }
    }

    private static void onSyncFailed(com.common.base.util.callback.Callback errorCallback, Throwable throwable) {
        if (errorCallback != null) {
            errorCallback.call();
        }
    }

    @Override
    public void updateUserList(List<ImUserInfo> list) {
        // A null or empty page clears every local user info before returning.
        if (ListUtils.isEmpty(list)) {
            ConversationDbHelper.clearUserInfos();
            return;
        }
        ConversationDTO conversationInfo = list.get(0).getConversationInfo();
        // If the first entry has no conversation info, nothing in the page is saved.
        if (conversationInfo != null) {
            long messageTime = Math.max(conversationInfo.getReceivedTime(), conversationInfo.getSentTime());
            long downloadTime = SyncTimeStore.getDownloadTime();
            // Only the first entry's latest message time is compared. With a stored time of 1000,
            // a first entry received at 1000 and sent at 900 gives 1000, so the whole page is
            // skipped. A stored 0 always saves.
            if (messageTime != downloadTime || downloadTime == 0) {
                // 保存用户信息
                ConversationDbHelper.saveUserInfos(list);
                // 保存信息的最新时间点
                SyncTimeStore.setDownloadTime(messageTime);
            }
        }
    }

    /**
     * Pages through the server user list, PAGE_SIZE entries at a time. With 120 users the offsets
     * are 0, 50 and 100; the third page holds 20 entries, which is below PAGE_SIZE and ends the
     * pass.
     */
    @Override
    public void removeCallbacks(com.common.base.util.callback.Callback successCallback, com.common.base.util.callback.Callback errorCallback) {
        // 首次进来获取最后更新的时间点
        if (syncCursor == null) {
            // The cursor is read from the stored download time once per pass and then kept fixed,
            // because updateUserList moves that time while the pass is still running.
            syncCursor = DateUtil.formatDate(SyncTimeStore.getDownloadTime());
        }

        DownloadUtils.subscribe(RetrofitManager.getInstance().getApiService().getImUserInfoList(syncCursor, null, syncOffset, PAGE_SIZE),
                list -> handleSyncPage(successCallback, errorCallback, list), throwable -> onSyncError(errorCallback, throwable));
    }

    private void handleSyncPage(com.common.base.util.callback.Callback successCallback, com.common.base.util.callback.Callback errorCallback, List<ImUserInfo> imUserInfoList) {
        if (imUserInfoList != null) {
            // 保存并更新用户信息
            updateUserList(imUserInfoList);
            // 分页查询所有用户并更新到数据库
            if (imUserInfoList.size() < PAGE_SIZE) {
                // Resetting lets the next call start a new pass from the stored download time.
                syncOffset = 0;
                syncCursor = null;
                if (successCallback != null) {
                    successCallback.call();
                }
            } else {
                syncOffset += PAGE_SIZE;
                removeCallbacks(successCallback, errorCallback);
            }
        } else {
            syncOffset = 0;
            syncCursor = null;
            if (errorCallback != null) {
                errorCallback.call();
            }
        }
    }

    private void onSyncError(com.common.base.util.callback.Callback errorCallback, Throwable throwable) {
        syncOffset = 0;
        syncCursor = null;
        if (errorCallback != null) {
            errorCallback.call();
        }
    }

    @Override
    public void addImListener(ImListener listener) {
        // Each listener list ignores null and holds no duplicates; every add and remove pair below
        // follows the same rule.
        if (listener != null && !unreadListeners.contains(listener)) {
            unreadListeners.add(listener);
        }
    }

    @Override
    public void removeImListener(ImListener listener) {
        if (listener != null && unreadListeners.contains(listener)) {
            unreadListeners.remove(listener);
        }
    }

    @Override
    public void addMessageListener(com.common.base.util.listener.ConversationListener listener) {
        if (listener != null && !receiveListeners.contains(listener)) {
            receiveListeners.add(listener);
        }
    }

    @Override
    public void removeMessageListener(com.common.base.util.listener.ConversationListener listener) {
        if (listener != null && receiveListeners.contains(listener)) {
            receiveListeners.remove(listener);
        }
    }

    @Override
    public void addConversationListener(com.common.base.util.listener.ConversationListener2 listener) {
        if (listener != null && !sendListeners.contains(listener)) {
            sendListeners.add(listener);
        }
    }

    @Override
    public void removeConversationListener(com.common.base.util.listener.ConversationListener2 listener) {
        if (listener != null && sendListeners.contains(listener)) {
            sendListeners.remove(listener);
        }
    }

    @Override
    public void addGroupListener(GroupListener listener) {
        if (listener != null && !systemListeners.contains(listener)) {
            systemListeners.add(listener);
        }
    }

    @Override
    public void removeGroupListener(GroupListener listener) {
        if (listener != null && systemListeners.contains(listener)) {
            systemListeners.remove(listener);
        }
    }

    @Override
    public int getTotalUnreadCount() {
        return unreadCount;
    }

    @Override
    public void sendCommand(String id, String type) {
        if (id == null) {
            Context context = SessionStore.getInstance().getContext();
            ToastUtils.showErrorToast(context, SessionStore.getInstance().getString(R.string.parameter_is_wrong));
            return;
        }
        fetchUserInfo(id, new com.common.base.util.listener.ImUserInfoCallback<ImUserInfo>() {
            @Override
            public void onSuccess(ImUserInfo imUserInfo) {
                RongIM.getInstance().clearMessagesUnreadStatus(parseConversationType(type), imUserInfo.getImUserId(), new RongIMClient.ResultCallback<Boolean>() {
                    @Override
                    public void onSuccess(Boolean aBoolean) {
                        handleSuccess(aBoolean);
                    }

                    private void handleSuccess(Boolean aBoolean) {
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                    }
                });
            }

            @Override
            public void onFailure() {

            }
        });
    }

    @Override
    public void uploadFile(String imUserId, String type, ValueCallback2<Integer> countCallback, com.common.base.util.callback.Callback errorCallback) {
        if (imUserId != null) {
            RongIM.getInstance().getUnreadCount(parseConversationType(type), imUserId, new RongIMClient.ResultCallback<Integer>() {
                @Override
                public void onSuccess(Integer integer) {
                    handleCount(integer);
                }

                private void handleCount(Integer integer) {
                    countCallback.call(integer);
                }

                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {
                    LogUtil.e(TAG, "onError -> " + errorCode.getValue() + "====" + errorCode.getMessage());
                    if (errorCallback != null) {
                        errorCallback.call();
                    }
                }
            });
        } else {
            LogUtil.e("im id is null");
        }
    }

    @Override
    public void clearCache() {
        // Reconnects only after being kicked by another client. kickedOffline is cleared only by a
        // successful connection, so every call before then starts a new token fetch.
        if (!connected && kickedOffline) {
            // 被其他端挤下线后重新连接
            clearAll();
        }
    }
}
