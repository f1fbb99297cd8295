/*
 * Opens the profile settings screen with an empty cached doctor and three served paths: the
 * current user, the health extension and the address list. The test waits for each value to show,
 * because each arrives asynchronously. It then checks that the brief row starts an editor told
 * which field to change.
 */
package com.lorvario.dcloudnx.peoplecenter.personalCenter.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.common.base.app.SessionStore;
import com.common.base.model.doctor.DoctorInfo;
import com.common.base.net.TestBackend;
import com.common.base.util.session.UserInfoManager;
import com.lorvario.dcloudnx.peoplecenter.R;
import com.lorvario.dcloudnx.testing.Await;
import com.lorvario.dcloudnx.testing.Views;
import com.lorvario.router.navigation.RouterHelper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/** Edit doctor profile: the fetched profile, body data and live address are shown, and a text row opens its editor. */
@RunWith(RobolectricTestRunner.class)
public class PersonalSettingsTest {
    @Rule
    public TestBackend backend = new TestBackend();

    @Test
    public void showsTheProfileAndAddressAndTheBriefRowOpensItsEditor() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SessionStore.getInstance().setToken("t");
        // An empty DoctorInfo adds no text of its own, so every value checked comes from a served
        // path.
        UserInfoManager.getInstance().saveDoctorInfo(new DoctorInfo());
        backend.serve("bdc/users/current", "{\"userId\": \"u1\", \"brief\": \"Heart surgeon\"}");
        backend.serve("bdc/users/health_extension_info", "{\"height\": \"172\", \"bloodType\": \"AB\"}");
        // The street name ends with a space and the check expects "Elm Street No. 5", so street
        // and detail are joined with nothing added: "Elm Street " + "No. 5".
        backend.serve("bdc/users/address", "[{\"addressType\": \"LIVE_NOW_ADDRESS\", \"districtCode\": 111,"
                + " \"streetName\": \"Elm Street \", \"detailAddress\": \"No. 5\"}]");
        Intent intent = RouterHelper.resolveRouteIntent(app, "personalCenter/settings");
        Activity screen = Robolectric.buildActivity(PersonalSettingsActivity.class, intent).setup().get();
        TextView brief = screen.findViewById(R.id.tv_personal_profile);
        Await.until(() -> "Heart surgeon".equals(Views.text(brief)));
        TextView address = screen.findViewById(R.id.tv_personal_contact_address);
        // endsWith leaves room for whatever text the district code puts before the street.
        Await.until(() -> Views.text(address).endsWith("Elm Street No. 5"));
        // The height is served as "172" and expected as "172 cm", so the screen appends the unit.
        Await.until(() -> Views.texts(screen.getWindow().getDecorView()).containsAll(Arrays.asList("172 cm", "AB")));

        Views.tap(screen.findViewById(R.id.rl_personal_profile));
        Intent editor = shadowOf(screen).getNextStartedActivity();
        // The changeType extra "brief" is what tells the started editor which field to edit.
        assertEquals("brief", editor.getStringExtra("changeType"));
    }
}
