/*
 * Opens the login web page and drives WeChat login from both ends. One test calls the page's appJs
 * bridge method wxLogin by reflection, as the page's script would. The other delivers a login
 * answer to WXEntryActivity through the WeChat SDK's message channel. In both, the result reaches
 * the page as a javascript call to wxloginCallBack, read from the web view's last loaded URL. The
 * main looper is idled so posted work runs before the checks.
 */
package com.lorvario.dcloudnx.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.lorvario.dcloudnx.login.view.LoginWebActivity;
import com.lorvario.router.navigation.RouterHelper;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Method;

/** WeChat login from the login page: the bridge's wxLogin, route wxLogin, the WeChat SDK, WXEntryActivity and the page's callback. */
@RunWith(RobolectricTestRunner.class)
public class WeChatLoginTest {

    /**
     * Resolves the login/loginWeb route, adds the page URL and the isLogin flag, then builds and
     * sets up the screen.
     */
    private static LoginWebActivity openLoginPage() {
        Intent intent = RouterHelper.resolveRouteIntent(RuntimeEnvironment.getApplication(), "login/loginWeb")
                .putExtra("url", "https://h5.example/login").putExtra("isLogin", true);
        return Robolectric.buildActivity(LoginWebActivity.class, intent).setup().get();
    }

    /**
     * Searches the view tree depth-first for the first WebView. The loop condition ends at once
     * for views that are not groups.
     */
    private static WebView webOf(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            WebView found = webOf(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void withoutWeChatOnTheDeviceThePageIsToldLoginIsUnsupported() throws Exception {
        LoginWebActivity page = openLoginPage();
        WebView web = webOf(page.getWindow().getDecorView());
        // The bridge object is looked up under the name appJs, which the page's script calls.
        Object appJs = shadowOf(web).getJavascriptInterface("appJs");
        Method wxLogin = appJs.getClass().getMethod("wxLogin");
        wxLogin.setAccessible(true); // as the WebView calls it: a public method of the bridge object
        // With WeChat not installed in the Robolectric environment, the page must receive the code
        // 'null' with ERR_UNSUPPORT.
        wxLogin.invoke(appJs);
        ShadowLooper.idleMainLooper();

        assertEquals("javascript:wxloginCallBack('null'," + BaseResp.ErrCode.ERR_UNSUPPORT + ")", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void weChatsAnswerReachesThePageWithItsCode() {
        LoginWebActivity page = openLoginPage();
        // WeChat answers the login through the SDK's message channel, to this app's WXEntryActivity,
        // marking the message as its own.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = "wx-code-7";
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = RuntimeEnvironment.getApplication().getPackageName();
        args.token = ConstantsAPI.Token.WX_TOKEN_VALUE_MSG;
        args.bundle = new Bundle();
        resp.toBundle(args.bundle);
        // send must succeed; the intent it starts is then read back from the application's shadow.
        assertTrue(MMessageActV2.send(RuntimeEnvironment.getApplication(), args));
        // The token extra is set again on the captured intent before it is handed to
        // WXEntryActivity.
        Intent answer = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()
                .putExtra(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);

        // The entry activity is built directly from the captured intent, and it must finish after
        // passing the answer on.
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, answer).setup().get();
        ShadowLooper.idleMainLooper();

        assertTrue(entry.isFinishing());
        // The code wx-code-7 and ERR_OK (0) must reach the login page opened earlier, which is
        // still open.
        assertEquals("javascript:wxloginCallBack('wx-code-7',0)", shadowOf(webOf(page.getWindow().getDecorView())).getLastLoadedUrl());
    }
}
