package com.lorvario.dcloudnx.peoplecenter.certify.view;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;

import com.common.base.app.SessionStore;
import com.common.base.model.doctor.DoctorInfo;
import com.common.base.net.TestBackend;
import com.common.base.util.session.UserInfoManager;
import com.lorvario.dcloudnx.testing.Await;
import com.lorvario.router.navigation.RouterHelper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** D12 real-name certification: back from the certifier, a passed check marks the doctor certified. */
@RunWith(RobolectricTestRunner.class)
public class RealNameCertifyTest {
    @Rule
    public TestBackend backend = new TestBackend();

    @Test
    public void aPassedCheckMarksTheDoctorCertifiedAndCloses() throws Exception {
        SessionStore.getInstance().setToken("t");
        UserInfoManager.getInstance().saveDoctorInfo(new DoctorInfo());
        backend.serve("bdc/user/real_name/zhima_certification", "[{\"id\": \"b1\", \"passed\": true}]");
        Intent intent = RouterHelper.resolveRouteIntent(RuntimeEnvironment.getApplication(), "user/certify/realName")
                .putExtra("bizNo", "b1");
        ActivityController<RealNameCertifyActivity> controller = Robolectric.buildActivity(RealNameCertifyActivity.class, intent).setup();
        Activity screen = controller.get();
        // The certifier's return link routes to this screen again; the manifest makes it reach
        // this instance, which keeps the typed name, through onNewIntent.
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK,
                screen.getPackageManager().getActivityInfo(screen.getComponentName(), 0).launchMode);

        controller.newIntent(intent);
        Await.until(screen::isFinishing);
        assertEquals("CERTIFIED", UserInfoManager.getInstance().getDoctorInfo().realNameIdentifyStatus);
    }
}
