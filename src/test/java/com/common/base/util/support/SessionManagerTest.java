/*
 * Each test registers itself on the default EventBus before running and unregisters after,
 * collecting every LoginEvent and ExitEvent into posted. The first test serves the current user
 * and personal info, logs in with two tokens and waits. It checks the saved tokens, the merged
 * doctor and the LoginEvent, then logs out and checks the cleared token and the ExitEvent. The
 * second test shows that a missing token fails at once with no event.
 */
package com.common.base.util.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.common.base.app.SessionStore;
import com.common.base.event.ExitEvent;
import com.common.base.event.LoginEvent;
import com.common.base.model.doctor.DoctorInfo;
import com.common.base.net.TestBackend;
import com.common.base.util.session.UserInfoManager;
import com.lorvario.dcloudnx.testing.Await;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** Signing in with a token (the doctor fetched and saved, LoginEvent) and signing out (ExitEvent). */
@RunWith(RobolectricTestRunner.class)
public class SessionManagerTest {
    @Rule
    public TestBackend backend = new TestBackend();

    /**
     * Both handlers add here in arrival order, so the last entry is the latest event.
     */
    private final List<Object> posted = new ArrayList<>();

    @Before
    public void listen() {
        EventBus.getDefault().register(this);
    }

    @After
    public void stopListening() {
        // Unregistering keeps this instance from collecting the next test's events.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void on(LoginEvent event) {
        posted.add(event);
    }

    @Subscribe
    public void on(ExitEvent event) {
        posted.add(event);
    }

    @Test
    public void loginSavesTheTokensAndTheDoctorWithAgeThenLogoutClearsThem() throws Exception {
        backend.serve("bdc/users/current", "{\"userId\": \"u5\", \"name\": \"Dr Ana\"}");
        backend.serve("bdc/users/personal_info", "{\"age\": 41, \"ageUnit\": \"YEAR\"}");
        // Clears any doctor a previous test saved, so the name checked below can only come from
        // this login.
        UserInfoManager.getInstance().saveDoctorInfo(null);
        Context app = RuntimeEnvironment.getApplication();
        boolean[] done = {false};

        // A null failure callback is passed, so only success ends the wait.
        SessionManager.login(app, "tok", "runAs", () -> done[0] = true, null);
        Await.until(() -> done[0]);

        assertEquals("tok", SessionStore.getInstance().getToken());
        assertEquals("runAs", SessionStore.getInstance().getRunAsToken());
        DoctorInfo doctor = UserInfoManager.getInstance().getDoctorInfo();
        assertEquals("Dr Ana", doctor.getName());
        // The name comes from "bdc/users/current" and ageUnit from "bdc/users/personal_info", so
        // the saved doctor combines both answers.
        assertEquals("YEAR", doctor.ageUnit);
        assertTrue(posted.get(0) instanceof LoginEvent);

        Await.ioWorkEnded(); // the login's cookie sync, on an io thread, ends before the logout sets the cookies anew
        SessionManager.logout(app, false);
        // Logout leaves an empty string as the token, not null.
        assertEquals("", SessionStore.getInstance().getToken());
        assertTrue(posted.get(posted.size() - 1) instanceof ExitEvent);
    }

    @Test
    public void loginWithoutATokenFailsAtOnce() {
        boolean[] failed = {false};
        // No wait follows: failed must already be true when login returns, and posted must still
        // be empty.
        SessionManager.login(RuntimeEnvironment.getApplication(), null, null, null, () -> failed[0] = true);
        assertTrue(failed[0]);
        assertTrue(posted.isEmpty());
    }
}
