/*
 * Robolectric tests of SearchDoctorActivity. Every test opens the screen through the
 * "search/doctor" route after storing a token and a DoctorInfo. The tests type a name into
 * search_content, set off a refresh, or end the activity's lifecycle straight away. They then
 * check the listed rows and the result handed back, the no-match note, the toast and spinner
 * state, or that no thread threw an uncaught exception.
 */
package com.lorvario.dcloudnx.search.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.common.base.app.SessionStore;
import com.common.base.model.cases.DoctorDetail;
import com.common.base.model.doctor.DoctorInfo;
import com.common.base.net.TestBackend;
import com.common.base.util.session.UserInfoManager;
import com.lorvario.dcloudnx.search.R;
import com.lorvario.dcloudnx.testing.Await;
import com.lorvario.dcloudnx.testing.Views;
import com.lorvario.router.navigation.RouterHelper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** Search doctors: the doctors the search finds for the typed name are listed, and the one tapped is handed back; a name no doctor matches shows the no-match note; a pull with an empty box stops its spinner; leaving at once leaves nothing running that crashes. */
@RunWith(RobolectricTestRunner.class)
public class SearchDoctorActivityTest {
    @Rule
    public TestBackend backend = new TestBackend();

    @Test
    public void doctorsFoundByTheTypedNameAreListedAndTheTappedOneIsHandedBack() throws Exception {
        // The two doctors are served on the search path, and the typed text is not part of that
        // path.
        backend.serve("bdc/doctor/search/searchName", "[{\"userId\": \"d1\", \"name\": \"Yan Li\", \"hospitalName\": \"North Hospital\"},"
                + " {\"userId\": \"d2\", \"name\": \"Yan Wu\", \"hospitalName\": \"East Clinic\"}]");
        Activity screen = openSearch().get();
        RecyclerView rows = screen.findViewById(R.id.rv);

        ((EditText) screen.findViewById(R.id.search_content)).setText("Yan");
        // The test waits for at least two items so that both served doctors are bound before the
        // row texts are read.
        Await.until(() -> rows.getAdapter().getItemCount() >= 2);
        assertTrue(Views.rowTexts(rows).containsAll(Arrays.asList("Yan Li", "North Hospital", "Yan Wu", "East Clinic")));
        // Adapter position 1 is the second doctor served, Yan Wu with userId "d2".
        Views.tap(rows.findViewHolderForAdapterPosition(1).itemView);

        // Picking a doctor finishes the screen, and its result intent carries the pick as a
        // DoctorDetail parcelable under "DOCTOR_DETAIL".
        assertTrue(screen.isFinishing());
        DoctorDetail picked = shadowOf(screen).getResultIntent().getParcelableExtra("DOCTOR_DETAIL");
        assertEquals("d2", picked.getUserId());
    }

    @Test
    public void aKeywordThatMatchesNoDoctorShowsTheNoMatchNote() throws Exception {
        // Nothing is served in this test, so the search for "Zed" finds no doctor.
        Activity screen = openSearch().get();
        ((EditText) screen.findViewById(R.id.search_content)).setText("Zed");
        Await.ioWorkEnded();
        // The list area must hold exactly one text, the no-match note.
        assertEquals(Arrays.asList("No matching doctors"), Views.texts(screen.findViewById(R.id.fl_frgment)));
    }

    @Test
    public void pullingToRefreshWithAnEmptySearchBoxStopsTheSpinner() throws Exception {
        Activity screen = openSearch().get();
        SwipeRefreshLayout swipe = screen.findViewById(R.id.swipe_layout);
        // A pull sets the spinner going and, once it is in place, calls the refresh listener.
        swipe.setRefreshing(true);
        // SwipeRefreshLayout keeps its refresh listener in the private field mListener. Reading it
        // by reflection lets the test call onRefresh() directly without a drag gesture.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        // With an empty box the refresh only shows a toast, and it must also stop the spinner.
        Await.until(() -> Views.toasts().contains("Please enter a keyword"));
        assertFalse(swipe.isRefreshing());
    }

    @Test
    public void leavingStraightAfterOpeningLeavesNoCrashBehind() throws Exception {
        List<Throwable> crashes = new ArrayList<>();
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        // Uncaught exceptions from any thread are collected instead of reaching the default
        // handler. The previous handler is put back in finally so that later tests are not
        // affected.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        try {
            // The screen is torn down right after setup(), while work started during its creation
            // may still be running.
            openSearch().pause().stop().destroy();
            // The sleep gives background threads time to finish, and idling the looper then runs
            // whatever they posted back to the main thread.
            Thread.sleep(500);
            ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
        // Comparing against an empty list makes a failure print the collected exceptions.
        assertEquals(new ArrayList<Throwable>(), crashes);
    }

    /** Signed in, with the doctor's own info stored, opens the search by its route. */
    private ActivityController<SearchDoctorActivity> openSearch() {
        SessionStore.getInstance().setToken("t");
        // An empty DoctorInfo is stored so the screen finds the signed-in doctor's info when it is
        // created.
        UserInfoManager.getInstance().saveDoctorInfo(new DoctorInfo());
        // The controller is returned after setup() so a caller can either take the activity or
        // carry on driving its lifecycle.
        return Robolectric.buildActivity(SearchDoctorActivity.class,
                RouterHelper.resolveRouteIntent(RuntimeEnvironment.getApplication(), "search/doctor")).setup();
    }
}
