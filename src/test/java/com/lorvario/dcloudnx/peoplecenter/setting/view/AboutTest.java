/*
 * Opens the About page through the router's openAboutPage and builds it from the started intent.
 * It checks the version line, then taps the logo five times and waits for a toast that names the
 * channel.
 */
package com.lorvario.dcloudnx.peoplecenter.setting.view;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.lorvario.dcloudnx.peoplecenter.R;
import com.lorvario.dcloudnx.testing.Await;
import com.lorvario.dcloudnx.testing.Views;
import com.lorvario.router.navigation.RouterHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** About: the manifest's version shown, and its channel revealed by repeated taps on the logo. */
@RunWith(RobolectricTestRunner.class)
public class AboutTest {

    @Test
    public void showsTheVersionAndRepeatedLogoTapsShowTheChannel() {
        // The router starts the page with the application context, so its intent is taken from the
        // application's queue.
        RouterHelper.getRouter().openAboutPage(RuntimeEnvironment.getApplication());
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity screen = Robolectric.buildActivity(AboutActivity.class, intent).setup().get();
        // The version line is the version_code label followed by " 1.0.0 ( 1 )": the version name,
        // then the version code in parentheses, with these exact spaces.
        assertTrue(Views.texts(screen.getWindow().getDecorView()).contains(screen.getString(R.string.version_code) + " 1.0.0 ( 1 )"));

        // Exactly five taps are made, and the channel toast is expected only after the fifth.
        for (int tap = 1; tap <= 5; tap++) {
            Views.tap(screen.findViewById(R.id.about_log));
        }
        String channel = "channel : official";
        // The toast may come after the taps, so the test waits for its text instead of reading it
        // at once.
        Await.until(() -> channel.equals(Views.toast()));
    }
}
