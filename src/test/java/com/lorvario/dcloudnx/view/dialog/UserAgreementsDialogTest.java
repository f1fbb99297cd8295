package com.lorvario.dcloudnx.view.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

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

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** A1 service agreement: after signing in, the home tab asks to agree to a new agreement. */
@RunWith(RobolectricTestRunner.class)
public class UserAgreementsDialogTest {
    @Rule
    public TestBackend backend = new TestBackend();

    @Before
    public void aNewAgreementWaits() throws Exception {
        SessionStore.getInstance().setToken("t");
        backend.serve("bdc/treaty/check", "{\"needAgreeNewTreaty\": true, \"treatyDTOBeen\": {\"id\": 5}}");
    }

    private Dialog signInOnTheHomeTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                RouterHelper.resolveRouteIntent(RuntimeEnvironment.getApplication(), "main")).setup().get();
        EventBus.getDefault().post(new LoginEvent());
        Await.until(() -> agreementOf(main) != null);
        Dialog dialog = agreementOf(main);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.read_agree), Views.text(dialog.findViewById(R.id.agree_link)));
        return dialog;
    }

    private static Dialog agreementOf(MainActivity main) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            Context context = dialog.getContext();
            while (context instanceof ContextWrapper && !(context instanceof Activity)) {
                context = ((ContextWrapper) context).getBaseContext();
            }
            if (dialog instanceof UserAgreementsDialog && dialog.isShowing() && context == main) {
                return dialog;
            }
        }
        return null;
    }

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
        Views.tap(dialog.findViewById(R.id.btn_agreement));
        assertFalse(dialog.isShowing());
        Await.until(() -> String.valueOf(agreed()).replaceAll("\\s", "").contains("\"treatyId\":5"));
    }

    @Test
    public void refusingClosesTheDialogWithoutAgreeing() throws Exception {
        Dialog dialog = signInOnTheHomeTab();
        Views.tap(dialog.findViewById(R.id.btn_refuse));
        assertFalse(dialog.isShowing());
        assertEquals(0, SessionStore.getInstance().getTreatyId());
        assertNull(agreed());
    }
}
