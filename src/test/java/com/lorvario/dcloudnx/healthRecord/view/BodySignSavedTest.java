/*
 * Records one body sign and checks what follows the server accepting it. The page finishes, the
 * save-success toast appears, and exactly one daily record with the SIGN_EXPRESSION data key was
 * stored.
 */
package com.lorvario.dcloudnx.healthRecord.view;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.ViewGroup;

import com.common.base.app.SessionStore;
import com.common.base.net.TestBackend;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.lorvario.dcloudnx.healthRecord.R;
import com.lorvario.dcloudnx.healthRecord.Screens;
import com.lorvario.dcloudnx.testing.Await;
import com.lorvario.dcloudnx.testing.Views;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


/** Body signs: the server's answer to the day's record tells the user it is saved and closes the page. */
@RunWith(RobolectricTestRunner.class)
public class BodySignSavedTest {
    @Rule
    public TestBackend backend = new TestBackend();

    @Test
    public void theSavedRecordIsConfirmedAndThePageCloses() throws Exception {
        SessionStore.getInstance().setToken("t");
        backend.serve("bdc/global_setting/show/sign_expression", "[\"Headache\", \"Fever\"]");
        Activity screen = Screens.start(Screens.route("healthRecord/bodySign"));
        // The uncomfortable option is tapped first, and the sign tags are read only after that.
        Views.tap(screen.findViewById(R.id.rb_uncomfortable));
        // The tags sit in the first child of select_tag_view. Two served signs give three children
        // there, so a count of 3 marks the list as loaded, and index 2 is the last child.
        ViewGroup signs = (ViewGroup) ((ViewGroup) screen.findViewById(R.id.select_tag_view)).getChildAt(0);
        Await.until(() -> signs.getChildCount() == 3);
        Views.tap(signs.getChildAt(2));
        Views.tap(screen.findViewById(R.id.tv_submit));

        // The finish is awaited before the toast is checked, and both come after the server's
        // answer.
        Await.until(screen::isFinishing);
        String told = screen.getString(R.string.health_record_save_success);
        Await.until(() -> Views.toasts().contains(told));
        JsonArray records = new JsonParser().parse(backend.stored("hrs/health_record/daily_record")).getAsJsonArray();
        // The stored array must hold exactly one record, so the submit sent a single entry rather
        // than one per tag.
        assertEquals(1, records.size());
        assertEquals("SIGN_EXPRESSION", records.get(0).getAsJsonObject().get("dataKey").getAsString());
    }
}
