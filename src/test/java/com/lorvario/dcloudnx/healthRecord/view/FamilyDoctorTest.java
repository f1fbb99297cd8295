package com.lorvario.dcloudnx.healthRecord.view;

import static com.lorvario.dcloudnx.healthRecord.view.RecordListTest.row;
import static com.lorvario.dcloudnx.healthRecord.view.RecordListTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.view.View;

import com.common.base.app.SessionStore;
import com.common.base.net.TestBackend;
import com.lorvario.dcloudnx.healthRecord.R;
import com.lorvario.dcloudnx.healthRecord.Screens;
import com.lorvario.dcloudnx.testing.Await;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** B31 substitute family doctors: the candidates, and signing one. */
@RunWith(RobolectricTestRunner.class)
public class FamilyDoctorTest {
    @Rule
    public TestBackend backend = new TestBackend();

    @Before
    public void signIn() {
        SessionStore.getInstance().setToken("t");
    }

    @Test
    public void candidateDoctorIsSignedAndTheScreenCloses() throws Exception {
        backend.serve("bdc/home/doctor/available", "[{\"userId\": \"d1\", \"name\": \"Dr Gao\", \"hospitalName\": \"West Hospital\", \"distance\": \"2km\"}]");
        Activity screen = Screens.start(Screens.route("healthyRecord/doctorDidateList"));

        View first = row(screen, 0, 1);
        assertEquals("Dr Gao", text(first, R.id.tv_doctor_name));
        first.findViewById(R.id.tv_add_relation).performClick();

        Await.until(screen::isFinishing);
        assertNotNull(backend.stored("bdc/home/doctor/signed"));
    }
}
