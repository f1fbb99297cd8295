/*
 * Checks that a doctor profile with a rejected real-name status makes the relate-home-doctor
 * screen show its not-certified notice and a recertification label, and that tapping that label
 * starts the real-name certification route. The profile is saved before the activity is built
 * because the assertions run right after setup.
 */
package com.lorvario.dcloudnx.doctorshow.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.common.base.model.doctor.DoctorInfo;
import com.common.base.util.session.UserInfoManager;
import com.lorvario.dcloudnx.doctorshow.R;
import com.lorvario.dcloudnx.doctorshow.view.activity.RelateHomeDoctorActivity;
import com.lorvario.dcloudnx.testing.Views;
import com.lorvario.router.navigation.RouterHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Relating a home doctor waits on the real-name check; a rejected user is sent to certify again. */
@RunWith(RobolectricTestRunner.class)
public class RelateHomeDoctorActivityTest {

    @Test
    public void aRejectedUserIsOfferedToCertifyAgain() {
        DoctorInfo info = new DoctorInfo();
        info.realNameIdentifyStatus = "REJECTED";
        // Only the real-name status is set on the saved profile, so it is the one input that
        // decides what the screen shows.
        UserInfoManager.getInstance().saveDoctorInfo(info);
        // The launch intent comes from the router opening the screen for a caller, so the activity
        // starts with the extras the router puts in.
        Intent intent = Views.routed(caller -> RouterHelper.getRouter().openRelateHomeDoctor(caller));
        Activity activity = Robolectric.buildActivity(RelateHomeDoctorActivity.class, intent).setup().get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_dont_certify).getVisibility());
        TextView status = activity.findViewById(R.id.tv_certify_status);
        assertEquals(activity.getString(R.string.people_center_recertification), Views.text(status));

        Views.tap(status);
        // Each getNextStartedActivity call takes the next recorded start, so this is the one the
        // tap on the status label caused.
        Intent certify = shadowOf(activity).getNextStartedActivity();
        assertNotNull(certify);
        // The expected component is resolved from the route key rather than named as a class, so
        // the check follows whichever activity that route maps to.
        assertEquals(RouterHelper.resolveRouteIntent(activity, "user/certify/realName").getComponent(), certify.getComponent());
    }
}
