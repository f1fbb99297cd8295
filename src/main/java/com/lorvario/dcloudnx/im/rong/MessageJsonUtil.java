/*
 * Turns Rong text, image and voice message content into JSON strings, which ConversationDbHelper
 * stores as a conversation's messageContent. Each method builds one JSONObject field by field,
 * adds optional fields only when they are present, and returns its string form. On a JSONException
 * it logs the error and returns null instead of throwing.
 */
package com.lorvario.dcloudnx.im.rong;

import android.text.TextUtils;
import android.util.Log;

import io.rong.common.RLog;
import io.rong.message.ImageMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 手写融云消息 -> JSON 序列化工具（文本、图片、语音）。
 */
public class MessageJsonUtil {

    // =====================================================================
    // 融云消息 -> JSON
    // =====================================================================

    public static String textToJson(TextMessage textMessage) {
        try {
            JSONObject jsonObj = new JSONObject();
            // content is always written for text; org.json drops the key when the value is null.
            jsonObj.put("content", textMessage.getContent());
            // An empty extra string is left out, as is a null one.
            if (!TextUtils.isEmpty(textMessage.getExtra())) {
                jsonObj.put("extra", textMessage.getExtra());
            }
            if (textMessage.getJSONUserInfo() != null) {
                // putOpt also skips null values, so user and mentionedInfo appear only when
                // present.
                jsonObj.putOpt("user", textMessage.getJSONUserInfo());
            }
            if (textMessage.getJsonMentionInfo() != null) {
                jsonObj.putOpt("mentionedInfo", textMessage.getJsonMentionInfo());
            }
            return jsonObj.toString();
        } catch (JSONException e) {
            RLog.e("TextMessage", ("JSONException ") + e.getMessage());
            return null;
        }
    }

    public static String imageToJson(ImageMessage imageMessage) {
        try {
            JSONObject jsonObj = new JSONObject();
            // The Base64 thumbnail goes under content only when it is non-empty; otherwise a debug
            // log is written and content is left out.
            if (!TextUtils.isEmpty(imageMessage.getBase64())) {
                jsonObj.put("content", imageMessage.getBase64());
            } else {
                RLog.d("ImageMessage", "缩略图为空，请检查构造图片消息的地址");
            }
            if (imageMessage.getMediaUrl() != null) {
                jsonObj.put("imageUri", imageMessage.getMediaUrl().toString());
            }
            if (imageMessage.getLocalUri() != null) {
                jsonObj.put("localPath", imageMessage.getLocalUri().toString());
            }
            if (imageMessage.getThumUri() != null) {
                jsonObj.put("thumPath", imageMessage.getThumUri().toString());
            }
            if (imageMessage.getRemoteUri() != null) {
                jsonObj.put("remotePath", imageMessage.getRemoteUri().toString());
            }
            // exp appears only when true, while isFull below is always written as true or false.
            if (imageMessage.isUpLoadExp()) {
                jsonObj.put("exp", true);
            }
            jsonObj.put("isFull", imageMessage.isFull()); // 原图
            if (!TextUtils.isEmpty(imageMessage.getExtra())) {
                jsonObj.put("extra", imageMessage.getExtra());
            }
            if (imageMessage.getJSONUserInfo() != null) {
                jsonObj.putOpt("user", imageMessage.getJSONUserInfo());
            }
            return jsonObj.toString();
        } catch (JSONException e) {
            RLog.e("JSONException", e.getMessage());
        }
        return null;
    }

    public static String voiceToJson(VoiceMessage voiceMessage) {
        try {
            JSONObject jsonObj = new JSONObject();
            // content and duration are always written, unlike the optional uri, extra and user
            // fields.
            jsonObj.put("content", voiceMessage.getBase64());
            jsonObj.put("duration", voiceMessage.getDuration());
            if (voiceMessage.getUri() != null) {
                jsonObj.put("uri", voiceMessage.getUri().toString());
            }
            if (!TextUtils.isEmpty(voiceMessage.getExtra())) {
                jsonObj.put("extra", voiceMessage.getExtra());
            }
            if (voiceMessage.getJSONUserInfo() != null) {
                jsonObj.putOpt("user", voiceMessage.getJSONUserInfo());
            }
            return jsonObj.toString();
        } catch (JSONException e) {
            Log.e("JSONException", e.getMessage());
        }
        return null;
    }
}
