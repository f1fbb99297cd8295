package com.lorvario.dcloudnx.peoplecenter.certify.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.widget.EditText;

import com.common.base.app.SessionStore;
import com.common.base.model.doctor.DoctorInfo;
import com.common.base.net.TestBackend;
import com.common.base.util.session.UserInfoManager;
import com.lorvario.dcloudnx.peoplecenter.R;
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

import java.util.Arrays;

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
        View submit = screen.findViewById(R.id.tv_submit);
        assertFalse(submit.isEnabled());
        ((EditText) screen.findViewById(R.id.et_name)).setText("Wang Fang");
        ((EditText) screen.findViewById(R.id.et_card_no)).setText("110101199003070011");
        assertTrue(submit.isEnabled());
        assertTrue(Views.texts(screen.getWindow().getDecorView()).containsAll(Arrays.asList("Wang Fang", "110101199003070011",
                screen.getString(R.string.people_center_label_submit))));
        // The certifier's return link routes to this screen again; the manifest makes it reach
        // this instance, which keeps the typed name, through onNewIntent.
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK,
                screen.getPackageManager().getActivityInfo(screen.getComponentName(), 0).launchMode);

        controller.newIntent(intent);
        Await.until(screen::isFinishing);
        assertEquals("CERTIFIED", UserInfoManager.getInstance().getDoctorInfo().realNameIdentifyStatus);
    }
}
