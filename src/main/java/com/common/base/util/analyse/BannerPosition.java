/*
 * Defines string constants for banner slots, with a StringDef so lint can check that a parameter
 * annotated @BannerPosition receives one of these values. SOURCE retention means the annotation is
 * dropped at compile time, so nothing is checked at runtime.
 */
package com.common.base.util.analyse;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@StringDef({BannerPosition.BRANCH_CENTER_MIDDLE, BannerPosition.CASE_TOP, BannerPosition.PATIENT_BANNER, BannerPosition.PHARMACIST_BANNER,
        BannerPosition.DOCTOR_BANNER, BannerPosition.HOME_PAGE_TOP, BannerPosition.WECHAT_MP_HOME_PAGE_TOP, BannerPosition.VIDEO_CENTER_MIDDLE,
        BannerPosition.FOUNDER_PAGE_TOP, BannerPosition.VIDEO_DETAIL_MIDDLE, BannerPosition.LIVE_VIDEO_DETAIL_MIDDLE, BannerPosition.BRANCH_CENTER_LANDING_PAGE_TOP,
        BannerPosition.VIDEO_CENTER_MIDDLE_ACA, BannerPosition.VIDEO_CENTER_MIDDLE_PRO, BannerPosition.VIDEO_CENTER_MIDDLE_POP, BannerPosition.VIDEO_LIST_TOP, BannerPosition.WECHAT_MP_HOME_PAGE_BANNER_TOP_REGION})
@Retention(RetentionPolicy.SOURCE)
public @interface BannerPosition {
    // Each value except the last equals its constant name.
    String BRANCH_CENTER_MIDDLE = "BRANCH_CENTER_MIDDLE";//分支中心界面广告位
    String CASE_TOP = "CASE_TOP";//病例界面顶部轮播图
    String PATIENT_BANNER = "PATIENT_BANNER";//患者端Banner
    String PHARMACIST_BANNER = "PHARMACIST_BANNER";//药师端Banner
    String DOCTOR_BANNER = "DOCTOR_BANNER";//医生端Banner
    String HOME_PAGE_TOP = "HOME_PAGE_TOP";//消息中心顶部轮播图
    String WECHAT_MP_HOME_PAGE_TOP = "WECHAT_MP_HOME_PAGE_TOP";//公众号主页顶部轮播图
    String VIDEO_CENTER_MIDDLE = "VIDEO_CENTER_MIDDLE";//视频中心界面广告位
    String FOUNDER_PAGE_TOP = "FOUNDER_PAGE_TOP";//首页顶部轮播图
    // Shares its comment with LIVE_VIDEO_DETAIL_MIDDLE, but the two strings differ, so they are
    // distinct values.
    String VIDEO_DETAIL_MIDDLE = "VIDEO_DETAIL_MIDDLE";//视频详情底部广告位
    String LIVE_VIDEO_DETAIL_MIDDLE = "LIVE_VIDEO_DETAIL_MIDDLE";//视频详情底部广告位
    String BRANCH_CENTER_LANDING_PAGE_TOP = "BRANCH_CENTER_LANDING_PAGE_TOP";//分支中心着陆页顶部轮播图
    // The three suffixed variants and VIDEO_CENTER_MIDDLE are four distinct strings despite their
    // identical comments.
    String VIDEO_CENTER_MIDDLE_ACA = "VIDEO_CENTER_MIDDLE_ACA";//视频中心界面广告位
    String VIDEO_CENTER_MIDDLE_PRO = "VIDEO_CENTER_MIDDLE_PRO";//视频中心界面广告位
    String VIDEO_CENTER_MIDDLE_POP = "VIDEO_CENTER_MIDDLE_POP";//视频中心界面广告位
    String VIDEO_LIST_TOP = "VIDEO_LIST_TOP";//视频列表界面顶部轮播广告位
    // The only value in lowercase dotted form, so it does not match its constant name; compare it
    // exactly as written.
    String WECHAT_MP_HOME_PAGE_BANNER_TOP_REGION = "wechat_mp.home_page.banner.top.region";//挂件或公众号主页顶部金刚区的轮播条
}
