package com.lorvario.dcloudnx.doctorshow.view;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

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

/** A patient's surveillance report for one disease. */
@RunWith(RobolectricTestRunner.class)
public class PatientHelpFactorDetailActivityTest {
    @Rule
    public TestBackend backend = new TestBackend();

    @Test
    public void showsTheWarningsAndReportsThatHaveDataUnderTheirHeadings() throws Exception {
        SessionStore.getInstance().setToken("t");
        backend.serve("hrs/disease_tip_hints", "[{\"patientId\": \"p2\", \"healthDailyHints\": [{\"dataValue\": [\"Other\"]}]},"
                + "{\"patientId\": \"p1\", \"healthDailyHints\": [{\"dataValue\": [\"Cough\", \"Fever\"]}, {\"dataValue\": []}],"
                + " \"relatedReportHints\": [{\"name\": \"Chest X-ray\", \"attachments\": [\"x.png\"]}, {\"name\": \"Empty scan\"}]}]");
        Intent intent = Views.routed(caller -> RouterHelper.getRouter().openSurveillanceReportDetail(caller, "p1", "Diabetes", "s1", 3L));
        PatientHelpFactorDetailActivity activity = Robolectric.buildActivity(PatientHelpFactorDetailActivity.class, intent).setup().get();
        RecyclerView rows = activity.findViewById(R.id.rv);
        Await.until(() -> rows.getAdapter().getItemCount() > 0);

        assertEquals(Arrays.asList(activity.getString(R.string.doctor_show_symptoms_warn), "Cough，Fever",
                activity.getString(R.string.doctor_show_related_report), "Chest X-ray"), Views.rowTexts(rows));
    }
}
