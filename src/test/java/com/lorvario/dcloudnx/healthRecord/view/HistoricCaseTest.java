/*
 * Fills in the historic-case form, feeds a two-disease result to the disease picker, and saves.
 * The test then checks that the kept case holds a picked disease and that the started
 * SaveCaseDetailActivity loads a URL ending in that case's id. The click throttle is reset before
 * each test because the form drops taps that come too soon after an earlier one.
 */
package com.lorvario.dcloudnx.healthRecord.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.common.base.model.medicalScience.Disease;
import com.common.base.net.TestBackend;
import com.common.base.util.ClickThrottle;
import com.google.gson.JsonParser;
import com.lorvario.dcloudnx.healthRecord.R;
import com.lorvario.dcloudnx.healthRecord.Screens;
import com.lorvario.dcloudnx.testing.Await;
import com.lorvario.dcloudnx.testing.SignIn;
import com.lorvario.dcloudnx.testing.Views;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Archiving a historic case: the filled form is saved, and the saved case's page opens. */
@RunWith(RobolectricTestRunner.class)
public class HistoricCaseTest {
    @Rule
    public TestBackend backend = new TestBackend();

    @Before
    public void signIn() {
        // SignIn.doctor is given null here, so no display name is set for the signed-in doctor.
        SignIn.doctor(null);
        // The page drops a tap within half a second of the last one; an earlier test's tap is not the user's.
        ClickThrottle.reset();
    }

    @Test
    public void savedCaseOpensItsPage() throws Exception {
        Activity form = Screens.start(Screens.route("case/history/create"));
        View root = form.getWindow().getDecorView();
        Views.tap(form.findViewById(R.id.case_info_m));
        ((EditText) form.findViewById(R.id.et_age)).setText("40");
        ((EditText) form.findViewById(R.id.et_condition)).setText("Cough at night");
        Views.tap(form.findViewById(R.id.ll_disease_name));
        // The picker intent is captured so its result can be delivered back to the form as if the
        // picker had returned.
        Intent picker = shadowOf(form).getNextStartedActivity();
        ArrayList<Disease> picked = new ArrayList<>();
        for (String name : new String[]{"Asthma", "Flu"}) {
            Disease disease = new Disease();
            disease.diseaseName = name;
            picked.add(disease);
        }
        // Each Disease has only diseaseName set; the list goes back under the "diseases" key with
        // RESULT_OK, and any other code or key would leave the form unchanged.
        shadowOf(form).receiveResult(picker, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("diseases", picked));
        assertTrue(String.join(" ", Views.texts(root)).contains("Asthma"));

        Views.clickText(root, form.getString(R.string.health_record_save));
        // The form finishes after saving, so the kept case is read only once it is finishing.
        Await.until(form::isFinishing);
        assertTrue(backend.stored("csc/cases").contains("Asthma"));
        // The id is taken from the first element of the same kept array that was just checked for
        // "Asthma".
        String id = new JsonParser().parse(backend.stored("csc/cases")).getAsJsonArray().get(0).getAsJsonObject().get("id").getAsString();
        Intent page = shadowOf(form).getNextStartedActivity();
        assertEquals(SaveCaseDetailActivity.class.getName(), page.getComponent().getClassName());
        // The detail activity is started so its own intent's url can be checked against the saved
        // id.
        Activity shown = Screens.start(page);
        assertTrue(shown.getIntent().getStringExtra("url").endsWith("historic_case/view/" + id));
    }
}
