package com.lorvario.dcloudnx;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.common.base.app.SessionStore;
import com.common.base.net.TestBackend;
import com.lorvario.dcloudnx.testing.Await;
import com.lorvario.dcloudnx.testing.Views;
import com.lorvario.dcloudnx.view.activity.MainActivity;
import com.lorvario.router.navigation.RouterHelper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

/** The hourly alarm the home tab sets: each time it fires, the unread count on the home tab is brought up to date. */
@RunWith(RobolectricTestRunner.class)
public class UnreadAlarmTest {
    @Rule
    public TestBackend backend = new TestBackend();

    @Test
    public void theHourlyAlarmUpdatesTheUnreadCountOnTheHomeTab() throws Exception {
        SessionStore.getInstance().setToken("t");
        Application app = RuntimeEnvironment.getApplication();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, RouterHelper.resolveRouteIntent(app, "main")).setup().get();
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        Await.until(() -> alarms.peekNextScheduledAlarm() != null);
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        assertEquals(AlarmManager.INTERVAL_HOUR, alarm.getIntervalMs());

        backend.serve("bdc/user/messages/count_unread_messages", "3");
        Intent fired = shadowOf(alarm.operation).getSavedIntent();
        new NoticePushReceiver().onReceive(app, fired);

        TextView dot = main.findViewById(R.id.tv_message_dot);
        Await.until(() -> "3".equals(Views.text(dot)));
    }
}
