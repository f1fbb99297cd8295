/*
 * Stores case-tag data in two backends. Plain string values and tag lists go to private
 * SharedPreferences files named by the key or by the inquiry and user IDs. One saved tag state per
 * inquiry and user goes to MMKV as Gson JSON. Each tag-state save has a matching load and remove,
 * and all three must use the same inquiry and user IDs to reach the same entry.
 */
package com.common.base.util.support;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.common.base.app.SessionStore;
import com.common.base.model.cases.CaseTag;
import com.common.base.model.cases.SaveCaseTag;
import com.galbetra.android.lib.util.JsonUtil;
import com.galbetra.android.lib.util.MmkvStore;
import com.google.gson.Gson;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;

public class CaseTagStore {

    private static SharedPreferences getPreferences(String repo) {
        return SessionStore.getInstance().getContext().getSharedPreferences(repo, Context.MODE_PRIVATE);
    }

    /**
     * Uses the key both as the file name and as the entry name, and returns "" when nothing is
     * stored.
     */
    public static String getValue(String key) {
        return getPreferences(key)
                .getString(key, "");
    }

    /**
     * The remove is applied asynchronously before the put is committed synchronously. The returned
     * flag is the commit result, which is true when the new value was written.
     */
    public static boolean putValue(String key, String value) {

        SharedPreferences sharedPreferences = getPreferences(key);
        sharedPreferences.edit()
                .remove(key)
                .apply();
        return sharedPreferences.edit()
                .putString(key, value)
                .commit();
    }

    /**
     * Empties the whole preferences file named by the key, not just one entry.
     */
    public static void clearFile(String key) {
        getPreferences(key).edit()
                .clear()
                .apply();
    }


    private static final String CASE_TAG_KEY = "key_case_tag";

    /**
     * Writes the list as JSON under key_case_tag in the file "<inquiry>_<user>", for example
     * "abc_42", so each inquiry and user pair keeps its own list.
     */
    public static void saveCaseTags(String mInquireId, long userId, List<CaseTag> tagList) {
        final Gson gson = new Gson();
        getPreferences(mInquireId + "_" + userId).edit()
                .putString(CASE_TAG_KEY, gson.toJson(tagList))
                .apply();
    }

    /**
     * Returns a new empty list when no JSON was saved, so this method never returns null.
     */
    public static List<CaseTag> loadCaseTags(String mInquireId, long userId) {
        String listJson = getPreferences(mInquireId + "_" + userId)
                .getString(CASE_TAG_KEY, "");

        if (!TextUtils.isEmpty(listJson)) {
            return JsonUtil.jsonToList(listJson, CaseTag[].class);
        }

        return new ArrayList<>();
    }


    private static final String SAVE_TAG_KEY = "key_save_tag";

    /**
     * The long and String overloads build the same MMKV key. Saving with userId 42 and reading
     * with "42" both use "abc_tag_42" for inquiry "abc".
     */
    public static void saveCaseTagState(String mInquireId, long userId, SaveCaseTag tagState) {
        final Gson gson = new Gson();
        MmkvStore.putString(mInquireId + "_tag_" + userId, gson.toJson(tagState));
    }

    public static void saveCaseTagStateById(String mInquireId, String userId, SaveCaseTag tagState) {
        final Gson gson = new Gson();
        MmkvStore.putString(mInquireId + "_tag_" + userId, gson.toJson(tagState));
    }

    /**
     * Returns null, not an empty object, when nothing is stored under the key.
     */
    public static SaveCaseTag loadSaveCaseTag(String mInquireId, long userId) {
        String saveCaseTagJson = MmkvStore.getString(mInquireId + "_tag_" + userId);
        if (! TextUtils.isEmpty(saveCaseTagJson)) {
            return JsonUtil.fromJson(saveCaseTagJson, SaveCaseTag.class);
        }

        return null;
    }

    public static SaveCaseTag loadSaveCaseTagById(String mInquireId, String userId) {
        String saveCaseTagJson = MmkvStore.getString(mInquireId + "_tag_" + userId);
        if (! TextUtils.isEmpty(saveCaseTagJson)) {
            return JsonUtil.fromJson(saveCaseTagJson, SaveCaseTag.class);
        }

        return null;
    }

    public static void removeSaveCaseTag(String mInquireId, long userId) {
        MmkvStore.remove(mInquireId + "_tag_" + userId);
    }

    public static void removeSaveCaseTagById(String mInquireId, String userId) {
        MmkvStore.remove(mInquireId + "_tag_" + userId);
    }

    private static MMKV openMmkv(String repo) {
        return MMKV.mmkvWithID(repo);
    }
}
