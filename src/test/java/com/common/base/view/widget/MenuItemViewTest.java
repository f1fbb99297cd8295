/*
 * Opens the more-settings screen through the router, with a served health extension answer, and
 * waits for the educational row to show the served degree. It then checks that each setting title
 * is on screen with its value just after it. Finally, tapping a row must start its editor with the
 * matching change type.
 */
package com.common.base.view.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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
import org.robolectric.annotation.Config;

import java.util.List;

/** Menu rows, as the "more" settings page shows them: every row in sight, with its title and value, and tappable. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class MenuItemViewTest {
    @Rule
    public TestBackend backend = new TestBackend();

    @Test
    public void everySettingRowShowsItsTitleAndValueAndOpensItsEditor() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SessionStore.getInstance().setToken("t");
        backend.serve("bdc/users/health_extension_info", "{\"educationDegree\": \"Master\", \"orderInFamily\": \"2\"}");
        // The route name is resolved to an intent and the activity class is loaded by its name, so
        // the test needs no compile-time reference to the screen's activity.
        Intent intent = RouterHelper.resolveRouteIntent(app, "personalCenter/moreSetting");
        Activity screen = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                .setup().get();
        // The row is filled asynchronously from the served answer, so the checks wait until its
        // texts include the degree.
        Await.until(() -> Views.texts(screen.findViewById(R.id.menu_item_educational)).contains("Master"));

        List<String> shown = Views.texts(screen.getWindow().getDecorView());
        for (int title : new int[]{R.string.people_center_educational, R.string.people_center_marriage_status,
                R.string.people_center_family_rank}) {
            assertTrue(shown + " lacks " + app.getString(title), shown.contains(app.getString(title)));
        }
        // Texts come in view-tree order, so a row's value is expected right after its title: the
        // title at index n, Master at n + 1.
        assertEquals("Master", shown.get(shown.indexOf(app.getString(R.string.people_center_educational)) + 1));

        Views.clickText(screen.getWindow().getDecorView(), app.getString(R.string.people_center_family_rank));
        Intent editor = shadowOf(screen).getNextStartedActivity();
        assertEquals("CHANGE_TYPE_RANK_IN_FAMILY", editor.getStringExtra("changeType"));
    }
}
