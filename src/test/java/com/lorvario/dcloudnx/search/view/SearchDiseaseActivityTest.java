/*
 * Opens disease search through the router with a keyword and waits for the diseases served for
 * that keyword. It then taps one and checks that the started page's url ends in that disease's id.
 * No text is typed, so the keyword handed to openDiseaseSearch alone must start the search.
 */
package com.lorvario.dcloudnx.search.view;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.common.base.app.SessionStore;
import com.common.base.net.TestBackend;
import com.lorvario.dcloudnx.testing.Await;
import com.lorvario.dcloudnx.testing.Views;
import com.lorvario.router.navigation.RouterHelper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** Searching diseases by the given keyword, a result opening its encyclopedia page. */
@RunWith(RobolectricTestRunner.class)
public class SearchDiseaseActivityTest {
    @Rule
    public TestBackend backend = new TestBackend();

    @Test
    public void theKeywordIsSearchedAndAFoundDiseaseOpensItsPage() throws Exception {
        SessionStore.getInstance().setToken("t");
        // Served at the path ending in "Asthma", so the results appear only if the routed keyword
        // is searched.
        backend.serve("bff/global/search/Asthma", "{\"DISEASE\": [{\"id\": 12, \"diseaseNameHighLight\": \"Bronchial asthma\"},"
                + " {\"id\": 13, \"diseaseNameHighLight\": \"Cardiac asthma\"}]}");
        Intent intent = Views.routed(caller -> RouterHelper.getRouter().openDiseaseSearch(caller, "Asthma"));
        Activity activity = Robolectric.buildActivity(SearchDiseaseActivity.class, intent).setup().get();
        View screen = activity.getWindow().getDecorView();
        // Both highlighted names must be shown before one is tapped.
        Await.until(() -> Views.texts(screen).containsAll(Arrays.asList("Bronchial asthma", "Cardiac asthma")));

        Views.clickText(screen, "Bronchial asthma");
        String url = shadowOf(activity).getNextStartedActivity().getStringExtra("url");
        // Passing the url as the message shows the actual url when the check fails; 12 is the id
        // of the tapped row.
        assertTrue(url, url.endsWith("pedia/disease/view/12"));
    }
}
