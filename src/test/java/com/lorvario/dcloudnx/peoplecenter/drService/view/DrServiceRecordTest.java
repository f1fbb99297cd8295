package com.lorvario.dcloudnx.peoplecenter.drService.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.common.base.app.SessionStore;
import com.common.base.net.TestBackend;
import com.lorvario.dcloudnx.peoplecenter.R;
import com.lorvario.dcloudnx.testing.Await;
import com.lorvario.router.navigation.RouterHelper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** D28 doctor service records: an inquiry waiting for an answer is listed and opens its detail. */
@RunWith(RobolectricTestRunner.class)
public class DrServiceRecordTest {
    @Rule
    public TestBackend backend = new TestBackend();

    @Test
    public void aWaitingInquiryOpensItsDetail() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SessionStore.getInstance().setToken("t");
        backend.serve("csc/inquiries/received/list", "[{\"healthInquiryId\": \"i1\", \"content\": \"Chest pain\", "
                + "\"creator\": {\"name\": \"Wang\"}}]");
        Intent intent = RouterHelper.resolveRouteIntent(app, "peopleCenter/drServiceRecord/list").putExtra("type", "free");
        Activity screen = Robolectric.buildActivity(DrServiceRecordListActivity.class, intent).setup().get();
        ViewPager pager = screen.findViewById(R.id.vp);
        RecyclerView waiting = pager.getChildAt(0).findViewById(R.id.rv);
        Await.until(() -> waiting.getChildCount() > 0);
        assertEquals("Chest pain", ((TextView) waiting.getChildAt(0).findViewById(R.id.tv_content)).getText().toString());

        waiting.getChildAt(0).performClick();
        Intent detail = shadowOf(app).getNextStartedActivity();
        assertEquals("i1", detail.getStringExtra("healthInquiryId"));
        assertEquals("Noslipping", detail.getStringExtra("slipping"));
    }
}
