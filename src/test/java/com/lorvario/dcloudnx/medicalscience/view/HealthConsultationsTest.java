package com.lorvario.dcloudnx.medicalscience.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.common.base.app.SessionStore;
import com.common.base.net.TestBackend;
import com.lorvario.dcloudnx.medicalscience.R;
import com.lorvario.dcloudnx.testing.Await;
import com.lorvario.dcloudnx.testing.Views;
import com.lorvario.router.navigation.RouterHelper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** E6 and E7: the health consultations I have to answer and those I have resolved, each opening its detail. */
@RunWith(RobolectricTestRunner.class)
public class HealthConsultationsTest {
    @Rule
    public TestBackend backend = new TestBackend();

    private void serveOne() throws Exception {
        SessionStore.getInstance().setToken("t");
        backend.serve("csc/inquiries/received/list", "[{\"healthInquiryId\": \"h1\", \"caseDiseaseNames\": [\"Asthma\", \"Rhinitis\"],"
                + " \"patient\": {\"patientGender\": \"FEMALE\"}}]");
    }

    /** Opens the screen, waits for the consultation and taps it; answers the detail screen's intent. */
    private static Intent tapTheConsultation(Activity activity) {
        View screen = activity.getWindow().getDecorView();
        Await.until(() -> Views.texts(screen).contains("Asthma,Rhinitis"));
        assertTrue(Views.texts(screen).contains(activity.getString(R.string.female)));
        Views.clickText(screen, "Asthma,Rhinitis");
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void aConsultationToAnswerOpensItsDetailForAnswering() throws Exception {
        serveOne();
        Intent intent = Views.routed(caller -> RouterHelper.getRouter().openAnswerQuestion(caller));
        Intent detail = tapTheConsultation(Robolectric.buildActivity(HealthyInquireActivity.class, intent).setup().get());
        assertEquals("h1", detail.getStringExtra("healthInquiryId"));
        assertEquals("slipping", detail.getStringExtra("slipping"));
    }

    @Test
    public void aResolvedConsultationShowsItsPatientAndDiseasesAndOpensItsDetail() throws Exception {
        serveOne();
        Intent intent = Views.routed(caller -> RouterHelper.getRouter().openResolvedInquiries(caller));
        Intent detail = tapTheConsultation(Robolectric.buildActivity(HealthyInquireResolvedActivity.class, intent).setup().get());
        assertEquals("h1", detail.getStringExtra("healthInquiryId"));
        assertEquals("Noslipping", detail.getStringExtra("slipping"));
    }
}
