/*
 * Opens the publish screen through the work/publish route and taps each of its three entries in
 * turn, checking after each tap which activity was started. The article entry goes to the web page
 * activity with a URL ending in the doctor's article-add path. Each getNextStartedActivity call
 * consumes one started intent, so the checks must follow the taps in the same order.
 */
package com.lorvario.dcloudnx.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.common.base.net.TestBackend;
import com.lorvario.dcloudnx.healthRecord.view.CreateArchivedCaseActivity;
import com.lorvario.dcloudnx.medicalscience.view.VodUploadActivity;
import com.lorvario.dcloudnx.others.webview.WebActivity;
import com.lorvario.dcloudnx.testing.Views;
import com.lorvario.router.navigation.RouterHelper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The publish entry (route work/publish): write an article, upload a historic case or publish a video. */
@RunWith(RobolectricTestRunner.class)
public class WorkPublishTest {
    @Rule
    public TestBackend backend = new TestBackend();

    @Test
    public void eachEntryOpensItsPage() {
        WorkPublishActivity publish = Robolectric.buildActivity(WorkPublishActivity.class,
                RouterHelper.resolveRouteIntent(RuntimeEnvironment.getApplication(), "work/publish")).setup().get();
        // Entries are found by their exact label text anywhere in the window.
        View screen = publish.getWindow().getDecorView();

        Views.clickText(screen, "Write an article");
        // Only the article entry opens a web page, so only it has its URL checked; the other two
        // are checked by class name alone.
        Intent article = shadowOf(publish).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), article.getComponent().getClassName());
        assertTrue(article.getStringExtra("url").endsWith("academic/article/add/DOCTOR"));

        Views.clickText(screen, "Upload a historic case");
        assertEquals(CreateArchivedCaseActivity.class.getName(), shadowOf(publish).getNextStartedActivity().getComponent().getClassName());

        Views.clickText(screen, "Publish a video");
        assertEquals(VodUploadActivity.class.getName(), shadowOf(publish).getNextStartedActivity().getComponent().getClassName());
    }
}
