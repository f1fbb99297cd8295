/*
 * Checks that DialogProgress.showMessage, called after the screen that showed a dialog has been
 * finished and destroyed, shows a dialog in the new screen with the new message. The dialog's
 * context wraps the activity, so the test compares that wrapper's base context.
 */
package com.common.base.view.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContextWrapper;
import android.widget.TextView;

import com.common.base.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The progress dialog shows in the screen that asks for it, with the message it is given. */
@RunWith(RobolectricTestRunner.class)
public class DialogProgressTest {

    @Test
    public void theDialogOfAFinishedScreenIsNotReusedByTheNextScreen() {
        ActivityController<Activity> first = Robolectric.buildActivity(Activity.class).setup();
        DialogProgress.showMessage(first.get(), "Uploading");
        first.get().finish();
        // The first activity is driven through pause, stop and destroy while its dialog was still
        // up.
        first.pause().stop().destroy();
        Activity next = Robolectric.buildActivity(Activity.class).setup().get();

        DialogProgress.showMessage(next, "Loading");

        Dialog shown = ShadowDialog.getLatestDialog();
        assertTrue(shown.isShowing());
        // The dialog's context is a ContextWrapper, so its base context shows which activity owns
        // the dialog.
        assertEquals(next, ((ContextWrapper) shown.getContext()).getBaseContext());
        assertEquals("Loading", ((TextView) shown.findViewById(R.id.tv_loading)).getText().toString());
        // Closes the dialog left open by the test.
        DialogProgress.dismissCurrent();
    }
}
