/*
 * Only onResp is overridden; the rest of the activity comes from WXEntryActivity, and a pay result
 * reaches the app only as a WXPayResultEvent on the default EventBus.
 */
package com.lorvario.dcloudnx.wxapi;

import com.common.base.event.pay.WXPayResultEvent;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import org.greenrobot.eventbus.EventBus;

/**
 * WeChat calls this activity back after a WeChat Pay payment; it passes on WeChat's own answer
 * (success only when WeChat says ERR_OK) as a WXPayResultEvent and closes.
 */
public class WXPayEntryActivity extends WXEntryActivity {

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            EventBus.getDefault().post(new WXPayResultEvent(resp.errCode == BaseResp.ErrCode.ERR_OK));
        }
        // finish() runs for every response, so a response of another type closes the screen
        // without posting anything.
        finish();
    }
}
