/*
 * Drives the role-application screen against one stubbed backend response. In that response the
 * real name is certified, the doctor qualification is not certified, the mission application is
 * created, and both roles are applicable. The test waits for the rows to render and checks that
 * the mission row's label is absent. It then clicks the contact row and the doctor row in turn and
 * reads the intents the application recorded, oldest first.
 */
package com.lorvario.dcloudnx.peoplecenter.certify.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.common.base.app.SessionStore;
import com.common.base.net.TestBackend;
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

import java.util.Arrays;

/** Apply for a role: each role's row follows its status, and an open one leads to its form. */
@RunWith(RobolectricTestRunner.class)
public class ApplyCertifyTest {
    @Rule
    public TestBackend backend = new TestBackend();

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * This runs before each test so the screen's requests carry a session token. Nothing shown
     * checks the token's value.
     */
    @Before
    public void signIn() {
        SessionStore.getInstance().setToken("t");
    }

    @Test
    public void rolesShowTheirStatusAndTheDoctorRowOpensDoctorCertification() throws Exception {
        // The served JSON is the screen's only input. Changing any status here changes which rows
        // and labels the assertions below expect.
        backend.serve("bdc/users/roles/applicable", "{\"realNameIdentifyStatus\": \"CERTIFIED\", "
                + "\"doctorQualificationAuditStatus\": \"NOTCERTIFY\", \"mslApplicationStatus\": \"CREATED\", "
                + "\"ableApplyRoles\": [\"DOCTOR\", \"MSL\"]}");
        Intent intent = RouterHelper.resolveRouteIntent(app, "certify/applyCertify");
        Activity screen = Robolectric.buildActivity(ApplyCertifyActivityV2.class, intent).setup().get();
        View root = screen.getWindow().getDecorView();
        // The rows fill in only after the response arrives, so the check polls until all three
        // texts are present rather than asserting once after setup.
        Await.until(() -> Views.texts(root).containsAll(Arrays.asList(app.getString(R.string.people_center_apply_for_doctor),
                app.getString(R.string.people_center_certifying), app.getString(R.string.people_center_label_call_us))));
        // The absence check runs after the wait, so it tests the filled rows rather than a screen
        // that has not yet received its response.
        assertFalse(Views.texts(root).contains(app.getString(R.string.people_center_apply_case_dr_mission)));

        Views.clickText(root, app.getString(R.string.people_center_label_call_us));
        // getNextStartedActivity removes the intent it returns. The dial intent must be read here,
        // before the doctor row is clicked, or the next read would return it instead of the
        // certification intent.
        assertEquals(Intent.ACTION_DIAL, shadowOf(app).getNextStartedActivity().getAction());
        Views.clickText(root, app.getString(R.string.people_center_apply_for_doctor));
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(DoctorCertifyActivity.class.getName(), next.getComponent().getClassName());
        // The extra defaults to false, so the test fails whether the flag is missing or set to
        // false.
        assertTrue(next.getBooleanExtra("ARGUMENT_IS_ONLY_DOCTOR_CERTIFY", false));
    }
}
