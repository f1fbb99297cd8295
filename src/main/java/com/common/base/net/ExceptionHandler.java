/*
 * Converts any failure from a network call into an ApiException that holds a numeric code and a
 * user-facing message from string resources. HTTP errors are mapped by status, and a
 * ServerException keeps the server's own message. JSON parse errors, refused connections and TLS
 * handshake failures each get their own code. Everything else becomes ERROR_UNKNOWN with the
 * connection-failed text. BaseSubscriber reads the resulting code and treats 2114 as an expired
 * session.
 */
package com.common.base.net;

import android.text.TextUtils;

import com.common.base.R;
import com.common.base.app.SessionStore;
import com.common.base.model.BaseResponse;
import com.galbetra.android.lib.util.JsonUtil;
import com.galbetra.android.lib.util.LogUtil;
import com.google.gson.JsonParseException;

import retrofit2.HttpException;

import java.io.IOException;
import java.net.ConnectException;

import javax.net.ssl.SSLHandshakeException;

import org.json.JSONException;

/**
 * 异常类统一处理
 */
public class ExceptionHandler {
    private static final int HTTP_BAD_REQUEST = 400;
    private static final int HTTP_UNAUTHORIZED = 401;
    private static final int HTTP_FORBIDDEN = 403;
    private static final int HTTP_NOT_FOUND = 404;
    //请求超时
    private static final int HTTP_TIMEOUT = 408;
    //服务器错误
    private static final int HTTP_INTERNAL_ERROR = 500;
    private static final int HTTP_BAD_GATEWAY = 502;
    private static final int HTTP_UNAVAILABLE = 503;
    private static final int HTTP_GATEWAY_TIMEOUT = 504;

    /**
     * Internal codes in the 1000s, kept apart from HTTP statuses and from the 2114 session code
     * used for 401.
     */
    class ErrorCode {
        /**
         * 未知错误
         **/
        public static final int ERROR_UNKNOWN = 1000;
        /**
         * 解析错误
         **/
        public static final int ERROR_DATA = 1001;
        /**
         * 网络错误
         **/
        public static final int ERROR_CONNECT = 1002;
        /**
         * 其他错误
         **/
        public static final int ERROR_OTHER = 1003;
        /**
         * 证书错误
         */
        public static final int ERROR_CERTIFICATE = 1005;
    }

    public static ApiException toApiException(Throwable e) {
        // An HttpException always carries ERROR_OTHER unless its status is 401; only the message
        // differs between statuses.
        if (e instanceof HttpException) {
            HttpException exception = (HttpException) e;
            LogUtil.e(exception.code() + "------" + exception.getMessage());
            // Every HTTP failure is logged and passed to reportError before its status is
            // examined.
            reportError("network_error_other", SessionStore.getInstance().getString(R.string.wrong) + exception.getMessage());

            int code = ErrorCode.ERROR_OTHER;
            String msg;
            switch (exception.code()) {
                case HTTP_BAD_REQUEST:
                    try {
                        // For a 400 the error body is parsed as BaseResponse so the server's own
                        // text is shown. For example, a body {"message":"Bad phone"} yields "Bad
                        // phone", while a body without a message falls back to the data_exception
                        // text.
                        BaseResponse response = JsonUtil.fromJson(((HttpException) e).response().errorBody().string(), BaseResponse.class);
                        msg = response != null && response.message != null ? response.message : SessionStore.getInstance().getString(R.string.data_exception);
                    } catch (IOException ie) {
                        ie.printStackTrace();
                        msg = SessionStore.getInstance().getString(R.string.data_exception);
                    } catch (Exception ie) {
                        ie.printStackTrace();
                        msg = SessionStore.getInstance().getString(R.string.data_exception);
                    }
                    break;
                case HTTP_FORBIDDEN:
                    msg = SessionStore.getInstance().getString(R.string.deny_access);
                    break;
                case HTTP_TIMEOUT:
                    msg = SessionStore.getInstance().getString(R.string.connect_fail);
                    break;
                //服务器错误
                case HTTP_INTERNAL_ERROR:
                // These four server statuses share one retry-later message.
                case HTTP_BAD_GATEWAY:
                case HTTP_UNAVAILABLE:
                case HTTP_GATEWAY_TIMEOUT:

                    msg = SessionStore.getInstance().getString(R.string.server_busy_try_again);
                    break;
                case HTTP_UNAUTHORIZED:
                    // 会话过期
                    code = 2114;
                    msg = SessionStore.getInstance().getString(R.string.session_overdue_tip);
                    break;
                case HTTP_NOT_FOUND:
                    msg = SessionStore.getInstance().getString(R.string.access_resource_not_exist);
                    break;
                default:
                    msg = SessionStore.getInstance().getString(R.string.data_exception);
                    break;

            }
            ApiException apiException = new ApiException(e, code);
            apiException.message = msg;
            return apiException;
        } else if (e instanceof ServerException) {
            // The ServerException's code string is not carried over, only its message; the
            // ApiException code is ERROR_UNKNOWN.
            ServerException resultException = (ServerException) e;
            LogUtil.e("------" + resultException.message);

            ApiException ex = new ApiException(e, ErrorCode.ERROR_UNKNOWN);
            ex.message = resultException.message;
            return ex;
        } else if (e instanceof JsonParseException || e instanceof JSONException) {
            // Both Gson and org.json parse failures map to ERROR_DATA.
            ApiException ex = new ApiException(e, ErrorCode.ERROR_DATA);
            ex.message = SessionStore.getInstance().getString(R.string.data_exception);
            reportError("network_error_other", SessionStore.getInstance().getString(R.string.wrong) + e.getMessage());
            return ex;
        } else if (e instanceof ConnectException) {
            ApiException ex = new ApiException(e, ErrorCode.ERROR_CONNECT);
            ex.message = SessionStore.getInstance().getString(R.string.connect_fail);
            return ex;
        } else if (e instanceof SSLHandshakeException) {
            //证书验证失败
            ApiException ex = new ApiException(e, ErrorCode.ERROR_CERTIFICATE);
            ex.message = SessionStore.getInstance().getString(R.string.certificate_validation_failed);
            return ex;
        } else {
            // The message is the connection-failed text whatever the cause; the real cause stays
            // available through getCause.
            ApiException ex = new ApiException(e, ErrorCode.ERROR_UNKNOWN);
            ex.message = SessionStore.getInstance().getString(R.string.connect_fail);
            if (!TextUtils.isEmpty(e.getMessage())) {
                LogUtil.e(e.getMessage());
            }
            return ex;
        }
    }

    private static void reportError(String name, String description) {
    }

    /**
     * Public mutable fields. message is set only after construction, so it stays null when a
     * caller builds one directly, as BaseSubscriber does for unknown errors.
     */
    public static class ApiException extends Exception {
        public int code;
        public String message;

        public ApiException(Throwable throwable, int code) {
            super(throwable);
            this.code = code;
        }
    }

    public static class ServerException extends RuntimeException {
        public String code;
        public String message;

        public ServerException(String code, String message) {
            super();
            this.code = code;
            this.message = message;
        }
    }
}
