package com.lorvario.dcloudnx.util;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.common.base.app.SessionStore;
import com.common.base.net.TestBackend;
import com.lorvario.dcloudnx.view.activity.DeepLinkTest;
import com.lorvario.dcloudnx.view.activity.LaunchAct;
import com.lorvario.dcloudnx.view.activity.MessageCenterActivityV2;
import com.push.client.PushClient;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A tapped push notification opens the link of its payload through the launch and main screens. */
@RunWith(RobolectricTestRunner.class)
public class PushClickTest {
    @Rule
    public TestBackend backend = new TestBackend();

    @Test
    public void aTappedNotificationOpensItsLink() {
        // Debug mode is turned off and a token set before the click, so the payload is handled
        // with a session token in place.
        SessionStore.getInstance().setDebugMode(false);
        SessionStore.getInstance().setToken("t");
        Application app = RuntimeEnvironment.getApplication();
        ((PushClient) SessionStore.getInstance().getPushClient()).notificationClicked(app, "{\"link\": \"dcloudnx://com.galbetra/message\"}");

        // The click starts its activity from the application context, so the application's shadow,
        // not an activity's, holds the intent.
        Intent launch = shadowOf(app).getNextStartedActivity();
        assertEquals(LaunchAct.class.getName(), launch.getComponent().getClassName());
        assertEquals(MessageCenterActivityV2.class.getName(), DeepLinkTest.throughLaunchAndMain(launch).getComponent().getClassName());
    }
}
