/*
 * Drives voice search on the search screen, with audio recording granted and two recognised pieces
 * queued. Tapping the microphone must put the joined phrase into the search box. The editor's
 * search action must then query the served search path for that phrase, and tapping the result
 * must open the video with its id.
 */
package com.common.base.view.widget.business.search;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.common.base.R;
import com.common.base.app.SessionStore;
import com.common.base.net.TestBackend;
import com.iflytek.cloud.SpeechRecognizer;
import com.lorvario.dcloudnx.search.view.SearchActivityV2;
import com.lorvario.dcloudnx.testing.Await;
import com.lorvario.dcloudnx.testing.Views;
import com.lorvario.router.navigation.RouterHelper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** K10: the search box's microphone, the recognised phrase going into the box and being searched. */
@RunWith(RobolectricTestRunner.class)
public class CommonSearchEditTextViewTest {
    @Rule
    public TestBackend backend = new TestBackend();

    @Test
    public void aSpokenPhraseIsPutInTheSearchBoxAndSearched() throws Exception {
        SessionStore.getInstance().setToken("t");
        // The served path ends with the phrase the spoken pieces join into, so results come back
        // only if the box's text reaches the request unchanged.
        backend.serve("bff/global/search/cardiomyopathy", "{\"VIDEO\": [{\"id\": 8, \"title\": \"Cardiomyopathy explained\"}]}");
        // Granted up front, so tapping the microphone starts recognition rather than a permission
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        Intent intent = Views.routed(caller -> RouterHelper.getRouter().openSearch(caller, "VIDEO"));
        Activity activity = Robolectric.buildActivity(SearchActivityV2.class, intent).setup().get();
        View root = activity.getWindow().getDecorView();

        SpeechRecognizer.speak("cardio", "myopathy");
        Views.tap(activity.findViewById(R.id.iv_voice));
        EditText input = activity.findViewById(R.id.et_search);
        Await.until(() -> "cardiomyopathy".equals(Views.text(input)));

        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Await.until(() -> Views.texts(root).contains("Cardiomyopathy explained"));
        Views.clickText(root, "Cardiomyopathy explained");
        // The served numeric id 8 arrives as the string extra "8".
        assertEquals("8", shadowOf(activity).getNextStartedActivity().getStringExtra("videoId"));
    }
}
