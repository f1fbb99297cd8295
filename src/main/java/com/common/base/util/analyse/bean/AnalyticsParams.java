/*
 * Flat set of optional fields for one analytics event; build fills only content and reason, and
 * create turns that pair into JSON through Gson.
 */
package com.common.base.util.analyse.bean;

import com.google.gson.Gson;

/**
 * 埋点提交参数，未设置的为 null
 */
public class AnalyticsParams {
    public String content;
    public String reason;
    public String reportName;
    public String count;
    public String totalSize;
    public String imageSuffix;
    public String size;
    public String isEdit;
    public String scanResult;
    public String code;
    public String message;

    // 文件上传
    public String fileType;
    public String fileSize;
    /**
     * Boxed Boolean, so an unset success stays null instead of reading as false.
     */
    public Boolean success;
    public String errorCode;
    public String errorMessage;
    public String duration;
    public String result;

    public static AnalyticsParams build(String content, String reason) {
        AnalyticsParams params = new AnalyticsParams();
        params.content = content;
        params.reason = reason;
        return params;
    }

    /**
     * The same two values as build, written as JSON for a single text field of an event.
     */
    public static String create(String content, String reason) {
        // A new Gson with default settings leaves out null fields, so the JSON holds only the keys
        // that were set: create("a", null) gives {"content":"a"}.
        return new Gson().toJson(build(content, reason));
    }
}
