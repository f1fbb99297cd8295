package com.lorvario.dcloudnx.healthRecord.view;

import static com.lorvario.dcloudnx.healthRecord.view.RecordListTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.common.base.app.SessionStore;
import com.common.base.model.cases.PayCaseOrder;
import com.common.base.net.TestBackend;
import com.lorvario.dcloudnx.healthRecord.R;
import com.lorvario.dcloudnx.healthRecord.Screens;
import com.lorvario.dcloudnx.testing.Await;
import com.lorvario.router.navigation.RouterHelper;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** B22 confirming a paid case (the case shown, then on to paying its order); B21 the special case's detail, B23 adding to it. */
@RunWith(RobolectricTestRunner.class)
public class PayCaseTest {
    @Rule
    public TestBackend backend = new TestBackend();

    @Before
    public void signIn() {
        SessionStore.getInstance().setToken("t");
    }

    @Test
    public void caseToPayShowsItsDetailAndOpensThePaymentOfItsOrder() throws Exception {
        backend.serve("csc/cases", "[{\"id\": \"k2\", \"patientName\": \"Lin\", \"symptoms\": \"Cough for a week\"}]");
        PayCaseOrder order = new PayCaseOrder();
        order.caseId = "k2";
        order.paymentOrderId = "p7";
        Activity cases = Robolectric.buildActivity(Activity.class).setup().get();
        RouterHelper.getRouter().openPayCaseOrder(cases, order, "list");
        Activity screen = Screens.start(shadowOf(cases).getNextStartedActivity());
        View root = screen.getWindow().getDecorView();

        Await.until(() -> text(root, R.id.tv_case_describe).equals("Cough for a week"));
        assertTrue(text(root, R.id.tv_submit_patient_gender).startsWith("Lin"));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.btn_pay_cancel).getVisibility());
        screen.findViewById(R.id.btn_pay).performClick();

        Intent pay = shadowOf(screen).getNextStartedActivity();
        assertEquals("p7", pay.getStringExtra("paymentOrderId"));
    }

    @Test
    public void specialCaseDetailLeadsToItsEvaluation() throws Exception {
        backend.serve("csc/cases", "[{\"id\": \"k3\", \"status\": \"ANSWER_ACCEPTED\", \"symptoms\": \"Rash\"}]");
        Activity cases = Robolectric.buildActivity(Activity.class).setup().get();
        RouterHelper.getRouter().openCaseDetail(cases, "k3");
        Activity screen = Screens.start(shadowOf(cases).getNextStartedActivity());

        screen.findViewById(R.id.tv_to_evaluate).performClick();
        ShadowLooper.idleMainLooper();
        Intent evaluate = shadowOf(screen).getNextStartedActivity();
        assertEquals(SpecialInquireEvaluateActivity.class.getName(), evaluate.getComponent().getClassName());
        assertEquals("k3", evaluate.getStringExtra("caseId"));
    }

    @Test
    public void specialCaseDetailWithoutACaseClosesAtOnce() {
        Activity screen = Screens.start(Screens.route("case/detail"));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void appendedWordsAreAddedToTheCase() throws Exception {
        Activity detail = Robolectric.buildActivity(Activity.class).setup().get();
        RouterHelper.getRouter().openBackLogs(detail, null, "k3", "SMO");
        Activity screen = Screens.start(shadowOf(detail).getNextStartedActivity());

        ((android.widget.EditText) screen.findViewById(R.id.et_add_diagnosis)).setText("Fever came back on Friday");
        screen.findViewById(R.id.tv_add_content).performClick();

        Await.until(screen::isFinishing);
        String sent = backend.stored("csc/cases/append");
        assertTrue(sent.contains("Fever came back on Friday"));
        assertTrue(sent.contains("k3"));
    }
}
