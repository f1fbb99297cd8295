/*
 * Signs in, serves two NEWS feed items and builds the followed-dynamics screen from its route. The
 * test then waits until the list holds at least two rows and checks that both served news titles
 * appear in the row texts.
 */
package com.lorvario.dcloudnx.peoplecenter.personalCenter.view;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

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

/** Today's followed dynamics: what the followed doctors posted is listed. */
@RunWith(RobolectricTestRunner.class)
public class AttentionDynamicListTest {
    @Rule
    public TestBackend backend = new TestBackend();

    @Test
    public void theFollowedDynamicsAreListed() throws Exception {
        SessionStore.getInstance().setToken("t");
        backend.serve("fsc/user_followed_feeds", "[{\"id\": 1, \"sourceType\": \"NEWS\", \"userName\": \"Dr Lin\", \"news\": {\"newsTitle\": \"Flu season starts\"}},"
                + " {\"id\": 2, \"sourceType\": \"NEWS\", \"userName\": \"Dr Wu\", \"news\": {\"newsTitle\": \"New ward opens\"}}]");
        Activity screen = Robolectric.buildActivity(AttentionDynamicListActivity.class,
                RouterHelper.resolveRouteIntent(RuntimeEnvironment.getApplication(), "personalCenter/attention/dynamic/list")).setup().get();
        RecyclerView rows = screen.findViewById(R.id.rv);
        // The check asks for at least two rows, so it does not depend on any extra rows the list
        // may add beyond the served items.
        Await.until(() -> rows.getAdapter().getItemCount() >= 2);
        // The row texts are joined with '|' so that, on failure, the message shows everything the
        // list displayed.
        String shown = String.join("|", Views.rowTexts(rows));
        assertTrue(shown, shown.contains("Flu season starts") && shown.contains("New ward opens"));
    }
}
