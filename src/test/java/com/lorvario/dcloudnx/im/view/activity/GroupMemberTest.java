package com.lorvario.dcloudnx.im.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.common.base.app.SessionStore;
import com.common.base.model.doctor.DoctorInfo;
import com.common.base.net.TestBackend;
import com.common.base.util.session.UserInfoManager;
import com.google.gson.Gson;
import com.lorvario.dcloudnx.im.R;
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
        UserInfoManager.getInstance().saveDoctorInfo(new Gson().fromJson("{\"userId\": \"me\"}", DoctorInfo.class));
        backend.serve("im/conversation/members/count", "2");
        backend.serve("im/conversation/members/list", "[{\"userId\": \"me\", \"imTargetId\": \"im-me\", \"username\": \"Dr. Me\"},"
                + " {\"userId\": \"u2\", \"imTargetId\": \"im-2\", \"username\": \"Dr. Lin\", \"userNameFirstLetter\": \"L\"}]");
        Activity chat = Robolectric.buildActivity(Activity.class).setup().get();
        RouterHelper.getRouter().openGroupMemberForResult(chat, "group-1", true, 7);
        Intent picker = shadowOf(chat).getNextStartedActivityForResult().intent;

        IMGroupMemberActivity members = Robolectric.buildActivity(IMGroupMemberActivity.class, picker).setup().get();
        RecyclerView rows = members.findViewById(com.lorvario.router.R.id.rv);
        Await.until(() -> rows.getAdapter().getItemCount() >= 1 && Views.rowTexts(rows).contains("Dr. Lin"));
        assertFalse(Views.rowTexts(rows).contains("Dr. Me"));

        Views.clickText(rows, "Dr. Lin");
        assertEquals(Activity.RESULT_OK, shadowOf(members).getResultCode());
        assertEquals("im-2", shadowOf(members).getResultIntent().getStringExtra("MENTION_MEMBER_IM_TARGET_ID"));
        assertEquals("Dr. Lin", shadowOf(members).getResultIntent().getStringExtra("MENTION_MEMBER_NAME"));
    }
}
