package com.lorvario.dcloudnx.doctorshow.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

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

/** The family advisers a user may consult. */
@RunWith(RobolectricTestRunner.class)
public class FamilyAdviserActivityTest {
    @Rule
    public TestBackend backend = new TestBackend();

    @Test
    public void aChosenAdviserOffersACaseInquiryAddressedToThem() throws Exception {
        SessionStore.getInstance().setToken("t");
        backend.serve("bdc/healthconsultant/available", "[{\"name\": \"Chen Jing\", \"consultantId\": \"c7\", \"hospitalName\": \"Union Hospital\"},"
                + " {\"name\": \"Zhou Min\", \"consultantId\": \"c8\"}]");
        backend.serve("bdc/healthconsultant/available/count", "2");
        Intent intent = Views.routed(caller -> RouterHelper.getRouter().openHealthConsultList(caller));
        Activity activity = Robolectric.buildActivity(FamilyAdviserActivity.class, intent).setup().get();
        RecyclerView rows = activity.findViewById(R.id.rv);
        Await.until(() -> Views.rowTexts(rows).contains("Zhou Min"));
        Await.until(() -> activity.findViewById(R.id.v_my_inquire_hint).getVisibility() == View.VISIBLE);

        rows.scrollToPosition(2);
        Await.until(() -> rows.findViewHolderForAdapterPosition(2) != null);
        View row = rows.findViewHolderForAdapterPosition(2).itemView;
        Views.tap(row);
        Await.until(() -> rows.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.group_bottom).getVisibility() == View.VISIBLE);
        Views.tap(rows.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.tv_case_inquire));

        Intent inquiry = shadowOf(activity).getNextStartedActivity();
        assertEquals("c8", inquiry.getStringExtra("homeDoctorId"));
    }
}
