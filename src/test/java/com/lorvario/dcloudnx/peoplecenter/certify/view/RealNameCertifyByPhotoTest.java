/*
 * Opens the photo certification screen through the router and checks its starting state without
 * any backend. Both photo frames are labelled, submit is disabled, the example link shows the
 * sample in a popup, and tapping the ID card frame requests the multi-image selector.
 */
package com.lorvario.dcloudnx.peoplecenter.certify.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.view.View;

import com.lorvario.dcloudnx.peoplecenter.R;
import com.lorvario.dcloudnx.testing.Views;
import com.lorvario.router.navigation.RouterHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

/** Real-name by photo: the two photo frames, the example, and the ID card's frame opens the picker. */
@RunWith(RobolectricTestRunner.class)
public class RealNameCertifyByPhotoTest {

    @Test
    public void theIdCardFrameOpensThePickerAndTheExampleShows() {
        Application app = RuntimeEnvironment.getApplication();
        RouterHelper.getRouter().openApplyCertifyPhoto(app);
        // The screen is built from the intent the router started on the application, so the
        // route's own extras reach it.
        Activity screen = Robolectric.buildActivity(RealNameCertifyByPhotoActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        View root = screen.getWindow().getDecorView();
        assertTrue(Views.texts(root).containsAll(Arrays.asList(app.getString(R.string.people_center_label_id_card_photo),
                app.getString(R.string.people_center_label_self_photo))));
        // With no photos picked, submit must start disabled.
        assertFalse(screen.findViewById(R.id.tv_submit).isEnabled());

        Views.clickText(root, app.getString(R.string.people_center_label_example));
        // The popup is read through the latest popup window recorded for the application. It must
        // be the one the example click opened.
        assertTrue(Views.texts(shadowOf(app).getLatestPopupWindow().getContentView()).contains(app.getString(R.string.people_center_label_sample)));
        Views.tap(screen.findViewById(R.id.rl_id_card));
        assertEquals(MultiImageSelectorActivity.class.getName(),
                shadowOf(screen).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }
}
