/*
 * Singleton that maps review and participation status codes to display text. Each lookup table is
 * built the first time it is used, with strings from SessionStore, and is cached after that. A
 * code with no entry gives an empty string instead of null.
 */
package com.common.base.util.support;

import com.common.base.R;
import com.common.base.app.SessionStore;

import java.util.HashMap;
import java.util.Map;

/**
 * 审核与参加状态的文字说明
 */
public class ReviewStatusHelper {

    public static final String CREATED = "CREATED";

    public static final String APPROVED = "APPROVED";

    public static final String REJECTED = "REJECTED";

    public static final String REJECTED_RETRY = "REJECTED_RETRY";

    private Map<String, String> reviewTexts;

    private Map<String, String> participateTexts;

    private ReviewStatusHelper() {

    }

    /**
     * 获取单例
     */
    public static ReviewStatusHelper getInstance() {
        return ReviewStatusHelper.SingletonHolder.instance;
    }

    /**
     * 获取参加状态的文字说明
     */
    public String getParticipateText(String key) {
        // The participation table is built only once, so later changes to SessionStore strings do
        // not appear in it.
        if (participateTexts == null) {
            participateTexts = new HashMap<>(16);
            // HashMap accepts a null key, so a null status returns the not_participate text.
            participateTexts.put(null, SessionStore.getInstance().getString(R.string.not_participate));
            participateTexts.put("APPLIED", SessionStore.getInstance().getString(R.string.doctor_work_participating));
            participateTexts.put("FINISHED", SessionStore.getInstance().getString(R.string.doctor_work_finished));
        }
        // An unknown key such as "CANCELLED" misses the map and comes back as "".
        return emptyIfNull(participateTexts.get(key));
    }

    /**
     * 获取审核状态的文字说明
     */
    public String getReviewText(String value) {
        if (reviewTexts == null) {
            reviewTexts = new HashMap<>();
            reviewTexts.put(CREATED, SessionStore.getInstance().getString(R.string.in_the_review));
            reviewTexts.put(APPROVED, SessionStore.getInstance().getString(R.string.already_review));
            // REJECTED maps to an empty string on purpose in the table. REJECTED_RETRY has no
            // entry at all, so both return "".
            reviewTexts.put(REJECTED, "");
        }
        return emptyIfNull(reviewTexts.get(value));
    }

    private String emptyIfNull(String text) {
        return text == null ? "" : text;
    }

    private static class SingletonHolder {
        private static ReviewStatusHelper instance = new ReviewStatusHelper();
    }
}
