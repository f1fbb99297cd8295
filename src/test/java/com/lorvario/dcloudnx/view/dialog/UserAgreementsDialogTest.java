/*
 * Checks that the home screen, after a login event, shows the agreement dialog with the served
 * agreement text and its three buttons, and what each answer does. Before each test a token is
 * set, and the check endpoint answers that agreement 5 must be agreed to. Agreeing must send that
 * id to the agreement endpoint. Refusing must close the dialog, leave the session's treaty id at 0
 * and send nothing.
 */
package com.lorvario.dcloudnx.view.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;

import com.common.base.app.SessionStore;
import com.common.base.event.LoginEvent;
import com.common.base.net.TestBackend;
import com.lorvario.dcloudnx.R;
import com.lorvario.dcloudnx.testing.Await;
import com.lorvario.dcloudnx.testing.Views;
import com.lorvario.dcloudnx.view.activity.MainActivity;
import com.lorvario.router.navigation.RouterHelper;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Service agreement: after signing in, the home tab shows a new agreement and asks to agree to it. */
@RunWith(RobolectricTestRunner.class)
public class UserAgreementsDialogTest {
    @Rule
    public TestBackend backend = new TestBackend();

    /**
     * Runs before each test, so the session is signed in and the check answer is in place before
     * the main screen is built.
     */
    @Before
    public void aNewAgreementWaits() throws Exception {
        SessionStore.getInstance().setToken("t");
        backend.serve("bdc/treaty/check", "{\"needAgreeNewTreaty\": true, \"treatyDTOBeen\": {\"id\": 5,"
                + " \"content\": \"<p>1. Terms of service</p><p>2. Privacy</p>\"}}");
    }

    private Dialog signInOnTheHomeTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                RouterHelper.resolveRouteIntent(RuntimeEnvironment.getApplication(), "main")).setup().get();
        // The dialog is awaited only after the login event is posted on the default bus.
        EventBus.getDefault().post(new LoginEvent());
        Await.until(() -> agreementOf(main) != null);
        Dialog dialog = agreementOf(main);
        List<String> texts = Views.texts(dialog.getWindow().getDecorView());
        // The first text is the agreement body, which must hold both paragraphs of the served
        // HTML. The rest must be exactly the read notice, then the refuse button, then the agree
        // button, in that order.
        assertTrue(texts.toString(), texts.get(0).contains("1. Terms of service") && texts.get(0).contains("2. Privacy"));
        assertEquals(Arrays.asList(main.getString(R.string.read_agree), main.getString(R.string.shell_refuse),
                main.getString(R.string.shell_agree)), texts.subList(1, texts.size()));
        return dialog;
    }

    /**
     * Returns the showing agreement dialog of this main screen, or null. Dialogs from other
     * screens can be listed too, so each dialog's context is unwrapped down to an Activity and
     * compared with main by identity.
     */
    private static Dialog agreementOf(MainActivity main) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            Context context = dialog.getContext();
            // Each ContextWrapper that is not an Activity is peeled one layer. A context that is
            // not a wrapper stops the loop and then fails the identity check.
            while (context instanceof ContextWrapper && !(context instanceof Activity)) {
                context = ((ContextWrapper) context).getBaseContext();
            }
            if (dialog instanceof UserAgreementsDialog && dialog.isShowing() && context == main) {
                return dialog;
            }
        }
        return null;
    }

    /**
     * Returns what the backend stored for the agreement endpoint, or null when nothing was sent.
     * The IOException is rethrown unchecked so the method can be called inside the Await lambda.
     */
    private String agreed() {
        try {
            return backend.stored("bdc/treaty_agreement");
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @Test
    public void agreeingTellsTheServerWhichAgreement() throws Exception {
        Dialog dialog = signInOnTheHomeTab();
        Views.clickText(dialog.getWindow().getDecorView(), dialog.getContext().getString(R.string.shell_agree));
        assertFalse(dialog.isShowing());
        // The request is sent asynchronously, so the test waits. String.valueOf turns a null body
        // into "null", and whitespace is removed so the JSON's spacing does not matter.
        Await.until(() -> String.valueOf(agreed()).replaceAll("\\s", "").contains("\"treatyId\":5"));
    }

    @Test
    public void refusingClosesTheDialogWithoutAgreeing() throws Exception {
        Dialog dialog = signInOnTheHomeTab();
        Views.clickText(dialog.getWindow().getDecorView(), dialog.getContext().getString(R.string.shell_refuse));
        assertFalse(dialog.isShowing());
        assertEquals(0, SessionStore.getInstance().getTreatyId());
        // Null means the agreement endpoint received nothing.
        assertNull(agreed());
    }
}
