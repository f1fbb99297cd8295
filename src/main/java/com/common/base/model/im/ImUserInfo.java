/*
 * Stores one chat user's profile as a Realm object keyed by dzjUserId, linked to that user's
 * ConversationDTO. As in ConversationDTO, each public accessor forwards to a realmGet$/realmSet$
 * pair over a private field. Two getters derive values on top of that. getConversationType reads
 * through the linked conversation, and getImageUri turns the stored profile image into a Uri, with
 * a fixed fallback.
 */
package com.common.base.model.im;

import android.net.Uri;

import com.common.base.util.UrlUtils;
import com.common.base.util.upload.ImageCompressor;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

public class ImUserInfo extends RealmObject {
    @PrimaryKey
    private String dzjUserId;
    private String imUserId;
    private String targetType;
    private String profileImage;
    private String name;
    /**
     * accessible and age are primitives, so unset values read as false and 0.
     */
    private boolean accessible;
    private String gender;
    private int age;
    /**
     * conversationInfo is a link to another Realm object, not a copy of its fields. The setter
     * stores the reference it is given, and the value may be null, which getConversationType
     * handles.
     */
    private ConversationDTO conversationInfo;

    public String getDzjUserId() {
        return realmGet$dzjUserId();
    }

    public void setDzjUserId(String dzjUserId) {
        realmSet$dzjUserId(dzjUserId);
    }

    public String getImUserId() {
        return realmGet$imUserId();
    }

    public void setImUserId(String imUserId) {
        realmSet$imUserId(imUserId);
    }

    public String getTargetType() {
        return realmGet$targetType();
    }

    public void setTargetType(String targetType) {
        realmSet$targetType(targetType);
    }

    public String getConversationType() {
        // Returns "" when there is no linked conversation or its type is null. Otherwise it
        // returns the type upper-cased with String.toUpperCase() in the default locale, so a
        // stored "private" gives "PRIVATE".
        return realmGet$conversationInfo() == null || realmGet$conversationInfo().getConversationType() == null ? "" : realmGet$conversationInfo().getConversationType().toUpperCase();
    }

    public String getProfileImage() {
        return realmGet$profileImage();
    }

    public void setProfileImage(String profileImage) {
        realmSet$profileImage(profileImage);
    }

    public String getName() {
        return realmGet$name();
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public boolean isAccessible() {
        return realmGet$accessible();
    }

    public void setAccessible(boolean accessible) {
        realmSet$accessible(accessible);
    }

    public String getGender() {
        return realmGet$gender();
    }

    public void setGender(String gender) {
        realmSet$gender(gender);
    }

    public int getAge() {
        return realmGet$age();
    }

    public void setAge(int age) {
        realmSet$age(age);
    }

    public ConversationDTO getConversationInfo() {
        return realmGet$conversationInfo();
    }

    public void setConversationInfo(ConversationDTO conversationInfo) {
        realmSet$conversationInfo(conversationInfo);
    }

    public Uri getImageUri() {
        // A null profileImage yields the fixed default avatar Uri. Any non-null value goes first
        // to ImageCompressor.toCircleUrl, then to UrlUtils.resolveUrlPlain, and the result is
        // parsed. An empty string is not null, so it takes the conversion path, not the fallback.
        return realmGet$profileImage() == null ? Uri.parse("http://shared-assets.example/default_avatar/default_male.png") : Uri.parse(UrlUtils.resolveUrlPlain(ImageCompressor.toCircleUrl(realmGet$profileImage())));
    }

    /**
     * Same guard as in ConversationDTO: realm$injectObjectContext() runs only for a RealmObjectProxy instance.
     */
    public ImUserInfo() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public boolean realmGet$accessible() {
        return this.accessible;
    }

    public int realmGet$age() {
        return this.age;
    }

    public ConversationDTO realmGet$conversationInfo() {
        return this.conversationInfo;
    }

    public String realmGet$dzjUserId() {
        return this.dzjUserId;
    }

    public String realmGet$gender() {
        return this.gender;
    }

    public String realmGet$imUserId() {
        return this.imUserId;
    }

    public String realmGet$name() {
        return this.name;
    }

    public String realmGet$profileImage() {
        return this.profileImage;
    }

    public String realmGet$targetType() {
        return this.targetType;
    }

    public void realmSet$accessible(boolean accessible) {
        this.accessible = accessible;
    }

    public void realmSet$age(int age) {
        this.age = age;
    }

    public void realmSet$conversationInfo(ConversationDTO conversationInfo) {
        this.conversationInfo = conversationInfo;
    }

    public void realmSet$dzjUserId(String dzjUserId) {
        this.dzjUserId = dzjUserId;
    }

    public void realmSet$gender(String gender) {
        this.gender = gender;
    }

    public void realmSet$imUserId(String imUserId) {
        this.imUserId = imUserId;
    }

    public void realmSet$name(String name) {
        this.name = name;
    }

    public void realmSet$profileImage(String profileImage) {
        this.profileImage = profileImage;
    }

    public void realmSet$targetType(String targetType) {
        this.targetType = targetType;
    }
}
