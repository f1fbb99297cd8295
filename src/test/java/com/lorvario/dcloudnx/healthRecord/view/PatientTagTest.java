/*
 * Tests the patient tag screens. The tag list shows each group with its member count, opens a
 * group in PatientTagCreateActivity, and removes a group through a long-press popup. The member
 * picker returns the picked patients. The group editor creates a group, and it reports a member
 * removed, re-added and removed again as removed. The patient tag screen, opened by openTagScreen
 * for p2 with Diabetes already set, highlights and saves tapped tags and drops deleted chips. The
 * editor receives picker results through receiveResult with add and delete lists, as a real picker
 * would return them.
 */
package com.lorvario.dcloudnx.healthRecord.view;

import static com.lorvario.dcloudnx.healthRecord.view.RecordListTest.row;
import static com.lorvario.dcloudnx.healthRecord.view.RecordListTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.common.base.app.SessionStore;
import com.common.base.model.doctorShow.SignedPatientInfo;
import com.common.base.net.TestBackend;
import com.common.base.view.base.adapter.LoadMoreAdapter;
import com.lorvario.dcloudnx.healthRecord.R;
import com.lorvario.dcloudnx.healthRecord.Screens;
import com.lorvario.dcloudnx.testing.Await;
import com.lorvario.dcloudnx.testing.Views;
import com.lorvario.router.navigation.RouterHelper;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** Patient groups list, picking the patients of a group, creating a group, setting a patient's tags. */
@RunWith(RobolectricTestRunner.class)
public class PatientTagTest {
    @Rule
    public TestBackend backend = new TestBackend();

    @Before
    public void signIn() {
        SessionStore.getInstance().setToken("t");
    }

    @Test
    public void tagListShowsGroupsOpensOneAndDeletesOneOnLongPress() throws Exception {
        // Each served tag uses its name as its id.
        backend.serve("bdc/health_member_label", "[{\"id\": \"Diabetes\", \"name\": \"Diabetes\", \"memberCount\": 3}, {\"id\": \"Asthma\", \"name\": \"Asthma\", \"memberCount\": 1}]");
        Activity screen = Screens.start(Screens.route("user/patient/tagList"));
        RecyclerView list = screen.findViewById(R.id.rv);
        // At least 2: the item count may include more than the data rows, since getDataCount is
        // read separately below.
        Await.until(() -> list.getAdapter().getItemCount() >= 2);
        List<String> rows = Views.rowTexts(list);
        // The first row shows the tag name and its member count of 3.
        assertTrue(rows.toString(), rows.get(0).contains("Diabetes") && rows.get(0).contains("3") && rows.get(1).contains("Asthma"));

        Views.clickText(list, rows.get(0));
        Intent edit = shadowOf(screen).getNextStartedActivity();
        assertEquals(PatientTagCreateActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals("Diabetes", edit.getStringExtra("tagName"));

        // The second row is Asthma, the tag to be removed.
        Views.longTap(list.findViewHolderForAdapterPosition(1).itemView);
        ShadowLooper.idleMainLooper();
        PopupWindow popup = shadowOf(screen.getApplication()).getLatestPopupWindow();
        Views.clickText(popup.getContentView(), screen.getString(R.string.common_remove));
        // Waits until only one data row is left.
        Await.until(() -> ((LoadMoreAdapter<?>) list.getAdapter()).getDataCount() == 1);
        // The backend's copy no longer holds the removed tag.
        assertFalse(backend.stored("bdc/health_member_label").contains("Asthma"));
    }

    @Test
    public void pickedPatientsGoBackToTheGroupEditor() throws Exception {
        backend.serve("bdc/healthconsultant/consultant/relation", "[{\"userId\": \"p1\", \"name\": \"Wang\"}, {\"userId\": \"p2\", \"name\": \"Zhao\"}]");
        Activity editor = Robolectric.buildActivity(Activity.class).setup().get();
        // The picker is opened for a result with empty member lists, so it is read back with
        // getNextStartedActivityForResult.
        RouterHelper.getRouter().openAddTagMember(editor, null, "Diabetes", new ArrayList<>(), new ArrayList<>(), 9);
        Activity screen = Screens.start(shadowOf(editor).getNextStartedActivityForResult().intent);

        View zhao = row(screen, 1, 2);
        // The row must be the second served patient before it is tapped.
        assertEquals("Zhao", text(zhao, R.id.tv_name));
        Views.tap(zhao);
        Views.tap(screen.findViewById(R.id.tv_complete));
        ShadowLooper.idleMainLooper();

        assertTrue(screen.isFinishing());
        // The result carries only the one patient tapped, p2.
        ArrayList<SignedPatientInfo> picked = shadowOf(screen).getResultIntent().getParcelableArrayListExtra("resultSelectedMemberList");
        assertEquals(1, picked.size());
        assertEquals("p2", picked.get(0).userId);
    }

    @Test
    public void newGroupIsCreatedWithItsNameAndPickedMembers() throws Exception {
        Activity list = Robolectric.buildActivity(Activity.class).setup().get();
        // With no tag given the editor starts a new group.
        RouterHelper.getRouter().openPatientTag(list, null);
        Activity screen = Screens.start(shadowOf(list).getNextStartedActivity());

        View root = screen.getWindow().getDecorView();
        ((EditText) screen.findViewById(R.id.et_tag_name)).setText("Asthma");
        Views.clickText(root, screen.getString(R.string.add_member));
        Intent picker = shadowOf(screen).getNextStartedActivityForResult().intent;
        SignedPatientInfo zhao = new SignedPatientInfo();
        zhao.userId = "p2";
        zhao.name = "Zhao";
        ArrayList<SignedPatientInfo> added = new ArrayList<>();
        added.add(zhao);
        // Returns what the picker would: one added patient and none removed.
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent()
                .putParcelableArrayListExtra("resultAddMemberList", added)
                .putParcelableArrayListExtra("resultDeleteMemberList", new ArrayList<SignedPatientInfo>()));
        // The added member shows in the editor before saving.
        assertTrue(Views.texts(root).contains("Zhao"));
        Views.clickText(root, screen.getString(R.string.complete));

        Await.until(screen::isFinishing);
        // The post to put_label carries the new name and the member's id.
        String sent = backend.stored("bdc/health_member_label/members/put_label");
        assertTrue(sent.contains("Asthma"));
        assertTrue(sent.contains("p2"));
    }

    @Test
    public void aMemberRemovedAddedBackAndRemovedAgainLeavesTheGroup() throws Exception {
        backend.serve("bdc/health_member_label/Diabetes/members", "[{\"userId\": \"p1\", \"name\": \"Wang\"}, {\"userId\": \"p2\", \"name\": \"Zhao\"}]");
        Activity list = Robolectric.buildActivity(Activity.class).setup().get();
        RouterHelper.getRouter().openPatientTag(list, "Diabetes");
        Activity screen = Screens.start(shadowOf(list).getNextStartedActivity());
        // Removes the first served member, p1, from the group.
        removeFirstRow(screen, "Wang");

        Views.clickText(screen.getWindow().getDecorView(), screen.getString(R.string.add_member));
        Intent picker = shadowOf(screen).getNextStartedActivityForResult().intent;
        SignedPatientInfo wang = new SignedPatientInfo();
        wang.userId = "p1";
        wang.name = "Wang";
        ArrayList<SignedPatientInfo> added = new ArrayList<>();
        added.add(wang);
        // Adds p1 back as a picker result, then removes it again below.
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent()
                .putParcelableArrayListExtra("resultAddMemberList", added)
                .putParcelableArrayListExtra("resultDeleteMemberList", new ArrayList<SignedPatientInfo>()));
        removeFirstRow(screen, "Wang");
        Views.tap(screen.findViewById(R.id.tv_complete));

        backend.settle();
        String sent = backend.stored("bdc/health_member_label/update_label_or_member");
        // After remove, add and remove, p1 must come first in removeMemberIds.
        assertTrue(sent, sent.matches("(?s).*\"removeMemberIds\":\\s*\\[\\s*\"p1\".*"));
    }

    /**
     * Checks the first row's name, long-presses it and taps the popup it opens.
     */
    private static void removeFirstRow(Activity screen, String name) {
        View first = row(screen, 0, 1);
        assertEquals(name, text(first, R.id.tv_name));
        Views.longTap(first);
        Views.tap(shadowOf(screen.getApplication()).getLatestPopupWindow().getContentView());
    }

    @Test
    public void patientsTagsAreSavedWithTheOneTappedAdded() throws Exception {
        backend.serve("bdc/health_member_label", "[{\"id\": \"Diabetes\", \"name\": \"Diabetes\"}, {\"id\": \"Asthma\", \"name\": \"Asthma\"}, {\"id\": \"Gout\", \"name\": \"Gout\"}]");
        // The three served tags must show in served order.
        Activity screen = openTagScreen("Diabetes", "Asthma", "Gout");
        android.view.ViewGroup tags = screen.findViewById(R.id.flow_layout);

        Views.clickText(tags, "Asthma");
        List<Integer> colors = new ArrayList<>();
        // Collects the text color of the first child of each tag.
        for (int i = 0; i < tags.getChildCount(); i++) {
            colors.add(((TextView) ((android.view.ViewGroup) tags.getChildAt(i)).getChildAt(0)).getCurrentTextColor());
        }
        // Diabetes, already set, and Asthma, just tapped, share the picked color; Gout keeps the
        // other.
        assertEquals(Arrays.asList(Color.parseColor("#12b4cd"), Color.parseColor("#12b4cd"), Color.parseColor("#666666")), colors); // the picked tags stand out
        Views.tap(screen.findViewById(R.id.tv_complete));

        Await.until(screen::isFinishing);
        String sent = backend.stored("bdc/health_member_label/member/put_labels");
        // The post names patient p2 and lists Diabetes before Asthma.
        assertTrue(sent.matches("(?s).*\"memberId\":\\s*\"p2\".*"));
        assertTrue(sent.matches("(?s).*\"Diabetes\",\\s*\"Asthma\".*"));
    }

    @Test
    public void deletedChipsLeaveTheTagsAndOneTapAddsAServerTagBack() throws Exception {
        backend.serve("bdc/health_member_label", "[{\"id\": \"Diabetes\", \"name\": \"Diabetes\"}, {\"id\": \"Asthma\", \"name\": \"Asthma\"}]");
        Activity screen = openTagScreen("Diabetes", "Asthma");
        android.view.ViewGroup tags = screen.findViewById(R.id.flow_layout);

        EditText chips = screen.findViewById(R.id.tag_edit_text);
        chips.append("Custom ");
        chips.getText().delete(14, 15); // a backspace into a chip drops it: first the typed "Custom",
        chips.getText().delete(7, 8); // then "Diabetes"
        // After the chips are deleted, tapping the served Diabetes tag adds it back, so the post
        // holds Diabetes and not Custom.
        Views.clickText(tags, "Diabetes");
        Views.tap(screen.findViewById(R.id.tv_complete));

        Await.until(screen::isFinishing);
        String sent = backend.stored("bdc/health_member_label/member/put_labels");
        assertTrue(sent, sent.contains("Diabetes") && !sent.contains("Custom"));
    }

    /** Opens patient p2's tag screen, with Diabetes already set, once the served tags show. */
    private static Activity openTagScreen(String... shown) throws Exception {
        Activity patient = Robolectric.buildActivity(Activity.class).setup().get();
        RouterHelper.getRouter().openSetPatientTag(patient, "p2", new ArrayList<>(java.util.Collections.singletonList("Diabetes")));
        Activity screen = Screens.start(shadowOf(patient).getNextStartedActivity());
        // Waits until the tag layout shows exactly the given names in that order.
        Await.until(() -> Views.texts(screen.findViewById(R.id.flow_layout)).equals(Arrays.asList(shown)));
        return screen;
    }
}
