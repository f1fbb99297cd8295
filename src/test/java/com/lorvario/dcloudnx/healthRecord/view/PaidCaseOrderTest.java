/*
 * Takes a special-expert consultation from its draft form to the pay page. The doctor's detail and
 * the stored draft fill the form. Submitting starts a confirm screen, which the test launches by
 * hand. Tapping pay there posts to the not_pay path. The served order's ids must come out in the
 * intent the confirm screen starts, and the confirm screen must finish itself.
 */
package com.lorvario.dcloudnx.healthRecord.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.common.base.net.TestBackend;
import com.common.base.util.support.CaseTagStore;
import com.google.gson.JsonParser;
import com.lorvario.dcloudnx.healthRecord.R;
import com.lorvario.dcloudnx.healthRecord.Screens;
import com.lorvario.dcloudnx.pay.view.PayActivity;
import com.lorvario.dcloudnx.testing.Await;
import com.lorvario.dcloudnx.testing.SignIn;
import com.lorvario.dcloudnx.testing.Views;
import com.lorvario.router.navigation.RouterHelper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Paying for a special-expert consultation: the order the server makes of the confirmed case opens the pay page. */
@RunWith(RobolectricTestRunner.class)
public class PaidCaseOrderTest {
    @Rule
    public TestBackend backend = new TestBackend();

    @Test
    public void theConfirmedCasesOrderOpensThePayPage() throws Exception {
        SignIn.doctor("Ann");
        // The form shows the doctor's name and job title joined by one space, which the wait below
        // looks for.
        backend.serve("bdc/doctor/d1/detail", "{\"userId\":\"d1\",\"name\":\"Dr Lee\",\"jobTitle\":\"Professor\"}");
        // The order sits inside paidServiceSalesOrderDTO. Its paymentOrderId p5 must reach the pay
        // page, and its salesOrderId 77 must appear in the success router string.
        backend.serve("ibs/paidservice/purchase/not_pay.answer", "{\"paidServiceSalesOrderDTO\": {\"salesOrderId\": 77, \"caseId\": \"k5\","
                + " \"paymentOrderId\": \"p5\", \"status\": \"NOT_PAY\"}}");
        // The draft key ends in d1, the same doctor id passed to the router below, and its
        // symptoms "Cough" pre-fill the form.
        CaseTagStore.putValue("CASE_SMO_NAME_d1", "{\"isSelf\":true,\"patientName\":\"Ann\",\"patientGender\":\"FEMALE\","
                + "\"patientAge\":30,\"ageUnit\":\"y\",\"hospitalId\":\"h1\",\"hospitalName\":\"North Hospital\","
                + "\"diseasePartInfos\":[{\"diseaseName\":\"Asthma\"}],\"diseases\":[\"Asthma\"],\"symptoms\":\"Cough\"}");
        Activity form = Screens.start(Views.routed(caller -> RouterHelper.getRouter().openCreateSpecialInquiry(caller, "d1")));
        EditText symptoms = form.findViewById(R.id.et_condition_description);
        // Both the draft and the doctor's detail load asynchronously, so the submit waits for
        // both.
        Await.until(() -> "Cough".equals(Views.text(symptoms)) && Views.texts(form.getWindow().getDecorView()).contains("Dr Lee Professor"));
        Views.tap(form.findViewById(R.id.btn_submit));
        Activity confirm = Screens.start(shadowOf(form.getApplication()).getNextStartedActivity());

        Views.tap(confirm.findViewById(R.id.tv_to_pay));

        // The pay page is started through the application, so the test peeks and then takes it
        // from the application's queue, not the activity's.
        Await.until(() -> shadowOf(confirm.getApplication()).peekNextStartedActivity() != null);
        Intent pay = shadowOf(confirm.getApplication()).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("p5", pay.getStringExtra("paymentOrderId"));
        // The message argument prints the router string when 77 is missing from it.
        assertTrue(pay.getStringExtra("paidSuccessRouter"), pay.getStringExtra("paidSuccessRouter").contains("77"));
        assertTrue(confirm.isFinishing());
        // The first body posted for the order must carry the doctor id given when the form was
        // opened.
        assertEquals("d1", new JsonParser().parse(backend.stored("ibs/paidservice/purchase/not_pay"))
                .getAsJsonArray().get(0).getAsJsonObject().get("doctorId").getAsString());
    }
}
