package io.rong.imlib.model;

import android.net.Uri;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * Stand-in for Rong Cloud IMLib's MessageContent, the base of every message body: its extra text,
 * its sender info and the users it mentions.
 */
public abstract class MessageContent {
    private String extra;
    private UserInfo userInfo;
    private List<String> mentionedUserIds;

    /** The type tag the message travels under, such as RC:TxtMsg. */
    protected String objectName() {
        // A subclass that does not override this gets RC: plus its own class name in this stub,
        // whereas Rong Cloud takes a message's type tag from the @MessageTag annotation on its
        // class.
        return "RC:" + getClass().getSimpleName();
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public void setMentionedUserIds(List<String> mentionedUserIds) {
        this.mentionedUserIds = mentionedUserIds;
    }

    public JSONObject getJSONUserInfo() {
        if (userInfo == null || userInfo.getUserId() == null) {
            return null;
        }
        JSONObject json = new JSONObject();
        try {
            json.put("id", userInfo.getUserId());
            json.putOpt("name", userInfo.getName());
            Uri portrait = userInfo.getPortraitUri();
            if (portrait != null) {
                json.put("portrait", portrait.toString());
            }
        } catch (JSONException e) {
            return null;
        }
        return json;
    }

    public JSONObject getJsonMentionInfo() {
        if (mentionedUserIds == null || mentionedUserIds.isEmpty()) {
            return null;
        }
        JSONObject json = new JSONObject();
        try {
            json.put("type", 2);
            json.put("userIdList", new org.json.JSONArray(mentionedUserIds));
        } catch (JSONException e) {
            return null;
        }
        return json;
    }
}
