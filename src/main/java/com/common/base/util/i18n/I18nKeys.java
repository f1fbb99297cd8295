/*
 * Names the server-side dictionary types used for i18n lookups. ALL_TYPE_KEYS gathers the fifteen
 * constants that I18nManager.syncAll requests in a single call.
 */
package com.common.base.util.i18n;

public class I18nKeys {

    public static final String RELATION_TYPE_KEY = "RELATION_TYPE";// 关系类型

    public static final String AMOUNTS_KEY = "AMOUNTS";

    public static final String NATION_KEY = "NATION";// 民族

    public static final String EDUCATION_DEGREE_KEY = "EDUCATION_DEGREE";// 学历

    public static final String RELIGIOUS_FAITH_KEY = "RELIGIOUS_FAITH";// 宗教信仰

    public static final String POLITICAL_STATUS_KEY = "POLITICAL_STATUS";// 政治面貌

    /**
     * The string value, not the constant name, goes into the request and into the stored type
     * column, so rows for this type are saved under the value as written here.
     */
    public static final String WEEKLY_WORKING_HOURS_KEY = "WEEKLY_WORKING_HOURES";// 每周工作时长

    public static final String DRINKING_HABIT_KEY = "DRINKING_HABIT";// 喝酒习惯

    public static final String TASTE_PREFERENCE_KEY = "TASTE_PREFERENCE";// 口味偏向

    public static final String HISTORY_SMOKING_KEY = "HISTORY_SMOKING";// 抽烟史

    public static final String EAT_HABIT_KEY = "EAT_HABIT";// 吃饭习惯

    public static final String SLEEP_TIME_KEY = "SLEEP_TIME";// 睡眠时长

    public static final String MARRIAGE_STATE_KEY = "MARRIAGE_STATE";// 婚姻状态

    public static final String WEEKLY_EXERCISE_TIMES_KEY = "WEEKLY_EXERCISE_TIMES";// 每周运动次数

    public static final String NOTIFICATION_BEFORE_START_MIN_KEY = "NOTIFICATION_BEFORE_START_MIN";//提前提醒

    /**
     * A key added above reaches syncAll only if it is also listed here; the order here sets the
     * order of the comma-joined request.
     */
    public static final String[] ALL_TYPE_KEYS = new String[]{
            RELATION_TYPE_KEY,
            AMOUNTS_KEY,
            NATION_KEY,
            EDUCATION_DEGREE_KEY,
            RELIGIOUS_FAITH_KEY,
            POLITICAL_STATUS_KEY,
            WEEKLY_WORKING_HOURS_KEY,
            DRINKING_HABIT_KEY,
            TASTE_PREFERENCE_KEY,
            HISTORY_SMOKING_KEY,
            EAT_HABIT_KEY,
            SLEEP_TIME_KEY,
            MARRIAGE_STATE_KEY,
            WEEKLY_EXERCISE_TIMES_KEY,
            NOTIFICATION_BEFORE_START_MIN_KEY
    };
}
