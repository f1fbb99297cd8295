/*
 * Fetches mall client settings from the API service and initializes the Youzan SDK with them,
 * reporting the outcome through the AuthService interface. setObserver starts the asynchronous
 * request, and its success handler initializes the SDK and stores the store id and URL. A null
 * response, an init exception or a request error clears the initialized flag and calls onEmpty.
 * getToken and getRefreshToken return the stored id and URL, null until a successful response.
 */
package com.lorvario.dcloudnx.service;

import com.common.base.im.AuthService;
import com.common.base.app.SessionStore;
import com.common.base.net.RetrofitManager;
import com.common.base.model.mall.ClientDTO;
import com.common.base.util.DownloadUtils;
import com.galbetra.android.lib.util.LogUtil;
import com.youzan.androidsdk.YouzanSDK;
import com.youzan.androidsdk.basic.YouzanBasicSDKAdapter;

/**
 * 有赞商城 SDK 初始化
 */
public class YouzanMallHelper implements AuthService {
    /**
     * Written only by the two response handlers; read by isAuthenticated and by destroy, which
     * logs out only when it is true.
     */
    private boolean initialized = false;
    private String storeId;
    private String storeUrl;

    @Override
    public void init() {
    }

    @Override
    public void start() {

    }

    @Override
    public void stop() {

    }

    @Override
    public void destroy() {
        // 登出
        if (initialized) {
            YouzanSDK.userLogout(SessionStore.getInstance().getContext());
        }
    }

    @Override
    public void setObserver(com.common.base.util.callback.ResultCallback callback) {
        DownloadUtils.subscribe(RetrofitManager.getInstance().getApiService().getMallClient(),
                clientDTO -> onMallConfigReceived(callback, clientDTO), throwable -> onMallConfigError(callback, throwable));
    }

    private void onMallConfigReceived(com.common.base.util.callback.ResultCallback callback, ClientDTO clientDTO) {
        if (clientDTO != null) {
            LogUtil.e("Youzan Mall init success");
            try {
                // Set before the SDK call so that a throw lands in the catch, which resets it;
                // storeId and storeUrl are then left at their earlier values.
                initialized = true;
                YouzanSDK.init(SessionStore.getInstance().getContext(), clientDTO.clientId, new YouzanBasicSDKAdapter());
                this.storeId = clientDTO.storeId;
                this.storeUrl = clientDTO.storeURL;
                if (callback != null) {
                    // Success carries no payload; callers read the store values through getToken
                    // and getRefreshToken.
                    callback.onResult(null);
                }
            } catch (Exception e) {
                LogUtil.e("Youzan Mall init error");
                initialized = false;
                if (callback != null) {
                    callback.onEmpty();
                }
            }
        } else {
            LogUtil.e("Youzan Mall init error");
            initialized = false;
            if (callback != null) {
                callback.onEmpty();
            }
        }
    }

    private void onMallConfigError(com.common.base.util.callback.ResultCallback callback, Throwable throwable) {
        LogUtil.e("Youzan Mall init error");
        initialized = false;
        if (callback != null) {
            callback.onEmpty();
        }
    }

    @Override
    public boolean isAuthenticated() {
        return initialized;
    }

    @Override
    public String getToken() {
        return storeId;
    }

    @Override
    public String getRefreshToken() {
        return storeUrl;
    }
}
