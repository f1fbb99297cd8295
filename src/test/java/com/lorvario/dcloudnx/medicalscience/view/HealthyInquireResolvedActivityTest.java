package com.lorvario.dcloudnx.medicalscience.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.common.base.app.SessionStore;
import com.common.base.net.TestBackend;
import com.lorvario.dcloudnx.testing.Await;
import com.lorvario.dcloudnx.testing.Views;
import com.lorvario.router.navigation.RouterHelper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** E7: the health consultations I have resolved, each opening its detail. */
@RunWith(RobolectricTestRunner.class)
public class HealthyInquireResolvedActivityTest {
    @Rule
    public TestBackend backend = new TestBackend();

    @Test
    public void aResolvedConsultationShowsItsPatientAndDiseasesAndOpensItsDetail() throws Exception {
        SessionStore.getInstance().setToken("t");
        backend.serve("csc/inquiries/received/list", "[{\"healthInquiryId\": \"h1\", \"caseDiseaseNames\": [\"Asthma\", \"Rhinitis\"],"
                + " \"patient\": {\"patientGender\": \"FEMALE\"}}]");
        Intent intent = Views.routed(caller -> RouterHelper.getRouter().openResolvedInquiries(caller));
        Activity activity = Robolectric.buildActivity(HealthyInquireResolvedActivity.class, intent).setup().get();
        View screen = activity.getWindow().getDecorView();
        Await.until(() -> Views.texts(screen).contains("Asthma,Rhinitis"));
        assertTrue(Views.texts(screen).contains("女"));

        Views.clickText(screen, "Asthma,Rhinitis");
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals("h1", detail.getStringExtra("healthInquiryId"));
        assertEquals("Noslipping", detail.getStringExtra("slipping"));
    }
}
