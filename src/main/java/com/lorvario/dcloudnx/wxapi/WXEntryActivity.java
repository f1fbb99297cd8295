/*
 * Receives WeChat SDK callbacks. Every incoming intent, whether at creation or when the activity
 * is reused, goes to the API that WxAuthHelper creates, which in turn calls onReq or onResp. Both
 * callbacks finish the activity. An auth response is first posted on the EventBus with its code
 * and error code.
 */
package com.lorvario.dcloudnx.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.common.base.event.WXEntryEvent;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import org.greenrobot.eventbus.EventBus;

/**
 * WeChat calls this activity back after a login that WxAuthHelper started; it posts the answer as
 * a WXEntryEvent and closes.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handle(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handle(intent);
    }

    private void handle(Intent intent) {
        // Finishing here keeps an intent the SDK cannot handle from leaving this activity open
        // with nothing to do.
        if (!WxAuthHelper.createApi(this).handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp instanceof SendAuth.Resp) {
            EventBus.getDefault().post(new WXEntryEvent(((SendAuth.Resp) resp).code, resp.errCode));
        }
        finish();
    }
}
