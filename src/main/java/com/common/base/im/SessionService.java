/*
 * Defines the instant-messaging session contract a module implements. A user logs in with a
 * signature and can then upload files with progress, send messages and commands, and fetch or
 * refresh user info. Connection state is exposed, and message, conversation, group and IM
 * listeners are attached through paired add and remove calls. As a ModuleLifecycle, an
 * implementation can be registered with ModuleManager and receive its init, start, stop and
 * destroy calls.
 */
package com.common.base.im;

import android.content.Context;

import com.common.base.model.im.ImUserInfo;
import com.common.base.util.callback.Callback;
import com.common.base.util.callback.ValueCallback2;
import com.common.base.util.listener.ConversationListener;
import com.common.base.util.listener.ConversationListener2;
import com.common.base.util.listener.GroupListener;
import com.common.base.util.listener.ImListener;
import com.common.base.util.listener.ImUserInfoCallback;

import java.util.List;

public interface SessionService extends ModuleLifecycle {

    void login(Context context, String uid, String userSig, String intentString);

    /**
     * Same as login, plus an explicit appId argument.
     */
    void loginWithDetails(Context context, String uid, String appId, String userSig,
                          String intentString);

    /**
     * Progress is reported as Integer values through progressCb, separately from callback.
     */
    void uploadFile(String mid, String tid, ValueCallback2<Integer> progressCb,
                    Callback callback);

    void sendMessage(String uid, String Msg);

    void sendCommand(String uid, String Msg);

    void fetchUserInfo(String uid, ImUserInfoCallback<ImUserInfo> callback);

    void refreshUserInfo(String uid, ImUserInfoCallback<ImUserInfo> imUserInfoCallback);

    void connect();

    boolean isConnected();

    void updateUserList(List<ImUserInfo> users);

    void addMessageListener(ConversationListener listener);

    void removeMessageListener(ConversationListener listener);

    void addConversationListener(ConversationListener2 listener);

    void removeConversationListener(ConversationListener2 listener);

    void addGroupListener(GroupListener listener);

    void removeGroupListener(GroupListener listener);

    void addImListener(ImListener listener);

    void removeImListener(ImListener listener);

    /**
     * Takes the success and error callbacks together; removeCallbacks takes the same pair.
     */
    void setCallbacks(Callback onSuccess, Callback onError);

    void removeCallbacks(Callback onSuccess, Callback onError);

    int getTotalUnreadCount();

    void clearAll();

    void clearCache();

}
