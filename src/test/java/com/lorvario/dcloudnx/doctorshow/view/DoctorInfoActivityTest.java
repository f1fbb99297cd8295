package com.lorvario.dcloudnx.doctorshow.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.common.base.app.SessionStore;
import com.common.base.net.TestBackend;
import com.lorvario.dcloudnx.doctorshow.R;
import com.lorvario.dcloudnx.testing.Await;
import com.lorvario.dcloudnx.testing.SignIn;
import com.lorvario.dcloudnx.testing.Views;
import com.lorvario.router.navigation.RouterHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** A user's homepage, seen by another user. */
@RunWith(RobolectricTestRunner.class)
public class DoctorInfoActivityTest {
    @Rule
    public TestBackend backend = new TestBackend();

    /** A crash on the main thread, which would close the app on a device, fails the test. */
    @Before
    public void failOnCrash() {
        Thread.currentThread().setUncaughtExceptionHandler((thread, crash) -> {
            throw new IllegalStateException("the homepage crashed", crash);
        });
    }

    @After
    public void restoreCrashHandler() {
        Thread.currentThread().setUncaughtExceptionHandler(null);
    }

    @Test
    public void anotherUsersHomepageIsTitledWithTheirName() throws Exception {
        SessionStore.getInstance().setToken("t");
        backend.serve("bdc/doctor/d1/detail", "{\"userId\": \"d1\", \"name\": \"Li Wei\", \"userType\": \"PATIENT\"}");
        Intent intent = Views.routed(caller -> RouterHelper.getRouter().openUserHomepage(caller, "d1"));
        Activity activity = Robolectric.buildActivity(DoctorInfoActivity.class, intent).setup().get();
        Await.until(() -> ("Li Wei" + activity.getString(R.string.doctor_show_home_page)).equals(Views.text(activity.findViewById(R.id.tv_title))));
    }

    @Test
    public void aDoctorsHomepageShowsTheirDynamicsAndIsFollowedFromItsHeader() throws Exception {
        SignIn.doctor(null);
        backend.serve("bdc/doctor/d2/detail", "{\"userId\": \"d2\", \"name\": \"Wang Fang\", \"userType\": \"CERTIFIED_DOCTOR\","
                + " \"hospitalName\": \"Union Hospital\", \"tags\": [], \"brief\": \"Heart surgeon\"}");
        backend.serve("fsc/user_attention/followed_count", "12");
        backend.serve("fsc/user_attention/follow_count", "3");
        backend.serve("bdc/expert_doctor/is_signed/d2/u1", "false");
        backend.serve("fsc/user_followed_feeds/d2", "[{\"sourceType\": \"NEWS\", \"news\": {\"newsTitle\": \"Clinic opens\"}},"
                + " {\"sourceType\": \"NEWS\", \"news\": {\"newsTitle\": \"New ward\"}}]");
        // Nothing is served for the counts (analytic/report/execute/...doctor_work_data_count), so that request fails.
        Intent intent = Views.routed(caller -> RouterHelper.getRouter().openUserHomepage(caller, "d2"));
        Activity activity = Robolectric.buildActivity(DoctorInfoActivity.class, intent).setup().get();
        RecyclerView rows = activity.findViewById(R.id.rv);
        Await.until(() -> Views.rowTexts(rows).containsAll(Arrays.asList("Wang Fang", "Union Hospital", "Clinic opens", "New ward")));
        rows.scrollToPosition(0);
        String fans = activity.getString(R.string.doctor_show_fans_and_sign);
        String follow = activity.getString(R.string.doctor_show_add_follow_string);
        Await.until(() -> Views.texts(rows).containsAll(Arrays.asList(fans + 12, follow)));

        Views.clickText(rows, follow);
        Await.until(() -> Views.texts(rows).contains(fans + 13));
        assertTrue(Views.texts(rows).contains(activity.getString(R.string.rc_pub_service_info_unfollow)));
        assertTrue(backend.stored("fsc/user_attention/follow").contains("d2"));

        Views.clickText(rows, fans + 13);
        Intent followers = shadowOf(activity).getNextStartedActivity();
        assertEquals(FansListActivity.class.getName(), followers.getComponent().getClassName());
        assertEquals("d2", followers.getStringExtra("userId"));
    }

    @Test
    public void aPharmacistsHomepageStaysOpenWhenItsCountsFail() throws Exception {
        SignIn.doctor(null);
        backend.serve("bdc/doctor/p1/detail", "{\"userId\": \"p1\", \"name\": \"Zhao Min\", \"userType\": \"PHARMACIST\", \"workUnit\": \"City Pharmacy\", \"tags\": []}");
        Intent intent = Views.routed(caller -> RouterHelper.getRouter().openUserHomepage(caller, "p1"));
        Activity activity = Robolectric.buildActivity(DoctorInfoActivity.class, intent).setup().get();
        RecyclerView rows = activity.findViewById(R.id.rv);
        Await.until(() -> Views.rowTexts(rows).containsAll(Arrays.asList("Zhao Min", "City Pharmacy")));
        backend.settle(); // until the unserved counts request has failed
        assertFalse(activity.isFinishing());
        assertTrue(Views.rowTexts(rows).contains("Zhao Min"));
    }
}
