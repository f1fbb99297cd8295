/*
 * Defines resource type strings for the resourceType key of event bodies, each equal to its
 * constant name and checked by a source-only StringDef. AnalyseHelper annotates its resourceType
 * parameters with @ResourceType, while AnalyseTracker takes resourceType as a plain String, so
 * only calls through AnalyseHelper are checked by lint.
 */
package com.common.base.util.analyse;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * The list order differs from the declarations below, which does no harm; what matters is that all
 * 25 constants appear, so a new type must be added in both places.
 */
@StringDef({ResourceType.CASE, ResourceType.VIDEO, ResourceType.PROMOTION, ResourceType.DOCTOR, ResourceType.VIDEO_ADVERTISEMENT
        , ResourceType.LIVE_VIDEO, ResourceType.PRODUCT, ResourceType.PRIVATE_INFO, ResourceType.ARTICLE,
        ResourceType.NEWS, ResourceType.ACTIVITY, ResourceType.SYS_NOTICE, ResourceType.MEDICAL_POPULAR_MATERIAL,
        ResourceType.IM, ResourceType.IMAGE, ResourceType.QR_CODE, ResourceType.ONLINE_SELF_TEST, ResourceType.MEDICAL_REPORT, ResourceType.MATERIAL,
        ResourceType.TOPIC, ResourceType.CASE_DISCUSSION, ResourceType.BRANCH_CENTER,
        ResourceType.PAGE, ResourceType.DISEASE_SURVEILLANCE_SPEC, ResourceType.BANNER})
@Retention(RetentionPolicy.SOURCE)
public @interface ResourceType {
    String CASE = "CASE";
    String VIDEO = "VIDEO";
    String LIVE_VIDEO = "LIVE_VIDEO";
    String PROMOTION = "PROMOTION";
    String DOCTOR = "DOCTOR";
    String VIDEO_ADVERTISEMENT = "VIDEO_ADVERTISEMENT";
    String PRODUCT = "PRODUCT";
    String PRIVATE_INFO = "PRIVATE_INFO";
    String ARTICLE = "ARTICLE";
    String NEWS = "NEWS";
    String ACTIVITY = "ACTIVITY";
    String SYS_NOTICE = "SYS_NOTICE";
    String MEDICAL_POPULAR_MATERIAL = "MEDICAL_POPULAR_MATERIAL";//科普素材
    String IM = "IM";
    String IMAGE = "IMAGE";
    String QR_CODE = "QR_CODE";//二维码
    String ONLINE_SELF_TEST = "ONLINE_SELF_TEST";//在线自测
    String MEDICAL_REPORT = "MEDICAL_REPORT";//医学报告
    String MATERIAL = "MATERIAL";//素材
    String TOPIC = "TOPIC";//话题
    String CASE_DISCUSSION = "CASE_DISCUSSION";//病例讨论
    String BRANCH_CENTER = "BRANCH_CENTER";//分支中心
    // PAGE, BANNER and CASE are the types AnalyseTracker hard-codes, in trackResourceVisit,
    // trackBannerVisit and trackCaseTiming respectively.
    String PAGE = "PAGE";
    String DISEASE_SURVEILLANCE_SPEC = "DISEASE_SURVEILLANCE_SPEC";//疾病表型
    String BANNER = "BANNER";
}
