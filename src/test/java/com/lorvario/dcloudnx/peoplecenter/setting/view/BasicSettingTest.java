/*
 * Tests the settings screen and the bind phone screen, both opened by route after signing in with
 * a cached phone. The first test checks every row label and the account's phone. It confirms
 * logout in a popup and waits for the same screen to switch to the signed-in-out panel. The second
 * posts phone-change events on the default EventBus: the settings must show the new number masked,
 * and the bind phone screen must close on the event.
 */
package com.lorvario.dcloudnx.peoplecenter.setting.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import com.common.base.app.SessionStore;
import com.common.base.event.ChangeEvent;
import com.common.base.model.doctor.DoctorInfo;
import com.common.base.net.TestBackend;
import com.common.base.util.session.UserInfoManager;
import com.lorvario.dcloudnx.peoplecenter.R;
import com.lorvario.dcloudnx.testing.Await;
import com.lorvario.dcloudnx.testing.Views;
import com.lorvario.router.navigation.RouterHelper;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

/** Settings (every row on the screen, account, logout) and bind phone. */
@RunWith(RobolectricTestRunner.class)
public class BasicSettingTest {
    @Rule
    public TestBackend backend = new TestBackend();

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void signIn() {
        SessionStore.getInstance().setToken("t");
        DoctorInfo doctor = new DoctorInfo();
        // This number is expected in full on the settings screen and on the bind phone screen.
        doctor.phoneNumber = "13800000000";
        UserInfoManager.getInstance().saveDoctorInfo(doctor);
    }

    private Activity open(String route) throws Exception {
        Intent intent = RouterHelper.resolveRouteIntent(app, route);
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    @Test
    public void showsTheAccountAndLoggingOutSwitchesToTheSignInPanel() throws Exception {
        // The work status is served so the settings screen's load has a response.
        backend.serve("bdc/users/work_status", "{\"status\": \"WORKING\"}");
        Activity screen = open("peopleCenter/setting");
        View root = screen.getWindow().getDecorView();
        String logOut = app.getString(R.string.people_center_label_log_out);
        // Labels are read from resources, and containsAll below checks them with no regard to
        // order.
        List<String> rows = Arrays.asList(R.string.people_center_label_account, R.string.people_center_bind_phone,
                R.string.people_center_label_clear_cache, R.string.people_center_label_check_version, R.string.people_center_about_djz,
                R.string.people_center_label_invite_friends).stream().map(app::getString).collect(Collectors.toList());
        assertTrue(Views.texts(root).containsAll(rows));
        assertTrue(Views.texts(root).containsAll(Arrays.asList("13800000000", logOut)));

        Views.clickText(root, logOut);
        // The confirm popup comes up asynchronously, so the test waits for it before reading its
        // message.
        Await.until(() -> shadowOf(app).getLatestPopupWindow() != null);
        PopupWindow confirm = shadowOf(app).getLatestPopupWindow();
        assertEquals(app.getString(R.string.people_center_logout_hint), Views.text(confirm.getContentView().findViewById(R.id.message_content)));
        // rightBtn is the popup's confirming button, which starts the logout.
        Views.tap(confirm.getContentView().findViewById(R.id.rightBtn));

        Await.until(() -> !SessionStore.getInstance().isLoggedIn());
        // The same activity instance is read again: it now shows the sign-in label and neither the
        // phone nor the logout row.
        List<String> shown = Views.texts(root);
        assertTrue(shown.contains(app.getString(R.string.people_center_label_sign_in)));
        assertFalse(shown.contains("13800000000"));
        assertFalse(shown.contains(logOut));
    }

    @Test
    public void aChangedPhoneIsShownMaskedAndTheBoundPhoneLeadsToTheChange() throws Exception {
        Activity settings = open("peopleCenter/setting");
        EventBus.getDefault().post(phoneChangedTo("13912345678"));
        // The check follows the post with no wait, and "13912345678" must read "139****5678": the
        // first three and last four digits are kept and the middle four masked.
        assertTrue(Views.texts(settings.getWindow().getDecorView()).contains("139****5678"));

        Views.clickText(settings.getWindow().getDecorView(), app.getString(R.string.people_center_bind_phone));
        Intent bind = shadowOf(settings).getNextStartedActivity();
        assertEquals(BindPhoneActivity.class.getName(), bind.getComponent().getClassName());
        Activity bindPhone = Robolectric.buildActivity(BindPhoneActivity.class, bind).setup().get();
        List<String> shown = Views.texts(bindPhone.getWindow().getDecorView());
        // The bind screen still shows the cached "13800000000", at the end of some text so a label
        // may come first; the message lists every text on failure.
        assertTrue(shown.toString(), shown.stream().anyMatch(text -> text.endsWith("13800000000")));
        Views.tap(bindPhone.findViewById(R.id.btn_change_phone));
        assertEquals(ChangePhoneActivity.class.getName(),
                shadowOf(bindPhone).getNextStartedActivity().getComponent().getClassName());

        EventBus.getDefault().post(phoneChangedTo("13912345678"));
        // Idling the main looper lets the second event's handling run before the finishing check.
        ShadowLooper.idleMainLooper();
        assertTrue(bindPhone.isFinishing());
        // The same event closes the bind phone screen but leaves the settings open.
        assertFalse(settings.isFinishing());
    }

    /**
     * Builds an event with only its phone set, as both posts in the test need.
     */
    private static ChangeEvent phoneChangedTo(String phone) {
        ChangeEvent event = new ChangeEvent();
        event.phone = phone;
        return event;
    }
}
