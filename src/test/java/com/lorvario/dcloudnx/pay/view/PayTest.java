/*
 * Pays an order through the pay screen against a test backend. Setup sets a token and serves the
 * open order o1 and the Alipay request string. openOrder routes to the screen and waits for the
 * subject to load, and payByAlipay selects Alipay and presses pay. PayTask's result status is set
 * per test, and the server's query_and_sync answer decides the outcome. Only PAID shows the
 * success popup and finishes the screen, while the other cases show a failure toast and keep it
 * open.
 */
package com.lorvario.dcloudnx.pay.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.PopupWindow;

import com.alipay.sdk.app.PayTask;
import com.common.base.app.SessionStore;
import com.common.base.net.TestBackend;
import com.lorvario.dcloudnx.pay.R;
import com.lorvario.dcloudnx.testing.Await;
import com.lorvario.dcloudnx.testing.Views;
import com.lorvario.router.navigation.RouterHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** I1 pay an order: what the order shows, and that only the server's "PAID" closes it as paid. */
@RunWith(RobolectricTestRunner.class)
public class PayTest {
    @Rule
    public TestBackend backend = new TestBackend();

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void signInWithAnOpenOrder() throws Exception {
        // The token is set first so the order requests are made within a session.
        SessionStore.getInstance().setToken("t");
        // Each serve maps a path to the JSON body returned. totalAmount 30 is what the screen
        // later shows through the yuan placeholder string.
        backend.serve("bdc/payment", "[{\"paymentOrderId\": \"o1\", \"billSubject\": \"Case consultation\", "
                + "\"totalAmount\": 30, \"status\": \"OPEN\"}]");
        backend.serve("bdc/payment/alipay/appPayRequestUrl", "\"app_id=1&biz_content=o1\"");
    }

    @After
    public void unpaidAgain() {
        // Resets the status after each test so a value set by one test does not carry into the
        // next.
        PayTask.setResultStatusForTest(null);
    }

    private PayActivity openOrder() {
        RouterHelper.getRouter().openPayOrder(app, "o1", null);
        // The router only starts an intent, and the screen is built from it here.
        Intent intent = shadowOf(app).getNextStartedActivity();
        PayActivity screen = Robolectric.buildActivity(PayActivity.class, intent).setup().get();
        // The order loads asynchronously, so the screen is returned only once its subject text has
        // arrived.
        Await.until(() -> Views.texts(screen.getWindow().getDecorView()).contains("Case consultation"));
        return screen;
    }

    /** Taps the pay button as the user does, after choosing Alipay. */
    private void payByAlipay(PayActivity screen) {
        Views.clickText(screen.getWindow().getDecorView(), app.getString(R.string.shell_pay_alipay));
        Views.clickText(screen.getWindow().getDecorView(), app.getString(R.string.pay_immediately));
    }

    @Test
    public void anUnpaidAlipayAnswerLeavesTheOrderOpen() {
        PayActivity screen = openOrder();
        // totalAmount 30 is formatted into the placeholder string as "30".
        assertTrue(Views.texts(screen.getWindow().getDecorView()).contains(
                app.getString(R.string.common_pay_placeholder_yuan_placeholder_integral, "30")));
        payByAlipay(screen);
        // The Alipay row is marked selected, so the choice registered before paying.
        assertTrue(screen.findViewById(R.id.im_alipay_selected).isSelected());

        Await.until(() -> app.getString(R.string.common_pay_failure).equals(Views.toast()));
        ShadowLooper.idleMainLooper();
        assertFalse(screen.isFinishing());
        // No popup is shown after a failure. The success dialog is a PopupWindow, as the
        // confirmed-payment test shows.
        assertEquals(null, shadowOf(app).getLatestPopupWindow());
    }

    @Test
    public void aPaidAlipayAnswerTheServerDoesNotConfirmLeavesTheOrderOpen() throws Exception {
        PayTask.setResultStatusForTest("9000");
        // Even with the status set to "9000", the server still reports OPEN, so pay_pay_failed is
        // toasted and the screen stays open.
        backend.serve("bdc/payment/query_and_sync", "[{\"paymentOrderId\": \"o1\", \"status\": \"OPEN\"}]");
        PayActivity screen = openOrder();
        payByAlipay(screen);

        Await.until(() -> app.getString(R.string.pay_pay_failed).equals(Views.toast()));
        assertFalse(screen.isFinishing());
    }

    @Test
    public void aPaidAnswerTheServerConfirmsClosesTheOrder() throws Exception {
        PayTask.setResultStatusForTest("9000");
        // With the server reporting PAID, a popup shows pay_pay_success, and tapping its left
        // button finishes the screen.
        backend.serve("bdc/payment/query_and_sync", "[{\"paymentOrderId\": \"o1\", \"status\": \"PAID\"}]");
        PayActivity screen = openOrder();
        payByAlipay(screen);

        Await.until(() -> shadowOf(app).getLatestPopupWindow() != null);
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        assertEquals(app.getString(R.string.pay_pay_success), Views.text(popup.getContentView().findViewById(R.id.message_content)));
        Views.tap(popup.getContentView().findViewById(R.id.leftBtn));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aRefundedOrderSaysSoAndStartsNoPayment() throws Exception {
        // Replaces the order served in setup with one whose status is REFUND. Paying then ends in
        // the already-refunded toast even with a status set.
        backend.serve("bdc/payment", "[{\"paymentOrderId\": \"o1\", \"billSubject\": \"Case consultation\", "
                + "\"totalAmount\": 30, \"status\": \"REFUND\"}]");
        PayTask.setResultStatusForTest("9000");
        PayActivity screen = openOrder();
        payByAlipay(screen);

        Await.until(() -> app.getString(R.string.order_already_refund).equals(Views.toast()));
        assertFalse(screen.isFinishing());
    }
}
