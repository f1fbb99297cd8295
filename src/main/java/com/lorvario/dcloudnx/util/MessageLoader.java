/*
 * Loads messages in two ways. An instance pages through the server message list fifty at a time,
 * gathering pages in its own fields; when a short page arrives, it splits the total into
 * notifications, saved to NotificationStore, and conversation users, handed to the session
 * service, before reporting it. The static loadMessages instead reads stored notifications and
 * local conversation users on an IO thread and reports the merged list on the main thread.
 */
package com.lorvario.dcloudnx.util;

import android.text.TextUtils;

import com.common.base.im.ModuleManager;
import com.common.base.im.SessionService;
import com.common.base.model.BaseResponse;
import com.common.base.model.im.ImUserInfo;
import com.common.base.model.message.AllMessage;
import com.common.base.net.RetrofitManager;
import com.common.base.util.DownloadUtils;
import com.common.base.util.callback.Callback;
import com.common.base.util.callback.ValueCallback2;
import com.lorvario.dcloudnx.im.rong.ConversationDbHelper;
import com.galbetra.android.lib.util.LogUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息加载类：分页加载
 */
public class MessageLoader {

    /**
     * 通知消息类型
     */
    public static final String TYPE_NOTIFICATION = "NOTIFICATION";

    /**
     * 聊天列表
     */
    public static final String TYPE_CONVERSATION = "CONVERSATION";


    /**
     * 分页加载消息的每页数量
     */
    private static final int PAGE_SIZE = 50;

    /**
     * Server offset of the next page; it grows by PAGE_SIZE per full page and returns to zero when
     * a load finishes or fails, so the instance can load again.
     */
    private int offset = 0;

    /**
     * 分页的临时消息列表
     */
    private List<AllMessage> pendingMessages = new ArrayList<>();

    public MessageLoader() {
    }

    /**
     * Calls itself from the success callback until a short page arrives, so a second call before
     * the first finishes would share the same offset and pending list.
     */
    public void loadAllPages(ValueCallback2<List<AllMessage>> onSuccess, Callback onError) {
        Observable<BaseResponse<List<AllMessage>>> listObservable = RetrofitManager.getInstance().getApiService().getAllMessages(offset, PAGE_SIZE);
        DownloadUtils.subscribe(listObservable, new ValueCallback2<List<AllMessage>>() {
            @Override
            public void call(List<AllMessage> list) {
                if (list == null) {
                    list = new ArrayList<>();
                }
                pendingMessages.addAll(list);
                // A null page counts as empty and ends the loop, and a full page of 50 asks for
                // more: 120 messages take offsets 0, 50 and 100, and the last page of 20 ends it.
                if (list.size() < PAGE_SIZE) {
                    // 加载完
                    splitAndStore(pendingMessages);
                    if (onSuccess != null) {
                        // The callback receives the pending list itself, which is cleared right
                        // after, so a caller must copy it to keep the entries.
                        onSuccess.call(pendingMessages);
                    }
                    offset = 0;
                    pendingMessages.clear();
                } else {
                    // 继续加载下一页
                    offset += PAGE_SIZE;
                    loadAllPages(onSuccess, onError);
                }
            }
        }, new ValueCallback2<Throwable>() {
            @Override
            public void call(Throwable e) {
                // On failure, pages already gathered are dropped and nothing is stored.
                offset = 0;
                pendingMessages.clear();
                if (onError != null) {
                    onError.call();
                }
            }
        });
    }

    /**
     * @param onSuccess 成功回调
     * @param onError   网络等请求错误回调
     */
    public static void loadMessages(ValueCallback2<List<AllMessage>> onSuccess, Callback onError) {
        // The emitted 0 only starts the chain; fetchMessages ignores it.
        Observable<Integer> integerObservable = Observable.just(0);
        integerObservable.subscribeOn(Schedulers.io())
                .map(integer -> fetchMessages(integer))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> deliverResult(onSuccess, list)
                        , e -> deliverError(onError, e));

    }

    /**
     * 获取消息：通知，聊天列表
     *
     * @param integer 0
     * @return 消息列表
     * @throws Exception
     */
    private static List fetchMessages(Integer integer) throws Exception {
        List<AllMessage> list = NotificationStore.load();
        List<ImUserInfo> userList = ConversationDbHelper.getUserInfos();
        // NotificationStore.load gives null when nothing has been saved, so an empty list takes
        // its place.
        if (list == null) {
            list = new ArrayList<>();
        }
        if (userList != null && userList.size() > 0) {
            for (ImUserInfo imUserInfo : userList) {
                AllMessage allMessage = new AllMessage();
                allMessage.type = MessageLoader.TYPE_CONVERSATION;
                allMessage.id = 0L;
                allMessage.imUser = imUserInfo;
                list.add(allMessage);
            }
        }
        return list;
    }

    /**
     * Neither deliver helper checks its callback, so loadMessages needs non-null onSuccess and
     * onError.
     */
    private static void deliverResult(ValueCallback2<List<AllMessage>> onSuccess, List list) throws Exception {
        onSuccess.call(list);
    }

    private static void deliverError(Callback onError, Throwable e) throws Exception {
        onError.call();
    }

    /**
     * 拆分全部消息、聊天列表
     *
     * @param allMessage 全部消息
     */
    public static void splitAndStore(List<AllMessage> allMessage) {
        // Notifications are kept whole, conversation entries give only their imUser, and any other
        // type or a conversation without a user is logged and dropped.
        List<AllMessage> messages = new ArrayList<>();
        List<ImUserInfo> imUserInfos = new ArrayList<>();
        for (AllMessage message : allMessage) {
            if (TextUtils.equals(TYPE_NOTIFICATION, message.type)) {
                messages.add(message);
            } else if (TextUtils.equals(TYPE_CONVERSATION, message.type) && message.imUser != null) {
                imUserInfos.add(message.imUser);
            } else {
                LogUtil.log("un known type");
            }
        }
        // The saved list overwrites the stored one.
        NotificationStore.save(messages);
        ModuleManager.getInstance().get(SessionService.class).updateUserList(imUserInfos);
    }

}
