/*
 * Shows a toast with the failure reason, when one is given, and then forwards the same data to the
 * AnalyseTracker singleton as a submit event. Each method does the toast check first and then
 * makes one tracker call, so the toast appears whether or not the upload later succeeds.
 */
package com.common.base.util.analyse;

import android.content.Context;

import com.common.base.util.analyse.bean.AnalyseRecord;
import com.common.base.util.analyse.bean.AnalyticsParams;
import com.galbetra.android.lib.util.ToastUtils;

/**
 * 提交埋点，有原因时进行轻提示
 */
public class AnalyseHelper extends ToastUtils {
    /**
     * Same as submitResourceReport with a null classifier; the toast is shown only when both
     * params and params.reason are non-null.
     */
    public static void submitReport(Context context, String eventCode, @ResourceType String resourceType, AnalyticsParams params) {
        // 此处进行轻提示
        if (params != null && params.reason != null) {
            AnalyseHelper.showToastWithIcon(context, params.reason, null);
        }
        AnalyseTracker.getInstance().trackResourceSubmit(eventCode, resourceType, null, params);
    }

    /**
     * 资源提交埋点
     *
     * @param context      上下文
     * @param eventCode    页面事件code
     * @param resourceType 资源类型
     * @param classifier   资源分类标识
     * @param params       提交相关参数
     */
    public static void submitResourceReport(Context context, String eventCode, @ResourceType String resourceType, String classifier, AnalyticsParams params) {
        // 此处进行轻提示
        if (params != null && params.reason != null) {
            AnalyseHelper.showToastWithIcon(context, params.reason, null);
        }
        AnalyseTracker.getInstance().trackResourceSubmit(eventCode, resourceType, classifier, params);
    }

    /**
     * Uses record.extra as the toast text; trackQuestionSubmit sends that same field under the
     * reason key, so the toast and the event carry the same text.
     */
    public static void submitQuestion(Context context, String eventCode, String queType, AnalyseRecord record) {
        if (record != null && record.extra != null) {
            AnalyseHelper.showToastWithIcon(context, record.extra, null);
        }
        AnalyseTracker.getInstance().trackQuestionSubmit(eventCode, queType, record);
    }
}
