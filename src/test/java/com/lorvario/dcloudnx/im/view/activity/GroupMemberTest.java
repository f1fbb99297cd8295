/*
 * Tests the member picker that a chat opens for a result. The route helper starts the picker from
 * a bare host activity, and the captured intent is used to build the picker itself. The first test
 * saves the signed-in doctor as userId me. It checks that this member is left out and that tapping
 * another returns its IM target id and name with RESULT_OK. The second test serves twelve members
 * and checks that the list's search entry leads to a search whose results include the twelfth.
 */
package com.lorvario.dcloudnx.im.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.common.base.app.SessionStore;
import com.common.base.model.doctor.DoctorInfo;
import com.common.base.net.TestBackend;
import com.common.base.util.session.UserInfoManager;
import com.common.base.view.widget.business.search.CommonSearchEditTextView;
import com.google.gson.Gson;
import com.lorvario.dcloudnx.testing.Await;
import com.lorvario.dcloudnx.testing.Views;
import com.lorvario.router.navigation.RouterHelper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Picking a group member to mention (route messagecenter/groupMember, as the chat opens it). */
@RunWith(RobolectricTestRunner.class)
public class GroupMemberTest {
    @Rule
    public TestBackend backend = new TestBackend();

    @Test
    public void mentionPickerListsTheOtherMembersAndReturnsTheOneTapped() throws Exception {
        SessionStore.getInstance().setToken("t");
        // Only userId is filled; it matches the me entry in the served list, which is the entry
        // the test expects to be left out.
        UserInfoManager.getInstance().saveDoctorInfo(new Gson().fromJson("{\"userId\": \"me\"}", DoctorInfo.class));
        // The count endpoint is served alongside the list: 2 here, 12 in the second test, matching
        // the entries served.
        backend.serve("im/conversation/members/count", "2");
        backend.serve("im/conversation/members/list", "[{\"userId\": \"me\", \"imTargetId\": \"im-me\", \"username\": \"Dr. Me\"},"
                + " {\"userId\": \"u2\", \"imTargetId\": \"im-2\", \"username\": \"Dr. Lin\", \"userNameFirstLetter\": \"L\"}]");
        Activity chat = Robolectric.buildActivity(Activity.class).setup().get();
        RouterHelper.getRouter().openGroupMemberForResult(chat, "group-1", true, 7);
        // The host only records the start, so the picker is built separately from that intent.
        Intent picker = shadowOf(chat).getNextStartedActivityForResult().intent;

        IMGroupMemberActivity members = Robolectric.buildActivity(IMGroupMemberActivity.class, picker).setup().get();
        View rows = members.findViewById(com.lorvario.router.R.id.rv);
        // Members load asynchronously; waiting for Dr. Lin first means the absence of Dr. Me is
        // checked after the list is filled.
        Await.until(() -> Views.texts(rows).contains("Dr. Lin"));
        assertFalse(Views.texts(rows).contains("Dr. Me"));

        Views.clickText(rows, "Dr. Lin");
        assertEquals(Activity.RESULT_OK, shadowOf(members).getResultCode());
        // The result carries the tapped member's imTargetId, im-2, not its userId u2.
        assertEquals("im-2", shadowOf(members).getResultIntent().getStringExtra("MENTION_MEMBER_IM_TARGET_ID"));
        assertEquals("Dr. Lin", shadowOf(members).getResultIntent().getStringExtra("MENTION_MEMBER_NAME"));
    }

    @Test
    public void aSearchListsTheMatchingMembersPastTheFirstTen() throws Exception {
        SessionStore.getInstance().setToken("t");
        StringBuilder members = new StringBuilder();
        // Builds the list body: the first entry opens the array and later ones are joined by
        // commas. For example, i = 1 yields [{"userId": "u1", "username": "Dr. No1"}, and the
        // closing bracket is added when serving. These members carry no imTargetId or first
        // letter.
        for (int i = 1; i <= 12; i++) {
            members.append(i == 1 ? "[" : ",").append("{\"userId\": \"u").append(i).append("\", \"username\": \"Dr. No").append(i).append("\"}");
        }
        backend.serve("im/conversation/members/count", "12");
        backend.serve("im/conversation/members/list", members + "]");
        Activity chat = Robolectric.buildActivity(Activity.class).setup().get();
        RouterHelper.getRouter().openGroupMemberForResult(chat, "group-1", false, 7);
        IMGroupMemberActivity screen = Robolectric.buildActivity(IMGroupMemberActivity.class,
                shadowOf(chat).getNextStartedActivityForResult().intent).setup().get();
        View rows = screen.findViewById(com.lorvario.router.R.id.rv);
        // The search entry is found through its string resource, and waiting for it also waits for
        // the list to load.
        Await.until(() -> Views.texts(rows).contains(screen.getString(com.lorvario.router.R.string.search_member)));

        // After the search entry is tapped, the query Dr is typed into the search field; it
        // matches every served name.
        Views.clickText(rows, screen.getString(com.lorvario.router.R.string.search_member));
        ((CommonSearchEditTextView) screen.findViewById(com.lorvario.router.R.id.search_edit_text)).getEditText().setText("Dr");
        RecyclerView found = screen.findViewById(com.lorvario.router.R.id.rv_search);
        // Dr. No12 is the last of twelve, past the first ten the test name refers to.
        Await.until(() -> Views.rowTexts(found).contains("Dr. No12"));
    }
}
