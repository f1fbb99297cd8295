/*
 * Starts the health-record router screen with a doctor profile in a given real-name status, then
 * taps its add-case and add-vitals menu items. A CERTIFIED profile leads to
 * CreateArchivedCaseActivity and AddPathologicalSignsActivity. A NOTCERTIFY profile starts nothing
 * and shows a popup instead. The doctor helper must run before Screens.start, because the screen
 * is already set up when the taps happen.
 */
package com.lorvario.dcloudnx.healthRecord.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.common.base.app.SessionStore;
import com.common.base.model.doctor.DoctorInfo;
import com.common.base.net.TestBackend;
import com.common.base.util.session.UserInfoManager;
import com.lorvario.dcloudnx.healthRecord.R;
import com.lorvario.dcloudnx.healthRecord.Screens;
import com.lorvario.dcloudnx.testing.Views;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The "add a record" chooser: vitals or an archived case, behind real-name certification. */
@RunWith(RobolectricTestRunner.class)
public class AddRecordChooserTest {
    @Rule
    public TestBackend backend = new TestBackend();

    @Before
    public void signIn() {
        SessionStore.getInstance().setToken("t");
    }

    /**
     * The saved profile differs between the two tests only in this status string.
     */
    private static void doctor(String realNameStatus) {
        DoctorInfo info = new DoctorInfo();
        info.realNameIdentifyStatus = realNameStatus;
        UserInfoManager.getInstance().saveDoctorInfo(info);
    }

    /** Taps a menu item; ButterKnife lets the next tap through once the main looper has run. */
    private static void tap(Activity screen, int id) {
        Views.tap(screen.findViewById(id));
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void certifiedUserOpensTheVitalsFormOrTheCaseArchive() {
        doctor("CERTIFIED");
        Activity screen = Screens.start(Screens.route("healthyRecord/router"));

        tap(screen, R.id.menu_add_case);
        // Starts are read from the application's shadow, and each read takes the next one. The two
        // assertions therefore check the two taps in the order they were made.
        assertEquals(CreateArchivedCaseActivity.class.getName(), shadowOf(screen.getApplication()).getNextStartedActivity().getComponent().getClassName());
        tap(screen, R.id.menu_add_pathological_signs);
        assertEquals(AddPathologicalSignsActivity.class.getName(), shadowOf(screen.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void uncertifiedUserIsAskedToCertifyFirst() {
        doctor("NOTCERTIFY");
        Activity screen = Screens.start(Screens.route("healthyRecord/router"));

        tap(screen, R.id.menu_add_case);
        // Null means the tap started no activity. The prompt to certify is instead the latest
        // popup window, which must be showing.
        assertNull(shadowOf(screen.getApplication()).getNextStartedActivity());
        assertTrue(shadowOf(screen.getApplication()).getLatestPopupWindow().isShowing());
    }
}
