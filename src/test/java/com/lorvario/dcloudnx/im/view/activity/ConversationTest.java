package com.lorvario.dcloudnx.im.view.activity;

import android.content.Intent;

import com.common.base.app.SessionStore;
import com.common.base.net.TestBackend;
import com.lorvario.dcloudnx.testing.Await;
import com.lorvario.router.navigation.RouterHelper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A private chat (route messagecenter/conversation) titled with the other user's name. */
@RunWith(RobolectricTestRunner.class)
public class ConversationTest {
    @Rule
    public TestBackend backend = new TestBackend();

    @Test
    public void aPrivateChatIsTitledWithThePartnersName() throws Exception {
        SessionStore.getInstance().setToken("t");
        backend.serve("im/user/info", "[{\"imUserId\": \"doctor-7\", \"name\": \"Dr. Chen\"}, {\"imUserId\": \"doctor-42\", \"name\": \"Dr. Lin\"}]");
        Intent chat = RouterHelper.resolveRouteIntent(RuntimeEnvironment.getApplication(), "messagecenter/conversation")
                .putExtra("conversationType", "private").putExtra("targetId", "doctor-42");
        ConversationActivity conversation = Robolectric.buildActivity(ConversationActivity.class, chat).setup().get();

        Await.until(() -> "Dr. Lin".contentEquals(conversation.getTitle()));
    }
}
