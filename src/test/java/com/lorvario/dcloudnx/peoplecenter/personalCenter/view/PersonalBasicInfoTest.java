package com.lorvario.dcloudnx.peoplecenter.personalCenter.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.common.base.app.SessionStore;
import com.common.base.net.TestBackend;
import com.lorvario.dcloudnx.peoplecenter.R;
import com.lorvario.dcloudnx.peoplecenter.certify.view.RealNameCertifyEnterActivity;
import com.lorvario.dcloudnx.testing.Await;
import com.lorvario.router.navigation.RouterHelper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** D16 personal basic info: real-name state and live address, and an uncertified name leads to certification. */
@RunWith(RobolectricTestRunner.class)
public class PersonalBasicInfoTest {
    @Rule
    public TestBackend backend = new TestBackend();

    @Test
    public void showsTheStateAndAddressAndAnUncertifiedNameLeadsToCertification() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SessionStore.getInstance().setToken("t");
        backend.serve("bdc/users/current", "{\"userId\": \"u1\", \"name\": \"Dr Lin\", \"realNameIdentifyStatus\": \"notcertify\"}");
        backend.serve("bdc/users/personal_info", "{\"liveAddress\": {\"detailAddress\": \"1 River Road\"}}");
        Intent intent = RouterHelper.resolveRouteIntent(app, "basicInfo");
        Activity screen = Robolectric.buildActivity(PersonalBasicInfoActivity.class, intent).setup().get();
        TextView state = screen.findViewById(R.id.tv_real_name_authentication_state);
        Await.until(() -> app.getString(R.string.people_center_state_notcertify).equals(state.getText().toString()));
        Await.until(() -> "1 River Road".equals(((TextView) screen.findViewById(R.id.tv_personal_contact_address)).getText().toString()));

        screen.findViewById(R.id.rl_real_name_authentication).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(RealNameCertifyEnterActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
