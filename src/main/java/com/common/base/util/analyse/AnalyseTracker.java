/*
 * Builds analytics events and uploads them through AnalyticsApi. Each track method fills a HashMap
 * of event fields and ends in sendEvent with a fixed category. sendEvent adds the shared device
 * fields, wraps the body as eventCode, eventCategory and eventBody, serializes it to JSON and
 * posts it, and only logs a failure. Call initSession first: until then the instance device fields
 * are null and each event carries nulls for them. network and bssid are static and can also be
 * changed alone through setNetwork and setBssid. buildEventMap and buildResourceVisitMap build the
 * same envelope without sending it, and uploadEvents posts a list of such maps in one batch
 * request.
 */
package com.common.base.util.analyse;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.common.base.app.DeviceIdStore;
import com.common.base.app.SessionStore;
import com.common.base.net.BaseSubscriber;
import com.common.base.util.RxSchedulers;
import com.common.base.util.analyse.bean.AnalyseRecord;
import com.common.base.util.analyse.bean.AnalyticsParams;
import com.galbetra.android.lib.config.LibConfig;
import com.galbetra.android.lib.util.LogUtil;

import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 统计功能
 */
public class AnalyseTracker {
    /**
     * Created by getInstance on its first call and reused afterwards.
     */
    private static AnalyseTracker instance;
    /**
     * Device fields set by initSession and copied into every event body; they stay null until
     * initSession runs.
     */
    private String osVersion;
    private String appVersion;
    private String deviceType;
    private String deviceRes;
    /**
     * Static, unlike the other device fields, so setNetwork and setBssid can change them without
     * the instance; the next event sent picks up the new values.
     */
    private static String network;
    private static String bssid;
    /**
     * Holds whatever DeviceIdStore.getDeviceId() returned when the singleton was built; it is
     * passed to AnalyticsApiHolder.getInstance on each upload.
     */
    private String baseUrl;

    public static AnalyseTracker getInstance() {
        if (instance == null) {
            instance = new AnalyseTracker(DeviceIdStore.getDeviceId());
        }
        return instance;
    }

    public static void setNetwork(String network) {
        AnalyseTracker.network = network;
    }

    public static void setBssid(String bssid) {
        AnalyseTracker.bssid = bssid;
    }

    /**
     * Private so that getInstance is the only way to obtain an instance.
     */
    private AnalyseTracker(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    /**
     * 用户统计信息初始化，初始化参数在后续所有方法调用时复用
     *
     * @param eventCode    事件代码
     * @param osVersion    操作系统版本
     * @param appVersion   应用版本
     * @param deviceType   设备型号
     * @param deviceRes    设备分辨率
     * @param network      网络类型
     * @param wifiBSSID -- wifiBSSID
     */
    public void initSession(String eventCode, String osVersion, String appVersion, String deviceType, String deviceRes, String network, String wifiBSSID) {
        // These values stay in the singleton and are reused for every later event until
        // initSession is called again.
        this.osVersion = osVersion;
        this.appVersion = appVersion;
        this.deviceType = deviceType;
        this.deviceRes = deviceRes;
        // Writes the static field through the instance, so it replaces any value set earlier by
        // setNetwork; the bssid assignment below does the same for setBssid.
        this.network = network;
        bssid = wifiBSSID;
        // Sends an APP_TRACK event with no body of its own, so sendEvent creates an empty map that
        // ends up holding only the device fields just stored.
        sendEvent(eventCode, EventCategory.APP_TRACK, null);
    }

    /**
     * 页面进入事件
     *
     * @param resourceId 页面id
     */
    public void trackPageEnter(String resourceId) {
        // The literal equals EventCode.EVENT_CODE_101002, and trackResourceVisit fixes the
        // resource type to PAGE.
        trackResourceVisit("101002", resourceId);
    }

    /**
     * 跟踪页面访问
     *
     * @param eventCode    事件代码
     * @param resourceId   资源或页面id
     */
    public void trackResourceVisit(String eventCode, String resourceId) {
        HashMap<String, Object> map = new HashMap<>();
        // Always tagged as a PAGE resource; use trackResourceVisitByType for other types.
        map.put("resourceType", ResourceType.PAGE);
        map.put("resourceId", resourceId);
        sendEvent(eventCode, EventCategory.RES_VISIT, map);
    }

    /**
     * 跟踪数据访问(视频)
     *
     * @param eventCode    事件代码
     * @param resourceType 资源类型，如果是页面访问，则为 page
     * @param resourceId   资源或页面id
     * @param videoId      videoId
     */
    public void trackVideoVisit(String eventCode, String resourceType, String resourceId, String videoId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("resourceType", resourceType);
        map.put("resourceId", resourceId);
        map.put("videoId", videoId);
        sendEvent(eventCode, EventCategory.RES_VISIT, map);
    }

    /**
     * 跟踪数据访问
     *
     * @param eventCode    事件代码
     * @param resourceType 资源类型，如果是页面访问，则为 page
     * @param resourceId   资源或页面id
     */
    public void trackResourceVisitByType(String eventCode, String resourceType, String resourceId) {
        // Passes a null viewerId, so the body still contains the viewerId key with a null value.
        trackResourceVisitWithViewer(eventCode, resourceType, resourceId, null);
    }

    /**
     * 跟踪数据访问
     *
     * @param eventCode    事件代码
     * @param resourceType 资源类型，如果是页面访问，则为 page
     * @param resourceId   资源或页面id
     * @param viewerId     当前查看的人员id
     */
    public void trackResourceVisitWithViewer(String eventCode, String resourceType, String resourceId, String viewerId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("resourceType", resourceType);
        map.put("resourceId", resourceId);
        map.put("viewerId", viewerId);
        sendEvent(eventCode, EventCategory.RES_VISIT, map);
    }

    /**
     * 病例浏览跟踪事件
     *
     * @param eventCode       事件代码
     * @param resourceType    资源类型，如果是页面访问，则为 page
     * @param resourceId      资源或页面id
     * @param doctorId        医生id
     * @param patientId       病人id
     * @param specRevisonNumb 规范值次数
     */
    public void trackCaseVisit(String eventCode, String resourceType, String resourceId, String doctorId, String patientId, String specRevisonNumb) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("resourceType", resourceType);
        map.put("resourceId", resourceId);
        map.put("doctorId", doctorId);
        map.put("patientId", patientId);
        // The map key, not the parameter name, is what goes into the JSON, so the field is sent as
        // specRevisonNumber.
        map.put("specRevisonNumber", specRevisonNumb);
        sendEvent(eventCode, EventCategory.RES_VISIT, map);
    }

    /**
     * 跟踪数据访问
     *
     * @param eventCode     事件代码
     * @param position      位置信息
     * @param resourceId    资源或页面id
     * @param contributedBy 投放组织id
     */
    public void trackBannerVisit(String eventCode, long resourceId, String position, String contributedBy) {
        // The resource type is fixed to BANNER. resourceId is a long, so it is boxed to a Long and
        // serialized as a JSON number rather than a string; note that the signature takes
        // resourceId before position.
        HashMap<String, Object> map = new HashMap<>();
        map.put("resourceType", ResourceType.BANNER);
        map.put("resourceId", resourceId);
        map.put("position", position);
        map.put("contributedBy", contributedBy);
        sendEvent(eventCode, EventCategory.RES_VISIT, map);
    }

    /**
     * 跟踪有投放信息的访问统计
     */
    public void trackContributedVisit(String eventCode, String resourceType, long resourceId, String position, String contributedBy, String contributedType) {
        // Same shape as trackBannerVisit but with a resourceType chosen by the caller and an extra
        // contributedType; resourceId again goes in as a number.
        HashMap<String, Object> map = new HashMap<>();
        map.put("resourceType", resourceType);
        map.put("resourceId", resourceId);
        map.put("position", position);
        map.put("contributedBy", contributedBy);
        map.put("contributedType", contributedType);
        sendEvent(eventCode, EventCategory.RES_VISIT, map);
    }

    /**
     * 跟踪资源加载
     *
     * @param eventCode   事件代码
     * @param resourceUrl 资源地址
     */
    public void trackResourceLoad(String eventCode, String resourceType, String resourceUrl) {
        // The only method in this class that sends under RES_LOAD.
        HashMap<String, Object> map = new HashMap<>();
        map.put("resourceType", resourceType);
        map.put("resourceUrl", resourceUrl);
        sendEvent(eventCode, EventCategory.RES_LOAD, map);
    }

    /**
     * 跟踪数据提交
     *
     * @param eventCode  事件代码
     * @param classifier 上传的分类
     * @param params     消耗参数
     */
    public void trackResourceSubmit(String eventCode, String resourceType, String classifier, AnalyticsParams params) {
        // resourceType and classifier are put even when they are null. The nine params fields are
        // copied only when params is non-null, so a null params gives a body with just those two
        // keys plus the device fields.
        HashMap<String, Object> map = new HashMap<>();
        map.put("resourceType", resourceType);
        map.put("classifier", classifier);
        if (params != null) {
            map.put("content", params.content);
            map.put("reason", params.reason);
            map.put("reportName", params.reportName);
            map.put("count", params.count);
            map.put("totalSize", params.totalSize);
            map.put("imageSuffix", params.imageSuffix);
            map.put("size", params.size);
            map.put("isEdit", params.isEdit);
            map.put("scanResult", params.scanResult);
        }
        sendEvent(eventCode, EventCategory.RES_SUBMIT, map);
    }

    /**
     * 跟踪数据提交
     *
     * @param eventCode    事件代码
     * @param resourceType 资源类型，如果是页面访问，则为 page
     * @param params       消耗参数
     */
    public void trackReportSubmit(String eventCode, String resourceType, AnalyticsParams params) {
        // Copies the same nine fields as trackResourceSubmit plus code, message and the upload
        // result fields, but has no classifier key.
        HashMap<String, Object> map = new HashMap<>();
        map.put("resourceType", resourceType);
        if (params != null) {
            map.put("content", params.content);
            map.put("reason", params.reason);
            map.put("reportName", params.reportName);
            map.put("count", params.count);
            map.put("totalSize", params.totalSize);
            map.put("imageSuffix", params.imageSuffix);
            map.put("size", params.size);
            map.put("isEdit", params.isEdit);
            map.put("scanResult", params.scanResult);
            map.put("code", params.code);
            map.put("message", params.message);
            // File uploads report these.
            map.put("fileType", params.fileType);
            map.put("fileSize", params.fileSize);
            map.put("success", params.success);
            map.put("errorCode", params.errorCode);
            map.put("errorMessage", params.errorMessage);
            map.put("duration", params.duration);
            map.put("result", params.result);
        }
        sendEvent(eventCode, EventCategory.RES_SUBMIT, map);
    }

    /**
     * 跟踪数据提交
     *
     * @param eventCode    事件代码
     * @param resourceType 资源类型，如果是页面访问，则为 page
     * @param answerAdd    问题提交记录
     */
    public void trackQuestionSubmit(String eventCode, String resourceType, AnalyseRecord answerAdd) {
        // Renames AnalyseRecord's generic fields: key becomes resourceId, value becomes
        // questionType, tag becomes content and extra becomes reason.
        HashMap<String, Object> map = new HashMap<>();
        map.put("resourceType", resourceType);
        if (answerAdd != null) {
            map.put("resourceId", answerAdd.key);
            map.put("questionType", answerAdd.value);
            map.put("content", answerAdd.tag);
            map.put("reason", answerAdd.extra);
        }
        sendEvent(eventCode, EventCategory.RES_SUBMIT, map);
    }

    /**
     * 跟踪资源分享
     *
     * @param eventCode    事件代码
     * @param resourceType 资源类型，如果是页面访问，则为 page
     * @param resourceId   资源id
     * @param shareUrl     分享链接
     */
    public void trackResourceShare(String eventCode, String resourceType, String resourceId, String shareUrl) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("resourceType", resourceType);
        map.put("resourceId", resourceId);
        map.put("shareUrl", shareUrl);
        sendEvent(eventCode, EventCategory.RES_SHARE, map);
    }

    /**
     * 跟踪资源聊天
     *
     * @param eventCode    事件代码
     * @param resourceType 资源类型，如果是页面访问，则为 page
     * @param resourceId   资源id
     * @param resourceFrom 资源来源
     */
    public void trackResourceChat(String eventCode, String resourceType, String resourceId, String resourceFrom) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("resourceType", resourceType);
        map.put("resourceId", resourceId);
        map.put("resourceFrom", resourceFrom);
        sendEvent(eventCode, EventCategory.RES_IM, map);
    }

    /**
     * 跟踪资源计时
     *
     * @param eventCode    事件代码
     * @param resourceType 资源类型，如果是页面访问，则为 page
     * @param resourceId   资源id
     * @param duration     耗时
     */
    public void trackResourceTiming(String eventCode, String resourceType, String resourceId, String duration) {
        // duration is a String here, so callers format the number themselves and it goes into the
        // JSON as a string.
        HashMap<String, Object> map = new HashMap<>();
        map.put("resourceType", resourceType);
        map.put("resourceId", resourceId);
        map.put("duration", duration);
        sendEvent(eventCode, EventCategory.RES_TIMING, map);
    }

    /**
     * 跟踪ui计时
     *
     * @param eventCode    事件代码
     * @param duration     耗时
     */
    public void trackUiTiming(String eventCode, String duration) {
        HashMap<String, Object> map = new HashMap<>();
        // The body holds only duration; sendEvent adds the device fields to it.
        map.put("duration", duration);
        sendEvent(eventCode, EventCategory.UI_TIMING, map);
    }

    /**
     * 带详情的跟踪ui计时
     *
     * @param eventCode    事件代码
     * @param resourceType 页面id
     * @param duration     耗时
     */
    public void trackUiTimingDetail(String eventCode, String resourceType, String duration) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("resourceType", resourceType);
        map.put("duration", duration);
        sendEvent(eventCode, EventCategory.UI_TIMING, map);
    }

    /**
     * 当前页面特定ui操作埋点，当埋点超出页面范围使用
     *
     * @param eventCode    事件代码
     * @param resourceType databackup1
     * @param resourceId   databackup2
     */
    public void trackUiAction(String eventCode, String resourceType, String resourceId) {
        // Same keys as trackResourceVisitByType, but sent under UI_ACTION.
        HashMap<String, Object> map = new HashMap<>();
        map.put("resourceType", resourceType);
        map.put("resourceId", resourceId);
        sendEvent(eventCode, EventCategory.UI_ACTION, map);
    }

    /**
     * 资源计时 — 病例浏览耗时,病例ID、数据池、数据偏移量、耗时等信息
     *
     * @param resourceId 病例id
     * @param poolSize   池大小
     * @param offset     偏移量
     * @param duration   耗时
     */
    public void trackCaseTiming(String resourceId, String poolSize, String offset, String duration) {
        HashMap<String, Object> map = new HashMap<>();
        // Both the resource type (CASE) and the event code (EVENT_CODE_102015) are fixed, so
        // callers supply only the case id and three measurements, all as strings.
        map.put("resourceType", ResourceType.CASE);
        map.put("resourceId", resourceId);
        map.put("poolSize", poolSize);
        map.put("offset", offset);
        map.put("duration", duration);
        sendEvent(EventCode.EVENT_CODE_102015, EventCategory.RES_TIMING, map);
    }

    /**
     * 发送事件
     *
     * @param eventCode     事件代码
     * @param eventCategory 事件所属类别
     * @param eventBody     具体事件内容
     */
    private void sendEvent(String eventCode, String eventCategory, HashMap<String, Object> eventBody) {
        // The outer envelope; eventBody is nested inside it, not merged into it.
        final HashMap<String, Object> map = new HashMap<>();
        map.put("eventCode", eventCode);
        map.put("eventCategory", eventCategory);
        // A null body is replaced here, so events with no fields of their own, such as the one
        // from initSession, still carry the device fields.
        if (eventBody == null) {
            eventBody = new HashMap<>();
        }
        // Writes into the map the caller passed in, so that map is changed, and any caller key
        // with the same name as a device field is overwritten.
        eventBody.put("osVersion", osVersion);
        eventBody.put("appVersion", appVersion);
        eventBody.put("deviceType", deviceType);
        eventBody.put("deviceRes", deviceRes);
        eventBody.put("network", network);
        eventBody.put("bssid", bssid);
        // eventBody was reassigned above, so it is not effectively final and cannot be captured by
        // the anonymous subscriber; the callbacks log this final copy instead.
        final HashMap<String, Object> eventBody0 = eventBody;
        map.put("eventBody", eventBody);
        //发送
        AnalyticsApi api = AnalyticsApiHolder.getInstance(baseUrl).getApi();
        // The envelope is serialized once here; later changes to map or eventBody do not alter the
        // request, though they would show up in the logged eventBody0 text.
        final RequestBody body = RequestBody.create(MediaType.parse("Content-Type, application/json"), new JSONObject(map).toJSONString());
        // The SubscriberView callbacks are empty, so this upload shows no progress and reports no
        // error to any screen; the outcome is handled only in onNext and onError below.
        api.uploadEvent(body).compose(RxSchedulers.observableSchedulers()).compose(RxSchedulers.unwrapBaseResponse()).subscribe(new BaseSubscriber<Object>(new BaseSubscriber.SubscriberView() {
            @Override
            public void onRequestError(int errorCode, String errorMsg) {

            }

            @Override
            public void showProgress() {

            }

            @Override
            public void onRequestFinish() {

            }

            @Override
            public void hideProgress() {

            }
        }) {
            @Override
            public void onNext(Object o) {
                try {
                    // Logs the body only, not the envelope, so the category does not appear in the
                    // log line.
                    LogUtil.i("AnalyseUtil: " + eventCode + "success ————> " + eventBody0.toString());
                    // Outside debug builds, each successful upload is also reported to
                    // SessionStore with the event code, the body text and a count of 1; any
                    // exception here is swallowed so it cannot break the subscription.
                    if(!LibConfig.DEBUG)
                        SessionStore.getInstance().notifyEvent(SessionStore.getInstance().getContext(), eventCode, eventBody0.toString(), 1);
                } catch (Exception e) {
                }
            }

            @Override
            public void onError(Throwable e) {
                // The base-class handling runs first and then the failure is logged; the event is
                // not retried or queued.
                super.onError(e);
                try {
                    LogUtil.e("AnalyseUtil: " + eventCode + "failure ————> " + eventBody0.toString());
                } catch (Exception ex) {
                }

            }
        });

    }

    /**
     * 批量上传事件
     *
     * @param events 事件列表
     */
    public void uploadEvents(List<HashMap<String, Object>> events) {
        // A null list sends nothing; an empty list still posts an empty JSON array.
        if (events == null) return;
        final JSONArray eventArray = new JSONArray();
        // Each element is wrapped as a JSON object as it is and gets no device fields here, so
        // elements should already be full envelopes such as those from buildEventMap.
        for (HashMap event : events) {
            eventArray.add(new JSONObject(event));
        }
        final RequestBody body = RequestBody.create(MediaType.parse("Content-Type, application/json"), eventArray.toJSONString());
        //发送
        AnalyticsApi api = AnalyticsApiHolder.getInstance(baseUrl).getApi();
        // The subscriber is set up the same way as in sendEvent, except that success does nothing
        // and does not notify SessionStore.
        api.uploadEventBatch(body).compose(RxSchedulers.observableSchedulers()).compose(RxSchedulers.unwrapBaseResponse()).subscribe(new BaseSubscriber<Object>(new BaseSubscriber.SubscriberView() {
            @Override
            public void onRequestError(int errorCode, String errorMsg) {

            }

            @Override
            public void showProgress() {

            }

            @Override
            public void onRequestFinish() {

            }

            @Override
            public void hideProgress() {

            }
        }) {
            @Override
            public void onNext(Object o) {
            }

            @Override
            public void onError(Throwable e) {
                // On failure the batch is only logged; it is not kept for a later retry.
                super.onError(e);
                try {
                    LogUtil.e("AnalyseUtil: failure ————> " + body.toString());
                } catch (Exception ex) {
                }
            }
        });
    }

    /**
     * 构造事件
     *
     * @param eventCode     事件代码
     * @param eventCategory 事件所属类别
     * @param eventBody     具体事件内容
     */
    public HashMap<String, Object> buildEventMap(String eventCode, String eventCategory, HashMap<String, Object> eventBody) {
        // Builds the same envelope as sendEvent, including replacing a null body and overwriting
        // device keys in the caller's map, but returns it instead of posting it. The device values
        // are those current at build time, not at upload time.
        final HashMap<String, Object> map = new HashMap<>();
        map.put("eventCode", eventCode);
        map.put("eventCategory", eventCategory);
        if (eventBody == null) {
            eventBody = new HashMap<>();
        }
        eventBody.put("osVersion", osVersion);
        eventBody.put("appVersion", appVersion);
        eventBody.put("deviceType", deviceType);
        eventBody.put("deviceRes", deviceRes);
        eventBody.put("network", network);
        eventBody.put("bssid", bssid);
        map.put("eventBody", eventBody);
        return map;
    }

    /**
     * 跟踪数据访问
     *
     * @param eventCode    事件代码
     * @param resourceType 资源类型
     * @param resourceFrom 资源来源，如果是页面访问，则为 page
     * @param resourceId   资源或页面id
     */
    public HashMap<String, Object> buildResourceVisitMap(String eventCode, String resourceType, String resourceFrom, String resourceId) {
        // Example: buildResourceVisitMap("x", "VIDEO", "page", "42") returns eventCode "x",
        // eventCategory "RES_VISIT" and an eventBody holding resourceType "VIDEO", resourceFrom
        // "page", resourceId "42" and the six device fields.
        HashMap<String, Object> map = new HashMap<>();
        map.put("resourceType", resourceType);
        map.put("resourceFrom", resourceFrom);
        map.put("resourceId", resourceId);
        return buildEventMap(eventCode, EventCategory.RES_VISIT, map);
    }
}
