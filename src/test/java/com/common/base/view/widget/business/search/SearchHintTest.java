/*
 * Opens the symptom search screen with two served labels, types a prefix and waits for the hint
 * list to show the labels. It taps one and checks that its text leads the search box and that it
 * is gone from the list while the other stays.
 */
package com.common.base.view.widget.business.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.EditText;

import com.common.base.app.SessionStore;
import com.common.base.net.TestBackend;
import com.lorvario.dcloudnx.healthRecord.R;
import com.lorvario.dcloudnx.testing.Await;
import com.lorvario.dcloudnx.testing.Views;
import com.lorvario.router.navigation.RouterHelper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

/** The hint list under a search box (symptom search): a tapped hint reaches the screen's listener. */
@RunWith(RobolectricTestRunner.class)
public class SearchHintTest {
    @Rule
    public TestBackend backend = new TestBackend();

    @Test
    public void aTappedHintBecomesTheChosenSymptomAndLeavesTheList() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SessionStore.getInstance().setToken("t");
        backend.serve("csc/cases/template/label", "[{\"displayName\": \"Headache\"}, {\"displayName\": \"Heartburn\"}]");
        Intent intent = RouterHelper.resolveRouteIntent(app, "healthRecord/bodySign/search");
        Activity screen = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                .setup().get();
        EditText input = screen.findViewById(R.id.search_content);
        input.setText("hea");

        CommonSearchHintListView<?> hints = screen.findViewById(R.id.search_hint_list);
        // The hint list fills asynchronously, so the tap waits until Heartburn is listed.
        Await.until(() -> Views.texts(hints).contains("Heartburn"));
        Views.clickText(hints, "Heartburn");

        // Only the start is checked, so text the screen appends after the chosen symptom still
        // passes; the message shows the box's actual text.
        assertTrue(Views.text(input), Views.text(input).startsWith("Heartburn"));
        // The list must now hold just the unchosen Headache.
        assertEquals(Collections.singletonList("Headache"), Views.texts(hints));
    }
}
