/*
 * Checks the IM push receiver's click handling against the SessionStore debug flag. With the flag
 * off, a click broadcast for a private chat leads to the conversation for that target. With it on,
 * the click handler returns false and starts nothing. The flag lives in a static store, so each
 * test sets it and the debug test restores it.
 */
package com.lorvario.dcloudnx.im.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.common.base.app.SessionStore;
import com.common.base.net.TestBackend;
import com.lorvario.dcloudnx.im.view.activity.ConversationActivity;
import com.lorvario.dcloudnx.view.activity.DeepLinkTest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import io.rong.imlib.model.Conversation;
import io.rong.push.notification.PushMessageReceiver;
import io.rong.push.notification.PushNotificationMessage;

/** Tapping an IM push notification opens its conversation. */
@RunWith(RobolectricTestRunner.class)
public class IMNotificationTest {
    @Rule
    public TestBackend backend = new TestBackend();

    @Test
    public void tappingAChatNotificationOpensTheConversation() {
        SessionStore.getInstance().setDebugMode(false);
        Application app = RuntimeEnvironment.getApplication();
        // The click broadcast carries the push message under the message extra, for a private
        // conversation with doctor-42.
        Intent clicked = new Intent(PushMessageReceiver.ACTION_MESSAGE_CLICKED)
                .putExtra("message", new PushNotificationMessage(Conversation.ConversationType.PRIVATE, "doctor-42"));
        new IMNotificationReceiver().onReceive(app, clicked);

        // The receiver's first started intent is passed through DeepLinkTest.throughLaunchAndMain,
        // and the intent it returns is the one checked.
        Intent opened = DeepLinkTest.throughLaunchAndMain(shadowOf(app).getNextStartedActivity());
        assertEquals(ConversationActivity.class.getName(), opened.getComponent().getClassName());
        // The PRIVATE type reaches the conversation as the lowercase string "private".
        assertEquals("private", opened.getStringExtra("conversationType"));
        assertEquals("doctor-42", opened.getStringExtra("targetId"));
    }

    @Test
    public void inDebugModeTheClickIsLeftToThePushSdk() {
        SessionStore.getInstance().setDebugMode(true);
        Application app = RuntimeEnvironment.getApplication();
        boolean handled;
        try {
            // onNotificationMessageClicked is called directly, so its return value shows whether
            // the receiver took the click.
            handled = new IMNotificationReceiver().onNotificationMessageClicked(app,
                    new PushNotificationMessage(Conversation.ConversationType.PRIVATE, "doctor-42"));
        } finally {
            SessionStore.getInstance().setDebugMode(false); // the static store outlives the test
        }

        // A false return together with no started activity shows the receiver did not act on the
        // click.
        assertFalse(handled);
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
