package com.common.base.util.analyse;

import com.common.base.model.BaseResponse;

import d.c.o;

import io.a.ab;

import okhttp3.RequestBody;

/**
 * 统计接口
 */
public interface AnalyticsApi {
    /**
     * 上传埋点
     */
    @o(a = "/analytic/event_track")
    ab<BaseResponse<Object>> uploadEvent(@d.c.a_2 RequestBody params);

    /**
     * 批量上传埋点
     */
    @o(a = "/analytic/event_track/batch")
    ab<BaseResponse<Object>> uploadEventBatch(@d.c.a_2 RequestBody params);
}
