/*
 * Launches LaunchAct against the TestBackend rule and checks the per-day counter that PatchLoader
 * keeps in the alisophix_count preferences, one int per date key. The first test shows a launch
 * counting its query under today's key and removing keys for other dates. The second shows that a
 * count already at 100 stops both the query and the increment.
 */
package com.lorvario.dcloudnx.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.common.base.net.TestBackend;
import com.lorvario.dcloudnx.view.activity.LaunchAct;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;

/** The hot-fix query the launch makes, at most 100 a day, counted per date. */
@RunWith(RobolectricTestRunner.class)
public class PatchLoaderTest {
    @Rule
    public TestBackend backend = new TestBackend();

    /**
     * This is the counter's key format: Calendar months start at zero, hence the +1, and nothing
     * is zero-padded, so single-digit months and days stay one digit.
     */
    private static final String TODAY = Calendar.getInstance().get(Calendar.YEAR) + "-"
            + (Calendar.getInstance().get(Calendar.MONTH) + 1) + "-" + Calendar.getInstance().get(Calendar.DAY_OF_MONTH);

    private static SharedPreferences counts() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("alisophix_count", Context.MODE_PRIVATE);
    }

    private static void launch() {
        Application app = RuntimeEnvironment.getApplication();
        // Both storage permissions are granted before the launch is built, so permission checks
        // made by LaunchAct find them granted.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        Robolectric.buildActivity(LaunchAct.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(app, LaunchAct.class)).setup();
    }

    @Test
    public void theFirstLaunchOfADayCountsItsQueryAndDropsEarlierDays() {
        // A leftover count under an earlier date; after the launch only today's key, holding 1,
        // should remain.
        counts().edit().putInt("2020-1-1", 57).commit();
        launch();

        assertEquals(1, counts().getInt(TODAY, 0));
        assertFalse(counts().contains("2020-1-1"));
    }

    @Test
    public void noQueryPastAHundredADay() {
        // Starting at the limit, the launch must leave the count at 100, and canLoadToday reports
        // false.
        counts().edit().putInt(TODAY, 100).commit();
        launch();

        assertEquals(100, counts().getInt(TODAY, 0));
        assertFalse(PatchLoader.getInstance().canLoadToday());
    }
}
