/*
 * Covers two flows. In the first, the relation screen looks up a member by name and phone, shows
 * the found member with a bind label for the served NO_RELATED status, and sends a relation
 * request when the label is tapped. In the second, the patient chooser is opened for a result from
 * a caller; it lists the user and the served relation, and returns the tapped relation as a
 * RealNameInfo parcelable. Both flows read screen text through RecordListTest's helpers.
 */
package com.lorvario.dcloudnx.healthRecord.view;

import static com.lorvario.dcloudnx.healthRecord.view.RecordListTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.common.base.app.SessionStore;
import com.common.base.model.healthRecord.RealNameInfo;
import com.common.base.net.TestBackend;
import com.lorvario.dcloudnx.healthRecord.R;
import com.lorvario.dcloudnx.healthRecord.Screens;
import com.lorvario.dcloudnx.healthRecord.view.fragment.PatientInfoFragment;
import com.lorvario.dcloudnx.testing.Await;
import com.lorvario.dcloudnx.testing.Views;
import com.lorvario.router.navigation.RouterHelper;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Family-member binding (find a member by name and phone, then ask to bind); choosing the patient among one's relations. */
@RunWith(RobolectricTestRunner.class)
public class FamilyMemberTest {
    @Rule
    public TestBackend backend = new TestBackend();

    @Before
    public void signIn() {
        SessionStore.getInstance().setToken("t");
    }

    /**
     * Lets the Await.until lambda below call backend.stored without handling its checked
     * IOException; a read failure fails the test as an AssertionError.
     */
    private String stored(String path) {
        try {
            return backend.stored(path);
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void memberFoundByNameAndPhoneCanBeAskedToBind() throws Exception {
        // NO_RELATED is the status that must make the screen offer the bind label checked below.
        backend.serve("bdc/users/relation/info", "{\"userDTO\": {\"name\": \"Mia Sun\", \"phoneNumber\": \"13800138000\", \"userId\": \"u7\"},"
                + " \"relatedStatus\": \"NO_RELATED\"}");
        Activity screen = Screens.start(Screens.route("healthyRecord/relationMember"));
        View root = screen.getWindow().getDecorView();

        ((EditText) screen.findViewById(R.id.et_user_name)).setText("Mia Sun");
        ((EditText) screen.findViewById(R.id.et_user_phone)).setText("13800138000");
        // The search button is checked as enabled only after both the name and the phone are
        // filled in.
        assertTrue(screen.findViewById(R.id.btn_search_member).isEnabled());
        Views.tap(screen.findViewById(R.id.btn_search_member));

        // The served member appears after the search request is answered, so the test waits for
        // the name instead of reading it at once.
        Await.until(() -> text(root, R.id.tv_member_name).equals("Mia Sun"));
        assertEquals(screen.getString(R.string.common_bind), text(root, R.id.tv_relation_member_state_else));
        Views.tap(screen.findViewById(R.id.tv_relation_member_state_else));

        // The stand-in keeps a request whose body is a bare string as that string, and answers it
        // back, so the screen's "binding" state can't be reached here: the request itself is checked.
        Await.until(() -> stored("bdc/users/relation") != null);
    }

    @Test
    public void relationTappedIsHandedBackAsThePatient() throws Exception {
        backend.serve("bdc/users/relation/all", "{\"userName\": \"Me Self\", \"userId\": \"u1\", \"relations\": [{\"relateUserId\": \"r1\","
                + " \"userName\": \"Mei\", \"typeDisplayName\": \"Mother\", \"type\": \"MOTHER\", \"age\": \"61\"}]}");
        Activity form = Robolectric.buildActivity(Activity.class).setup().get();
        // The patient chooser is opened for a result with request code 4; the null and false
        // arguments are passed as they stand.
        RouterHelper.getRouter().goPatientInfo(form, null, null, false, false, 4);
        Activity screen = Screens.start(shadowOf(form).getNextStartedActivityForResult().intent);
        ViewGroup people = screen.findViewById(R.id.ll_select_patient_list);

        // Two children are expected, the served user and the one relation; index 1 is the relation
        // Mei.
        Await.until(() -> people.getChildCount() == 2);
        assertTrue(RecordListTest.texts(people.getChildAt(1)).contains("Mei"));
        Views.tap(people.getChildAt(1));

        assertTrue(screen.isFinishing());
        RealNameInfo patient = shadowOf(screen).getResultIntent().getParcelableExtra(PatientInfoFragment.KEY_REAL_NAME_INFO_VALUE);
        assertEquals("Mei", patient.getName());
        // The returned user id is the relation's relateUserId r1, not the account's userId u1.
        assertEquals("r1", patient.getUserId());
    }
}
