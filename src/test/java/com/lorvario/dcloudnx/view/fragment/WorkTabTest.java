/*
 * Robolectric tests of the work tab in MainActivity. The activity is opened from the "main" route,
 * the "Work" label is clicked, and the ResearchFragment's view is taken from the fragment manager.
 * Helpers find the tab's WebView by walking the view tree, draw frames so the tab pager scrolls
 * into place, and find the work tab's own message icon. The tests check the feedback URL and the
 * paid study link, the unread badge, where the message icon leads when signed in or out, and that
 * files picked for the web page's file input reach the page.
 */
package com.lorvario.dcloudnx.view.fragment;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.common.base.app.SessionStore;
import com.common.base.constant.H5Urls;
import com.common.base.model.UnReadCount;
import com.common.base.net.TestBackend;
import com.lorvario.dcloudnx.login.view.LoginWebActivity;
import com.lorvario.dcloudnx.testing.Await;
import com.lorvario.dcloudnx.testing.Views;
import com.lorvario.dcloudnx.view.activity.MainActivity;
import com.lorvario.dcloudnx.view.activity.MessageCenterActivityV2;
import com.lorvario.router.navigation.RouterHelper;

import org.greenrobot.eventbus.EventBus;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/** The work tab of the main screen: product feedback (the images picked for its file input reach the page) and paid research for a signed-in user, and the message icon with its unread count, which asks a signed-out user to sign in. */
@RunWith(RobolectricTestRunner.class)
public class WorkTabTest {
    /**
     * Serves the available studies for the paid research test.
     */
    @Rule
    public TestBackend backend = new TestBackend();

    private static View openWorkTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                RouterHelper.resolveRouteIntent(RuntimeEnvironment.getApplication(), "main")).setup().get();
        // The tab is selected by clicking its label text anywhere in the window's decor view.
        Views.clickText(main.getWindow().getDecorView(), "Work");
        // The fragment manager can hold other tabs' fragments, so the work tab is picked out by
        // its ResearchFragment type.
        for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
            if (tab instanceof ResearchFragment) return tab.getView();
        }
        throw new AssertionError("no work tab");
    }

    private static WebView webView(View view) {
        // This is a depth-first search in child order. It returns the first WebView found, or null
        // when the tree has none.
        if (view instanceof WebView) return (WebView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = webView(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The work tab's own message icon (the home tab has one too), once the tab pager has scrolled to it. */
    private static View workMessageIcon(View screen) {
        // tv_paid_research exists only on the work page. Walking up from it until the parent is
        // the ViewPager gives that page, so the rl_message lookup inside it cannot hit the home
        // tab's icon, which has the same id.
        View page = screen.findViewById(com.lorvario.dcloudnx.R.id.tv_paid_research);
        while (!(page.getParent() instanceof ViewPager)) page = (View) page.getParent();
        View icon = page.findViewById(com.lorvario.dcloudnx.R.id.rl_message);
        // drawn() always returns its argument, so the null check is only there to draw a frame on
        // each poll. getGlobalVisibleRect() stays false until the pager has scrolled the icon on
        // screen.
        Await.until(() -> drawn(screen) != null && icon.getGlobalVisibleRect(new Rect()));
        return icon;
    }

    /** Draws a frame of the screen, as the device does after each tap: the tab pager scrolls to its page as it is drawn. */
    private static View drawn(View screen) {
        // The screen has to be laid out already, since a zero width or height would make the
        // bitmap impossible to create.
        screen.draw(new Canvas(Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888)));
        return screen;
    }

    @Test
    public void signedInTheWorkTabShowsTheFeedbackFormAndOpensAPaidStudy() throws Exception {
        SessionStore.getInstance().setToken("t");
        // Study 6 is the approved one, and it is the one whose link is checked after the tap.
        backend.serve("apc/online_academic/available", "[{\"id\": \"5\", \"name\": \"Asthma control study\"},"
                + " {\"id\": \"6\", \"name\": \"Gout diet study\", \"applicationStatus\": \"APPROVED\"}]");
        View screen = openWorkTab();
        // Signed in, the tab's WebView first loads the plain feedback submission page.
        assertEquals(H5Urls.MiscH5Urls.FEEDBACK_SUBMIT_PLAIN, shadowOf(webView(screen)).getLastLoadedUrl());

        Views.clickText(screen, "Paid research");
        // Each poll draws a frame so the pager can reach the paid research page before its texts
        // are read.
        Await.until(() -> Views.texts(drawn(screen)).contains("Gout diet study"));
        assertTrue(Views.texts(screen).contains("Asthma control study"));
        Views.clickText(screen, "Gout diet study");
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The started screen's "url" extra is RESEARCH_ACADEMIC formatted with the study id "6".
        assertEquals(String.format(H5Urls.MiscH5Urls.RESEARCH_ACADEMIC, "6"), next.getStringExtra("url"));
    }

    @Test
    public void theMessageIconOpensMessagesSignedInAndTheSignInPageSignedOut() {
        SessionStore.getInstance().setToken("t");
        // Here the icon is looked up by id on the whole tab view, with no wait for the pager.
        View message = openWorkTab().findViewById(com.lorvario.dcloudnx.R.id.rl_message);
        UnReadCount unread = new UnReadCount();
        // Both counts are above 99, so the badge shows the capped text "99+".
        unread.unReadCount = 100;
        unread.imUnReadCount = 50;
        EventBus.getDefault().post(unread);
        // The badge text is the icon's only text.
        assertEquals(Arrays.asList("99+"), Views.texts(message));
        Views.tap(message);
        assertEquals(MessageCenterActivityV2.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());

        // An empty token counts as signed out, and a new MainActivity is opened for this part.
        SessionStore.getInstance().setToken("");
        Views.tap(workMessageIcon(openWorkTab()));
        assertEquals(LoginWebActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void imagesPickedForTheFeedbackFormsFileInputReachThePage() throws Exception {
        SessionStore.getInstance().setToken("t");
        View screen = openWorkTab();
        WebView web = webView(screen);
        // A one-element array holds the result so the callback lambda can write to it.
        Uri[][] chosen = new Uri[1][];
        // The tab's chrome client is asked for a file chooser that accepts images in multiple
        // mode. Its callback records the Uris it is handed.
        shadowOf(web).getWebChromeClient().onShowFileChooser(web, uris -> chosen[0] = uris, new WebChromeClient.FileChooserParams() {
            public String[] getAcceptTypes() { return new String[]{"image/*"}; }
            public int getMode() { return MODE_OPEN_MULTIPLE; }
            public boolean isCaptureEnabled() { return false; }
            public CharSequence getTitle() { return null; }
            public String getFilenameHint() { return null; }
            public Intent createIntent() { return null; }
        });
        // The tab's view context is the MainActivity, which started the picker.
        Activity main = (Activity) screen.getContext();
        File photo = new File(main.getCacheDir(), "rash.jpg");
        // The picked file must exist on disk before its path is returned as the selection.
        photo.createNewFile();
        // The picker intent the activity started for a result gets RESULT_OK back, with the file
        // path in the "select_result" string list.
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("select_result", new ArrayList<>(Arrays.asList(photo.getPath()))));
        // The path reaches the page's callback as a single file Uri.
        assertArrayEquals(new Uri[]{Uri.fromFile(photo)}, chosen[0]);
    }
}
