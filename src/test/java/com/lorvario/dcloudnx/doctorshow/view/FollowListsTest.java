package com.lorvario.dcloudnx.doctorshow.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.design.widget.TabLayout;
import android.view.View;

import com.common.base.app.SessionStore;
import com.common.base.net.TestBackend;
import com.lorvario.dcloudnx.doctorshow.R;
import com.lorvario.dcloudnx.testing.Await;
import com.lorvario.dcloudnx.testing.Views;
import com.lorvario.router.navigation.RouterHelper;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.Collections;

/** Whom a doctor follows (people, organisations) and who follows the doctor. */
@RunWith(RobolectricTestRunner.class)
public class FollowListsTest {
    @Rule
    public TestBackend backend = new TestBackend();

    @Before
    public void signIn() {
        SessionStore.getInstance().setToken("t");
    }

    @Test
    public void fansAreListedUnderTheDoctorsNameAndOpenTheirHomepage() throws Exception {
        backend.serve("fsc/user_attention/followed_member", "[{\"name\": \"Zhang San\", \"userId\": \"u1\", \"hospitalName\": \"Union Hospital\"},"
                + " {\"name\": \"Zhao Liu\", \"userId\": \"u3\"}]");
        Intent intent = Views.routed(caller -> RouterHelper.getRouter().openFansList(caller, "Dr Wang", "u9"));
        Activity activity = Robolectric.buildActivity(FansListActivity.class, intent).setup().get();
        assertTrue(Views.texts(activity.findViewById(R.id.xi_head)).contains("Dr Wang" + activity.getString(R.string.doctor_show_the_followed)));

        View list = activity.findViewById(R.id.fl_frgment);
        Await.until(() -> Views.texts(list).containsAll(Arrays.asList("Zhang San", "Zhao Liu")));
        Views.clickText(list, "Zhang San");
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals(DoctorInfoActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("u1", home.getStringExtra("userId"));
    }

    @Test
    public void theFansListShowsOnceAfterTheScreenIsRecreated() throws Exception {
        backend.serve("fsc/user_attention/followed_member", "[{\"name\": \"Zhang San\", \"userId\": \"u1\"}]");
        Intent intent = Views.routed(caller -> RouterHelper.getRouter().openFansList(caller, "Dr Wang", "u9"));
        ActivityController<FansListActivity> screen = Robolectric.buildActivity(FansListActivity.class, intent).setup();
        Await.until(() -> Views.texts(screen.get().findViewById(R.id.fl_frgment)).contains("Zhang San"));

        screen.recreate();
        View list = screen.get().findViewById(R.id.fl_frgment);
        Await.until(() -> Views.texts(list).contains("Zhang San"));
        backend.settle();
        assertEquals(1, Collections.frequency(Views.texts(list), "Zhang San"));
    }

    @Test
    public void followedPeopleAndOrganisationsShowInTheirTabs() throws Exception {
        backend.serve("fsc/user_attention/follow_member", "[{\"name\": \"Li Si\", \"userId\": \"u2\"}, {\"name\": \"Wu Qi\", \"userId\": \"u4\"}]");
        backend.serve("tsc/company_follow/list", "[{\"companyName\": \"Heart Foundation\"}, {\"companyName\": \"Lung Society\"}]");
        Intent intent = Views.routed(caller -> RouterHelper.getRouter().openFollowList(caller, "Dr Wang", "u9"));
        Activity activity = Robolectric.buildActivity(ConcernsListActivity.class, intent).setup().get();
        assertTrue(Views.texts(activity.findViewById(R.id.xi_head)).contains("Dr Wang" + activity.getString(R.string.doctor_show_the_follow)));

        View pages = activity.findViewById(R.id.cvp);
        Await.until(() -> Views.texts(pages).containsAll(Arrays.asList("Li Si", "Wu Qi")));
        Views.tap(((TabLayout) activity.findViewById(R.id.tab_layout)).getTabAt(1).view);
        Await.until(() -> drawnFrame(activity) && Views.texts(pages).containsAll(Arrays.asList("Heart Foundation", "Lung Society")));
    }

    /** Draws the screen as the device does each frame; the pager scrolls to the selected tab as it is drawn. */
    private static boolean drawnFrame(Activity activity) {
        View root = activity.getWindow().getDecorView();
        root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
        return true;
    }
}
