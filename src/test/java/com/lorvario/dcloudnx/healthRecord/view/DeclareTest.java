/*
 * Tests two screens opened through the router from a plain caller activity, whose next started
 * intent is then started with Screens. The first is a declaration for INSPECTION_FACTOR. It loads
 * its text from the server, lets the user choose not to see it again, then starts
 * InspectionFactorActivity and finishes. The second is the health settings screen. Its period
 * switch shows the served ON value, and turning it saves OFF and shows the shut-success toast.
 */
package com.lorvario.dcloudnx.healthRecord.view;

import static com.lorvario.dcloudnx.healthRecord.view.RecordListTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.CompoundButton;

import com.common.base.app.SessionStore;
import com.common.base.net.TestBackend;
import com.common.base.util.support.DeclareStore;
import com.lorvario.dcloudnx.healthRecord.R;
import com.lorvario.dcloudnx.healthRecord.Screens;
import com.lorvario.dcloudnx.testing.Await;
import com.lorvario.dcloudnx.testing.Views;
import com.lorvario.router.navigation.RouterHelper;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A declaration page (its text from the server, then on to the page it guards); the record settings' period switch. */
@RunWith(RobolectricTestRunner.class)
public class DeclareTest {
    @Rule
    public TestBackend backend = new TestBackend();

    @Before
    public void signIn() {
        SessionStore.getInstance().setToken("t");
    }

    @Test
    public void inspectionFactorDeclarationShowsItsTextThenOpensTheFactors() throws Exception {
        backend.serve("bdc/global_setting/text/impact_factor/brief", "\"<b>Factors</b> guide your care\"");
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        RouterHelper.getRouter().openDeclare(caller, "INSPECTION_FACTOR");
        Activity screen = Screens.start(shadowOf(caller).getNextStartedActivity());
        View root = screen.getWindow().getDecorView();

        // The served text carries HTML bold tags, and the view shows it without the markup, so the
        // comparison is against the plain words.
        Await.until(() -> text(root, R.id.tv_content).equals("Factors guide your care"));
        // The never-show box is ticked before next is tapped, and the store check below expects
        // INSPECTION_FACTOR to be marked declared afterwards.
        Views.tap(screen.findViewById(R.id.cb_never_show));
        Views.tap(screen.findViewById(R.id.tv_next));

        assertEquals(InspectionFactorActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // The declaration page finishes when it hands on, so going back does not return to it.
        assertTrue(screen.isFinishing());
        assertTrue(DeclareStore.getInstance().isDeclared(screen, "INSPECTION_FACTOR"));
    }

    @Test
    public void periodSwitchShowsTheSavedSettingAndSavesTheUsersTurn() throws Exception {
        backend.serve("bdc/health_record/config/personal", "{\"menstruationSwitch\": \"ON\"}");
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        RouterHelper.getRouter().openHealthSetting(caller);
        Activity screen = Screens.start(shadowOf(caller).getNextStartedActivity());
        CompoundButton period = screen.findViewById(R.id.switch_period);

        // Waiting on isChecked ties the switch to the served ON value, which arrives
        // asynchronously.
        Await.until(period::isChecked);
        assertTrue(Views.texts(screen.getWindow().getDecorView()).containsAll(Arrays.asList(
                screen.getString(R.string.health_record_health_set), screen.getString(R.string.health_record_period_switch))));
        // Before any tap, stored still returns the served body with ON, so the OFF asserted later
        // can only come from the save the tap triggers.
        assertTrue(backend.stored("bdc/health_record/config/personal").contains("\"ON\""));

        Views.tap(period);
        // Turning the switch from ON to OFF is confirmed by the shut-success toast.
        Await.until(() -> screen.getString(R.string.health_record_shut_success).equals(Views.toast()));
        assertTrue(backend.stored("bdc/health_record/config/personal").contains("\"OFF\""));
    }
}
