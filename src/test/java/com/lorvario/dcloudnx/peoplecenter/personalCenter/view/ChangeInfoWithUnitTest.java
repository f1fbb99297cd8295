/*
 * Exercises the edit-with-unit screen for height. A plain Activity asks the router to open the
 * simple editor for a result, and the intent it starts is used to build the screen. The field must
 * show the passed value with the cm unit. After a new value is typed and the head bar's right text
 * is tapped, the screen must finish, post the value as height, and return RESULT_OK with the value
 * in its result intent.
 */
package com.lorvario.dcloudnx.peoplecenter.personalCenter.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.common.base.app.SessionStore;
import com.common.base.net.TestBackend;
import com.google.gson.JsonParser;
import com.lorvario.dcloudnx.peoplecenter.R;
import com.lorvario.dcloudnx.testing.Await;
import com.lorvario.dcloudnx.testing.Views;
import com.lorvario.router.navigation.RouterHelper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A profile field edited on its own screen: the new height is saved and handed back. */
@RunWith(RobolectricTestRunner.class)
public class ChangeInfoWithUnitTest {
    @Rule
    public TestBackend backend = new TestBackend();

    @Test
    public void aNewHeightIsSavedAndReturned() throws Exception {
        SessionStore.getInstance().setToken("t");
        // A bare Activity, used only as the caller that starts the editor.
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // CHANGE_TYPE_HEIGHT is the edit type, 170 the starting value and 3 the request code.
        RouterHelper.getRouter().openSimpleEditForResult(caller, "CHANGE_TYPE_HEIGHT", "170", 3);
        Intent intent = shadowOf(caller).getNextStartedActivity();
        Activity screen = Robolectric.buildActivity(PersonalChangeInfoWithLimitActivity.class, intent).setup().get();
        EditText input = screen.findViewById(R.id.et_input);
        assertEquals("170", Views.text(input));
        assertEquals(screen.getString(R.string.people_center_cm), Views.text(screen.findViewById(R.id.tv_unit)));

        input.setText("172");
        // The head bar's right text acts as the save action.
        Views.tap(screen.findViewById(R.id.item_head_tv_right_text));
        Await.until(screen::isFinishing);
        // The value is read back from the first object of the posted settings array.
        assertEquals("172", new JsonParser().parse(backend.stored("bdc/users/base_info/settings"))
                .getAsJsonArray().get(0).getAsJsonObject().get("height").getAsString());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals("172", shadowOf(screen).getResultIntent().getStringExtra(PersonalChangeInfoWithLimitActivity.RESULT_VALUE_EXTRA));
    }
}
