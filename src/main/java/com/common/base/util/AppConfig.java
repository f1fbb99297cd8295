/*
 * Builds a process-wide snapshot of server-provided feature switches. On the first getInstance
 * call, the holder class creates the single instance, and its constructor reads the settings list
 * from SessionStore, indexes it by key and copies each switch into a public field. The fields are
 * filled once and never reloaded, so settings that reach SessionStore after first access are not
 * seen. Boolean switches are true only for the text TRUE in any letter case, and string switches
 * keep the raw value or null. If the settings list is null, every field keeps its Java default and
 * the carousel time stays at 5000.
 */
package com.common.base.util;

import android.text.TextUtils;

import com.common.base.model.AppSettingsV2;
import com.common.base.app.SessionStore;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;

/**
 * 统一的功能开关管理器
 *
 */
public class AppConfig {

    // ========== 配置项常量 ==========
    interface ConfigKeys {
        // 付费服务开关
        String KEY_PAID_SERVICE_FLAG = "DZJ_PRODUCT_PAID_SERVICE_FLAG";
        // 问诊开关
        String KEY_HEALTH_INQUIRY_FLAG = "DZJ_PRODUCT_HEALTH_INQUIRY_FLAG";
        // 医学科学开关
        String KEY_MEDICAL_SCIENCE_FLAG = "DZJ_PRODUCT_MEDICAL_SCIENCE_FLAG";
        // IM开关
        String KEY_IM_VISIBLE_FLAG = "IM_VISIBLE_FLAG";
        // 是否开放创建分中心
        String KEY_CREATE_BRANCH_CENTER_FLAG = "CREATE_BRANCH_CENTER_FLAG";
        // 微博app开关
        String KEY_WEIBO_APP_FLAG = "WEIBO_APP_FLAG";
        // 直播视频异常图片
        String KEY_LIVE_VIDEO_EXCEPTION_IMG = "LIVE_VIDEO_EXCEPTION_IMG";
        // 是否允许用户输入新疾病
        String KEY_ALLOW_USER_INPUT_NEW_DISEASE="IS_ALLOW_USER_INPUT_NEW_DISEASE";
        // 疾病监测触发开关
        String KEY_DISEASE_SURVEILLANCE_TRIGGER="DISEASE_SURVEILLANCE_TRIGGER";
        //是否开启话题点赞数
        String KEY_TOPIC_VOTE_COUNT_FLAG="TOPIC_VOTE_COUNT_FLAG";
        // 是否启用账号切换
        String KEY_ACCOUNT_SWITCH_READY = "IS_ACCOUNT_SWITCH_READY";
        // 话题访问数开关
        String KEY_TOPIC_VISIT_COUNT_FLAG = "TOPIC_VISIT_COUNT_FLAG";
        // 允许输入新疾病的支持用户等级的编码列表
        String KEY_INPUT_NEW_DISEASE_SUPPORT_USER_LEVELS = "INPUT_NEW_DISEASE_SUPPORT_USER_LEVELS";
        // 游客身份下可访问视频的时间
        String KEY_UN_LOGIN_VIDEO_VISIT_TIME = "UN_LOGIN_VIDEO_CAN_VISIT_TIME";
        // 流量网络是否自动播放短视频
        String KEY_VIDEO_AUTOPLAY_IN_MOBILE_NETWORK = "VIDEO_AUTOPLAY_IN_MOBILE_NETWORK";
        // 是否开启了【名医线上签约】功能
        String KEY_EXPERT_DOCTOR_ONLINE_SIGN_FLAG = "EXPERT_DOCTOR_ONLINE_SIGN_FLAG";
        // 专家身份确权流程显隐控制，默认false
        String KEY_SHOW_DOCTOR_IDENTIFICATION_FLOW = "SHOW_DOCTOR_IDENTIFICATION_FLOW";
        // 广告轮播时间
        String KEY_ADVERTISEMENT_CAROUSEL_TIME="ADVERTISEMENT_CAROUSEL_TIME";
    }

    // 功能开关值，和上方的KEY_... 对应
    public boolean paidServiceEnabled;
    /**
     * Filled from the IM_VISIBLE_FLAG key.
     */
    public boolean chatEnabled;
    public boolean healthInquiryEnabled;
    public boolean medicalScienceEnabled;
    public boolean createBranchCenterEnabled;
    public boolean weiboAppEnabled;
    public String liveVideoExceptionImg;
    public boolean allowUserInputNewDisease;
    public boolean diseaseSurveillanceTrigger;
    public boolean topicVisitCountEnabled;
    public boolean topicVoteCountEnabled;
    // 允许输入新疾病的支持用户等级的编码列表
    public String inputNewDiseaseSupportUserLevels;
    // 是否启用账号切换
    public boolean accountSwitchReady;
    // 游客访问视频的有效时长
    public String unLoginVideoVisitTime;
    // 流量网络是否自动播放短视频
    public boolean videoAutoplayInMobileNetwork;
    // 是否开启了【名医线上签约】功能
    public boolean expertDoctorOnlineSignEnabled;
    // 专家身份确权流程显隐，默认关闭
    public boolean showDoctorIdentificationFlow;
    // 广告轮播时间（毫秒）
    public int adCarouselTimeMillis = 5000;

    // ========== 单例模式 ==========
    private static class InstanceHolder {
        /**
         * The JVM creates this the first time InstanceHolder is touched, which only getInstance
         * does, so loading is lazy and runs once even with concurrent callers.
         */
        private static final AppConfig INSTANCE = new AppConfig();
    }

    private AppConfig() {
        // Runs before any caller can reach the instance, so SessionStore has to hold the settings
        // list by then for the switches to take effect.
        loadConfig();
    }

    /**
     * 获取单例实例
     */
    public static
    @Nonnull
    AppConfig getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private void loadConfig() {
        List<AppSettingsV2> appSettings = SessionStore.getInstance().getAppSettings();
        if (appSettings == null) {
            return;
        }
        // A later entry with the same key overwrites an earlier one, so the last duplicate in the
        // list wins; null entries and entries with a null key are skipped.
        Map<String, AppSettingsV2> map = new HashMap<>();
        for (AppSettingsV2 appSetting : appSettings) {
            if (appSetting != null && appSetting.key != null) {
                map.put(appSetting.key, appSetting);
            }
        }

        // 付费服务开关
        paidServiceEnabled = getBooleanFlag(ConfigKeys.KEY_PAID_SERVICE_FLAG, map);
        // 问诊开关
        healthInquiryEnabled = getBooleanFlag(ConfigKeys.KEY_HEALTH_INQUIRY_FLAG, map);
        // 医学科学开关
        medicalScienceEnabled = getBooleanFlag(ConfigKeys.KEY_MEDICAL_SCIENCE_FLAG, map);
        chatEnabled = getBooleanFlag(ConfigKeys.KEY_IM_VISIBLE_FLAG, map);
        // 创建分中心开关
        createBranchCenterEnabled = getBooleanFlag(ConfigKeys.KEY_CREATE_BRANCH_CENTER_FLAG, map);
        weiboAppEnabled = getBooleanFlag(ConfigKeys.KEY_WEIBO_APP_FLAG, map);
        // The raw string is kept, or null when the key is missing.
        liveVideoExceptionImg = getStringFlag(ConfigKeys.KEY_LIVE_VIDEO_EXCEPTION_IMG, map);
        allowUserInputNewDisease = getBooleanFlag(ConfigKeys.KEY_ALLOW_USER_INPUT_NEW_DISEASE, map);
        diseaseSurveillanceTrigger = getBooleanFlag(ConfigKeys.KEY_DISEASE_SURVEILLANCE_TRIGGER, map);
        topicVisitCountEnabled = getBooleanFlag(ConfigKeys.KEY_TOPIC_VISIT_COUNT_FLAG, map);
        topicVoteCountEnabled = getBooleanFlag(ConfigKeys.KEY_TOPIC_VOTE_COUNT_FLAG, map);
        accountSwitchReady = getBooleanFlag(ConfigKeys.KEY_ACCOUNT_SWITCH_READY, map);
        inputNewDiseaseSupportUserLevels = getStringFlag(ConfigKeys.KEY_INPUT_NEW_DISEASE_SUPPORT_USER_LEVELS, map);
        unLoginVideoVisitTime = getStringFlag(ConfigKeys.KEY_UN_LOGIN_VIDEO_VISIT_TIME, map);
        videoAutoplayInMobileNetwork = getBooleanFlag(ConfigKeys.KEY_VIDEO_AUTOPLAY_IN_MOBILE_NETWORK, map);
        expertDoctorOnlineSignEnabled = getBooleanFlag(ConfigKeys.KEY_EXPERT_DOCTOR_ONLINE_SIGN_FLAG, map);
        // Overwrites the value assigned a few lines above for the same field, so
        // videoAutoplayInMobileNetwork ends up true when the key is absent and otherwise true only
        // for TRUE.
        videoAutoplayInMobileNetwork = getBooleanFlagDefaultTrue(ConfigKeys.KEY_VIDEO_AUTOPLAY_IN_MOBILE_NETWORK, map);
        showDoctorIdentificationFlow = getBooleanFlag(ConfigKeys.KEY_SHOW_DOCTOR_IDENTIFICATION_FLOW, map);
        // The setting is read in seconds and stored in milliseconds, so "8" gives 8000. An empty,
        // missing or non-numeric value leaves the 5000 default, and so does a number too large to
        // parse as an int. A parsed value above 2147483 overflows in the multiplication.
        String carousel_time = getStringFlag(ConfigKeys.KEY_ADVERTISEMENT_CAROUSEL_TIME, map);
        if (!TextUtils.isEmpty(carousel_time)) {
            try {
                adCarouselTimeMillis = Integer.parseInt(carousel_time) * 1000;
            } catch (Exception ignore) {}
        }
    }

    /**
     * 获取布尔类型配置，没有时默认false
     *
     * @param key 配置键
     */
    public static boolean getBooleanFlag(String key, Map<String, AppSettingsV2> settingsByKey) {
        // Public and static so other helpers can pass their own map. A present key with a null
        // value gives false, because equalsIgnoreCase(null) returns false.
        AppSettingsV2 appSetting = settingsByKey.get(key);
        if (appSetting != null) {
            return "TRUE".equalsIgnoreCase(appSetting.value);
        }
        return false;
    }

    /**
     * 获取布尔类型配置，没有时默认true
     *
     * @param key 配置键
     */
    public static boolean getBooleanFlagDefaultTrue(String key, Map<String, AppSettingsV2> settingsByKey) {
        AppSettingsV2 appSetting = settingsByKey.get(key);
        if (appSetting != null) {
            return "TRUE".equalsIgnoreCase(appSetting.value);
        }
        // Only a missing key falls back to true. A present key with any value other than TRUE,
        // including null, still gives false.
        return true;
    }

    /**
     * 获取字符串配置值
     *
     * @param key 配置键
     */
    private String getStringFlag(String key, Map<String, AppSettingsV2> settingsByKey) {
        AppSettingsV2 appSetting = settingsByKey.get(key);
        // A missing key and a present key with a null value both return null.
        return appSetting != null ? appSetting.value : null;
    }
}
