/*
 * Tests the change phone and change password screens, opened by their routes through reflection.
 * Each test fills the fields and taps the submit control. It then either waits for the screen to
 * close and reads the first JSON object stored at the matching path, or waits for a refusal toast
 * and checks that nothing was stored. @Before signs in with a cached phone number.
 */
package com.lorvario.dcloudnx.peoplecenter.setting.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.common.base.app.SessionStore;
import com.common.base.model.doctor.DoctorInfo;
import com.common.base.net.TestBackend;
import com.common.base.util.session.UserInfoManager;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lorvario.dcloudnx.peoplecenter.R;
import com.lorvario.dcloudnx.testing.Await;
import com.lorvario.dcloudnx.testing.Views;
import com.lorvario.router.navigation.RouterHelper;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Change phone and change password, from their routes to what the stand-in keeps. */
@RunWith(RobolectricTestRunner.class)
public class AccountSecurityTest {
    @Rule
    public TestBackend backend = new TestBackend();

    @Before
    public void signIn() {
        SessionStore.getInstance().setToken("t");
        DoctorInfo doctor = new DoctorInfo();
        // A cached phone number is set so the screens have a current number to start from.
        doctor.phoneNumber = "13800000000";
        UserInfoManager.getInstance().saveDoctorInfo(doctor);
    }

    private static Activity open(String route) throws Exception {
        Intent intent = RouterHelper.resolveRouteIntent(RuntimeEnvironment.getApplication(), route);
        // The route must resolve to an explicit component, and the activity class is loaded from
        // its name, so the test never names it; an unregistered route leaves getComponent null.
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    private JsonObject saved(String path) throws Exception {
        // The stored body must be a JSON array with at least one object; if nothing was stored,
        // parsing fails instead of returning null.
        return new JsonParser().parse(backend.stored(path)).getAsJsonArray().get(0).getAsJsonObject();
    }

    @Test
    public void newPhoneWithItsCodeAndPasswordIsSavedAndTheScreenCloses() throws Exception {
        Activity screen = open("peopleCenter/setting/changePhone");
        type(screen, R.id.et_phone, "13912345678");
        type(screen, R.id.et_code, "1234");
        type(screen, R.id.et_pwd, "secret1");
        // Complete is tapped without a code request first, so the typed code goes out as it is.
        Views.tap(screen.findViewById(R.id.btn_complete));

        // The screen finishes after a successful save, so the stored body is read only after that.
        Await.until(screen::isFinishing);
        JsonObject saved = saved("idp/user/cellphone/change");
        assertEquals("13912345678", saved.get("cellphone").getAsString());
        assertEquals("1234", saved.get("validCode").getAsString());
        // The success toast is waited for because it may come after the screen starts finishing.
        Await.until(() -> screen.getString(R.string.people_center_update_success).equals(Views.toast()));
    }

    @Test
    public void aWrongPhoneNumberIsRefusedBeforeAnythingIsSent() throws Exception {
        Activity screen = open("peopleCenter/setting/changePhone");
        // "12345" has five digits and must fail the phone check before any request is sent.
        type(screen, R.id.et_phone, "12345");
        Views.tap(screen.findViewById(R.id.btn_get_code));

        Await.until(() -> screen.getString(R.string.people_center_please_input_true_phone_number).equals(Views.toast()));
        assertTrue(screen.findViewById(R.id.btn_get_code).isEnabled());
        // stored() returns null for a path that received nothing, so this proves no code request
        // went out.
        assertNull(backend.stored("idp/user/cellphone/change/valid_code"));
    }

    @Test
    public void newPasswordIsSavedWithTheCodeAndTheScreenCloses() throws Exception {
        Activity screen = open("peopleCenter/setting/changePassWord");
        type(screen, R.id.et_code, "4321");
        type(screen, R.id.et_new_pwd, "newpass1");
        type(screen, R.id.et_new_pwd2, "newpass1");
        // Here Complete is clicked by its label, while the refusal test taps it by id.
        Views.clickText(screen.getWindow().getDecorView(), screen.getString(R.string.people_center_complete));

        Await.until(screen::isFinishing);
        JsonObject saved = saved("idp/user/cellphone/reset_password");
        assertEquals("newpass1", saved.get("password").getAsString());
        assertEquals("4321", saved.get("validCode").getAsString());
    }

    @Test
    public void passwordsThatDifferOrAreTooShortAreRefused() throws Exception {
        Activity screen = open("peopleCenter/setting/changePassWord");
        type(screen, R.id.et_code, "4321");
        // The two entries differ only by surrounding spaces, yet the too-short hint is expected,
        // so for this pair the length rule is reported rather than the mismatch.
        type(screen, R.id.et_new_pwd, "  abc12  ");
        type(screen, R.id.et_new_pwd2, "abc12");
        Views.tap(screen.findViewById(R.id.btn_complete));
        Await.until(() -> screen.getString(R.string.people_center_password_too_short_hint).equals(Views.toast()));

        type(screen, R.id.et_new_pwd, "newpass1");
        // Both entries are eight characters and differ in the last one, so only the mismatch rule
        // applies.
        type(screen, R.id.et_new_pwd2, "newpass2");
        Views.tap(screen.findViewById(R.id.btn_complete));
        Await.until(() -> screen.getString(R.string.people_center_password_different_hint).equals(Views.toast()));
        // Neither refused attempt may reach the reset path.
        assertNull(backend.stored("idp/user/cellphone/reset_password"));
    }
}
