/*
 * Opens the mission application result screen against a served status feedback and checks the
 * comment, advisor and subject fields. It then checks that the screen's button leads to the main
 * activity.
 */
package com.lorvario.dcloudnx.peoplecenter.certify.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.common.base.app.SessionStore;
import com.common.base.net.TestBackend;
import com.lorvario.dcloudnx.peoplecenter.R;
import com.lorvario.dcloudnx.testing.Await;
import com.lorvario.dcloudnx.testing.Views;
import com.lorvario.dcloudnx.view.activity.MainActivity;
import com.lorvario.router.navigation.RouterHelper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The DR-mission application's result: the server's comment, and the way home. */
@RunWith(RobolectricTestRunner.class)
public class DrMissionResultTest {
    @Rule
    public TestBackend backend = new TestBackend();

    @Test
    public void showsTheApplicationAndItsCommentAndGoesHome() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SessionStore.getInstance().setToken("t");
        // The comment, advisor and medicalSubject values are what the three assertions below
        // expect to find rendered.
        backend.serve("bdc/case_expert/case_expert_status_feedback", "{\"comment\": \"Under review\", "
                + "\"advisor\": \"Prof Wu\", \"medicalSubject\": \"Cardiology\"}");
        Intent intent = RouterHelper.resolveRouteIntent(app, "certify/drMission/show");
        Activity screen = Robolectric.buildActivity(ApplyDrMissionShowActivity.class, intent).setup().get();
        TextView reason = screen.findViewById(R.id.tv_reason);
        // The reason text fills in after the response, so the test polls it. The advisor and
        // subject fields are then read once, assuming they fill in from the same response.
        Await.until(() -> "Under review".equals(Views.text(reason)));
        assertEquals("Prof Wu", Views.text(screen.findViewById(R.id.et_teacher)));
        assertEquals("Cardiology", Views.text(screen.findViewById(R.id.tv_subject)));

        Views.tap(screen.findViewById(R.id.btn_submit));
        // The main looper is idled so work posted by the tap runs before the started activity is
        // read.
        ShadowLooper.idleMainLooper();
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
