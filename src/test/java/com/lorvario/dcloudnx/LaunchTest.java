/*
 * Tests the app's start. With storage granted, LaunchAct finishes and starts FlashAct on a first
 * launch, or MainActivity once SessionStore says the app has been launched before. FlashAct's
 * button starts MainActivity and clears the first-launch flag. Denied storage with a rationale
 * shows a dialog whose negative button closes LaunchAct. MainActivity and its home fragment each
 * report one start of their page to the SessionStore listener when resumed, and one end when
 * paused.
 */
package com.lorvario.dcloudnx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.common.base.app.SessionListener;
import com.common.base.app.SessionStore;
import com.common.base.net.TestBackend;
import com.lorvario.dcloudnx.testing.Views;
import com.lorvario.dcloudnx.view.activity.FlashAct;
import com.lorvario.dcloudnx.view.activity.LaunchAct;
import com.lorvario.dcloudnx.view.activity.MainActivity;
import com.lorvario.dcloudnx.testing.Await;
import com.lorvario.router.navigation.RouterHelper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;


/** The start: launcher intent, storage permission, the first-launch guide and the main screen. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    /**
     * Both storage permissions in one order, used both for granting and for the two matching
     * results passed to onRequestPermissionsResult.
     */
    private static final String[] STORAGE = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    @Rule
    public TestBackend backend = new TestBackend();

    private static Intent launcherIntent() {
        // An explicit class plus the launcher action and category, so LaunchAct is built as if
        // opened from the launcher.
        return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), LaunchAct.class);
    }

    /** Launches with storage granted and returns the activity LaunchAct opens. */
    private static Intent launchGranted() {
        Application app = RuntimeEnvironment.getApplication();
        // Granted before the activity is built, so LaunchAct's start-up check already finds both
        // permissions.
        shadowOf(app).grantPermissions(STORAGE);
        LaunchAct launch = Robolectric.buildActivity(LaunchAct.class, launcherIntent()).setup().get();
        Await.until(launch::isFinishing);
        // The activity LaunchAct started just before finishing.
        return shadowOf(launch).getNextStartedActivity();
    }

    @Test
    public void firstLaunchShowsTheGuideWhoseButtonOpensTheMainScreen() {
        Intent next = launchGranted();
        assertEquals(FlashAct.class.getName(), next.getComponent().getClassName());

        FlashAct flash = Robolectric.buildActivity(FlashAct.class, next).setup().get();
        Views.tap(flash.findViewById(R.id.btnGo));

        Intent main = shadowOf(flash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(flash.isFinishing());
        // Tapping the guide's button clears the first-launch flag.
        assertTrue(!SessionStore.getInstance().isFirstLaunch());
    }

    @Test
    public void laterLaunchOpensTheMainScreenWithItsTabs() {
        // Marks the app as launched before, so LaunchAct skips the guide.
        SessionStore.getInstance().markNotFirstLaunch();
        Intent next = launchGranted();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, next).setup();
        // Runs work posted to the main thread, such as the tab setup, before the views are read.
        ShadowLooper.idleMainLooper();
        MainActivity main = controller.get();
        assertEquals("Home", Views.text(main.findViewById(R.id.tv_homepage)));
        Views.tap(main.findViewById(R.id.ll_work));
        // The work tab is the second page, index 1, and tapping it also selects its label.
        assertEquals(1, ((android.support.v4.view.ViewPager) main.findViewById(R.id.view_pager)).getCurrentItem());
        assertTrue(main.findViewById(R.id.tv_work).isSelected());
    }

    @Test
    public void deniedStoragePermissionClosesTheLaunchScreen() {
        ActivityController<LaunchAct> controller = Robolectric.buildActivity(LaunchAct.class, launcherIntent()).setup();
        LaunchAct launch = controller.get();
        // Set before the result arrives, so the denial is handled with a rationale expected for
        // the write permission.
        shadowOf(launch.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE, true);
        // Reuses the request code from the permission request LaunchAct made during setup, so the
        // result matches that request.
        int requestCode = shadowOf(launch).getLastRequestedPermission().requestCode;
        launch.onRequestPermissionsResult(requestCode, STORAGE,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        // Lets the dialog posted by the denial show.
        ShadowLooper.idleMainLooper();

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(dialog);
        Views.tap(dialog.getButton(DialogInterface.BUTTON_NEGATIVE));
        ShadowLooper.idleMainLooper();
        assertTrue(launch.isFinishing());
        // Only the system's permission request was started: neither the guide nor the main screen.
        for (Intent started; (started = shadowOf(launch).getNextStartedActivity()) != null; ) {
            // The permission request is an intent with no component, while a started screen would
            // name its activity class.
            assertEquals(null, started.getComponent());
        }
    }

    @Test
    public void theMainScreenAndItsHomeTabStartTheirPagesOnResumeAndEndThemOnPause() {
        List<String> reports = new ArrayList<>();
        // Records only page starts and ends; events are ignored.
        SessionStore.getInstance().setListener(new SessionListener() {
            public void onStart(Context context, String page) { reports.add("start " + page); }
            public void onEvent(Context context, String page, String category, int action) { }
            public void onEnd(Context context, String page) { reports.add("end " + page); }
        });
        // The route "main" resolves to MainActivity. setup resumes it and pause then ends its
        // pages.
        Robolectric.buildActivity(MainActivity.class, RouterHelper.resolveRouteIntent(RuntimeEnvironment.getApplication(), "main"))
                .setup().pause();
        // The listener is cleared so the shared SessionStore does not keep this test's listener.
        SessionStore.getInstance().setListener(null);
        for (String page : Arrays.asList("MainActivity", "HealthFragment")) {
            // For each page, the reports ending with that page must be exactly one start followed
            // by one end. For MainActivity that is ["start MainActivity", "end MainActivity"], so
            // a repeated start or a missing end fails.
            assertEquals(Arrays.asList("start " + page, "end " + page),
                    reports.stream().filter(report -> report.endsWith(" " + page)).collect(Collectors.toList()));
        }
    }
}
