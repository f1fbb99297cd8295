package com.lorvario.dcloudnx.doctorshow.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.common.base.app.SessionStore;
import com.common.base.net.TestBackend;
import com.lorvario.dcloudnx.doctorshow.R;
import com.lorvario.dcloudnx.healthRecord.view.CreateHealthInquireActivity;
import com.lorvario.dcloudnx.testing.Await;
import com.lorvario.dcloudnx.testing.Views;
import com.lorvario.router.navigation.RouterHelper;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** My home doctor, signed or submitted by me, and a case inquiry to them. */
@RunWith(RobolectricTestRunner.class)
public class HomeDoctorActivityTest {
    @Rule
    public TestBackend backend = new TestBackend();

    @Before
    public void signIn() {
        SessionStore.getInstance().setToken("t");
    }

    private static Activity open() {
        Intent intent = Views.routed(caller -> RouterHelper.getRouter().openHomeDoctor(caller, false));
        return Robolectric.buildActivity(HomeDoctorActivity.class, intent).setup().get();
    }

    @Test
    public void theSignedDoctorIsShownAndGetsTheCaseInquiry() throws Exception {
        backend.serve("bdc/home_doctor/my/doctors", "[{\"name\": \"Gao Yan\", \"consultantId\": \"k1\", \"hospitalName\": \"Union Hospital\"}]");
        backend.serve("bff/product/suggestion/user/list", "[{\"id\": \"s1\", \"productName\": \"Aspirin\", \"adviceInstructions\": \"Once a day\"},"
                + " {\"id\": \"s2\", \"productName\": \"Metformin\"}]");
        Activity activity = open();
        View screen = activity.findViewById(android.R.id.content);
        Await.until(() -> Views.texts(screen).containsAll(Arrays.asList("Gao Yan", "Union Hospital", "Aspirin", "Once a day",
                activity.getString(R.string.doctor_show_all))));

        Views.tap(activity.findViewById(R.id.ll_case_inquire));
        assertEquals("k1", shadowOf(activity).getNextStartedActivity().getStringExtra("homeDoctorId"));
    }

    @Test
    public void withoutASignedDoctorTheSubmittedOneIsShownButNotAddressed() throws Exception {
        backend.serve("asc/information_collection/my_submited", "{\"consultantId\": \"k2\", \"information\": {\"name\": \"Li Wei\", \"hospitalName\": \"Union Clinic\"}}");
        Activity activity = open();
        Await.until(() -> "Li Wei".equals(Views.text(activity.findViewById(R.id.tv_name))));
        assertEquals("Union Clinic", Views.text(activity.findViewById(R.id.tv_address)));

        Views.tap(activity.findViewById(R.id.tv_case_inquire_to_system));
        Intent inquiry = shadowOf(activity).getNextStartedActivity();
        assertNull(inquiry.getStringExtra("homeDoctorId"));
    }

    @Test
    public void withNoDoctorAtAllTheEmptyPageWritesACaseInquiry() throws Exception {
        backend.serve("asc/information_collection/my_submited", "null");
        Activity activity = open();
        View empty = activity.findViewById(R.id.ll_home_doctor_empty);
        Await.until(() -> empty.getVisibility() == View.VISIBLE);

        Views.clickText(empty, activity.getString(R.string.common_write_case_inquire));
        assertEquals(CreateHealthInquireActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
