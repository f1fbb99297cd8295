package com.lorvario.dcloudnx.doctorshow.view;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.common.base.app.SessionStore;
import com.common.base.net.TestBackend;
import com.lorvario.dcloudnx.doctorshow.R;
import com.lorvario.dcloudnx.testing.Await;
import com.lorvario.dcloudnx.testing.Views;
import com.lorvario.router.navigation.RouterHelper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** A signed patient's detail, seen by their doctor. */
@RunWith(RobolectricTestRunner.class)
public class PatientInfoActivityV2Test {
    @Rule
    public TestBackend backend = new TestBackend();

    @Test
    public void theSignedPatientIsShownWithTagsAndDiseases() throws Exception {
        SessionStore.getInstance().setToken("t");
        backend.serve("bdc/healthconsultant/user/info", "{\"name\": \"Sun Li\", \"gender\": \"FEMALE\", \"age\": \"34\"}");
        backend.serve("bdc/health_member_label/member/p1/labels", "[\"Diabetic\", \"Smoker\"]");
        backend.serve("bff/user/p1/disease", "{\"historyDisease\": [{\"diseaseName\": \"Asthma\"}, {\"diseaseName\": \"Gout\"}]}");
        Intent intent = Views.routed(caller -> RouterHelper.getRouter().openPatientInfo(caller, "p1"));
        Activity activity = Robolectric.buildActivity(PatientInfoActivityV2.class, intent).setup().get();
        View screen = activity.findViewById(android.R.id.content);
        Await.until(() -> Views.texts(screen).containsAll(Arrays.asList("Sun Li", "Diabetic", "Smoker")));
        String genderAge = Views.text(activity.findViewById(R.id.tvGenderAgeMarriage));
        assertTrue(genderAge, genderAge.startsWith(activity.getString(R.string.female)) && genderAge.contains("34"));
        Await.until(() -> Views.texts(screen).contains("Asthma|Gout"));
    }
}
