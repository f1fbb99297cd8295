package com.lorvario.dcloudnx.healthRecord.view;

import static com.lorvario.dcloudnx.healthRecord.view.RecordListTest.row;
import static com.lorvario.dcloudnx.healthRecord.view.RecordListTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.common.base.app.SessionStore;
import com.common.base.net.TestBackend;
import com.common.base.util.AppConfig;
import com.lorvario.dcloudnx.healthRecord.R;
import com.lorvario.dcloudnx.healthRecord.Screens;
import com.lorvario.dcloudnx.testing.Await;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** B19 choosing an inquiry service: free inquiry, or the paid one at the served price. */
@RunWith(RobolectricTestRunner.class)
public class InquiryServiceTest {
    @Rule
    public TestBackend backend = new TestBackend();

    @Before
    public void signIn() {
        SessionStore.getInstance().setToken("t");
    }

    @Test
    public void servicesShowThePaidPriceAndFreeInquiryOpensTheInquiryForm() throws Exception {
        AppConfig.getInstance().healthInquiryEnabled = true;
        AppConfig.getInstance().paidServiceEnabled = true;
        backend.serve("ibs/paidservice/goods", "[{\"id\": 8, \"price\": 30.5}]");
        Activity screen = Screens.start(Screens.route("healthyRecord/selectInquireList"));

        Await.until(() -> text(row(screen, 1, 2), R.id.tv_title).contains("30.5"));
        row(screen, 0, 2).performClick();
        assertEquals(CreateHealthInquireActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
