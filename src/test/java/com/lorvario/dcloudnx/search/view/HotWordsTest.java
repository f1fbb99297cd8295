/*
 * Serves two hot words and a search result for one of them, then opens the search page through the
 * router on the ALL type. It waits for the hot words, taps one, and expects its result in the
 * result pages. Tapping a hot word searches that word, because the only result served is at the
 * path ending in that word.
 */
package com.lorvario.dcloudnx.search.view;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.common.base.app.SessionStore;
import com.common.base.net.TestBackend;
import com.lorvario.dcloudnx.search.R;
import com.lorvario.dcloudnx.testing.Await;
import com.lorvario.dcloudnx.testing.Views;
import com.lorvario.router.navigation.RouterHelper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** Hot words: the search page lists the server's hot words, and a tapped one is searched. */
@RunWith(RobolectricTestRunner.class)
public class HotWordsTest {
    @Rule
    public TestBackend backend = new TestBackend();

    @Test
    public void theHotWordsAreListedAndATappedOneIsSearched() throws Exception {
        SessionStore.getInstance().setToken("t");
        backend.serve("bdc/hot_word/list", "[{\"hotWord\": \"Asthma\"}, {\"hotWord\": \"Heart\"}]");
        // The search path ends in the keyword, so this answer is used only when "Heart" is
        // searched.
        backend.serve("bff/global/search/Heart", "{\"rank\": [\"VIDEO\"], \"VIDEO\": [{\"id\": 8, \"title\": \"Heart sounds\"}]}");
        Activity screen = Robolectric.buildActivity(SearchActivityV2.class,
                Views.routed(caller -> RouterHelper.getRouter().openSearch(caller, "ALL"))).setup().get();
        View hotWords = screen.findViewById(R.id.snbv_hot_search);

        // Hot words load asynchronously; both must be shown before one is tapped.
        Await.until(() -> Views.texts(hotWords).containsAll(Arrays.asList("Asthma", "Heart")));
        Views.clickText(hotWords, "Heart");

        View pages = screen.findViewById(R.id.cvp);
        // The result title must appear inside the view pager of result pages.
        Await.until(() -> Views.texts(pages).contains("Heart sounds"));
    }
}
