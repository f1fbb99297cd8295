/*
 * Defines the category strings for the eventCategory field of each event envelope, restricted by a
 * source-only StringDef. sendEvent takes the category as a plain String, so the annotation does
 * not check those calls.
 */
package com.common.base.util.analyse;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@StringDef({EventCategory.APP_TRACK, EventCategory.UI_TIMING, EventCategory.RES_VISIT, EventCategory.RES_TIMING, EventCategory.UI_ACTION, EventCategory.RES_SHARE, EventCategory.RES_IM
        , EventCategory.RES_SUBMIT, EventCategory.RES_ANSWER, EventCategory.RES_LOAD, EventCategory.RES_NOTICE})
@Retention(RetentionPolicy.SOURCE)
public @interface EventCategory {
    String APP_TRACK = "APP_TRACK";//应用跟踪
    String UI_TIMING = "UI_TIMING";//ui计时
    String RES_VISIT = "RES_VISIT";//资源访问
    String RES_TIMING = "RES_TIMING";//资源计时
    String UI_ACTION = "UI_ACTION";//ui操作

    // RES_SHARE is used by trackResourceShare and RES_IM by trackResourceChat.
    String RES_SHARE = "RES_SHARE";
    String RES_IM = "RES_IM";
    String RES_SUBMIT = "RES_SUBMIT";//资源提交
    String RES_ANSWER = "RES_ANSWER";//资源回答
    String RES_LOAD = "RES_LOAD";//资源加载
    String RES_NOTICE = "RES_NOTICE";
}
