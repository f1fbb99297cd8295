/*
 * Opens the append form for inquiry inq1, with one earlier append served for the inquiry, types
 * new words and submits. The test then waits for the form to close and checks that the kept
 * appends now hold the new entry after the served one, with the inquiry id and the typed content.
 */
package com.lorvario.dcloudnx.healthRecord.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import com.common.base.app.SessionStore;
import com.common.base.net.TestBackend;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.lorvario.dcloudnx.healthRecord.R;
import com.lorvario.dcloudnx.healthRecord.Screens;
import com.lorvario.dcloudnx.testing.Await;
import com.lorvario.dcloudnx.testing.Views;
import com.lorvario.router.navigation.RouterHelper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Appending to an inquiry: the words are kept beside the inquiry's earlier appends, and the form closes. */
@RunWith(RobolectricTestRunner.class)
public class InquiryAppendTest {
    @Rule
    public TestBackend backend = new TestBackend();

    @Test
    public void appendedWordsAreKeptWithTheInquiryAndTheFormCloses() throws Exception {
        SessionStore.getInstance().setToken("t");
        // The served append counts in what is kept at this path, so after one new append the kept
        // array holds two entries, with the new one at index 1.
        backend.serve("csc/inquiries/append", "[{\"id\": \"a1\", \"inquiryId\": \"inq1\", \"content\": \"Cough at night\"}]");
        Activity detail = Robolectric.buildActivity(Activity.class).setup().get();
        // The null, the inquiry id "inq1" and the "INQUIRY" type are passed to the router as they
        // stand.
        RouterHelper.getRouter().openBackLogs(detail, null, "inq1", "INQUIRY");
        Activity screen = Screens.start(shadowOf(detail).getNextStartedActivity());

        ((EditText) screen.findViewById(R.id.et_add_diagnosis)).setText("The cough has stopped");
        Views.tap(screen.findViewById(R.id.tv_add_content));

        // The form closes after the append is sent, so the kept array is read only once the form
        // is finishing.
        Await.until(screen::isFinishing);
        JsonArray appends = new JsonParser().parse(backend.stored("csc/inquiries/append")).getAsJsonArray();
        assertEquals(2, appends.size());
        assertEquals("inq1", appends.get(1).getAsJsonObject().get("inquiryId").getAsString());
        assertEquals("The cough has stopped", appends.get(1).getAsJsonObject().get("content").getAsString());
    }
}
