/*
 * Serves a home display configuration and a recommended feed of five items, one of each resource
 * type. It then starts the main screen and checks that each item's texts appear in the feed and
 * that tapping the case opens its detail web page. The @Config qualifiers fix the screen at 360 by
 * 640 dp at medium density, so the layout does not depend on the default device.
 */
package com.lorvario.dcloudnx.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.common.base.app.SessionStore;
import com.common.base.constant.H5Urls;
import com.common.base.net.TestBackend;
import com.lorvario.dcloudnx.R;
import com.lorvario.dcloudnx.others.webview.WebActivity;
import com.lorvario.dcloudnx.testing.Await;
import com.lorvario.dcloudnx.testing.Views;
import com.lorvario.dcloudnx.view.activity.MainActivity;
import com.lorvario.router.navigation.RouterHelper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

/** The home tab of the main screen: the recommended feed from the backend, each item in the row of its type. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class HomeFeedTest {
    @Rule
    public TestBackend backend = new TestBackend();

    @Test
    public void theHomeTabShowsTheRecommendedFeedAndATappedCaseOpens() throws Exception {
        // The token is set first, so the main screen starts signed in.
        SessionStore.getInstance().setToken("t");
        // The configuration lists only NEWS, ARTICLE and CASE with their counter flags; VIDEO and
        // ALBUM have no entry here.
        backend.serve("bdc/homePage/dcloud/content_display/configuration", "[{\"homeDisplayResourceType\": \"NEWS\", \"viewCountOn\": true,"
                + " \"voteCountOn\": true, \"date\": true}, {\"homeDisplayResourceType\": \"ARTICLE\", \"viewCountOn\": true},"
                + " {\"homeDisplayResourceType\": \"CASE\", \"viewCountOn\": true}]");
        // The news item comes without its counts, the article with them; the video and the album each fill their own card.
        backend.serve("bff/recommendation/homepage/dcloud", "[{\"resourceType\": \"CASE\", \"tag\": \"Cases\", \"id\": \"c1\","
                + " \"cas\": {\"diseaseName\": \"Severe asthma\", \"creatorName\": \"Dr. Wu\", \"productId\": 42}},"
                + " {\"resourceType\": \"NEWS\", \"tag\": \"Hot news\", \"id\": \"n7\","
                + " \"news\": {\"newsId\": \"n7\", \"newsTitle\": \"New asthma guideline\"}},"
                + " {\"resourceType\": \"ARTICLE\", \"tag\": \"Articles\", \"id\": \"a3\", \"article\": {\"productName\": \"Treating gout\","
                + " \"articleSummary\": \"Diet first\", \"creatorName\": \"Dr. Lin\", \"visitCount\": 120, \"likeCount\": 4}},"
                + " {\"resourceType\": \"VIDEO\", \"tag\": \"Videos\", \"id\": \"v5\", \"video\": {\"id\": 5, \"name\": \"Spacer use\", \"duration\": 95}},"
                + " {\"resourceType\": \"ALBUM\", \"tag\": \"Albums\", \"id\": \"b2\", \"album\": {\"albumName\": \"Inhaler technique\", \"albumTotalVideos\": 6}}]");
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                RouterHelper.resolveRouteIntent(RuntimeEnvironment.getApplication(), "main")).setup().get();
        RecyclerView feed = main.findViewById(R.id.rv);

        // The feed loads asynchronously, so the test waits until the article's title appears among
        // the row texts.
        Await.until(() -> Views.rowTexts(feed).contains("Treating gout"));
        // Scrolling to the top lays out the case card at position 0 before its texts are read.
        feed.scrollToPosition(0);
        // Views.texts reads what the feed currently shows, so the case card's disease name, author
        // and the news tag are checked from the top of the list.
        assertTrue(Views.texts(feed).toString(), Views.texts(feed).containsAll(Arrays.asList("Severe asthma", "Dr. Wu", "Hot news")));
        List<String> texts = Views.rowTexts(feed);
        // The video's duration of 95 seconds must read 01:35 (1 minute 35 seconds), and the
        // album's albumTotalVideos of 6 must read "6 videos".
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("Hot news", "New asthma guideline", "Articles", "Treating gout", "Dr. Lin",
                "Spacer use", "01:35", "Inhaler technique", "6 videos")));

        // Scrolling back to the top brings the case row into view again, so the click can find it.
        feed.scrollToPosition(0);
        Views.clickText(feed, "Severe asthma");
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), opened.getComponent().getClassName());
        // The case's productId 42, not its item id c1, fills the detail URL format.
        assertEquals(String.format(H5Urls.MarketCaseUrls.DETAIL_URL, 42), opened.getStringExtra("url"));
    }
}
