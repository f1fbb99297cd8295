/*
 * Checks that FlowLayout splits its width into three equal square cells and wraps further children
 * onto new rows. It lays out four image children at a fixed width, then reads back the measured
 * height and the children's positions.
 */
package com.common.base.view.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lorvario.dcloudnx.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FlowLayoutTest {

    /** Three square cells a row; images come from the resource APK through the generated R. */
    @Test
    public void laysOutChildrenThreeToARowInSquareCells() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
        FlowLayout flow = new FlowLayout(activity);
        for (int i = 0; i < 4; i++) {
            ImageView image = new ImageView(activity);
            image.setImageResource(R.drawable.common_ic_empty);
            flow.addView(image);
        }
        assertNotNull(((ImageView) flow.getChildAt(0)).getDrawable());

        // An exact width of 900 gives cells of 900 / 3 = 300. The unspecified height lets the
        // layout report the height its rows need.
        flow.measure(View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        flow.layout(0, 0, 900, flow.getMeasuredHeight());

        // Four children at three a row make two rows of 300, so 600.
        assertEquals(600, flow.getMeasuredHeight());
        View third = flow.getChildAt(2);
        View fourth = flow.getChildAt(3);
        assertEquals(600, third.getLeft());
        assertEquals(0, third.getTop());
        // The fourth child wraps back to the left edge of the second row.
        assertEquals(0, fourth.getLeft());
        assertEquals(300, fourth.getTop());
        assertEquals(300, fourth.getWidth());
    }
}
