/*
 * Writes a white-list file into the backend's file area, starts the signed-in main screen, and
 * waits until the white-list cache is set. It checks that the file's two lines are joined with a
 * comma and that a host under a listed domain passes while an unlisted one does not. The scheme
 * list, for which no file is served, must stay null.
 */
package com.lorvario.dcloudnx.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.common.base.app.SessionStore;
import com.common.base.app.WhiteListCache;
import com.common.base.net.TestBackend;
import com.lorvario.dcloudnx.testing.Await;
import com.lorvario.dcloudnx.view.activity.MainActivity;
import com.lorvario.router.navigation.RouterHelper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** The home tab refreshes the web pages' white list from the server's file; a list the server lacks stays unset. */
@RunWith(RobolectricTestRunner.class)
public class HomeListsTest {
    @Rule
    public TestBackend backend = new TestBackend();

    @Test
    public void theHomeTabSavesTheServersWhiteListAndNoMissingList() throws Exception {
        SessionStore.getInstance().setToken("t");
        // The config directory must exist before the file is written into it.
        backend.file("config").mkdirs();
        Files.write(backend.file("config/white-list.txt").toPath(), "example.org\nexample.net".getBytes(StandardCharsets.UTF_8));
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class,
                RouterHelper.resolveRouteIntent(RuntimeEnvironment.getApplication(), "main")).setup();

        // The list is fetched asynchronously after the screen starts.
        Await.until(() -> WhiteListCache.getWhiteList() != null);
        assertEquals("example.org,example.net", WhiteListCache.getWhiteList());
        assertEquals(true, WhiteListCache.isInWhiteList("https://www.example.org"));
        assertEquals(false, WhiteListCache.isInWhiteList("https://www.example.com"));
        assertNull(WhiteListCache.getSchemeList());
        // Closed as the user leaves, so its tabs stop listening for later tests' events.
        main.pause().stop().destroy();
    }
}
