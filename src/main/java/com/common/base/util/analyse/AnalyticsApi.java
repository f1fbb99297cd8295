package com.common.base.util.analyse;

import com.common.base.model.BaseResponse;

import retrofit2.http.POST;

import io.reactivex.Observable;

import okhttp3.RequestBody;

/**
 * 统计接口
 */
public interface AnalyticsApi {
    /**
     * 上传埋点
     */
    @POST("/analytic/event_track")
    Observable<BaseResponse<Object>> uploadEvent(@retrofit2.http.Body RequestBody params);

    /**
     * 批量上传埋点
     */
    @POST("/analytic/event_track/batch")
    Observable<BaseResponse<Object>> uploadEventBatch(@retrofit2.http.Body RequestBody params);
}
