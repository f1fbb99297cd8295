package com.lorvario.dcloudnx.doctorshow.view;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.common.base.app.SessionStore;
import com.common.base.net.TestBackend;
import com.lorvario.dcloudnx.doctorshow.R;
import com.lorvario.dcloudnx.testing.Await;
import com.lorvario.dcloudnx.testing.Views;
import com.lorvario.router.navigation.RouterHelper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** C1: a user's homepage, seen by another user. */
@RunWith(RobolectricTestRunner.class)
public class DoctorInfoActivityTest {
    @Rule
    public TestBackend backend = new TestBackend();

    @Test
    public void anotherUsersHomepageIsTitledWithTheirName() throws Exception {
        SessionStore.getInstance().setToken("t");
        backend.serve("bdc/doctor/d1/detail", "{\"userId\": \"d1\", \"name\": \"Li Wei\", \"userType\": \"PATIENT\"}");
        Intent intent = Views.routed(caller -> RouterHelper.getRouter().openUserHomepage(caller, "d1"));
        Activity activity = Robolectric.buildActivity(DoctorInfoActivity.class, intent).setup().get();
        TextView title = activity.findViewById(R.id.tv_title);
        Await.until(() -> ("Li Wei" + activity.getString(R.string.doctor_show_home_page)).contentEquals(title.getText()));
    }
}
