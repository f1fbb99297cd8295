/*
 * Opens the health inquiry detail for two served inquiries while signed in as u1. In the first
 * test u1 is the creator, and the screen must show the inquiry's texts and a visible bottom bar
 * with the append label. In the second test u1 is the assigned doctor, and tapping the
 * health-record entry must open the patient's record page. Each test serves the inquiry and an
 * empty append list under paths built from the inquiry id.
 */
package com.lorvario.dcloudnx.healthRecord.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.common.base.net.TestBackend;
import com.lorvario.dcloudnx.healthRecord.R;
import com.lorvario.dcloudnx.healthRecord.Screens;
import com.lorvario.dcloudnx.testing.Await;
import com.lorvario.dcloudnx.testing.SignIn;
import com.lorvario.dcloudnx.testing.Views;
import com.lorvario.router.navigation.RouterHelper;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The health inquiry detail: the inquiry as its creator sees it, with the bar to append to it. */
@RunWith(RobolectricTestRunner.class)
public class InquiryDetailTest {
    @Rule
    public TestBackend backend = new TestBackend();

    @Before
    public void signIn() {
        // The signed-in user's id u1 matches the creator in the first test and the doctor in the
        // second, and that match decides what each screen offers.
        SignIn.doctor(null);
    }

    @Test
    public void creatorSeesTheInquiryAndCanAppendToIt() throws Exception {
        backend.serve("csc/inquiries/inq1", "{\"healthInquiryId\":\"inq1\",\"status\":\"PROCESSING\","
                + "\"hospitalName\":\"North Hospital\",\"content\":\"Cough for a week\",\"doubt\":\"Is it asthma?\","
                + "\"creator\":{\"userId\":\"u1\",\"name\":\"Ann\"},\"patient\":{\"patientId\":\"u1\",\"patientName\":\"Ann\"},"
                + "\"doctor\":{\"userId\":\"d1\",\"name\":\"Dr Lee\",\"imTargetId\":\"im-d1\"}}");
        // An empty append list is served so the detail has its second path answered as well.
        backend.serve("csc/inquiries/append/inq1", "[]");
        // The third router argument "Noslipping" is passed as it stands.
        Activity screen = Screens.start(Views.routed(caller ->
                RouterHelper.getRouter().openHealthyInquireDetail(caller, "inq1", "Noslipping")));

        // The served inquiry is shown asynchronously, so the test waits for the doubt text before
        // checking the other fields.
        Await.until(() -> Views.texts(screen.getWindow().getDecorView()).contains("Is it asthma?"));
        assertTrue(Views.texts(screen.getWindow().getDecorView()).containsAll(
                Arrays.asList("Ann", "North Hospital", "Cough for a week")));
        View bottom = screen.findViewById(R.id.include_bottom);
        assertEquals(View.VISIBLE, bottom.getVisibility());
        // The bottom bar must be visible and carry the append label for the inquiry's creator.
        assertTrue(Views.texts(bottom).contains(screen.getString(R.string.append_case_info)));
    }

    @Test
    public void theAssignedDoctorOpensThePatientsHealthRecord() throws Exception {
        backend.serve("csc/inquiries/inq2", "{\"healthInquiryId\":\"inq2\",\"status\":\"PROCESSING\",\"doubt\":\"Is it gout?\","
                + "\"creator\":{\"userId\":\"p7\",\"name\":\"Bo\"},\"patient\":{\"patientId\":\"p7\",\"patientName\":\"Bo\"},"
                + "\"doctor\":{\"userId\":\"u1\",\"name\":\"Dr Lee\"}}");
        backend.serve("csc/inquiries/append/inq2", "[]");
        Activity screen = Screens.start(Views.routed(caller ->
                RouterHelper.getRouter().openHealthyInquireDetail(caller, "inq2", "Noslipping")));

        Await.until(() -> Views.texts(screen.getWindow().getDecorView()).contains("Is it gout?"));
        // The record opened is the patient's: the URL ends in the patient id p7, not in the
        // doctor's id u1.
        Views.tap(screen.findViewById(R.id.tv_health_record_content));
        String url = shadowOf(screen).getNextStartedActivity().getStringExtra("url");
        assertTrue(url, url.endsWith("patientInfoDetail/p7"));
    }
}
