/*
 * Taps the home feed's scan button twice before answering the permission request made by the first
 * tap. The second tap must show a dialog offering the settings. Answering the first request with
 * every permission granted must still start the scanner. The first request is kept before the
 * second tap so that the answer goes out under its request code.
 */
package com.gavin.permission;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.app.Fragment;

import com.common.base.net.TestBackend;
import com.lorvario.dcloudnx.R;
import com.lorvario.dcloudnx.testing.Views;
import com.lorvario.dcloudnx.view.activity.MainActivity;
import com.lorvario.dcloudnx.view.fragment.HealthFragment;
import com.lorvario.router.navigation.RouterHelper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

/** The home feed's scan asks for storage and camera through PermissionUtils, once per tap. */
@RunWith(RobolectricTestRunner.class)
public class PermissionUtilsTest {
    @Rule
    public TestBackend backend = new TestBackend();

    @Test
    public void aSecondScanTapWhileTheFirstIsUnansweredGetsItsOwnAnswerAndTheFirstStillOpensTheScanner() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                RouterHelper.resolveRouteIntent(RuntimeEnvironment.getApplication(), "main")).setup().get();
        // The home feed is the HealthFragment among the main activity's fragments; get fails the
        // test if it is missing.
        Fragment home = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof HealthFragment).findFirst().get();

        Views.tap(home.getView().findViewById(R.id.iv_scan));
        ShadowActivity.PermissionsRequest first = shadowOf(main).getLastRequestedPermission();
        Views.tap(home.getView().findViewById(R.id.iv_scan));
        // Android refuses a second request while one is open: that tap is told so and offers the settings
        // (the home tab's loading dialogs may come and go meanwhile, also while a dialog's texts are read, which
        // runs the main looper: the shown dialogs are read from a copy).
        String settings = RuntimeEnvironment.getApplication().getString(com.gavin.permission.R.string.toSetting);
        assertTrue(new ArrayList<>(ShadowDialog.getShownDialogs()).stream()
                .anyMatch(dialog -> dialog.isShowing() && Views.texts(dialog.getWindow().getDecorView()).contains(settings)));

        // Granting on the application first makes later permission checks pass, as the system
        // would after the user agreed. The activity then receives the answer under the first
        // request's code.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(first.requestedPermissions);
        main.onRequestPermissionsResult(first.requestCode, first.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        Intent scanner = shadowOf(main).getNextStartedActivity();
        // Only the class name is checked, for containing Scan.
        assertTrue(scanner.getComponent().getClassName(), scanner.getComponent().getClassName().contains("Scan"));
    }
}
