/*
 * Drives the counselor and home-doctor picker screens against answers served by the TestBackend
 * rule, then checks what each screen hands back or sends. Each test serves the list path the
 * screen reads and starts the screen from the intent a router call or route produced. It then taps
 * a row or a row's button and asserts on the finishing state, the result intent's extra, or the
 * request body the backend kept. The picker tests read result extras through the fragments' own
 * key constants, so the screen and the test always agree on the key name.
 */
package com.lorvario.dcloudnx.healthRecord.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.common.base.app.SessionStore;
import com.common.base.model.healthRecord.Counselor;
import com.common.base.model.user.HomeDoctor;
import com.common.base.net.TestBackend;
import com.lorvario.dcloudnx.healthRecord.R;
import com.lorvario.dcloudnx.healthRecord.Screens;
import com.lorvario.dcloudnx.healthRecord.view.fragment.CounselorFragment;
import com.lorvario.dcloudnx.healthRecord.view.fragment.HomeDoctorFragment;
import com.lorvario.dcloudnx.testing.Await;
import com.lorvario.dcloudnx.testing.Views;
import com.lorvario.router.navigation.RouterHelper;

import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** Counselor list and home-doctor list (pickers that hand the tapped one back), my counselors, binding a counselor. */
@RunWith(RobolectricTestRunner.class)
public class DoctorPickerListTest {
    /**
     * JUnit builds a new instance of this class for every test, so each test gets its own
     * TestBackend object through this rule.
     */
    @Rule
    public TestBackend backend = new TestBackend();

    @Test
    public void counselorListShowsTheCounselorsAndReturnsTheTappedOne() throws Exception {
        // The session token is set before the screen exists, so anything the screen reads from
        // SessionStore on start already has it.
        SessionStore.getInstance().setToken("t");
        // Two counselors are served and the second one (c2, Bo Chen) is tapped later, so the
        // returned id shows which row was picked.
        backend.serve("bdc/healthconsultant/available", "[{\"consultantId\": \"c1\", \"name\": \"Ann Lee\", \"hospitalName\": \"North Clinic\"},"
                + " {\"consultantId\": \"c2\", \"name\": \"Bo Chen\", \"hospitalName\": \"South Clinic\"}]");
        // A plain Activity serves as the caller; Robolectric records the intent the router starts
        // from it instead of launching a screen.
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // Request code 5 opens the picker for a result, which is why the next line reads
        // getNextStartedActivityForResult rather than getNextStartedActivity.
        RouterHelper.getRouter().openHealthConsultantList(caller, 5);
        Activity screen = Screens.start(shadowOf(caller).getNextStartedActivityForResult().intent);

        // containsAll lets a row hold extra texts, such as labels, but both names and both
        // hospital names must appear among the two rows.
        assertTrue(RecordListTest.shownRows(screen, 2).containsAll(Arrays.asList("Ann Lee", "North Clinic", "Bo Chen", "South Clinic")));
        Views.clickText(screen.findViewById(R.id.rv), "Bo Chen");

        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // The extra is read under CounselorFragment.EXTRA_COUNSELOR and cast, so the screen must
        // put a Serializable Counselor under that key; any other type fails here with
        // ClassCastException.
        Counselor chosen = (Counselor) shadowOf(screen).getResultIntent().getSerializableExtra(CounselorFragment.EXTRA_COUNSELOR);
        assertEquals("c2", chosen.getConsultantId());
    }

    @Test
    public void homeDoctorListShowsTheDoctorsAndReturnsTheTappedOne() throws Exception {
        SessionStore.getInstance().setToken("t");
        backend.serve("bdc/home_doctor/my/doctors", "[{\"name\": \"Dr Wu\", \"hospitalName\": \"East Hospital\"}, {\"name\": \"Dr Li\", \"hospitalName\": \"West Hospital\"}]");
        // This picker is started straight from its route with no caller, so only the result
        // intent's extra is checked, not a result code.
        Activity screen = Screens.start(Screens.route("user/homeDoctor/list"));

        assertTrue(RecordListTest.shownRows(screen, 2).containsAll(Arrays.asList("Dr Wu", "East Hospital", "Dr Li", "West Hospital")));
        Views.clickText(screen.findViewById(R.id.rv), "Dr Wu");

        HomeDoctor chosen = (HomeDoctor) shadowOf(screen).getResultIntent().getSerializableExtra(HomeDoctorFragment.EXTRA_HOME_DOCTOR);
        // The served JSON has only a name field, and getCommonName must return it ("Dr Wu") for
        // the tapped row.
        assertEquals("Dr Wu", chosen.getCommonName());
    }

    @Test
    public void bindingACounselorSendsTheChosenOneAndCloses() throws Exception {
        SessionStore.getInstance().setToken("t");
        // The bind screen reads the same available-counselor path as the picker above.
        backend.serve("bdc/healthconsultant/available", "[{\"consultantId\": \"c1\", \"name\": \"Ann Lee\"}, {\"consultantId\": \"c2\", \"name\": \"Bo Chen\"}]");
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        RouterHelper.getRouter().openHealthCounselorRelateList(caller, null);
        // The bind list is opened with a plain start, not for a result, so it is read with
        // getNextStartedActivity.
        Activity screen = Screens.start(shadowOf(caller).getNextStartedActivity());

        // Row index 1 of the two expected rows is the second served counselor, c2.
        View second = RecordListTest.row(screen, 1, 2);
        assertEquals("Bo Chen", Views.text(second.findViewById(R.id.tv_name)));
        // The bind action is the tv_center_chief view inside the row; tapping the row itself is
        // not what sends the relation.
        Views.tap(second.findViewById(R.id.tv_center_chief));

        // The kept request is read only after the screen finishes, because the screen closes after
        // it has sent the bind.
        Await.until(screen::isFinishing);
        // (?s) lets the dot match newlines, so a body spread over several lines still matches;
        // \\s* allows spacing after the colon, and the id must be c2.
        assertTrue(backend.stored("bdc/healthconsultant/relation").matches("(?s).*\"consultantId\":\\s*\"c2\".*"));
    }

    @Test
    public void myCounselorsPageOpensTheOnlineLinkForTheCounselor() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // No token is set and nothing is served, because this test checks only the link built from
        // the id "c5".
        RouterHelper.getRouter().openMyHealthConsultantFor(caller, "c5");
        Activity screen = Screens.start(shadowOf(caller).getNextStartedActivity());

        Views.tap(screen.findViewById(R.id.rl_online));
        // Idling the main looper runs work the tap posted, so the web screen's start is recorded
        // before it is read.
        ShadowLooper.idleMainLooper();
        assertTrue(shadowOf(screen).getNextStartedActivity().getStringExtra("url").endsWith("online/associate/healthConsultant?consultantId=c5"));
    }
}
