/*
 * Serves two recommended doctors and checks that their names and the one hospital appear on the
 * search screen. It then checks that tapping a name starts DoctorInfoActivity with that doctor's
 * consultantId as the userId extra, and that the footer after the last row starts
 * CreateCustomHomeDoctorActivity. The second doctor has no hospitalName, so the list must also
 * draw a row that lacks one.
 */
package com.lorvario.dcloudnx.doctorshow.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.common.base.app.SessionStore;
import com.common.base.net.TestBackend;
import com.lorvario.dcloudnx.doctorshow.R;
import com.lorvario.dcloudnx.testing.Await;
import com.lorvario.dcloudnx.testing.Views;
import com.lorvario.router.navigation.RouterHelper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** Recommended home doctors, each opening its homepage, and a way to submit one not listed. */
@RunWith(RobolectricTestRunner.class)
public class SearchHomeDoctorActivityTest {
    @Rule
    public TestBackend backend = new TestBackend();

    @Test
    public void aRecommendedDoctorOpensTheirHomepageAndTheFooterOffersSubmittingOne() throws Exception {
        // The token is set before the activity is built, because the screen loads its list during
        // setup.
        SessionStore.getInstance().setToken("t");
        backend.serve("bdc/home_doctor/recommendation", "[{\"name\": \"Gao Yan\", \"consultantId\": \"k1\", \"hospitalName\": \"Union Hospital\"},"
                + " {\"name\": \"Li Wei\", \"consultantId\": \"k2\"}]");
        Intent intent = Views.routed(caller -> RouterHelper.getRouter().openHomeDoctorSearch(caller));
        Activity activity = Robolectric.buildActivity(SearchHomeDoctorActivity.class, intent).setup().get();
        View screen = activity.getWindow().getDecorView();
        // The list arrives asynchronously, so the test polls until all three strings are on screen
        // instead of asserting straight after setup.
        Await.until(() -> Views.texts(screen).containsAll(Arrays.asList("Gao Yan", "Union Hospital", "Li Wei")));

        Views.clickText(screen, "Gao Yan");
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals(DoctorInfoActivity.class.getName(), home.getComponent().getClassName());
        // The extra carries the tapped row's consultantId, which is k1 for Gao Yan, not the
        // doctor's name.
        assertEquals("k1", home.getStringExtra("userId"));

        RecyclerView rows = activity.findViewById(R.id.rv);
        // Scrolling to the last adapter position, itemCount - 1, brings the footer into the
        // laid-out rows. The wait below then polls until its view can be found, and only then taps
        // it.
        rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
        Await.until(() -> screen.findViewById(R.id.tv_commit_home_doctor_info) != null);
        Views.tap(screen.findViewById(R.id.tv_commit_home_doctor_info));
        assertEquals(CreateCustomHomeDoctorActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
