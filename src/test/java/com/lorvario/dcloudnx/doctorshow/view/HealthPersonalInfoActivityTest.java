package com.lorvario.dcloudnx.doctorshow.view;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.common.base.app.SessionStore;
import com.common.base.model.doctor.DoctorInfo;
import com.common.base.net.TestBackend;
import com.common.base.util.session.UserInfoManager;
import com.common.base.util.support.CityManager;
import com.lorvario.dcloudnx.doctorshow.R;
import com.lorvario.dcloudnx.doctorshow.view.activity.HealthPersonalInfoActivity;
import com.lorvario.dcloudnx.testing.Await;
import com.lorvario.dcloudnx.testing.Views;
import com.lorvario.router.navigation.RouterHelper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;

/** Home-doctor personal info: the saved live address is shown by name, and submitting saves name, ID and address. */
@RunWith(RobolectricTestRunner.class)
public class HealthPersonalInfoActivityTest {
    @Rule
    public TestBackend backend = new TestBackend();

    @Test
    public void showsTheLiveAddressAndSubmitSavesItWithTheName() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SessionStore.getInstance().setToken("t");
        UserInfoManager.getInstance().saveDoctorInfo(new DoctorInfo());
        backend.serve("bdc/division/version", "\"2\"");
        backend.serve("bdc/division/provinces", "[{\"name\": \"North\", \"code\": 1, \"level\": \"PROVINCE\", \"subDivisions\": ["
                + "{\"name\": \"Harbour\", \"code\": 11, \"level\": \"CITY\", \"parentCode\": 1, \"subDivisions\": ["
                + "{\"name\": \"Old Town\", \"code\": 111, \"level\": \"DISTRICT\", \"parentCode\": 11}]}]}]");
        CityManager cities = CityManager.create();
        cities.checkUpdate();
        Await.until(() -> cities.getVersion() == 2);
        backend.serve("bdc/users/address", "{\"provinceCode\": 1, \"cityCode\": 11, \"districtCode\": 111, \"detailAddress\": \"1 River Road\"}");
        backend.serve("bdc/users/personal_info", "{\"name\": \"Lin Mei\", \"realNameStatus\": \"NOT_CERTIFIED\"}");

        Intent intent = RouterHelper.resolveRouteIntent(app, "user/homeDoctor/personalInfo");
        Activity screen = Robolectric.buildActivity(HealthPersonalInfoActivity.class, intent).setup().get();
        Await.until(() -> "North Harbour Old Town".equals(Views.text(screen.findViewById(R.id.location_content))));
        Await.until(() -> "Lin Mei".equals(Views.text(screen.findViewById(R.id.ed_name))));

        ((TextView) screen.findViewById(R.id.ed_person_number)).setText("110101199001011234");
        Views.tap(screen.findViewById(R.id.tv_submit));
        Await.until(() -> {
            try {
                String sent = backend.stored("bdc/users/base_info/settings");
                return sent != null && sent.contains("110101199001011234") && sent.contains("Lin Mei")
                        && sent.matches("(?s).*\"districtCode\":\\s*111.*") && sent.contains("1 River Road");
            } catch (IOException e) {
                throw new AssertionError(e);
            }
        });
    }
}
