/*
 * Starts the transfer screen for user u5 and checks that it finishes during setup and hands on to
 * DoctorInfoActivity, with u5 as the userId extra.
 */
package com.lorvario.dcloudnx.doctorshow.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.lorvario.dcloudnx.testing.Views;
import com.lorvario.router.navigation.RouterHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A user link handed on to that user's homepage. */
@RunWith(RobolectricTestRunner.class)
public class UserInfoTransferActivityTest {

    @Test
    public void theUserIsHandedOnToTheirHomepage() {
        Intent intent = Views.routed(caller -> RouterHelper.getRouter().openUserTransfer(caller, "u5"));
        Activity activity = Robolectric.buildActivity(UserInfoTransferActivity.class, intent).setup().get();
        // isFinishing is already true straight after setup, so the hand-off happens while the
        // activity is being created, not after a tap or a reply.
        assertTrue(activity.isFinishing());
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals(DoctorInfoActivity.class.getName(), home.getComponent().getClassName());
        // The user id from the router call is passed on unchanged as the userId extra.
        assertEquals("u5", home.getStringExtra("userId"));
    }
}
