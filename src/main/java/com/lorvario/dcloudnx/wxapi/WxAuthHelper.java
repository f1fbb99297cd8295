/*
 * createApi reads the app id from resources, builds a WeChat API handle for it and registers the
 * id. sendAuthRequest builds a new handle that way on every call, then either posts the failure
 * event itself or sends a SendAuth request. No handle or state is kept between calls.
 */
package com.lorvario.dcloudnx.wxapi;

import android.content.Context;
import android.os.Bundle;

import com.common.base.event.WXEntryEvent;
import com.lorvario.dcloudnx.R;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * Starts a WeChat login (route "wxLogin"). WeChat answers through WXEntryActivity, which posts a
 * WXEntryEvent; without WeChat on the device the event is posted at once with ERR_UNSUPPORT.
 */
public class WxAuthHelper {

    public static IWXAPI createApi(Context context) {
        String appId = context.getString(R.string.wx_app_id);
        IWXAPI api = WXAPIFactory.createWXAPI(context, appId, true);
        api.registerApp(appId);
        return api;
    }

    public static void sendAuthRequest(Context context, Bundle bundle) {
        IWXAPI api = createApi(context);
        if (!api.isWXAppInstalled()) {
            // A null first value with ERR_UNSUPPORT goes out on the same bus as a real answer, so
            // callers handle both outcomes in one place.
            EventBus.getDefault().post(new WXEntryEvent(null, BaseResp.ErrCode.ERR_UNSUPPORT));
            return;
        }
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        // "login" is used both when no bundle is given and when the bundle has no "state" key.
        req.state = bundle == null ? "login" : bundle.getString("state", "login");
        api.sendReq(req);
    }
}
