package com.lorvario.dcloudnx.view.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import com.common.base.app.SessionStore;
import com.common.base.net.TestBackend;
import com.lorvario.dcloudnx.others.doc.DocDetailActivity;
import com.lorvario.dcloudnx.testing.Await;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A dcloudnx:// link from outside opens its page through the launch and main screens. */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkTest {
    @Rule
    public TestBackend backend = new TestBackend();

    /** Runs the launch screen and the main screen on the intent the link produced; answers what main opens. */
    public static Intent throughLaunchAndMain(Intent launch) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // The flag is set before LaunchAct is built; the assertion below expects the launch to go
        // on to MainActivity.
        SessionStore.getInstance().markNotFirstLaunch();
        Activity launchAct = Robolectric.buildActivity(LaunchAct.class, launch).setup().get();
        // LaunchAct may start MainActivity only after setup returns, so the test polls
        // peekNextStartedActivity, which leaves the intent in place for the next line to take.
        Await.until(() -> shadowOf(launchAct).peekNextStartedActivity() != null);
        Intent main = shadowOf(launchAct).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        Activity mainActivity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        // Answers null when MainActivity starts nothing, which then fails the callers' component
        // checks.
        return shadowOf(mainActivity).getNextStartedActivity();
    }

    @Test
    public void aDocumentLinkOpensTheDocument() {
        SessionStore.getInstance().setDebugMode(false);
        // The link's name and path query parameters must arrive on the document screen as string
        // extras with the same keys.
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse("dcloudnx://com.galbetra/doc/detail?name=guide.pdf&path=/sdcard/guide.pdf"))
                .setClass(RuntimeEnvironment.getApplication(), SchemeActivity.class);
        Activity scheme = Robolectric.buildActivity(SchemeActivity.class, view).setup().get();
        // SchemeActivity passes the link on by starting LaunchAct; that intent is what the launch
        // screen is built on.
        Intent launch = shadowOf(scheme).getNextStartedActivity();
        assertEquals(LaunchAct.class.getName(), launch.getComponent().getClassName());

        Intent opened = throughLaunchAndMain(launch);
        assertEquals(DocDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("guide.pdf", opened.getStringExtra("name"));
        assertEquals("/sdcard/guide.pdf", opened.getStringExtra("path"));
    }

    /** Debug mode stays as the Application leaves it (off, as in a user's build). */
    @Test
    public void theMessageLinkOpensTheMessageCenter() {
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse("dcloudnx://com.galbetra/message"))
                .setClass(RuntimeEnvironment.getApplication(), SchemeActivity.class);
        Activity scheme = Robolectric.buildActivity(SchemeActivity.class, view).setup().get();
        Intent launch = shadowOf(scheme).getNextStartedActivity();
        assertEquals(LaunchAct.class.getName(), launch.getComponent().getClassName());

        Intent opened = throughLaunchAndMain(launch);
        assertEquals(MessageCenterActivityV2.class.getName(), opened.getComponent().getClassName());
    }
}
