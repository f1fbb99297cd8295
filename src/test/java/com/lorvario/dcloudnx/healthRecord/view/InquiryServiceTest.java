/*
 * Checks the inquiry service list and the paid case form it leads to. With both switches in
 * AppConfig on, the list shows the free inquiry and the paid service priced from
 * ibs/paidservice/goods. The free row opens CreateHealthInquireActivity, and the paid row opens
 * CreateSpecialExpertActivity, also when free inquiry is switched off. The paid form is prefilled
 * from a draft put in CaseTagStore, and it sends its WriteCaseV1 to SpecialInquireActivity with no
 * receiver set. The click throttle is reset before each test so an earlier test's tap cannot
 * swallow this one's.
 */
package com.lorvario.dcloudnx.healthRecord.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.common.base.model.cases.WriteCaseV1;
import com.common.base.net.TestBackend;
import com.common.base.util.ClickThrottle;
import com.common.base.util.AppConfig;
import com.common.base.util.support.CaseTagStore;
import com.lorvario.dcloudnx.healthRecord.R;
import com.lorvario.dcloudnx.healthRecord.Screens;
import com.lorvario.dcloudnx.testing.Await;
import com.lorvario.dcloudnx.testing.SignIn;
import com.lorvario.dcloudnx.testing.Views;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Choosing an inquiry service: free inquiry, or the paid one at the served price, whose case form needs no doctor. */
@RunWith(RobolectricTestRunner.class)
public class InquiryServiceTest {
    @Rule
    public TestBackend backend = new TestBackend();

    @Before
    public void signIn() {
        // The shown name and the account for the draft come from this sign-in as "Ann".
        SignIn.doctor("Ann");
        // Both switches are set before each test; the test that needs free inquiry off clears its
        // switch afterwards, before starting the screen.
        AppConfig.getInstance().healthInquiryEnabled = true;
        AppConfig.getInstance().paidServiceEnabled = true;
        // The page drops a tap within half a second of the last one; an earlier test's tap is not the user's.
        ClickThrottle.reset();
    }

    /** The services as the user sees them, with the paid one's price served; returns the paid row's title. */
    private String paidRow(Activity screen) {
        RecyclerView rows = screen.findViewById(R.id.rv);
        // Rows are loaded asynchronously, so the test waits until one row's text contains 30.5,
        // the price of goods id 8.
        Await.until(() -> Views.rowTexts(rows).stream().anyMatch(text -> text.contains("30.5")));
        // Returns the whole text of the first matching row; the 80-priced row never contains
        // "30.5", so it is never returned.
        return Views.rowTexts(rows).stream().filter(text -> text.contains("30.5")).findFirst().get();
    }

    @Test
    public void freeInquiryOpensTheInquiryForm() throws Exception {
        backend.serve("ibs/paidservice/goods", "[{\"id\": 8, \"price\": 30.5}, {\"id\": 9, \"price\": 80}]");
        Activity screen = Screens.start(Screens.route("healthyRecord/selectInquireList"));
        // paidRow is called only to wait until the rows are loaded before the free row is tapped.
        paidRow(screen);

        Views.clickText(screen.findViewById(R.id.rv), screen.getString(R.string.common_free_inquire));
        assertEquals(CreateHealthInquireActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withFreeInquiryOffThePaidServiceAloneOpensThePaidCaseForm() throws Exception {
        AppConfig.getInstance().healthInquiryEnabled = false;
        backend.serve("ibs/paidservice/goods", "[{\"id\": 8, \"price\": 30.5}]");
        Activity screen = Screens.start(Screens.route("healthyRecord/selectInquireList"));

        // The paid row is clicked by its full text, as returned by paidRow.
        Views.clickText(screen.findViewById(R.id.rv), paidRow(screen));
        assertEquals(CreateSpecialExpertActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void paidServiceOpensTheCaseFormWhoseCaseGoesToTheConfirmPageWithoutADoctor() throws Exception {
        backend.serve("ibs/paidservice/goods", "[{\"id\": 8, \"price\": 30.5}, {\"id\": 9, \"price\": 80}]");
        // The draft is kept under this key as it stands; its symptoms and hospital id are what the
        // form must prefill.
        CaseTagStore.putValue("CASE_SMO_NAME_", "{\"isSelf\":true,\"patientName\":\"Ann\",\"patientGender\":\"FEMALE\","
                + "\"patientAge\":30,\"ageUnit\":\"y\",\"hospitalId\":\"h1\",\"hospitalName\":\"North Hospital\","
                + "\"diseasePartInfos\":[{\"diseaseName\":\"Asthma\"}],\"diseases\":[\"Asthma\"],\"symptoms\":\"Cough\"}");
        Activity screen = Screens.start(Screens.route("healthyRecord/selectInquireList"));

        Views.clickText(screen.findViewById(R.id.rv), paidRow(screen));
        Activity form = Screens.start(shadowOf(screen).getNextStartedActivity());
        EditText symptoms = form.findViewById(R.id.et_condition_description);
        // The prefill arrives after start, so the test waits for "Cough" before it overwrites the
        // text.
        Await.until(() -> "Cough".equals(Views.text(symptoms)));
        symptoms.setText("Cough at night");
        Views.clickText(form.getWindow().getDecorView(), form.getString(R.string.submit_to_doctor));

        Intent confirm = shadowOf(form).getNextStartedActivity();
        assertEquals(SpecialInquireActivity.class.getName(), confirm.getComponent().getClassName());
        // The case travels in the "bean" extra as a Serializable WriteCaseV1; it holds the edited
        // symptoms, the draft's hospital id h1, and a null receiverId because no doctor was
        // chosen.
        WriteCaseV1 sent = (WriteCaseV1) confirm.getSerializableExtra("bean");
        assertEquals("Cough at night", sent.symptoms);
        assertEquals("h1", sent.hospitalId);
        assertNull(sent.receiverId);
    }
}
