/*
 * Covers the paid-case confirm page and the special case screens. openPayPage serves one case and
 * opens the pay page for order 77 the way the case list does, then waits until the case's symptoms
 * and diseases are shown. The two pay-page tests go from there, to the payment or to cancelling
 * the order. The remaining tests open a case detail through the router, or open it with no case
 * and expect it to close. The last one appends text to a case and checks the recorded body.
 */
package com.lorvario.dcloudnx.healthRecord.view;

import static com.lorvario.dcloudnx.healthRecord.view.RecordListTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import com.common.base.app.SessionStore;
import com.common.base.model.cases.PayCaseOrder;
import com.common.base.net.TestBackend;
import com.lorvario.dcloudnx.healthRecord.R;
import com.lorvario.dcloudnx.healthRecord.Screens;
import com.lorvario.dcloudnx.testing.Await;
import com.lorvario.dcloudnx.testing.Views;
import com.lorvario.router.navigation.RouterHelper;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** Confirming a paid case (the case shown, then on to paying its order, or cancelling it); the special case's detail, adding to it. */
@RunWith(RobolectricTestRunner.class)
public class PayCaseTest {
    @Rule
    public TestBackend backend = new TestBackend();

    /**
     * Every test needs a session token before its screen opens.
     */
    @Before
    public void signIn() {
        SessionStore.getInstance().setToken("t");
    }

    /** The pay page of case k2's order 77, opened as the case list opens it, with the case served. */
    private Activity openPayPage() throws Exception {
        // The case comes as a one-element list. Its two diseases must both appear, which the wait
        // below checks.
        backend.serve("csc/cases", "[{\"id\": \"k2\", \"patientName\": \"Lin\", \"symptoms\": \"Cough for a week\","
                + " \"diseasePartInfos\": [{\"diseaseName\": \"Asthma\"}, {\"diseaseName\": \"Flu\"}]}]");
        PayCaseOrder order = new PayCaseOrder();
        order.caseId = "k2";
        order.paymentOrderId = "p7";
        // The order's ids: p7 must reach the payment intent, and 77 names the close path when
        // cancelling.
        order.salesOrderId = "77";
        Activity screen = Screens.start(Views.routed(cases -> RouterHelper.getRouter().openPayCaseOrder(cases, order, "list")));
        // The case loads asynchronously, so the page is returned only after its symptoms and both
        // diseases are shown.
        Await.until(() -> Views.texts(screen.getWindow().getDecorView()).containsAll(Arrays.asList("Cough for a week", "Asthma", "Flu")));
        return screen;
    }

    @Test
    public void caseToPayShowsItsDetailAndOpensThePaymentOfItsOrder() throws Exception {
        Activity screen = openPayPage();
        // The patient line starts with the patient's name from the served case.
        assertTrue(text(screen.getWindow().getDecorView(), R.id.tv_submit_patient_gender).startsWith("Lin"));

        Views.clickText(screen.getWindow().getDecorView(), screen.getString(R.string.pay_immediately));
        Intent pay = shadowOf(screen).getNextStartedActivity();
        // The payment page receives the order's paymentOrderId, p7.
        assertEquals("p7", pay.getStringExtra("paymentOrderId"));
    }

    @Test
    public void cancellingTheOrderClosesItAndThePage() throws Exception {
        Activity screen = openPayPage();

        Views.clickText(screen.getWindow().getDecorView(), screen.getString(R.string.health_record_cancel_order));
        // Cancelling asks first; OK in the latest popup confirms it.
        PopupWindow confirm = shadowOf(screen.getApplication()).getLatestPopupWindow();
        Views.clickText(confirm.getContentView(), screen.getString(R.string.common_ok));
        Await.until(screen::isFinishing);
        // A body recorded for the close path of order 77 proves the close request was sent.
        assertNotNull(backend.stored("ibs/paidservice/order/77/close"));
    }

    @Test
    public void specialCaseDetailLeadsToItsEvaluation() throws Exception {
        // An answered case, status ANSWER_ACCEPTED, is what makes the evaluate entry get its text.
        backend.serve("csc/cases", "[{\"id\": \"k3\", \"status\": \"ANSWER_ACCEPTED\", \"symptoms\": \"Rash\"}]");
        Activity cases = Robolectric.buildActivity(Activity.class).setup().get();
        RouterHelper.getRouter().openCaseDetail(cases, "k3");
        Activity screen = Screens.start(shadowOf(cases).getNextStartedActivity());

        Await.until(() -> Views.text(screen.findViewById(R.id.tv_to_evaluate)).length() > 0); // once the answered case has come
        Views.tap(screen.findViewById(R.id.tv_to_evaluate));
        // Runs the click's posted work so the evaluate screen has been started before the queue is
        // read.
        ShadowLooper.idleMainLooper();
        Intent evaluate = shadowOf(screen).getNextStartedActivity();
        assertEquals(SpecialInquireEvaluateActivity.class.getName(), evaluate.getComponent().getClassName());
        // The evaluate page gets the case id the detail was opened with.
        assertEquals("k3", evaluate.getStringExtra("caseId"));
    }

    @Test
    public void specialCaseDetailWithoutACaseClosesAtOnce() {
        // Opened by route with no case id, the detail finishes during start.
        Activity screen = Screens.start(Screens.route("case/detail"));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void appendedWordsAreAddedToTheCase() throws Exception {
        Activity detail = Robolectric.buildActivity(Activity.class).setup().get();
        // Opens the append page for case k3 with type SMO.
        RouterHelper.getRouter().openBackLogs(detail, null, "k3", "SMO");
        Activity screen = Screens.start(shadowOf(detail).getNextStartedActivity());

        ((android.widget.EditText) screen.findViewById(R.id.et_add_diagnosis)).setText("Fever came back on Friday");
        Views.tap(screen.findViewById(R.id.tv_add_content));

        Await.until(screen::isFinishing);
        // The recorded body carries both the typed text and the case id k3.
        String sent = backend.stored("csc/cases/append");
        assertTrue(sent.contains("Fever came back on Friday"));
        assertTrue(sent.contains("k3"));
    }
}
