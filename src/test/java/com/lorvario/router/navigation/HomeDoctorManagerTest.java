/*
 * Checks which activity the home-doctor manager starts, given the current user's real-name status
 * and list of signed doctors. certify serves the four documents the flow reads and sets both
 * stored flags to false. It then runs certifyWithCallback from a fresh activity, waits for the
 * callback and returns the next intent that activity started.
 */
package com.lorvario.router.navigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.common.base.net.TestBackend;
import com.galbetra.android.lib.util.MmkvStore;
import com.lorvario.dcloudnx.testing.Await;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The home-doctor certify flow: which page opens for the doctor's sign/apply and real-name state. */
@RunWith(RobolectricTestRunner.class)
public class HomeDoctorManagerTest {
    @Rule
    public TestBackend backend = new TestBackend();

    private Intent certify(String realNameStatus, String signedDoctors) throws Exception {
        backend.serve("bdc/users/current", "{\"userId\": \"u1\", \"realNameIdentifyStatus\": \"" + realNameStatus + "\"}");
        backend.serve("bdc/users/personal_info", "{}");
        backend.serve("bdc/home_doctor/my/doctors", signedDoctors);
        backend.serve("asc/information_collection/my_submited", "{}");
        // Both flags are written as false before every run, so a value persisted by an earlier
        // test can't change the route.
        MmkvStore.putBoolean(HomeDoctorManager.GUIDE_SHOWN_KEY, false);
        MmkvStore.putBoolean(HomeDoctorManager.DONT_CERTIFY_KEY, false);
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        boolean[] done = {false};
        // The started intent is read only after the callback has set done, once the flow has
        // finished choosing.
        HomeDoctorManager.getInstance().certifyWithCallback(caller, () -> done[0] = true);
        Await.until(() -> done[0]);
        return shadowOf(caller).getNextStartedActivity();
    }

    @Test
    public void withNoSignedDoctorNorApplicationTheBootPageOpens() throws Exception {
        // An empty signed-doctor list with a CERTIFIED status still leads to the boot page,
        // checked here by its full class name.
        Intent next = certify("CERTIFIED", "[]");
        assertEquals("com.lorvario.dcloudnx.doctorshow.view.HomeDoctorPageActivity", next.getComponent().getClassName());
    }

    @Test
    public void aSignedCertifiedDoctorOpensTheHomeDoctorPage() throws Exception {
        // The status here is lower-case certified. The regex keeps only the part after the last
        // dot of the short class name. Because the read defaults to true, a false result proves
        // that the extra was set to false.
        Intent certified = certify("certified", "[{\"userId\": \"d9\", \"name\": \"Dr Lee\"}]");
        assertEquals("HomeDoctorActivity", certified.getComponent().getShortClassName().replaceAll(".*\\.", ""));
        assertFalse(certified.getBooleanExtra("forceShowEmptyHomeDoctor", true));
    }

    @Test
    public void aSignedButRejectedDoctorOpensTheRelatePage() throws Exception {
        Intent rejected = certify("REJECTED", "[{\"userId\": \"d9\", \"name\": \"Dr Lee\"}]");
        assertEquals("RelateHomeDoctorActivity", rejected.getComponent().getShortClassName().replaceAll(".*\\.", ""));
    }
}
