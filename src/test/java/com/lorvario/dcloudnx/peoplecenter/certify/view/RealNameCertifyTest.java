/*
 * Runs quick real-name certification from typed input to a certified doctor. The typed name and
 * card number enable submit. Submitting starts an activity whose data carries the served start
 * address. The return link is then passed through the scheme, launch and main screens back to this
 * screen's route. Because the activity is single-task, the returned intent is delivered to the
 * same instance through newIntent. After that the screen finishes, and the local record holds the
 * typed name and a certified status.
 */
package com.lorvario.dcloudnx.peoplecenter.certify.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import com.common.base.app.SessionStore;
import com.common.base.model.doctor.DoctorInfo;
import com.common.base.net.TestBackend;
import com.common.base.util.session.UserInfoManager;
import com.lorvario.dcloudnx.peoplecenter.R;
import com.lorvario.dcloudnx.testing.Await;
import com.lorvario.dcloudnx.testing.Views;
import com.lorvario.dcloudnx.view.activity.DeepLinkTest;
import com.lorvario.dcloudnx.view.activity.SchemeActivity;
import com.lorvario.router.navigation.RouterHelper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

/** Real-name certification: back from the certifier, a passed check keeps the typed name and marks the doctor certified. */
@RunWith(RobolectricTestRunner.class)
public class RealNameCertifyTest {
    @Rule
    public TestBackend backend = new TestBackend();

    @Test
    public void aPassedCheckKeepsTheTypedNameAndCloses() throws Exception {
        SessionStore.getInstance().setToken("t");
        // The stored record starts empty, so the name checked at the end can only come from the
        // typed text.
        UserInfoManager.getInstance().saveDoctorInfo(new DoctorInfo());
        // bizNo b1 here matches the bizNo in the return link below, and passed true is the check
        // result the final status depends on.
        backend.serve("bdc/user/real_name/zhima_certification",
                "[{\"id\": \"b1\", \"bizNo\": \"b1\", \"invokeUrl\": \"https://certify.example/start?b=1&c=2\", \"passed\": true}]");
        Intent opened = Views.routed(caller -> RouterHelper.getRouter().openRealNameCertify(caller));
        ActivityController<RealNameCertifyActivity> controller = Robolectric.buildActivity(RealNameCertifyActivity.class, opened).setup();
        Activity screen = controller.get();
        View submit = screen.findViewById(R.id.tv_submit);
        // Submit stays disabled until both fields hold text, and is expected to enable
        // synchronously once they do.
        assertFalse(submit.isEnabled());
        ((EditText) screen.findViewById(R.id.et_name)).setText("Wang Fang");
        ((EditText) screen.findViewById(R.id.et_card_no)).setText("110101199003070011");
        assertTrue(submit.isEnabled());
        assertTrue(Views.texts(screen.getWindow().getDecorView()).containsAll(Arrays.asList("Wang Fang", "110101199003070011",
                screen.getString(R.string.people_center_label_submit))));

        Views.tap(submit);
        // peekNextStartedActivity leaves the intent in place while polling. The following get then
        // consumes it.
        Await.until(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent certifier = shadowOf(screen).getNextStartedActivity();
        // The served invokeUrl travels whole as the url query parameter of the started intent's
        // data. The equality shows its own query survived decoding intact.
        assertEquals("https://certify.example/start?b=1&c=2", certifier.getData().getQueryParameter("url"));

        // The certifier opens the return link; it goes through the launch and main screens to this
        // screen's route, which the manifest makes reach this instance through onNewIntent.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("dcloudnx://com.galbetra/user/certify/realName?bizNo=b1&"))
                .setClass(RuntimeEnvironment.getApplication(), SchemeActivity.class);
        Activity scheme = Robolectric.buildActivity(SchemeActivity.class, link).setup().get();
        Intent back = DeepLinkTest.throughLaunchAndMain(shadowOf(scheme).getNextStartedActivity());
        assertEquals(RealNameCertifyActivity.class.getName(), back.getComponent().getClassName());
        // The single-task launch mode read from the manifest is what lets the route reach this
        // instance. That is why the test delivers the intent through controller.newIntent instead
        // of building a new activity.
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK,
                screen.getPackageManager().getActivityInfo(screen.getComponentName(), 0).launchMode);
        controller.newIntent(back);
        // Finishing marks the passed check as handled. Only then are the stored name and status
        // read.
        Await.until(screen::isFinishing);
        assertEquals("Wang Fang", UserInfoManager.getInstance().getDoctorInfo().getName());
        assertEquals("CERTIFIED", UserInfoManager.getInstance().getDoctorInfo().realNameIdentifyStatus);
    }
}
