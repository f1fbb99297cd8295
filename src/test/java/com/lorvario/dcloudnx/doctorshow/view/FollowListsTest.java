package com.lorvario.dcloudnx.doctorshow.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.common.base.app.SessionStore;
import com.common.base.net.TestBackend;
import com.lorvario.dcloudnx.doctorshow.R;
import com.lorvario.dcloudnx.doctorshow.view.fragment.CompanyConcernsFragment;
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
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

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

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void anOrganisationWithoutALogoShowsNoneFromTheRowItsViewShowedBefore() throws Exception {
        Bitmap red = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        backend.file("logo").mkdirs();
        try (OutputStream out = new FileOutputStream(backend.file("logo/red.png"))) {
            red.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        StringBuilder companies = new StringBuilder("[{\"companyName\": \"Company 0\", \"logo\": {\"additionalProp1\": \"logo/red.png\"}}");
        for (int i = 1; i < 10; i++) {
            companies.append(", {\"companyName\": \"Company ").append(i).append(i < 5 ? "\", \"logo\": {\"additionalProp1\": \"logo/red.png\"}}" : "\"}");
        }
        backend.serve("tsc/company_follow/list", companies + "]");
        Intent intent = Views.routed(caller -> RouterHelper.getRouter().openFollowList(caller, "Dr Wang", "u9"));
        ConcernsListActivity activity = Robolectric.buildActivity(ConcernsListActivity.class, intent).setup().get();
        Views.tap(((TabLayout) activity.findViewById(R.id.tab_layout)).getTabAt(1).view);
        Await.until(() -> drawnFrame(activity) && Views.texts(activity.findViewById(R.id.cvp)).contains("Company 0"));
        RecyclerView rows = activity.getSupportFragmentManager().getFragments().stream().filter(CompanyConcernsFragment.class::isInstance)
                .findFirst().get().getView().findViewById(R.id.rv);
        Await.until(() -> logoColor(rows, 0) == Color.RED);

        while (rows.findViewHolderForAdapterPosition(9) == null) { // the user swipes up to the last organisation
            rows.scrollBy(0, 20);
            ShadowLooper.idleMainLooper();
        }
        for (int i = 6; i < 10; i++) {
            int row = i;
            Await.until(() -> logoColor(rows, row) != Color.RED);
        }
    }

    /** The colour in the middle of the logo the row shows, as drawn. */
    private static int logoColor(RecyclerView rows, int position) {
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        View logo = rows.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.iv_company_logo);
        Bitmap drawn = Bitmap.createBitmap(logo.getWidth(), logo.getHeight(), Bitmap.Config.ARGB_8888);
        logo.draw(new Canvas(drawn));
        return drawn.getPixel(logo.getWidth() / 2, logo.getHeight() / 2);
    }

    /** Draws the screen as the device does each frame; the pager scrolls to the selected tab as it is drawn. */
    private static boolean drawnFrame(Activity activity) {
        View root = activity.getWindow().getDecorView();
        root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
        return true;
    }
}
