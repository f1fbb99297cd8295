package com.lorvario.dcloudnx.doctorshow.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.galbetra.android.lib.util.MmkvStore;
import com.lorvario.dcloudnx.doctorshow.R;
import com.lorvario.dcloudnx.testing.Views;
import com.lorvario.router.navigation.HomeDoctorManager;
import com.lorvario.router.navigation.RouterHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The home-doctor guide, seen once, leading to relating a doctor or to the empty home-doctor page. */
@RunWith(RobolectricTestRunner.class)
public class HomeDoctorPageActivityTest {

    @Test
    public void theGuideIsMarkedSeenAndSkippingOpensTheEmptyHomeDoctorPage() {
        MmkvStore.putBoolean(HomeDoctorManager.GUIDE_SHOWN_KEY, false);
        Intent intent = Views.routed(caller -> RouterHelper.getRouter().openHomeDoctorBootPage(caller));
        Activity activity = Robolectric.buildActivity(HomeDoctorPageActivity.class, intent).setup().get();
        assertTrue(MmkvStore.getBoolean(HomeDoctorManager.GUIDE_SHOWN_KEY, false));

        Views.tap(activity.findViewById(R.id.tv_skip));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(HomeDoctorActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("forceShowEmptyHomeDoctor", false));
    }
}
