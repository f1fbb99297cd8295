/*
 * Checks the special-expert inquiry form for doctor d1. A saved case draft is put into
 * CaseTagStore under a key ending in the doctor id, and the expert detail is served. Once the form
 * shows the restored symptoms and the expert's name with title, the symptoms are edited and
 * submitted. The confirm page's start intent must carry a WriteCaseV1 holding the edited symptoms,
 * the expert as receiver, and the draft's hospital and disease.
 */
package com.lorvario.dcloudnx.healthRecord.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.common.base.model.cases.WriteCaseV1;
import com.common.base.net.TestBackend;
import com.common.base.util.support.CaseTagStore;
import com.lorvario.dcloudnx.healthRecord.R;
import com.lorvario.dcloudnx.healthRecord.Screens;
import com.lorvario.dcloudnx.testing.Await;
import com.lorvario.dcloudnx.testing.SignIn;
import com.lorvario.dcloudnx.testing.Views;
import com.lorvario.router.navigation.RouterHelper;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A special-expert consultation: the chosen expert is shown, and the filled case goes to the confirm page. */
@RunWith(RobolectricTestRunner.class)
public class SpecialExpertTest {
    @Rule
    public TestBackend backend = new TestBackend();

    @Before
    public void signIn() {
        SignIn.doctor("Ann");
    }

    @Test
    public void caseForTheExpertGoesToTheConfirmPage() throws Exception {
        backend.serve("bdc/doctor/d1/detail", "{\"userId\":\"d1\",\"name\":\"Dr Lee\",\"jobTitle\":\"Professor\"}");
        // The draft key ends in d1, matching the id passed to openCreateSpecialInquiry below, and
        // its symptoms value Cough is what the form is awaited to show.
        CaseTagStore.putValue("CASE_SMO_NAME_d1", "{\"isSelf\":true,\"patientName\":\"Ann\",\"patientGender\":\"FEMALE\","
                + "\"patientAge\":30,\"ageUnit\":\"y\",\"hospitalId\":\"h1\",\"hospitalName\":\"North Hospital\","
                + "\"diseasePartInfos\":[{\"diseaseName\":\"Asthma\"}],\"diseases\":[\"Asthma\"],\"symptoms\":\"Cough\"}");
        Activity form = Screens.start(Views.routed(caller -> RouterHelper.getRouter().openCreateSpecialInquiry(caller, "d1")));
        EditText symptoms = form.findViewById(R.id.et_condition_description);
        // The draft and the expert detail both load asynchronously. Waiting for both before
        // editing means the typed text is set after the restored value is shown.
        Await.until(() -> "Cough".equals(Views.text(symptoms))
                && Views.texts(form.getWindow().getDecorView()).contains("Dr Lee Professor"));
        symptoms.setText("Cough at night");

        Views.tap(form.findViewById(R.id.btn_submit));
        // The confirm screen's start is read from the application's shadow, not from the form's.
        Intent confirm = shadowOf(form.getApplication()).getNextStartedActivity();
        assertEquals(SpecialInquireActivity.class.getName(), confirm.getComponent().getClassName());
        WriteCaseV1 sent = (WriteCaseV1) confirm.getSerializableExtra("bean");
        assertEquals("Cough at night", sent.symptoms);
        assertEquals("d1", sent.receiverId);
        // hospitalId and diseases are never entered on the form, so these checks show the draft's
        // values carried through to the sent case.
        assertEquals("h1", sent.hospitalId);
        assertTrue(sent.diseases.contains("Asthma"));
    }
}
