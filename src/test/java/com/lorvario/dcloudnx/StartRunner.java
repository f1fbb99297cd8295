/*
 * Runs as a single JUnit method so it gets the same emulated Android environment as the tests. The
 * loop holds the state: the intent to build next, the screen counter that names the PNG files and
 * caps the walk at ten screens, and the index of the next click. Each screen is built, the main
 * loop is turned for a second, and the screen is reported if it did not finish itself. Then the
 * next started activity is taken, and a click is spent only when none was started.
 */
package com.lorvario.dcloudnx;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.common.base.app.SessionStore;
import com.lorvario.dcloudnx.view.activity.LaunchAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;
import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;

/**
 * The start command's runner: plays the host's part. It starts the backend stand-in, saves its
 * address as the IP setting, grants storage as the user would, sends the launcher intent and
 * follows each activity the app starts, tapping the views named in -Dstart.click (ids, in order)
 * as the user would. For every screen it reaches it prints the activity and the texts shown and
 * writes a PNG to target/start. Not a test: run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class StartRunner {

    @Test
    public void start() throws Exception {
        File out = new File(System.getProperty("start.out", "target/start"));
        // The directory is created before any PNG is written into it.
        out.mkdirs();
        BackendServer server = new BackendServer(Integer.getInteger("start.port", 0),
                new File(System.getProperty("start.data", new File(out, "backend-data").getPath())));
        SessionStore.getInstance().setIp(server.url());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // An unset or empty start.click gives no clicks; "a,b" gives the ids a then b.
        String[] clicks = System.getProperty("start.click", "").isEmpty()
                ? new String[0] : System.getProperty("start.click").split(",");

        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), LaunchAct.class);
        int screen = 0;
        int click = 0;
        // Ends when a screen starts nothing and no click is left, or after ten screens, so a
        // screen that keeps starting others cannot loop forever.
        while (intent != null && screen < 10) {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            runMainLoop();
            screen++;
            // Screens that finished during setup and the main-loop turn are not reported, but the
            // intent they started is still followed.
            if (!activity.isFinishing()) {
                // screen is incremented first, so the first file is 1-LaunchAct.png.
                report(activity, new File(out, screen + "-" + type.getSimpleName() + ".png"));
            }
            intent = shadowOf(activity).getNextStartedActivity();
            if (intent == null && click < clicks.length) {
                // Names are resolved as id resources in the activity's package.
                int id = activity.getResources().getIdentifier(clicks[click++], "id", activity.getPackageName());
                activity.findViewById(id).performClick();
                runMainLoop();
                intent = shadowOf(activity).getNextStartedActivity();
            }
        }
        server.stop();
    }

    /** Keeps the main loop turning for a second, as the device would, so answers and images arrive. */
    private static void runMainLoop() throws InterruptedException {
        // About fifty rounds: each one idles the looper through 20 ms of queued work, then sleeps
        // 20 ms of real time so background threads can post their results.
        long end = System.currentTimeMillis() + 1000;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
    }

    private static void report(Activity activity, File png) throws Exception {
        View root = activity.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        System.out.println("Screen: " + activity.getClass().getName());
        System.out.println("Texts: " + texts);
        // createBitmap refuses a zero size, so a view tree not yet laid out still gets a 1 by 1
        // bitmap.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        // A first frame starts the views' animations (Glide's cross-fades); the second shows them done.
        root.draw(new Canvas(bitmap));
        runMainLoop();
        root.draw(new Canvas(bitmap));
        try (OutputStream stream = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("Picture: " + png.getPath());
    }

    private static void collectTexts(View view, List<String> texts) {
        // isShown is false if this view or any ancestor is not visible, so hidden subtrees are
        // skipped whole.
        if (!view.isShown()) {
            return;
        }
        // Empty texts are left out; the rest are collected depth-first, in child order.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), texts);
            }
        }
    }
}
