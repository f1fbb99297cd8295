package com.lorvario.dcloudnx.view.fragment;

import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;

import com.common.base.app.SessionStore;
import com.common.base.net.TestBackend;
import com.lorvario.dcloudnx.R;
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

/** A4 the home tab of the main screen: the recommended feed from the backend, each item in the row of its type. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class HomeFeedTest {
    @Rule
    public TestBackend backend = new TestBackend();

    @Test
    public void theHomeTabShowsTheRecommendedFeed() throws Exception {
        SessionStore.getInstance().setToken("t");
        backend.serve("bdc/homePage/dcloud/content_display/configuration", "[{\"homeDisplayResourceType\": \"NEWS\", \"viewCountOn\": true,"
                + " \"voteCountOn\": true, \"date\": true}, {\"homeDisplayResourceType\": \"ARTICLE\", \"viewCountOn\": true},"
                + " {\"homeDisplayResourceType\": \"CASE\", \"viewCountOn\": true}]");
        // The news and video items come without their counts, the article with them.
        backend.serve("bff/recommendation/homepage/dcloud", "[{\"resourceType\": \"CASE\", \"tag\": \"Cases\", \"id\": \"c1\","
                + " \"cas\": {\"diseaseName\": \"Severe asthma\", \"creatorName\": \"Dr. Wu\"}},"
                + " {\"resourceType\": \"NEWS\", \"tag\": \"Hot news\", \"id\": \"n7\","
                + " \"news\": {\"newsId\": \"n7\", \"newsTitle\": \"New asthma guideline\"}},"
                + " {\"resourceType\": \"ARTICLE\", \"tag\": \"Articles\", \"id\": \"a3\", \"article\": {\"productName\": \"Treating gout\","
                + " \"articleSummary\": \"Diet first\", \"creatorName\": \"Dr. Lin\", \"visitCount\": 120, \"likeCount\": 4}},"
                + " {\"resourceType\": \"VIDEO\", \"tag\": \"Videos\", \"id\": \"v5\", \"video\": {\"id\": 5, \"name\": \"Spacer use\"}, \"album\": {\"albumName\": \"Inhaler technique\"}}]");
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                RouterHelper.resolveRouteIntent(RuntimeEnvironment.getApplication(), "main")).setup().get();
        RecyclerView feed = main.findViewById(R.id.rv);

        Await.until(() -> Views.rowTexts(feed).contains("Treating gout"));
        feed.scrollToPosition(0);
        assertTrue(Views.texts(feed).toString(), Views.texts(feed).containsAll(Arrays.asList("Severe asthma", "Dr. Wu", "Hot news")));
        List<String> texts = Views.rowTexts(feed);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("Hot news", "New asthma guideline", "Articles", "Treating gout", "Dr. Lin", "Inhaler technique")));
    }
}
