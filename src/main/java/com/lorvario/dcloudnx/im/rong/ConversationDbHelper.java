/*
 * Keeps the local Realm records of conversations and IM user/group entries in step with incoming
 * Rong messages and server lists, and converts between these records and Rong's Conversation,
 * UserInfo and Group types. Most methods open the default Realm, run one query or transaction and
 * close it. getAllConversations and findConversation instead use a Realm the caller owns and leave
 * it open. Lists are returned as copies taken out of Realm. An incoming message flows through
 * saveMessage, saveMessageInTx and then toConversationDTO, which takes its preview text from
 * describeContent and its stored JSON from serializeContent and MessageJsonUtil.
 */
package com.lorvario.dcloudnx.im.rong;

import com.common.base.app.SessionStore;
import com.common.base.model.im.ConversationDTO;
import com.common.base.model.im.ImUserInfo;
import com.lorvario.dcloudnx.im.R;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;
import io.rong.calllib.RongCallCommon;
import io.rong.calllib.message.CallSTerminateMessage;
import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.FileMessage;
import io.rong.message.ImageMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * 会话 Realm 工具类。
 * <p>
 * 负责会话（{@link ConversationDTO}）、IM 用户/群信息（{@link ImUserInfo}）的本地持久化，
 * 以及业务会话 <-> 融云会话 {@link Conversation} 之间的转换。
 */
public class ConversationDbHelper {

    // ---------------------------------------------------------------------
    // 会话（ConversationDTO）查询
    // ---------------------------------------------------------------------

    /**
     * 按接收时间或发送时间条件查询会话，按接收时间从新到旧排序
     */
    public static List<ConversationDTO> getConversationsSince(long time) {
        // A conversation matches when either timestamp is at or after the cutoff. With time 1000,
        // a row with receivedTime 900 and sentTime 1200 is still included.
        Realm realm = Realm.getDefaultInstance();
        RealmResults<ConversationDTO> results = realm.where(ConversationDTO.class)
                .greaterThanOrEqualTo("receivedTime", time).or()
                .greaterThanOrEqualTo("sentTime", time).findAll();

        // The filter checks both times, but the list is ordered by receivedTime alone, newest
        // first.
        RealmResults<ConversationDTO> sorted = results.sort("receivedTime", Sort.DESCENDING);
        List<ConversationDTO> list = new ArrayList<>();
        // copyFromRealm detaches the rows, so the list stays usable after realm.close() below.
        list.addAll(realm.copyFromRealm(sorted));
        realm.close();
        return list;
    }

    /**
     * 取所有会话，按发送时间从新到旧排序（不关闭 Realm，由调用方管理）
     */
    public static List<ConversationDTO> getAllConversations(Realm realm) {
        // Unlike getConversationsSince, this has no time filter and orders by sentTime.
        RealmResults<ConversationDTO> results = realm.where(ConversationDTO.class).findAll();
        RealmResults<ConversationDTO> sorted = results.sort("sentTime", Sort.DESCENDING);
        List<ConversationDTO> list = new ArrayList<>();
        // The copies are detached, so they stay valid whatever the caller later does with realm.
        list.addAll(realm.copyFromRealm(sorted));
        return list;
    }

    /**
     * Adds up unreadMessageCount over every stored conversation and narrows Realm's numeric sum to
     * int. Rows with 3, 0 and 5 give 8.
     */
    public static int getUnreadCount() {
        Realm realm = Realm.getDefaultInstance();
        int unread = realm.where(ConversationDTO.class)
                .findAll()
                .sum("unreadMessageCount").intValue();
        realm.close();
        return unread;
    }

    /**
     * 清除该会话的未读状态。
     */
    public static void clearUnreadStatus(Conversation.ConversationType conversationType, String fromId) {
        // Only Rong's unread state is cleared; the local ConversationDTO unread count is not
        // touched here. Both callbacks are empty, so the outcome is not reported back to the
        // caller.
        RongIM.getInstance()
                .clearMessagesUnreadStatus(conversationType, fromId,
                        new RongIMClient.ResultCallback<Boolean>() {
                            @Override
                            public void onSuccess(Boolean aBoolean) {
                            }

                            @Override
                            public void onError(RongIMClient.ErrorCode errorCode) {
                            }
                        });
    }

    // ---------------------------------------------------------------------
    // IM 用户/群信息（ImUserInfo）
    // ---------------------------------------------------------------------

    /**
     * 保存 IM 用户/群信息；本地已有会话且接口返回的会话不比本地新时，沿用本地会话
     */
    public static void saveUserInfos(final List<ImUserInfo> imUserInfos) {
        // The whole list is written in one transaction, so an exception inside syncUserInfos
        // leaves none of the items saved.
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(txRealm -> syncUserInfos(imUserInfos, realm, txRealm));
        realm.close();
    }

    /**
     * For each item, looks up the stored conversation whose targetId equals the item's IM user id
     * and then upserts the item by its primary key. The lookup goes through the outer realm, while
     * every write goes through the transaction's realm.
     */
    private static void syncUserInfos(List imUserInfos, Realm realm, Realm txRealm) {
        for (ImUserInfo item : (List<ImUserInfo>) imUserInfos) {
            ConversationDTO old = realm.where(ConversationDTO.class)
                    .equalTo("targetId", item.getImUserId()).findFirst();
            if (old != null) {
                ConversationDTO conversationInfo = item.getConversationInfo();
                // The server's conversation wins only when its receivedTime is strictly newer.
                // Stored 2000 against incoming 2500 keeps the incoming one; 2000 against 2000, or
                // a null incoming conversation, falls to the else branch.
                if (conversationInfo != null && conversationInfo.getReceivedTime() > old.getReceivedTime()) {
                    // 接口返回的会话更新，直接保存
                    txRealm.copyToRealmOrUpdate(item);
                } else {
                    // A detached copy of the stored conversation replaces the item's own, so the
                    // upsert keeps the local conversation data.
                    item.setConversationInfo(txRealm.copyFromRealm(old));
                    txRealm.copyToRealmOrUpdate(item);
                }
            } else {
                // With no stored conversation, the item is saved as it came, even if its
                // conversation is null.
                txRealm.copyToRealmOrUpdate(item);
            }
        }
    }

    /**
     * 删除指定的 IM 用户/群信息
     */
    public static void deleteUserInfo(String id) {
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(txRealm -> deleteUserInfoInTx(id, txRealm));
        realm.close();
    }

    /**
     * Removes only the first record with this id; an unknown id leaves the database unchanged.
     */
    private static void deleteUserInfoInTx(final String id, Realm txRealm) {
        ImUserInfo imUserInfo = txRealm.where(ImUserInfo.class)
                .equalTo("imUserId", id)
                .findFirst();
        if (imUserInfo != null) {
            imUserInfo.deleteFromRealm();
        }
    }

    /**
     * 清空所有 IM 用户/群信息
     */
    public static void clearUserInfos() {
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // Drops every ImUserInfo row; Realm does not cascade, so the linked
                // ConversationDTO rows stay.
                realm.delete(ImUserInfo.class);
            }
        });
        realm.close();
    }

    /**
     * 取所有 IM 用户/群信息，按会话发送时间从新到旧排序
     */
    public static List<ImUserInfo> getUserInfos() {
        Realm realm = Realm.getDefaultInstance();
        RealmResults<ImUserInfo> results = realm.where(ImUserInfo.class).findAll();
        // Orders by the sentTime of each record's linked conversationInfo, newest first.
        RealmResults<ImUserInfo> sorted = results.sort("conversationInfo.sentTime", Sort.DESCENDING);
        List<ImUserInfo> list = new ArrayList<>();
        list.addAll(realm.copyFromRealm(sorted));
        realm.close();
        return list;
    }

    // ---------------------------------------------------------------------
    // 收到消息 -> 更新会话
    // ---------------------------------------------------------------------

    /**
     * 收到消息后更新对应会话
     */
    public static void saveMessage(Message message, boolean isIncrease) {
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(txRealm -> saveMessageInTx(message, isIncrease, txRealm));
        realm.close();
    }

    private static void saveMessageInTx(Message message, boolean isIncrease, Realm txRealm) {
        // Reuses the stored conversation for this target when there is one. The detached copy lets
        // toConversationDTO change fields outside the managed object, and fields it never sets,
        // such as the unread count, carry over.
        ConversationDTO conversationDTO = findConversation(txRealm, message.getTargetId());
        ConversationDTO copy = conversationDTO == null ? null : txRealm.copyFromRealm(conversationDTO);
        ConversationDTO dto = toConversationDTO(message, copy, isIncrease);
        // Upserting by primary key replaces the stored row with the merged copy.
        txRealm.copyToRealmOrUpdate(dto);
    }

    // ---------------------------------------------------------------------
    // 消息内容 -> 摘要 / JSON
    // ---------------------------------------------------------------------

    /**
     * 按 targetId 查询会话
     */
    public static ConversationDTO findConversation(Realm realm, String targetId) {
        // Returns a managed object tied to the caller's realm, usable only while that realm is
        // open, or null when no conversation has this targetId.
        return realm.where(ConversationDTO.class)
                .equalTo("targetId", targetId)
                .findFirst();
    }

    /**
     * Builds the one-line preview stored as latestMessage. Null content gives null and text gives
     * its own content. Image, voice, file and ended-call messages give fixed string resources, and
     * any other type falls back to the generic message string.
     */
    private static String describeContent(MessageContent messageContent) {
        if (messageContent == null) {
            return null;
        } else if (messageContent instanceof TextMessage) {
            return ((TextMessage) messageContent).getContent();
        } else if (messageContent instanceof ImageMessage) {
            return SessionStore.getInstance().getString(R.string.common_photo);
        } else if (messageContent instanceof VoiceMessage) {
            return SessionStore.getInstance().getString(R.string.common_voice);
        } else if (messageContent instanceof FileMessage) {
            return SessionStore.getInstance().getString(R.string.common_file);
        } else if (messageContent instanceof CallSTerminateMessage) {
            // Ended audio calls read as voice chat; every other media type reads as video chat.
            if (((CallSTerminateMessage) messageContent).getMediaType() == RongCallCommon.CallMediaType.AUDIO) {
                return SessionStore.getInstance().getString(R.string.common_voice_chat);
            } else {
                return SessionStore.getInstance().getString(R.string.common_video_chat);
            }
        }
        return SessionStore.getInstance().getString(R.string.common_message);
    }

    /**
     * Only text, image and voice content is serialized. File, call and other content, and null,
     * give null, which then overwrites any earlier messageContent.
     */
    private static String serializeContent(MessageContent messageContent) {
        if (messageContent != null) {
            if (messageContent instanceof TextMessage) {
                return MessageJsonUtil.textToJson((TextMessage) messageContent);
            } else if (messageContent instanceof ImageMessage) {
                return MessageJsonUtil.imageToJson((ImageMessage) messageContent);
            } else if (messageContent instanceof VoiceMessage) {
                return MessageJsonUtil.voiceToJson((VoiceMessage) messageContent);
            }
        }
        return null;
    }

    /**
     * 融云消息 -> 数据库会话实体
     */
    public static ConversationDTO toConversationDTO(Message message, ConversationDTO dto, boolean isIncrease) {
        // A null dto means there is no stored conversation, so a fresh one is built; otherwise the
        // passed object is changed in place and returned.
        if (dto == null) {
            dto = new ConversationDTO();
        }
        dto.setConversationType(message.getConversationType().getName());
        dto.setTargetId(message.getTargetId());
        // Both timestamps come from the latest message, and they are what the time filters and
        // sorts above read.
        dto.setReceivedTime(message.getReceivedTime());
        dto.setSentTime(message.getSentTime());
        dto.setObjectName(message.getObjectName());
        dto.setSenderUserId(message.getSenderUserId());
        dto.setLatestMessageId(message.getMessageId());
        dto.setLatestMessage(describeContent(message.getContent()));
        dto.setFromRong(true);//用rong会话
        dto.setMessageContent(serializeContent(message.getContent()));
        return dto;
    }

    /**
     * IM 用户信息 -> 融云用户信息
     */
    public static UserInfo toUserInfo(ImUserInfo imUserInfo) {
        // Copies the IM user id, name and image uri straight into Rong's UserInfo; toGroup below
        // does the same for Group.
        return new UserInfo(imUserInfo.getImUserId(), imUserInfo.getName(), imUserInfo.getImageUri());
    }

    /**
     * 在同一事务中处理全部会话与 IM 用户/群信息结果集
     */
    public static void flushRealmQueries() {
        // Both result sets are queried on the outer realm before the transaction and deleted
        // inside it, because Realm allows deletes only in a write transaction. Afterwards no
        // conversations and no IM user/group records remain.
        Realm realm = Realm.getDefaultInstance();
        RealmResults<ConversationDTO> conversations = realm.where(ConversationDTO.class).findAll();
        RealmResults<ImUserInfo> imUserInfo = realm.where(ImUserInfo.class).findAll();
        realm.executeTransaction(txRealm ->  flushQueries(conversations, imUserInfo, txRealm));
        realm.close();
    }

    private static void flushQueries(RealmResults<ConversationDTO> conversations, RealmResults<ImUserInfo> imUserInfo, Realm txRealm) {
        conversations.deleteAllFromRealm();
        imUserInfo.deleteAllFromRealm();
    }

    /**
     * 业务会话类型字符串 -> 融云会话类型枚举，未知/空值回退为 {@link Conversation.ConversationType#PRIVATE}。
     */
    public static Conversation.ConversationType parseConversationType(String conversationType) {
        if (conversationType == null) {
            return Conversation.ConversationType.PRIVATE;
        }
        // Matching ignores case, so "group" gives GROUP, and any unrecognised name such as
        // "CHATROOM" gives PRIVATE.
        switch (conversationType.toUpperCase()) {
            case "PRIVATE":
                return Conversation.ConversationType.PRIVATE;
            case "GROUP":
                return Conversation.ConversationType.GROUP;
            case "DISCUSSION":
                return Conversation.ConversationType.DISCUSSION;
            default:
                return Conversation.ConversationType.PRIVATE;
        }
    }

    /**
     * IM 群信息 -> 融云群组
     */
    public static Group toGroup(ImUserInfo imUserInfo) {
        return new Group(imUserInfo.getImUserId(), imUserInfo.getName(), imUserInfo.getImageUri());
    }

    /**
     * 规范化会话类型字符串：仅识别 PRIVATE 与 GROUP，其余及空值回退为 PRIVATE。
     */
    public static String conversationTypeName(String conversationType) {
        if (conversationType == null) {
            return "PRIVATE";
        }
        // Unlike parseConversationType, this does not keep DISCUSSION: "discussion" becomes
        // "PRIVATE".
        switch (conversationType.toUpperCase()) {
            case "PRIVATE":
                return "PRIVATE";
            case "GROUP":
                return "GROUP";
            default:
                return "PRIVATE";
        }
    }
}
