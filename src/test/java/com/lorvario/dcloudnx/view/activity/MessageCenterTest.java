package com.lorvario.dcloudnx.view.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.common.base.app.SessionStore;
import com.common.base.constant.H5Urls;
import com.common.base.net.TestBackend;
import com.lorvario.dcloudnx.R;
import com.lorvario.dcloudnx.others.webview.WebActivity;
import com.lorvario.dcloudnx.testing.Await;
import com.lorvario.router.navigation.RouterHelper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The message center (route message): catalogues with their unread counts, opening one, and the app notices row. */
@RunWith(RobolectricTestRunner.class)
public class MessageCenterTest {
    @Rule
    public TestBackend backend = new TestBackend();

    @Test
    public void listsTheCataloguesAndOpensTheOneTappedOrTheNotices() throws Exception {
        SessionStore.getInstance().setToken("t");
        backend.serve("bdc/message_catalog/list/v2",
                "[{\"id\": 12, \"type\": \"NOTIFICATION\", \"name\": \"System notices\", \"unReadCount\": 2}]");
        MessageCenterActivityV2 center = Robolectric.buildActivity(MessageCenterActivityV2.class,
                RouterHelper.resolveRouteIntent(RuntimeEnvironment.getApplication(), "message")).setup().get();
        RecyclerView rows = center.findViewById(R.id.rv);
        Await.until(() -> rows.getAdapter().getItemCount() >= 2);
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 4000);

        View first = rows.getLayoutManager().findViewByPosition(0);
        assertEquals("System notices", ((TextView) first.findViewById(R.id.tv_notice_name)).getText().toString());
        assertEquals("2", ((TextView) first.findViewById(R.id.tv_notice_unread)).getText().toString());

        first.findViewById(R.id.rl_notification).performClick();
        Intent opened = shadowOf(center).getNextStartedActivity();
        assertEquals(NotificationListActivityV2.class.getName(), opened.getComponent().getClassName());
        assertEquals(12L, opened.getLongExtra("catalogId", 0));
        assertEquals("System notices", opened.getStringExtra("title"));

        rows.scrollToPosition(1);
        rows.layout(0, 0, 1080, 4000);
        rows.getLayoutManager().findViewByPosition(1).findViewById(R.id.rl_notification).performClick();
        Intent notices = shadowOf(center).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), notices.getComponent().getClassName());
        assertEquals(H5Urls.MiscH5Urls.NOTICE_URL, notices.getStringExtra("url"));
    }
}
