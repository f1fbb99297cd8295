package com.lorvario.dcloudnx.doctorshow.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.common.base.app.SessionStore;
import com.common.base.net.TestBackend;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lorvario.dcloudnx.doctorshow.R;
import com.lorvario.dcloudnx.testing.Await;
import com.lorvario.dcloudnx.testing.Views;

import com.lorvario.router.navigation.RouterHelper;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Submitting a home doctor by name, gender and a suggested hospital. */
@RunWith(RobolectricTestRunner.class)
public class CreateCustomHomeDoctorActivityTest {
    @Rule
    public TestBackend backend = new TestBackend();

    @Test
    public void submitsTheDoctorWithTheChosenGenderAndSuggestedHospital() throws Exception {
        SessionStore.getInstance().setToken("t");
        backend.serve("bdc/hospital/search/Union", "[{\"name\": \"Union Hospital\"}, {\"name\": \"Union Clinic\"}]");
        Intent intent = Views.routed(caller -> RouterHelper.getRouter().openCreateHomeDoctor(caller, "Li Wei"));
        CreateCustomHomeDoctorActivity activity = Robolectric.buildActivity(CreateCustomHomeDoctorActivity.class, intent).setup().get();
        TextView submit = activity.findViewById(R.id.tv_submit);
        Views.tap(submit);
        backend.settle();
        assertFalse(backend.received().toString(), backend.received().toString().contains("asc/information_collection"));

        Views.tap(activity.findViewById(R.id.ll_gender));
        Dialog picker = ShadowDialog.getLatestDialog();
        Views.clickText(picker.getWindow().getDecorView(), activity.getString(android.R.string.ok));
        ((EditText) activity.findViewById(R.id.et_hospital)).setText("Union");
        RecyclerView rows = activity.findViewById(R.id.rv);
        Await.until(() -> rows.getChildCount() > 0);
        Views.tap(rows.getChildAt(0));
        assertEquals("Union Hospital", Views.text(activity.findViewById(R.id.et_hospital)));
        assertTrue(submit.isEnabled());

        Views.tap(submit);
        Await.until(activity::isFinishing);
        JsonObject saved = new JsonParser().parse(backend.stored("asc/information_collection")).getAsJsonArray().get(0).getAsJsonObject();
        assertEquals("HOME_DOCTOR", saved.get("type").getAsString());
        JsonObject information = saved.getAsJsonObject("information");
        assertEquals("Li Wei", information.get("name").getAsString());
        assertEquals("MALE", information.get("gender").getAsString());
        assertEquals("Union Hospital", information.get("hospitalName").getAsString());
    }
}
