/*
 * Robolectric tests drive the chat screen through its router route and check what it shows and
 * starts. The open helper builds the chat from a conversation type and target id, and input digs
 * the text field out of the view tree so a message can be typed and sent. Incoming messages are
 * pushed in through RongIMClient.receiveMessage, and the screen is polled with Await until the
 * expected text appears. The last test needs no screen: it reads the conversation summary straight
 * from the default Realm after a call-end message arrives.
 */
package com.lorvario.dcloudnx.im.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.common.base.app.SessionStore;
import com.common.base.net.TestBackend;
import com.lorvario.dcloudnx.im.rong.ConversationDbHelper;
import com.lorvario.dcloudnx.testing.Await;
import com.lorvario.dcloudnx.testing.Views;
import com.lorvario.router.navigation.RouterHelper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import io.realm.Realm;
import io.rong.calllib.RongCallCommon;
import io.rong.calllib.message.CallSTerminateMessage;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

/** A chat (route messagecenter/conversation): titled with the partner's name, showing messages as they are sent and received; a group chat's button opens its members. */
@RunWith(RobolectricTestRunner.class)
public class ConversationTest {
    /**
     * A fresh backend rule for each test supplies the replies the screen's requests get, such as
     * the user list for im/user/info.
     */
    @Rule
    public TestBackend backend = new TestBackend();

    /**
     * Resolves the route's intent first so the test goes through the same routing as the app, then
     * adds the type and target extras the chat reads.
     */
    private static ConversationActivity open(String type, String targetId) {
        Intent chat = RouterHelper.resolveRouteIntent(RuntimeEnvironment.getApplication(), "messagecenter/conversation")
                .putExtra("conversationType", type).putExtra("targetId", targetId);
        // setup() runs the activity through create, start and resume, so its views exist when this
        // returns.
        return Robolectric.buildActivity(ConversationActivity.class, chat).setup().get();
    }

    /**
     * Depth-first search of the view tree that returns the first EditText in child order, or null
     * when the tree holds none.
     */
    private static EditText input(View view) {
        if (view instanceof EditText) return (EditText) view;
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                EditText found = input(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void aPrivateChatShowsMessagesAsTheyAreSentAndReceived() throws Exception {
        SessionStore.getInstance().setToken("t");
        // Two users are served, and the partner is the second one, so the title shows "Dr. Lin"
        // only if the chat picks the entry whose imUserId matches the target rather than the first
        // entry.
        backend.serve("im/user/info", "[{\"imUserId\": \"doctor-7\", \"name\": \"Dr. Chen\"}, {\"imUserId\": \"doctor-42\", \"name\": \"Dr. Lin\"}]");
        ConversationActivity conversation = open("private", "doctor-42");
        View screen = conversation.getWindow().getDecorView();
        // The name arrives after an asynchronous lookup, so the test polls instead of asserting
        // once.
        Await.until(() -> Views.texts(screen).contains("Dr. Lin"));

        // input returns null if the layout has no EditText, and this line would then throw a
        // NullPointerException.
        input(screen).setText("Is the report ready?");
        Views.clickText(screen, "Send");
        Await.until(() -> Views.texts(screen).contains("Is the report ready?"));
        // The sender id equals the chat's target and the type is PRIVATE, so the message belongs
        // to the open conversation.
        RongIMClient.getInstance().receiveMessage(Message.obtain("doctor-42", Conversation.ConversationType.PRIVATE, TextMessage.obtain("Yes, since noon")));
        Await.until(() -> Views.texts(screen).contains("Yes, since noon"));
        // Checks that the sent message is still listed after the reply is added, so the reply did
        // not replace it.
        assertTrue(Views.texts(screen).contains("Is the report ready?"));
    }

    @Test
    public void aGroupChatsButtonOpensItsMembers() {
        SessionStore.getInstance().setToken("t");
        ConversationActivity conversation = open("group", "g1");
        Views.tap(conversation.getHeadRightButton());
        // getNextStartedActivity removes the recorded intent, so each started activity can be read
        // only once.
        Intent members = shadowOf(conversation).getNextStartedActivity();
        assertEquals(IMGroupMemberActivity.class.getName(), members.getComponent().getClassName());
        // The group's target id has to reach the members screen under the extra name imTargetId.
        assertEquals("g1", members.getStringExtra("imTargetId"));
    }

    @Test
    public void anEndedVideoCallIsSummedUpAsAVideoCall() {
        // A terminate message whose media type is VIDEO is expected to be summed up as "[Video
        // call]" in the conversation's latest message.
        CallSTerminateMessage call = new CallSTerminateMessage();
        call.setMediaType(RongCallCommon.CallMediaType.VIDEO);
        RongIMClient.getInstance().receiveMessage(Message.obtain("doctor-9", Conversation.ConversationType.PRIVATE, call));
        // No activity is open here, so the summary must be written to Realm while the message is
        // being received; the instance is closed after the check.
        Realm realm = Realm.getDefaultInstance();
        assertEquals("[Video call]", ConversationDbHelper.findConversation(realm, "doctor-9").getLatestMessage());
        realm.close();
    }
}
