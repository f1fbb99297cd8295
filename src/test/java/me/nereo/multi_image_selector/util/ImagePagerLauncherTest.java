package me.nereo.multi_image_selector.util;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import me.nereo.multi_image_selector.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Arrays;

import me.nereo.multi_image_selector.photoview.ImagePagerActivity;

/** The image pager: it opens on the given image, and images marked there are removed from the result. */
@RunWith(RobolectricTestRunner.class)
public class ImagePagerLauncherTest {

    private static ImagePagerActivity openPager(String type) {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        ImagePagerLauncher.startImagePagerForResult(caller,
                new ArrayList<>(Arrays.asList("/sdcard/a.jpg", "/sdcard/b.jpg", "/sdcard/c.jpg")), 1, type, 5);
        Intent intent = shadowOf(caller).getNextStartedActivity();
        return Robolectric.buildActivity(ImagePagerActivity.class, intent).setup().get();
    }

    @Test
    public void theMarkedImageIsLeftOutOfTheCommittedList() {
        ImagePagerActivity pager = openPager(null);
        assertEquals(1, ((ViewPager) pager.findViewById(R.id.pager)).getCurrentItem());

        pager.findViewById(R.id.tv_select).performClick();
        pager.findViewById(R.id.tv_commit).performClick();

        ShadowActivity shadow = shadowOf(pager);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals(Arrays.asList("/sdcard/a.jpg", "/sdcard/c.jpg"), shadow.getResultIntent().getStringArrayListExtra("selectImage"));
    }

    @Test
    public void showModeHidesTheEditingControls() {
        ImagePagerActivity pager = openPager(ImagePagerActivity.TYPE_SHOW);
        assertEquals(View.GONE, pager.findViewById(R.id.tv_select).getVisibility());
        assertEquals(View.GONE, pager.findViewById(R.id.tv_edit).getVisibility());
        assertEquals(View.GONE, pager.findViewById(R.id.tv_commit).getVisibility());
    }
}
