/*
 * Opens the counselor list through the router with c1 as the current counselor, taps the second
 * row's action and confirms the popup. It checks that the page finishes and that a toast names the
 * counselor from the server's reply. It also checks that the replace request signs c2 and unsigns
 * c1. The reply is served at relation/replace.answer, while the request body is read back from
 * relation/replace, so the answer and the request are checked separately.
 */
package com.lorvario.dcloudnx.healthRecord.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.common.base.app.SessionStore;
import com.common.base.net.TestBackend;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lorvario.dcloudnx.healthRecord.R;
import com.lorvario.dcloudnx.healthRecord.Screens;
import com.lorvario.dcloudnx.testing.Await;
import com.lorvario.dcloudnx.testing.Views;
import com.lorvario.router.navigation.RouterHelper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;


/** Changing the health counselor: once confirmed, the counselor the server signs is named to the user. */
@RunWith(RobolectricTestRunner.class)
public class CounselorChangeTest {
    @Rule
    public TestBackend backend = new TestBackend();

    @Test
    public void theConfirmedChangeNamesTheNewCounselor() throws Exception {
        SessionStore.getInstance().setToken("t");
        backend.serve("bdc/healthconsultant/available", "[{\"consultantId\": \"c1\", \"name\": \"Ann Lee\"}, {\"consultantId\": \"c2\", \"name\": \"Bo Chen\"}]");
        backend.serve("bdc/users/address", "{\"id\": 3, \"detailAddress\": \"1 Pine Road\"}");
        backend.serve("bdc/healthconsultant/relation/replace.answer", "{\"consultantId\": \"c2\", \"name\": \"Bo Chen\"}");
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        RouterHelper.getRouter().openHealthCounselorRelateList(caller, "c1");
        // The intent the router started from the plain caller is captured and then started with
        // Screens.
        Activity screen = Screens.start(shadowOf(caller).getNextStartedActivity());

        // The row picked is the second of the two served counselors, Bo Chen with id c2, which the
        // request later signs.
        View second = RecordListTest.row(screen, 1, 2);
        Views.tap(second.findViewById(R.id.tv_center_chief));
        // The confirmation is the latest popup window on the application, and its rightBtn
        // confirms the change.
        Views.tap(shadowOf(screen.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.rightBtn));

        Await.until(screen::isFinishing);
        // The message is the bind-success format with the name from the served reply filled in,
        // giving one string that contains Bo Chen.
        String told = String.format(screen.getString(R.string.common_bind_doctor_success), "Bo Chen");
        Await.until(() -> Views.toasts().contains(told));
        JsonObject sent = new JsonParser().parse(backend.stored("bdc/healthconsultant/relation/replace")).getAsJsonArray().get(0).getAsJsonObject();
        assertEquals("c2", sent.get("healthConsultantToSign").getAsString());
        // c1 is the id given to the router as the current counselor, so the request unsigns it
        // while signing c2.
        assertEquals("c1", sent.get("healthConsultantToUnsign").getAsString());
    }
}
