/*
 * Confirms the MSL workbench lists its hospitals. A report answer with two rows is served, and the
 * screen is built from the intent that the router's openOperatorCenter call produces for an
 * OperatorCenterMSL. The list must then show each row's hospital name and a counts line made from
 * the row's fourth and fifth values.
 */
package com.lorvario.dcloudnx.peoplecenter.personalCenter.view;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.common.base.app.SessionStore;
import com.common.base.model.peopleCenter.OperatorCenterMSL;
import com.common.base.net.TestBackend;
import com.lorvario.dcloudnx.peoplecenter.R;
import com.lorvario.dcloudnx.testing.Await;
import com.lorvario.dcloudnx.testing.Views;
import com.lorvario.router.navigation.RouterHelper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** The MSL workbench: the hospitals of the MSL's report are listed. */
@RunWith(RobolectricTestRunner.class)
public class MslWorkbenchTest {
    @Rule
    public TestBackend backend = new TestBackend();

    @Test
    public void theHospitalsOfTheMslsReportAreListed() throws Exception {
        SessionStore.getInstance().setToken("t");
        // Each row's data is positional: the second value is shown as the name, and the fourth and
        // fifth fill the counts string. The other values are not checked.
        backend.serve("analytic/report/execute/com.galbetra:msl_managed_hospital_list_by_operator",
                "{\"dataSets\": [{\"rows\": [{\"data\": [\"h1\", \"North Hospital\", \"x\", \"12\", \"340\"]},"
                        + " {\"data\": [\"h2\", \"East Clinic\", \"x\", \"3\", \"45\"]}]}]}");
        OperatorCenterMSL msl = new OperatorCenterMSL();
        msl.userId = "m1";
        msl.userName = "Zhou";
        // Views.routed turns the router call into the intent it starts, which then builds the
        // screen.
        Activity screen = Robolectric.buildActivity(OperatorCenterMSLWorkActivity.class,
                Views.routed(caller -> RouterHelper.getRouter().openOperatorCenter(caller, msl))).setup().get();
        RecyclerView rows = screen.findViewById(R.id.rv);

        Await.until(() -> Views.rowTexts(rows).containsAll(Arrays.asList("North Hospital", "East Clinic")));
        // The first row's counts string is formatted with 12 and 340, the second row's with 3 and
        // 45.
        assertTrue(Views.rowTexts(rows).containsAll(Arrays.asList(screen.getString(R.string.people_center_msl_hospital_counts, "12", "340"),
                screen.getString(R.string.people_center_msl_hospital_counts, "3", "45"))));
    }
}
