/*
 * Serves two candidate substitute family doctors, checks both rows show their names and hospitals,
 * and taps a bind button. The test then waits for the screen to close and checks that a signing
 * request was kept under bdc/home/doctor/signed.
 */
package com.lorvario.dcloudnx.healthRecord.view;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.common.base.app.SessionStore;
import com.common.base.net.TestBackend;
import com.lorvario.dcloudnx.healthRecord.R;
import com.lorvario.dcloudnx.healthRecord.Screens;
import com.lorvario.dcloudnx.testing.Await;
import com.lorvario.dcloudnx.testing.Views;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Substitute family doctors: the candidates, and signing one. */
@RunWith(RobolectricTestRunner.class)
public class FamilyDoctorTest {
    @Rule
    public TestBackend backend = new TestBackend();

    @Before
    public void signIn() {
        // The token is set before each test so the screen starts with a session already in the
        // store.
        SessionStore.getInstance().setToken("t");
    }

    @Test
    public void candidateDoctorIsSignedAndTheScreenCloses() throws Exception {
        backend.serve("bdc/home/doctor/available", "[{\"userId\": \"d1\", \"name\": \"Dr Gao\", \"hospitalName\": \"West Hospital\", \"distance\": \"2km\"},"
                + " {\"userId\": \"d2\", \"name\": \"Dr Ma\", \"hospitalName\": \"East Hospital\", \"distance\": \"5km\"}]");
        Activity screen = Screens.start(Screens.route("healthyRecord/doctorDidateList"));

        assertTrue(RecordListTest.shownRows(screen, 2).containsAll(Arrays.asList("Dr Gao", "West Hospital", "Dr Ma", "East Hospital")));
        // Both rows show the bind label; the test checks only that some signing request was kept,
        // not which doctor it names.
        Views.clickText(screen.findViewById(R.id.rv), screen.getString(R.string.common_bind));

        // The signing request is checked only after the screen finishes, because the screen closes
        // after the signing step.
        Await.until(screen::isFinishing);
        assertNotNull(backend.stored("bdc/home/doctor/signed"));
    }
}
