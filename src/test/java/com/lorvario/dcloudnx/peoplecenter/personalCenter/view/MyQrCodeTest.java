package com.lorvario.dcloudnx.peoplecenter.personalCenter.view;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.common.base.app.SessionStore;
import com.common.base.model.doctor.DoctorInfo;
import com.common.base.util.session.UserInfoManager;
import com.google.gson.Gson;
import com.lorvario.dcloudnx.peoplecenter.R;
import com.lorvario.router.navigation.RouterHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** D20 my QR code card: the signed-in doctor's name, title and hospital. */
@RunWith(RobolectricTestRunner.class)
public class MyQrCodeTest {

    @Test
    public void theCardShowsTheSignedInDoctor() {
        Application app = RuntimeEnvironment.getApplication();
        SessionStore.getInstance().setToken("t");
        UserInfoManager.getInstance().saveDoctorInfo(new Gson().fromJson("{\"userId\": \"u1\", \"name\": \"Dr Lin\", "
                + "\"jobTitle\": \"Attending\", \"hospitalName\": \"City Hospital\"}", DoctorInfo.class));
        Intent intent = RouterHelper.resolveRouteIntent(app, "personalCenter/myQRCode");
        Activity screen = Robolectric.buildActivity(MyQrCodeActivity.class, intent).setup().get();
        assertEquals("Dr Lin", ((TextView) screen.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("Attending", ((TextView) screen.findViewById(R.id.tv_type)).getText().toString());
        assertEquals("City Hospital", ((TextView) screen.findViewById(R.id.tv_hospital)).getText().toString());
    }
}
