/*
 * Exercises the "more" page of my center. One doctor JSON is both saved as local doctor info and
 * served as the current user, along with points and a coupon count, and the page is built from its
 * route through a kept controller. The test waits for the coupon and total point numbers and
 * checks the active points. It then taps feedback and expects the feedback activity to start.
 * Finally it takes the page through pause, stop and destroy.
 */
package com.lorvario.dcloudnx.peoplecenter.personalCenter.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.common.base.app.SessionStore;
import com.common.base.model.doctor.DoctorInfo;
import com.common.base.net.TestBackend;
import com.common.base.util.session.UserInfoManager;
import com.google.gson.Gson;
import com.lorvario.dcloudnx.peoplecenter.R;
import com.lorvario.dcloudnx.peoplecenter.setting.view.FeedBackActivity;
import com.lorvario.dcloudnx.testing.Await;
import com.lorvario.dcloudnx.testing.Views;
import com.lorvario.router.navigation.RouterHelper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** The "more" page of my center: my points and coupons, and its entries. */
@RunWith(RobolectricTestRunner.class)
public class MyCenterMoreTest {
    @Rule
    public TestBackend backend = new TestBackend();

    @Test
    public void showsMyPointsAndCouponsAndOpensFeedback() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SessionStore.getInstance().setToken("t");
        String doctor = "{\"userId\": \"u1\", \"name\": \"Dr Lin\", \"roles\": [\"DOCTOR\"]}";
        // The same JSON feeds local storage and the server, so both sources agree on the user and
        // its DOCTOR role.
        UserInfoManager.getInstance().saveDoctorInfo(new Gson().fromJson(doctor, DoctorInfo.class));
        backend.serve("bdc/users/current", doctor);
        backend.serve("bdc/users/point/v2", "{\"totalPoint\": 1200, \"activePoint\": 30}");
        // The coupon count is served as a bare number.
        backend.serve("eshop/promotion/received/count", "3");
        Intent intent = RouterHelper.resolveRouteIntent(app, "myMore");
        // The controller is kept for the teardown at the end of the test.
        ActivityController<PersonalMyCenterMoreActivity> controller = Robolectric.buildActivity(PersonalMyCenterMoreActivity.class, intent).setup();
        Activity screen = controller.get();
        TextView coupons = screen.findViewById(R.id.tv_card_coupons_number);
        // Both numbers load asynchronously and are waited on together: totalPoint goes to the
        // integral field and activePoint to the click score field.
        Await.until(() -> "3".equals(Views.text(coupons)) && "1200".equals(Views.text(screen.findViewById(R.id.tv_integral_number))));
        assertEquals("1200", Views.text(screen.findViewById(R.id.tv_integral_number)));
        assertEquals("30", Views.text(screen.findViewById(R.id.tv_clickScore_number)));

        Views.tap(screen.findViewById(R.id.rl_feedback));
        // Idling the main looper runs any work the tap posted before the started intent is read.
        ShadowLooper.idleMainLooper();
        // The feedback page is started through the application, so its intent is read from the
        // application's shadow.
        assertEquals(FeedBackActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // Closed, the page stops listening for sign-ins, which would otherwise reach it in later tests.
        controller.pause().stop().destroy();
    }
}
