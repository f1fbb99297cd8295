package com.lorvario.dcloudnx.peoplecenter.article.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.common.base.app.SessionStore;
import com.common.base.net.TestBackend;
import com.lorvario.dcloudnx.peoplecenter.R;
import com.lorvario.dcloudnx.peoplecenter.personalCenter.view.MyAcademicCenterAct;
import com.lorvario.dcloudnx.testing.Await;
import com.lorvario.router.navigation.RouterHelper;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** D22 my academic center and D25 my published articles. */
@RunWith(RobolectricTestRunner.class)
public class MyArticlesTest {
    @Rule
    public TestBackend backend = new TestBackend();

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void signIn() {
        SessionStore.getInstance().setToken("t");
    }

    @Test
    public void theAcademicCenterOpensMyReleases() {
        Intent intent = RouterHelper.resolveRouteIntent(app, "myAcademic");
        Activity center = Robolectric.buildActivity(MyAcademicCenterAct.class, intent).setup().get();
        center.findViewById(R.id.ll_my_release).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(MyPublishArticleActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aPublishedArticleIsListedAndOpensItsPage() throws Exception {
        backend.serve("bdc/article/list", "[{\"articleId\": \"a1\", \"title\": \"Valve repair\"}]");
        RouterHelper.getRouter().openMyRelease(app);
        Intent intent = shadowOf(app).getNextStartedActivity();
        Activity screen = Robolectric.buildActivity(MyPublishArticleActivity.class, intent).setup().get();
        RecyclerView published = ((ViewPager) screen.findViewById(R.id.cvp)).getChildAt(0).findViewById(R.id.rv);
        Await.until(() -> published.getChildCount() > 0);
        assertEquals("Valve repair", ((TextView) published.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());

        published.getChildAt(0).performClick();
        String url = shadowOf(app).getNextStartedActivity().getStringExtra("url");
        assertTrue(url, url.endsWith("academic/article/view/a1"));
    }
}
