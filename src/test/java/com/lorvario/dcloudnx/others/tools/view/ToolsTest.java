/*
 * Drives three result-returning tool screens through the intents the router resolves for their
 * route keys: OCR text editing, picking from a list and image cropping. Each test adds the extras
 * or data the screen reads, builds it with Robolectric and clicks visible text through the Views
 * helpers. It then checks the result code and result intent the screen set. Hospital lets a list
 * of items travel into CustomListActivity as an extra, and the chosen item comes back the same
 * way.
 */
package com.lorvario.dcloudnx.others.tools.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.common.base.model.cases.IListModel;
import com.lorvario.dcloudnx.others.R;
import com.lorvario.dcloudnx.testing.Await;
import com.lorvario.dcloudnx.testing.Views;
import com.lorvario.router.navigation.RouterHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;

/** The tool pages the OCR and form flows open for a result: edit recognised text, pick from a list, crop. */
@RunWith(RobolectricTestRunner.class)
public class ToolsTest {

    /**
     * Implements IListModel so getItemName gives the row label, and Serializable because the list
     * goes in and the chosen item comes out through intent extras. The returned object is cast
     * back to Hospital, so both ends use this class.
     */
    static class Hospital implements IListModel, Serializable {
        final String name;

        Hospital(String name) {
            this.name = name;
        }

        @Override
        public String getItemName() {
            return name;
        }
    }

    /**
     * Each screen starts from the intent the router would use for that key, so the component
     * matches real navigation.
     */
    private static Intent route(String key) {
        return RouterHelper.resolveRouteIntent(RuntimeEnvironment.getApplication(), key);
    }

    /**
     * Decor view of the whole window, so text in title bars is searched as well as content.
     */
    private static View screen(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    @Test
    public void editedOcrTextComesBackOnComplete() {
        OCRResultEditActivity edit = Robolectric.buildActivity(OCRResultEditActivity.class,
                route("OCRResultEdit").putExtra(OCRResultEditActivity.EXTRA_CONTENT, "Blood pressur 120/80")).setup().get();
        assertTrue(Views.texts(screen(edit)).contains("Blood pressur 120/80"));

        ((EditText) edit.findViewById(R.id.et_content)).setText("Blood pressure 120/80");
        // Complete returns whatever the edit field holds, so the corrected text, not the original
        // extra, is expected back under EXTRA_CONTENT.
        Views.clickText(screen(edit), edit.getString(R.string.complete));

        assertTrue(edit.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
        assertEquals("Blood pressure 120/80",
                shadowOf(edit).getResultIntent().getStringExtra(OCRResultEditActivity.EXTRA_CONTENT));
    }

    @Test
    public void retakeAnswersTheRetakeMarkerInsteadOfTheText() {
        OCRResultEditActivity edit = Robolectric.buildActivity(OCRResultEditActivity.class,
                route("OCRResultEdit").putExtra(OCRResultEditActivity.EXTRA_CONTENT, "text")).setup().get();
        // The retake label comes from the app module's R, not this module's. The result carries
        // EXTRA_RETAKE_PHOTO as the content value, so a caller can tell a retake from recognised
        // text.
        Views.clickText(screen(edit), edit.getString(com.lorvario.dcloudnx.R.string.shell_retake_photo));

        assertEquals(OCRResultEditActivity.EXTRA_RETAKE_PHOTO,
                shadowOf(edit).getResultIntent().getStringExtra(OCRResultEditActivity.EXTRA_CONTENT));
    }

    @Test
    public void customListShowsTheItemsAndReturnsTheTappedOne() {
        // Two items in a known order let the test check that rows keep the list order and that the
        // second, not the first, is returned.
        ArrayList<Hospital> hospitals = new ArrayList<>(Arrays.asList(new Hospital("City Hospital"), new Hospital("Riverside Clinic")));
        CustomListActivity list = Robolectric.buildActivity(CustomListActivity.class, route("SelectCustomList")
                .putExtra(CustomListActivity.EXTRA_TITLE, "Hospitals")
                .putExtra(CustomListActivity.EXTRA_DATA, hospitals)).setup().get();
        RecyclerView rows = list.findViewById(com.lorvario.dcloudnx.R.id.rv);
        assertTrue(Views.texts(screen(list)).contains("Hospitals"));
        // Texts of the RecyclerView alone must equal the two labels exactly, so there is one row
        // per item, in order, with no other text.
        assertEquals(Arrays.asList("City Hospital", "Riverside Clinic"), Views.texts(rows));

        Views.clickText(rows, "Riverside Clinic");
        assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());
        assertEquals("Riverside Clinic", ((Hospital) shadowOf(list).getResultIntent()
                .getSerializableExtra(CustomListActivity.EXTRA_RESULT_ITEM)).getItemName());
    }

    @Test
    public void cropRechooseReturnsNoImage() {
        ImageCropActivity crop = Robolectric.buildActivity(ImageCropActivity.class, route("ImageCrop")
                .setData(Uri.parse("file:///sdcard/photo.jpg"))).setup().get();
        // Rechoose sets RESULT_OK with no data URI, so that pair is how this screen signals
        // choosing again rather than a crop.
        Views.clickText(screen(crop), crop.getString(com.lorvario.dcloudnx.R.string.shell_crop_rechoose));

        assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
        assertNull(shadowOf(crop).getResultIntent().getData());
    }

    @Test
    public void cropWithNoImageShownFailsAndKeepsThePageOpen() {
        // The image path points at a file that does not exist in the test environment, so nothing
        // is shown to crop.
        ImageCropActivity crop = Robolectric.buildActivity(ImageCropActivity.class, route("ImageCrop")
                .setData(Uri.parse("file:///sdcard/missing.jpg"))).setup().get();
        // Waiting until the looper is idle lets the screen finish trying to load the image before
        // confirm is pressed.
        Await.until(() -> shadowOf(crop.getMainLooper()).isIdle());
        Views.clickText(screen(crop), crop.getString(R.string.confirm));

        // Waiting until btn_ok is enabled again marks the end of the crop attempt before the test
        // checks that the page stayed open.
        Await.until(() -> crop.findViewById(R.id.btn_ok).isEnabled());
        assertFalse(crop.isFinishing());
        // The toast appears asynchronously, so the test polls until one is shown before comparing
        // its text.
        Await.until(() -> Views.toast() != null);
        assertEquals(crop.getString(R.string.interception_failure), Views.toast());
    }
}
