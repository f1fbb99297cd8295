/*
 * Checks the page showing the user's liaison. The page is built from its settings route, and the
 * liaison's name, phone and chat target are served. The page must show the label strings joined
 * with the served name and phone, along with the chat label.
 */
package com.lorvario.dcloudnx.peoplecenter.personalCenter.view;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.common.base.app.SessionStore;
import com.common.base.net.TestBackend;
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

import java.util.Arrays;

/** My medical science liaison: who it is and how to reach them. */
@RunWith(RobolectricTestRunner.class)
public class MyMslTest {
    @Rule
    public TestBackend backend = new TestBackend();

    @Test
    public void showsMyLiaisonWithPhoneAndChat() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SessionStore.getInstance().setToken("t");
        backend.serve("bdc/users/msl_info", "{\"name\": \"Zhou\", \"phoneNumber\": \"13700000000\", \"imTargetId\": \"im1\"}");
        Intent intent = RouterHelper.resolveRouteIntent(app, "personalCenter/settings/seeMySml");
        Activity screen = Robolectric.buildActivity(MyMSLActivity.class, intent).setup().get();
        // Each expected text is a label resource with the served value appended directly, such as
        // the phone label followed by the served phone number. The chat entry is only its label.
        Await.until(() -> Views.texts(screen.getWindow().getDecorView()).containsAll(Arrays.asList(app.getString(R.string.people_center_msl) + "Zhou",
                app.getString(R.string.people_center_msl_phone) + "13700000000", app.getString(R.string.people_center_label_chat))));
    }
}
