/*
 * Checks the teaching video list. The router opens it, the backend serves two items, and the test
 * finds the list inside the view pager. It waits until both titles are bound, scrolls to the first
 * and waits for it to be shown. Clicking "Heart sounds" must then start `AlbumVideoActivity` with
 * that item's id as the album id.
 */
package com.lorvario.dcloudnx.medicalscience.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.common.base.app.SessionStore;
import com.common.base.net.TestBackend;
import com.lorvario.dcloudnx.medicalscience.R;
import com.lorvario.dcloudnx.testing.Await;
import com.lorvario.dcloudnx.testing.Views;
import com.lorvario.router.navigation.RouterHelper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** Teaching videos, the video tab's albums opening their album page. */
@RunWith(RobolectricTestRunner.class)
public class MedicalTeachActivityV2Test {
    /**
     * Serves canned JSON per backend path and records what the app sends.
     */
    @Rule
    public TestBackend backend = new TestBackend();

    @Test
    public void aTeachingVideoOpensItsAlbum() throws Exception {
        SessionStore.getInstance().setToken("t");
        // Items 3 and 4 are told apart by title. Item 3 is the one the test taps.
        backend.serve("blobstore/video/list/v3", "[{\"id\": 3, \"title\": \"Heart sounds\", \"ownerName\": \"Dr Wang\"},"
                + " {\"id\": 4, \"title\": \"Lung sounds\", \"ownerName\": \"Dr Li\"}]");
        Intent intent = Views.routed(caller -> RouterHelper.getRouter().openVideoList(caller));
        Activity activity = Robolectric.buildActivity(MedicalTeachActivityV2.class, intent).setup().get();
        View pages = activity.findViewById(R.id.view_pager);
        // The list is looked up inside the pager, so it is the one on the pager's current page.
        RecyclerView albums = pages.findViewById(R.id.rv);
        // `rowTexts` reads the text bound to the list's rows, so both titles can be checked as
        // loaded.
        Await.until(() -> Views.rowTexts(albums).containsAll(Arrays.asList("Heart sounds", "Lung sounds")));
        // Scrolls to the first row so that "Heart sounds" is laid out and can be clicked by its
        // text.
        albums.scrollToPosition(0);
        Await.until(() -> Views.texts(pages).contains("Heart sounds"));

        Views.clickText(pages, "Heart sounds");
        Intent album = shadowOf(activity).getNextStartedActivity();
        assertEquals(AlbumVideoActivity.class.getName(), album.getComponent().getClassName());
        // The numeric id 3 is passed as the string extra "3" under "albumId".
        assertEquals("3", album.getStringExtra("albumId"));
    }
}
