/*
 * Walks the academic center's entries against a test backend. Tapping a label in the center starts
 * the matching list screen, which the test builds from the captured intent and reads. Bought and
 * collected lists are served by the product endpoints and opened through openList. Tapping a row
 * starts a page whose url extra names the product. Published articles come from the article list
 * endpoint, and tapping one opens a page whose url ends in the article's path.
 */
package com.lorvario.dcloudnx.peoplecenter.article.view;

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
import com.lorvario.dcloudnx.peoplecenter.personalCenter.view.MyAcademicCenterAct;
import com.lorvario.dcloudnx.peoplecenter.personalCenter.view.SingleListShowActivity;
import com.lorvario.dcloudnx.testing.Await;
import com.lorvario.dcloudnx.testing.Views;
import com.lorvario.router.navigation.RouterHelper;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;

/** My academic center and my published articles. */
@RunWith(RobolectricTestRunner.class)
public class MyArticlesTest {
    @Rule
    public TestBackend backend = new TestBackend();

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void signIn() {
        // The token is set before any screen loads so the lists are requested within a session.
        SessionStore.getInstance().setToken("t");
    }

    @Test
    public void theAcademicCenterOpensMyReleases() {
        // The center is built from the intent resolved for the myAcademic route key.
        Activity center = Robolectric.buildActivity(MyAcademicCenterAct.class, RouterHelper.resolveRouteIntent(app, "myAcademic")).setup().get();
        Views.clickText(center.getWindow().getDecorView(), app.getString(R.string.people_center_label_my_release));
        // Tapping the my-release label starts MyPublishArticleActivity.
        assertEquals(MyPublishArticleActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    /** Opens "bought" or "collected" from the academic center as the user does, and reads its rows. */
    private RecyclerView openList(int label) throws Exception {
        Activity center = Robolectric.buildActivity(MyAcademicCenterAct.class, RouterHelper.resolveRouteIntent(app, "myAcademic")).setup().get();
        Views.clickText(center.getWindow().getDecorView(), app.getString(label));
        // The center only starts an intent, so the list screen is built from it here.
        Activity list = Robolectric.buildActivity(SingleListShowActivity.class, shadowOf(center).getNextStartedActivity()).setup().get();
        assertTrue(Views.texts(list.getWindow().getDecorView()).contains(app.getString(label)));
        RecyclerView rows = list.findViewById(R.id.rv);
        // Rows load asynchronously, so the adapter is polled until it reports two or more items.
        Await.until(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() >= 2);
        return rows;
    }

    @Test
    public void boughtAndCollectedListTheirAcademicsAndOpenOne() throws Exception {
        // Both endpoints are served before the first list opens. Each returns two items whose
        // titles sit under summary.title.
        backend.serve("csc/products/my_purchase", "[{\"productId\": 11, \"purchased\": true, \"summary\": {\"title\": \"Valve repair\"}},"
                + " {\"productId\": 12, \"purchased\": true, \"summary\": {\"title\": \"Stent choice\"}}]");
        backend.serve("csc/products/my_collected", "[{\"productId\": 21, \"summary\": {\"title\": \"Heart failure\"}},"
                + " {\"productId\": 22, \"summary\": {\"title\": \"Arrhythmia\"}}]");
        RecyclerView bought = openList(R.string.people_center_label_my_buy);
        assertTrue(Views.rowTexts(bought).containsAll(Arrays.asList("Valve repair", "Stent choice")));
        Views.clickText(bought, "Stent choice");
        // Tapping Stent choice, product 12, must start a page whose url extra contains 12.
        String url = shadowOf(app).getNextStartedActivity().getStringExtra("url");
        assertTrue(url, url.contains("12"));

        // The collected list is opened from a newly built center, the same way as the bought list.
        assertTrue(Views.rowTexts(openList(R.string.people_center_label_my_collect)).containsAll(Arrays.asList("Heart failure", "Arrhythmia")));
    }

    @Test
    public void aPublishedArticleIsListedAndOpensItsPage() throws Exception {
        backend.serve("bdc/article/list", "[{\"articleId\": \"a1\", \"title\": \"Valve repair\"}]");
        RouterHelper.getRouter().openMyRelease(app);
        Intent intent = shadowOf(app).getNextStartedActivity();
        Activity screen = Robolectric.buildActivity(MyPublishArticleActivity.class, intent).setup().get();
        // The published list is the rv inside the first child of the ViewPager cvp.
        RecyclerView published = ((ViewPager) screen.findViewById(R.id.cvp)).getChildAt(0).findViewById(R.id.rv);
        // Waits until the first row has been added before reading its title.
        Await.until(() -> published.getChildCount() > 0);
        assertEquals("Valve repair", Views.text(published.getChildAt(0).findViewById(R.id.tv_title)));

        Views.tap(published.getChildAt(0));
        String url = shadowOf(app).getNextStartedActivity().getStringExtra("url");
        // The url must end with academic/article/view/a1, where a1 is the articleId from the
        // served JSON.
        assertTrue(url, url.endsWith("academic/article/view/a1"));
    }
}
