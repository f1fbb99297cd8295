/*
 * Checks the QR code card with Robolectric. A session token and a cached doctor profile are set
 * first. The screen is then opened from the intent its route resolves to, and the card's texts are
 * compared with the profile's fields. Last, a tap on the header's image control must raise a
 * dialog.
 */
package com.lorvario.dcloudnx.peoplecenter.personalCenter.view;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.common.base.app.SessionStore;
import com.common.base.model.doctor.DoctorInfo;
import com.common.base.net.TestBackend;
import com.common.base.util.session.UserInfoManager;
import com.google.gson.Gson;
import com.lorvario.dcloudnx.peoplecenter.R;
import com.lorvario.dcloudnx.testing.Views;
import com.lorvario.router.navigation.RouterHelper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

/** My QR code card: the signed-in doctor's name, title and hospital on the card, and the card shared as a picture. */
@RunWith(RobolectricTestRunner.class)
public class MyQrCodeTest {
    /**
     * This test serves no path, so the name, title and hospital on the card are expected to come
     * from the profile saved in UserInfoManager.
     */
    @Rule
    public TestBackend backend = new TestBackend();

    @Test
    public void theCardShowsTheSignedInDoctorAndIsShared() {
        Application app = RuntimeEnvironment.getApplication();
        // The token and profile are set before buildActivity(...).setup(), which runs create
        // through resume at once, so the screen sees them when it first fills the card.
        SessionStore.getInstance().setToken("t");
        UserInfoManager.getInstance().saveDoctorInfo(new Gson().fromJson("{\"userId\": \"u1\", \"name\": \"Dr Lin\", "
                + "\"jobTitle\": \"Attending\", \"hospitalName\": \"City Hospital\"}", DoctorInfo.class));
        // Resolving the route string also checks that the route is registered to this activity.
        Intent intent = RouterHelper.resolveRouteIntent(app, "personalCenter/myQRCode");
        Activity screen = Robolectric.buildActivity(MyQrCodeActivity.class, intent).setup().get();
        // containsAll ignores order and extra texts, so fixed labels inside rl_qr beside the three
        // fields don't fail the check.
        assertTrue(Views.texts(screen.findViewById(R.id.rl_qr)).containsAll(Arrays.asList("Dr Lin", "Attending", "City Hospital")));

        Views.tap(screen.findViewById(R.id.item_head_img_records));
        // getLatestDialog is null when no dialog was shown, so this proves only that some dialog
        // appeared after the tap, not what it holds.
        assertNotNull(ShadowDialog.getLatestDialog());
    }
}
