/*
 * Covers the doctor service record list. The helper open builds the list from a route intent whose
 * type extra picks the kind of records. waitingTab reads the RecyclerView on the pager's first
 * page. With type online, the first page lists the served unsolved cases, and a click starts a
 * detail that carries the case id. With type free, it lists the served inquiries, and a click
 * starts a detail that carries the inquiry id.
 */
package com.lorvario.dcloudnx.peoplecenter.drService.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.common.base.app.SessionStore;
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
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/** Doctor service records: the "waiting answer" tab lists what is still open, and a row opens its detail. */
@RunWith(RobolectricTestRunner.class)
public class DrServiceRecordTest {
    @Rule
    public TestBackend backend = new TestBackend();

    private Activity open(String type) {
        SessionStore.getInstance().setToken("t");
        // The type extra is the only thing that differs between the two tests' screens.
        Intent intent = RouterHelper.resolveRouteIntent(RuntimeEnvironment.getApplication(), "peopleCenter/drServiceRecord/list").putExtra("type", type);
        return Robolectric.buildActivity(DrServiceRecordListActivity.class, intent).setup().get();
    }

    /**
     * The pager's first page, where both tests expect the waiting list.
     */
    private static RecyclerView waitingTab(Activity screen) {
        return ((ViewPager) screen.findViewById(R.id.vp)).getChildAt(0).findViewById(R.id.rv);
    }

    @Test
    public void thePaidWaitingTabListsTheUnsolvedCasesAndOpensOne() throws Exception {
        backend.serve("csc/cases/mine/cost/unsolved", "[{\"id\": \"c1\", \"diseaseNames\": [\"Asthma\"], \"createTime\": \"2024-03-01 10:00:00\"},"
                + " {\"id\": \"c2\", \"diseaseNames\": [\"Gout\", \"Flu\"]}]");
        // Solved cases are served too. The exact count of two then shows that the first page holds
        // only the unsolved ones.
        backend.serve("csc/cases/mine/cost/solved", "[{\"id\": \"c3\", \"diseaseNames\": [\"Solved long ago\"]}]");
        Activity screen = open("online");
        RecyclerView waiting = waitingTab(screen);
        Await.until(() -> waiting.getAdapter().getItemCount() == 2);
        // Several disease names are joined with '、', so Gout and Flu read Gout、Flu. The create
        // time is shown without its seconds.
        assertTrue(Views.rowTexts(waiting).containsAll(Arrays.asList("Asthma", "2024-03-01 10:00", "Gout、Flu")));

        Views.clickText(waiting, "Gout、Flu");
        // The started intent names the clicked case: c2 is the second served entry.
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals("c2", detail.getStringExtra("caseId"));
    }

    @Test
    public void theFreeWaitingTabListsTheInquiriesAndOpensOne() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        backend.serve("csc/inquiries/received/list", "[{\"healthInquiryId\": \"i1\", \"content\": \"Chest pain\", \"creator\": {\"name\": \"Wang\"}},"
                + " {\"healthInquiryId\": \"i2\", \"content\": \"Headache\", \"creator\": {\"name\": \"Li\"}}]");
        // Only the inquiry list is served for this type.
        RecyclerView waiting = waitingTab(open("free"));
        Await.until(() -> waiting.getAdapter().getItemCount() == 2);
        assertTrue(Views.rowTexts(waiting).containsAll(Arrays.asList("Wang", "Chest pain", "Li", "Headache")));

        Views.clickText(waiting, "Headache");
        // This detail is started through the application, not the screen, so its intent is read
        // from the application's shadow.
        Intent detail = shadowOf(app).getNextStartedActivity();
        assertEquals("i2", detail.getStringExtra("healthInquiryId"));
    }
}
