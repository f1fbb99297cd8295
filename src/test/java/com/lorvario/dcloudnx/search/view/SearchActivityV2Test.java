/*
 * Robolectric tests of the global search screen. A TestBackend rule answers each request path with
 * fixed JSON. Each test stores a session token, builds the intent through the router's openSearch
 * call for a result type, and then sets up SearchActivityV2. The tests type into et_search and
 * fire the search editor action, or tap tabs and texts. They wait with Await for the results to
 * appear in the pager or on screen, then check the page shown, the box text, the hint list's
 * visibility, or the intent for the next screen.
 */
package com.lorvario.dcloudnx.search.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.common.base.app.SessionStore;
import com.common.base.net.TestBackend;
import com.lorvario.dcloudnx.medicalscience.view.VideoDetailActivity;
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

/** The global search, opened on one type's tab, a typed keyword's result opening its page; hints for a keyword since cleared stay hidden. */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityV2Test {
    /**
     * Each test registers its own paths and bodies on this backend before the screen sends its
     * requests.
     */
    @Rule
    public TestBackend backend = new TestBackend();

    /** Signed in, the search opened by its route on the video tab. */
    private static Activity openOnTheVideoTab() {
        // The token has to be stored before the activity is built, because setup() runs the
        // screen's creation and its first requests.
        SessionStore.getInstance().setToken("t");
        // The intent comes from the router's own openSearch call with the type "VIDEO", so the
        // screen gets the same extras the app passes it.
        Intent intent = Views.routed(caller -> RouterHelper.getRouter().openSearch(caller, "VIDEO"));
        return Robolectric.buildActivity(SearchActivityV2.class, intent).setup().get();
    }

    @Test
    public void aKeywordSearchedOnTheVideoTabOpensTheFoundVideo() throws Exception {
        // The keyword is the last path segment, and the body groups the results under the type key
        // VIDEO.
        backend.serve("bff/global/search/heart", "{\"VIDEO\": [{\"id\": 8, \"title\": \"Heart sounds\"}]}");
        Activity activity = openOnTheVideoTab();
        ViewPager pages = activity.findViewById(R.id.cvp);
        // Opening on the VIDEO type puts the pager on page index 3.
        assertEquals(3, pages.getCurrentItem());

        EditText input = activity.findViewById(R.id.et_search);
        input.setText("heart");
        // Firing IME_ACTION_SEARCH on the field runs the same path as the keyboard's search key.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Results arrive asynchronously, so the test waits until the pager shows the title before
        // it clicks it.
        Await.until(() -> Views.texts(pages).contains("Heart sounds"));
        Views.clickText(pages, "Heart sounds");
        Intent video = shadowOf(activity).getNextStartedActivity();
        // Tapping the row opens VideoDetailActivity, and the JSON id 8 arrives as the string extra
        // "8".
        assertEquals(VideoDetailActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("8", video.getStringExtra("videoId"));
    }

    @Test
    public void aVideoFoundAfterATeachingVideoInTheSameRowOpensItself() throws Exception {
        SessionStore.getInstance().setToken("t");
        // The first search returns a row typed teachVideo. The second search returns a plain video
        // that takes the same row position, and tapping it must still open the plain video's own
        // page.
        backend.serve("bff/global/search/lessons", "{\"VIDEO\": [{\"id\": 7, \"title\": \"Suturing class\", \"type\": \"teachVideo\"}]}");
        backend.serve("bff/global/search/heart", "{\"VIDEO\": [{\"id\": 8, \"title\": \"Heart sounds\"}]}");
        Intent intent = Views.routed(caller -> RouterHelper.getRouter().openSearch(caller, "VIDEO"));
        Activity activity = Robolectric.buildActivity(SearchActivityV2.class, intent).setup().get();
        ViewPager pages = activity.findViewById(R.id.cvp);
        EditText input = activity.findViewById(R.id.et_search);
        input.setText("lessons");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Waiting for the first result makes sure the second search replaces a filled list rather
        // than an empty one.
        Await.until(() -> Views.texts(pages).contains("Suturing class"));

        input.setText("heart");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Await.until(() -> Views.texts(pages).contains("Heart sounds"));
        Views.clickText(pages, "Heart sounds");
        Intent video = shadowOf(activity).getNextStartedActivity();
        // Getting id 8 and not 7 shows that the tap used the new row's data.
        assertEquals("8", video.getStringExtra("videoId"));
    }

    @Test
    public void theNotesOfferHotWordsAndDepartmentsAndATappedDepartmentIsSearched() throws Exception {
        SessionStore.getInstance().setToken("t");
        // Hot words and departments are served from their own paths. The department search uses
        // "Neurology" as its keyword segment.
        backend.serve("bdc/hot_word/list", "[{\"hotWord\": \"Flu\"}, {\"hotWord\": \"Measles\"}]");
        backend.serve("bff/global/material/department", "[{\"department\": \"Cardiology\"}, {\"department\": \"Neurology\"}]");
        backend.serve("bff/global/search/Neurology", "{\"DISEASE\": [{\"id\": 5, \"diseaseNameHighLight\": \"Migraine\"}, {\"id\": 6, \"diseaseNameHighLight\": \"Epilepsy\"}]}");
        Intent intent = Views.routed(caller -> RouterHelper.getRouter().openSearch(caller, "DISEASE"));
        Activity activity = Robolectric.buildActivity(SearchActivityV2.class, intent).setup().get();
        View screen = activity.findViewById(android.R.id.content);
        // On the DISEASE type, the departments are shown without any typing.
        Await.until(() -> Views.texts(screen).containsAll(Arrays.asList("Cardiology", "Neurology")));
        TabLayout tabs = activity.findViewById(R.id.tab_layout);
        // Tab 0 shows the hot words, and tab 1 switches back to the departments before one of them
        // is tapped.
        Views.tap(tabs.getTabAt(0).view);
        Await.until(() -> Views.texts(screen).containsAll(Arrays.asList("Flu", "Measles")));
        Views.tap(tabs.getTabAt(1).view);

        Views.clickText(screen, "Neurology");
        Await.until(() -> Views.texts(screen).containsAll(Arrays.asList("Migraine", "Epilepsy")));
        // Tapping a department both runs the search and writes the department's name into the
        // search box.
        assertEquals("Neurology", Views.text(activity.findViewById(R.id.et_search)));
    }

    @Test
    public void hintsAnsweredAfterTheBoxWasClearedStayHidden() throws Exception {
        // The hint answer comes from the flat path for the keyword. The box is cleared before that
        // answer can arrive.
        backend.serve("bff/global/search/flat/heart", "[{\"name\": \"Heart sounds\"}]");
        Activity activity = openOnTheVideoTab();
        EditText input = activity.findViewById(R.id.et_search);
        input.setText("heart");
        input.setText("");
        // Waiting until all I/O work has ended means the late hint answer has been handled before
        // the list's visibility is read.
        Await.ioWorkEnded();
        assertEquals(View.GONE, activity.findViewById(R.id.search_hint_list).getVisibility());
    }
}
