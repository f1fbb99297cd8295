/*
 * Checks that calling shake() on a ClearEditText that has been laid out, drawn and left unchanged
 * marks the view for redrawing.
 */
package com.lorvario.dcloudnx.peoplecenter.personalCenter.view.widget;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ClearEditTextTest {

    /** A field already drawn and at rest is drawn again when it shakes, so the shake shows. */
    @Test
    public void shakingADrawnFieldRedrawsIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ClearEditText field = new ClearEditText(activity);
        activity.setContentView(field);
        // Running the main looper lets the layout pass run, so the field has a non-zero width and
        // height before a bitmap of that size is created.
        shadowOf(Looper.getMainLooper()).idle();
        // Drawing clears the view's dirty state, so the later isDirty() check can only pass
        // because shake() invalidated the view.
        field.draw(new Canvas(Bitmap.createBitmap(field.getWidth(), field.getHeight(), Bitmap.Config.ARGB_8888)));
        assertFalse(field.isDirty());

        field.shake();
        assertTrue(field.isDirty());
    }
}
