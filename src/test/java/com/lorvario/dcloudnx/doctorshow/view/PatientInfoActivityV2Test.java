package com.lorvario.dcloudnx.doctorshow.view;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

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

/** C6: a signed patient's detail, seen by their doctor. */
@RunWith(RobolectricTestRunner.class)
public class PatientInfoActivityV2Test {
    @Rule
    public TestBackend backend = new TestBackend();

    @Test
    public void theSignedPatientIsShownWithGenderAndAge() throws Exception {
        SessionStore.getInstance().setToken("t");
        backend.serve("bdc/healthconsultant/user/info", "{\"name\": \"Sun Li\", \"gender\": \"FEMALE\", \"age\": \"34\"}");
        Intent intent = Views.routed(caller -> RouterHelper.getRouter().openPatientInfo(caller, "p1"));
        Activity activity = Robolectric.buildActivity(PatientInfoActivityV2.class, intent).setup().get();
        TextView name = activity.findViewById(R.id.tvName);
        Await.until(() -> "Sun Li".contentEquals(name.getText()));
        String genderAge = ((TextView) activity.findViewById(R.id.tvGenderAgeMarriage)).getText().toString();
        assertTrue(genderAge, genderAge.startsWith(activity.getString(R.string.female)) && genderAge.contains("34"));
    }
}
