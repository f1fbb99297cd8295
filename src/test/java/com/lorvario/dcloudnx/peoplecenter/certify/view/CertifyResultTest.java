/*
 * Opens the two result screens for rejected certifications and checks what each shows and where
 * recertification leads. The doctor case stores a rejected doctor locally and serves the
 * certification info. The real-name case serves only the real-name info. Each test waits for the
 * served texts, clicks the recertification label, and checks the next started activity. Only the
 * doctor screen is required to finish itself.
 */
package com.lorvario.dcloudnx.peoplecenter.certify.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.common.base.app.SessionStore;
import com.common.base.model.doctor.DoctorInfo;
import com.common.base.net.TestBackend;
import com.common.base.util.session.UserInfoManager;
import com.lorvario.dcloudnx.peoplecenter.R;
import com.lorvario.dcloudnx.testing.Await;
import com.lorvario.dcloudnx.testing.Views;
import com.lorvario.router.navigation.RouterHelper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/** Certification results: a rejected doctor certification shows why and leads to a new one. */
@RunWith(RobolectricTestRunner.class)
public class CertifyResultTest {
    @Rule
    public TestBackend backend = new TestBackend();

    /**
     * This is shared by both tests for string lookups and for reading the activities the
     * application started.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void aRejectedCertificationShowsTheReasonAndCertifiesAgain() throws Exception {
        SessionStore.getInstance().setToken("t");
        // The doctor record is saved before the screen is built, so the screen can read it during
        // setup. It is marked rejected for the doctor certification and certified for the real
        // name.
        DoctorInfo doctor = new DoctorInfo();
        doctor.setCertifyStatus("REJECTED");
        doctor.realNameIdentifyStatus = "CERTIFIED";
        UserInfoManager.getInstance().saveDoctorInfo(doctor);
        // The hospital, job title and rejectedReason values are the texts the wait below expects
        // to see rendered.
        backend.serve("bdc/users/certify_info", "{\"hospital\": \"City Hospital\", \"jobTitle\": \"Attending\", "
                + "\"rejectedReason\": \"Certificate unreadable\"}");

        Intent intent = RouterHelper.resolveRouteIntent(app, "certify/doctor/show");
        Activity screen = Robolectric.buildActivity(DoctorCertifyShowActivity.class, intent).setup().get();
        View root = screen.getWindow().getDecorView();
        // The served values render only after the response, so all three texts are polled for
        // together.
        Await.until(() -> Views.texts(root).containsAll(Arrays.asList("Certificate unreadable", "City Hospital", "Attending")));

        Views.clickText(root, app.getString(R.string.people_center_recertification));
        assertEquals(DoctorCertifyActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // Recertifying must also close this result screen. isFinishing is read right after the
        // click, with no wait.
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aRejectedRealNameCertificationShowsTheReasonAndCertifiesAgain() throws Exception {
        SessionStore.getInstance().setToken("t");
        // This endpoint's reason key is rejectReason, unlike rejectedReason in the doctor case. No
        // local doctor record is saved for this test.
        backend.serve("bdc/user/real_name/info", "{\"name\": \"Wang\", \"rejectReason\": \"Photo too dark\"}");
        Intent intent = RouterHelper.resolveRouteIntent(app, "certify/realNameResult");
        Activity screen = Robolectric.buildActivity(RealNameCertifyShowActivity.class, intent).setup().get();
        View root = screen.getWindow().getDecorView();
        Await.until(() -> Views.texts(root).contains("Photo too dark"));

        Views.clickText(root, app.getString(R.string.people_center_recertification));
        // Unlike the doctor case, this screen is not required to finish after starting
        // recertification.
        assertEquals(RealNameCertifyActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
