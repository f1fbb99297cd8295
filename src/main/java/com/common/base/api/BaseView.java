/*
 * Declares what a screen must offer on top of IView: loading, message, toast, error, status-code
 * and dialog display. It also defines a nested listener that receives view-state codes and events.
 */
package com.common.base.api;

import com.galbetra.android.lib.base.IView;

public interface BaseView extends IView {

    void setStateListener(ViewStateListener listener);
    void showDialog(String message, int event, String content);

    void setLoading(boolean pullToRefresh);

    void showMessage(String message);

    void showToast(String message);

    void showError(String message);

    void showStatusCode(int code);

    void showDialogWithListener(String message, final ViewStateListener listener);


    /**
     * The state constants are plain ints passed as viewState to updateState; the listener is
     * registered through setStateListener.
     */
    interface ViewStateListener {
        int STATE_LOADING = 7;  //添加加载
        int STATE_EMPTY = 8;    //数据为空
        int STATE_ERROR = 9;    //请求失败
        int STATE_NETWORK_ERROR = 10;  //当前无网络，检查网络设置
        int STATE_SUCCESS = 0x000d;     //有数据
        int STATE_TIMEOUT = 18;   //登录超时

        void updateState(int resetPage, int viewState);

        void dispatchEvent(int event, Object... args);

        void recordEvent(String str, int event, int start);

        void recordError(String str, int event, int start);

        void reset();
    }
}
