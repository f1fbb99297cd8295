/*
 * Checks that the news list screen loads a served news item into the list of the fragment whose
 * typeIndex argument is 0, and that tapping the row starts the web page activity for that item.
 * The screen is started with a bare intent. The backend reply is registered before the activity is
 * built and set up, so it is in place for any request the screen makes as it is created.
 */
package com.lorvario.dcloudnx.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import com.common.base.net.TestBackend;
import com.lorvario.dcloudnx.others.webview.WebActivity;
import com.lorvario.dcloudnx.testing.Await;
import com.lorvario.dcloudnx.testing.Views;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The news list the home feed's hot-news card opens: news of the first tab, a tap opens the news page. */
@RunWith(RobolectricTestRunner.class)
public class NewsListTest {
    /**
     * Each test gets its own backend, whose replies the test sets with serve.
     */
    @Rule
    public TestBackend backend = new TestBackend();

    @Test
    public void hotNewsAreListedAndATapOpensTheNewsPage() throws Exception {
        backend.serve("bdc/news/list", "[{\"newsId\": \"n7\", \"newsTitle\": \"New asthma guideline\", \"createdTime\": \"2026-12-01\"}]");
        NewsListActivity news = Robolectric.buildActivity(NewsListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NewsListActivity.class)).setup().get();
        // Several fragments can be attached, so the one whose arguments carry typeIndex 0 is taken
        // as the first tab. The -1 default keeps fragments without that key from matching, and
        // get() fails the test if none matches.
        Fragment hot = news.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f.getArguments() != null && f.getArguments().getInt("typeIndex", -1) == 0).findFirst().get();
        RecyclerView rows = hot.getView().findViewById(com.lorvario.router.R.id.rv);
        // The list fills asynchronously, so the test waits for at least one row before reading
        // texts.
        Await.until(() -> rows.getAdapter().getItemCount() >= 1);

        assertEquals("New asthma guideline", Views.rowTexts(rows).get(0));
        Views.clickText(rows, "New asthma guideline");
        Intent page = shadowOf(news).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
        // The item's newsId n7 ends the page URL, which ties the opened page to the tapped row.
        assertTrue(page.getStringExtra("url").endsWith("news/view/n7"));
    }
}
