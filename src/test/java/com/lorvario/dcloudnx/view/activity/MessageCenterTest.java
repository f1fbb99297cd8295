/*
 * Serves two message catalogues, opens the message center by its route, and checks what the window
 * shows and what taps start. The whole decor view is read, so a text anywhere in the window
 * counts. clickText taps the first match inside the window by climbing to its nearest clickable
 * parent.
 */
package com.lorvario.dcloudnx.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.common.base.app.SessionStore;
import com.common.base.constant.H5Urls;
import com.common.base.net.TestBackend;
import com.lorvario.dcloudnx.R;
import com.lorvario.dcloudnx.others.webview.WebActivity;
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
import java.util.List;

/** The message center (route message): catalogues with their unread counts, opening one, and the app notices row. */
@RunWith(RobolectricTestRunner.class)
public class MessageCenterTest {
    @Rule
    public TestBackend backend = new TestBackend();

    @Test
    public void listsTheCataloguesAndOpensTheOneTappedOrTheNotices() throws Exception {
        SessionStore.getInstance().setToken("t");
        // Only the first catalogue carries an unReadCount, so 2 is the only count that can appear
        // among the texts.
        backend.serve("bdc/message_catalog/list/v2", "[{\"id\": 12, \"type\": \"NOTIFICATION\", \"name\": \"System notices\", \"unReadCount\": 2},"
                + " {\"id\": 13, \"type\": \"NOTIFICATION\", \"name\": \"Case updates\"}]");
        MessageCenterActivityV2 center = Robolectric.buildActivity(MessageCenterActivityV2.class,
                RouterHelper.resolveRouteIntent(RuntimeEnvironment.getApplication(), "message")).setup().get();
        View screen = center.getWindow().getDecorView();
        // Waits for the name of the second catalogue, the last served item, before reading all the
        // texts once.
        Await.until(() -> Views.texts(screen).contains("Case updates"));
        List<String> texts = Views.texts(screen);
        // 公告 is not in the served data, so the screen shows that row on its own; texts.toString
        // becomes the failure message, listing what was seen.
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("System notices", "2", "Case updates", "公告")));
        // The no_related_info string must not be shown once the catalogues are listed.
        assertFalse(texts.contains(center.getString(R.string.no_related_info)));

        Views.clickText(screen, "System notices");
        Intent opened = shadowOf(center).getNextStartedActivity();
        assertEquals(NotificationListActivityV2.class.getName(), opened.getComponent().getClassName());
        // catalogId is a long extra that must carry the served id 12; with the default of 0, a
        // missing extra fails the check.
        assertEquals(12L, opened.getLongExtra("catalogId", 0));
        assertEquals("System notices", opened.getStringExtra("title"));

        Views.clickText(screen, "公告");
        Intent notices = shadowOf(center).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), notices.getComponent().getClassName());
        // The notices row opens WebActivity on NOTICE_URL.
        assertEquals(H5Urls.MiscH5Urls.NOTICE_URL, notices.getStringExtra("url"));
    }
}
