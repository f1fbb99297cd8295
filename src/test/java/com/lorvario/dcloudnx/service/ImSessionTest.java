/*
 * Signs in through SessionManager and checks that the IM session service connects. Signing out
 * then disconnects it at once. The IM token endpoint is served before sign-in, because connecting
 * follows from signing in.
 */
package com.lorvario.dcloudnx.service;

import static org.junit.Assert.assertFalse;

import com.common.base.im.ModuleManager;
import com.common.base.im.SessionService;
import com.common.base.net.TestBackend;
import com.common.base.util.support.SessionManager;
import com.lorvario.dcloudnx.testing.Await;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

/** Signing in connects the IM session with the token the backend gives; signing out drops it. */
@RunWith(RobolectricTestRunner.class)
public class ImSessionTest {
    @Rule
    public TestBackend backend = new TestBackend();

    /**
     * Serves the two user endpoints the login reads, then waits on the success callback; a login
     * that never calls it fails after Await's limit.
     */
    private void signIn() throws Exception {
        backend.serve("bdc/users/current", "{\"userId\": \"u1\", \"name\": \"Dr. Lin\"}");
        backend.serve("bdc/users/personal_info", "{}");
        AtomicBoolean signedIn = new AtomicBoolean();
        SessionManager.login(RuntimeEnvironment.getApplication(), "t", null, () -> signedIn.set(true), null);
        Await.until(signedIn::get);
    }

    @Test
    public void signingInConnectsTheImSessionAndSigningOutDropsIt() throws Exception {
        // Must be served before signIn so the token is ready when the session tries to connect.
        backend.serve("im/user/token", "{\"token\": \"im-token-u1\"}");
        SessionService im = ModuleManager.getInstance().get(SessionService.class);
        signIn();
        // Connecting happens after the login callback, so the test waits for it.
        Await.until(im::isConnected);

        SessionManager.logout(RuntimeEnvironment.getApplication(), false);
        // Checked with no wait, so logout must drop the connection synchronously.
        assertFalse(im.isConnected());
    }
}
