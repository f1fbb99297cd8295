/*
 * Opens the real-name choice screen through the router and checks that each option starts its own
 * certification screen. Posting a RealNameCertifyEvent on the default EventBus must then close the
 * choice.
 */
package com.lorvario.dcloudnx.peoplecenter.certify.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.common.base.event.RealNameCertifyEvent;
import com.lorvario.dcloudnx.peoplecenter.R;
import com.lorvario.dcloudnx.testing.Views;
import com.lorvario.router.navigation.RouterHelper;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** Choose how to certify the real name: quick or by photo; a finished certification closes the choice. */
@RunWith(RobolectricTestRunner.class)
public class RealNameCertifyEnterTest {

    @Test
    public void eachWayOpensItsScreenAndACertificationClosesTheChoice() {
        Application app = RuntimeEnvironment.getApplication();
        RouterHelper.getRouter().openCertifyChoose(app);
        Intent intent = shadowOf(app).getNextStartedActivity();
        Activity choice = Robolectric.buildActivity(RealNameCertifyEnterActivity.class, intent).setup().get();

        // Each click's intent is read and consumed before the next click, so the second read
        // returns the photo screen and not the quick one.
        Views.clickText(choice.getWindow().getDecorView(), app.getString(R.string.people_center_label_certify_quick));
        assertEquals(RealNameCertifyActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        Views.clickText(choice.getWindow().getDecorView(), app.getString(R.string.people_center_label_certify_by_photo));
        assertEquals(RealNameCertifyByPhotoActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        EventBus.getDefault().post(new RealNameCertifyEvent());
        // The main looper is idled so the event delivery and any finish it triggers run before
        // isFinishing is read.
        ShadowLooper.idleMainLooper();
        assertTrue(choice.isFinishing());
    }
}
